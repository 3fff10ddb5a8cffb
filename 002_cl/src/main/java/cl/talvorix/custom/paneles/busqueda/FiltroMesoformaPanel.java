/*
 * Shows one checkbox per geoform name from the maintainer utility, four per row under a label, and
 * turns the ticked names into an in-list condition on e.descripcionAmbiental.mesoforma. getQuery
 * scans the boxes in the order the constructor created them. Its first part is a single space, so
 * no join is added. Nothing ticked gives two empty strings.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FiltroMesoformaPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroMesoformaPanel() {
        initComponents();
        // This is the same source list as the macroforma and microforma filters; only the target
        // property in the condition differs.
        List<String> geoformas = Arqueo.getInstancia().getMantenedorUtil().getGeoformas();

        // Filled after initComponents because each box also goes into mesoformaPanel, which
        // initComponents creates.
        mesoformaCheckboxs = new ArrayList<JCheckBox>();


        for (String g : geoformas) {

            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(g);
            mesoformaCheckboxs.add(jc);
            mesoformaPanel.add(jc);

        }
        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        mesoformaPanel = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();

        mesoformaPanel.setLayout(new java.awt.GridLayout(0, 4));

        jLabel8.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel8.setText("Mesoforma");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel8)
                .addGap(317, 317, 317))
            .addComponent(mesoformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mesoformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
            );
    }

    /**
     * @return the mesoformaCheckboxs
     */
    public List<JCheckBox> getMesoformaCheckboxs() {
        return mesoformaCheckboxs;
    }

    // VARIABLES DECLARATION
    private List<JCheckBox> mesoformaCheckboxs;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel mesoformaPanel;
    // END OF VARIABLES DECLARATION

    @Override
    public QueryPart getQuery() {
        String criterio = "";

        Vector<String> seleccionadas = new Vector<String>();
        for (JCheckBox jc : getMesoformaCheckboxs()) {
            if (!jc.isSelected()) {
                continue;
            }
            seleccionadas.add(jc.getText());
        }

        // Each value carries a leading comma here; the first one is removed below once a selection
        // is known to exist.
        for (String s : seleccionadas) {
            criterio += ",'" + s.replace("'", "''") + "'";
        }

        // The check comes after the loop, but with no selection criterio is still empty and is not
        // used.
        if (seleccionadas.size() == 0) {
            return new QueryPart("", "");
        }

        // Strips the first comma: ticking A and B turns ,'A','B' into 'A','B', giving "
        // e.descripcionAmbiental.mesoforma in ('A','B')".
        criterio = criterio.substring(1, criterio.length());
        String q = " ";
        String w = " e.descripcionAmbiental.mesoforma in (" + criterio + ")";

        return new QueryPart(q, w);
        
    }
}
