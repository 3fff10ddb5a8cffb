/*
 * Lists one checkbox per text returned by getTextoEvidenciaDeEvidenciasInmuebles, three per row
 * under a label, and builds a join-plus-condition pair from the ticked ones. Unlike the state
 * filters, a non-empty result carries a left join that introduces the alias evidenciaInmueble. The
 * where part refers to that alias, so the two strings must be used together. With nothing ticked
 * both strings are empty.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FiltroEvidenciadInmueblesPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroEvidenciadInmueblesPanel() {
        initComponents();

        List<String> inmuebles = Arqueo.getInstancia().getMantenedorUtil().getTextoEvidenciaDeEvidenciasInmuebles();

        // The list is created after initComponents but before the loop fills it; the getter
        // returns this live list.
        evidenciasInmueblesCheckboxs = new ArrayList<JCheckBox>();

        for (String e : inmuebles) {
            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(e);
            evidenciasInmueblesCheckboxs.add(jc);
            evidenciasInmueblesPanel.add(jc);
        }
        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        evidenciasInmueblesPanel = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();

        // Zero rows means rows grow with the number of texts while the columns stay at three.
        evidenciasInmueblesPanel.setLayout(new java.awt.GridLayout(0, 3));

        jLabel10.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel10.setText("Evidencias Inmuebles");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel10)
                .addContainerGap(56, Short.MAX_VALUE))
            .addComponent(evidenciasInmueblesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel10)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(evidenciasInmueblesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE))
            );
    }

    /**
     * @return the evidenciasInmueblesCheckboxs
     */
    public List<JCheckBox> getEvidenciasInmueblesCheckboxs() {
        return evidenciasInmueblesCheckboxs;
    }

    // VARIABLES DECLARATION
    private List<JCheckBox> evidenciasInmueblesCheckboxs;
    private javax.swing.JPanel evidenciasInmueblesPanel;
    private javax.swing.JLabel jLabel10;
    // END OF VARIABLES DECLARATION

    @Override
    public QueryPart getQuery() {
        Vector<String> seleccionadas = new Vector<String>();
        for (JCheckBox jc : getEvidenciasInmueblesCheckboxs()) {
            if (!jc.isSelected()) {
                continue;
            }
            seleccionadas.add(jc.getText());
        }
        // Returning before the join is built means an empty selection adds neither a join nor a
        // condition.
        if (seleccionadas.size() == 0) {
            return new QueryPart("", "");
        }

        // Defines the alias evidenciaInmueble used in the condition below; renaming one requires
        // renaming the other.
        String q2 = " left join e.evidenciasCulturales.evidenciaInmuebleCollection evidenciaInmueble ";
        String w2 = " ";
        w2 = " evidenciaInmueble.evidenciaInmueble in (";

        int count = 0;
        for (String s : seleccionadas) {
            // The first value gets an opening quote and the rest a leading comma. Ticking X and
            // Y'Z yields " evidenciaInmueble.evidenciaInmueble in ('X','Y''Z')".
            w2 += ((count == 0) ? "'" : ",'") + s.replace("'", "''") + "'";
            count++;
        }
        w2 += ")";

        return new QueryPart(q2, w2);
        
    }
}
