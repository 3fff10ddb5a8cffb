/*
 * Lists one checkbox per EvidenciaMueble entity from the maintainer utility, labelled with its
 * getEvidenciaMueble text, two per row under a label. getQuery collects the ticked texts in
 * display order. It returns a left join introducing the alias evidenciaMueble, together with an
 * in-list condition on that alias. Both strings are empty when nothing is ticked. The constructor
 * fills the checkbox list once.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FiltroEvidenciasMueblesPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroEvidenciasMueblesPanel() {

        initComponents();

        // These are entities rather than plain strings; only their text reaches the checkboxes, so
        // the query matches by that text.
        List<EvidenciaMueble> muebles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasMuebles();

        evidenciasMueblesCheckboxs = new ArrayList<JCheckBox>();

        for (EvidenciaMueble e : muebles) {
            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(e.getEvidenciaMueble());
            evidenciasMueblesCheckboxs.add(jc);
            evidenciasMueblesPanel.add(jc);
        }
        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        evidenciasMueblesPanel = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();

        // Two columns here, against three in the immovable-evidence filter; rows grow as needed.
        evidenciasMueblesPanel.setLayout(new java.awt.GridLayout(0, 2));

        jLabel11.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel11.setText("Evidencias Muebles");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel11)
                .addContainerGap(50, Short.MAX_VALUE))
            .addComponent(evidenciasMueblesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel11)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(evidenciasMueblesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE))
            );
    }

    /**
     * @return the evidenciasMueblesCheckboxs
     */
    public List<JCheckBox> getEvidenciasMueblesCheckboxs() {
        return evidenciasMueblesCheckboxs;
    }

    // VARIABLES DECLARATION
    private List<JCheckBox> evidenciasMueblesCheckboxs;
    private javax.swing.JPanel evidenciasMueblesPanel;
    private javax.swing.JLabel jLabel11;
    // END OF VARIABLES DECLARATION

    @Override
    public QueryPart getQuery() {
        

        Vector<String> seleccionadas = new Vector<String>();
        for (JCheckBox jc : getEvidenciasMueblesCheckboxs()) {
            if (!jc.isSelected()) {
                continue;
            }
            seleccionadas.add(jc.getText());
        }

        // The early return keeps an unused join out of the query when no box is ticked.
        if(seleccionadas.size()==0){
            return new QueryPart("", "");
        }


        // The condition refers to this join's alias evidenciaMueble, so both parts must reach the
        // query together.
        String q2 = " left join e.evidenciasCulturales.evidenciaMuebleCollection evidenciaMueble ";
        String w2 = " ";
        w2 = " evidenciaMueble.evidenciaMueble in (";

        int count = 0;
        for (String s : seleccionadas) {
            // Ticking P and Q gives " evidenciaMueble.evidenciaMueble in ('P','Q')"; any quote
            // inside a text is doubled.
            w2 += ((count == 0) ? "'" : ",'") + s.replace("'", "''") + "'";
            count++;
        }
        w2 += ")";

        return new QueryPart(q2, w2);
        
    }
}
