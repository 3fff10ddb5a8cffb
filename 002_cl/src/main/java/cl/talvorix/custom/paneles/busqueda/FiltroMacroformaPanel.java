/*
 * Shows one checkbox per geoform name from the maintainer utility, four per row under a label, and
 * turns the ticked names into an in-list condition on e.descripcionAmbiental.macroforma. The same
 * getGeoformas list also feeds the mesoforma and microforma filters, while each panel keeps its
 * own boxes. The first returned part is a single space, so no join is added. Both parts are empty
 * when nothing is ticked.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FiltroMacroformaPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroMacroformaPanel() {
        initComponents();
        // The list is created after initComponents, since the loop adds each box to
        // macroformaPanel as well as to this list.
        macroformaCheckboxs = new ArrayList<JCheckBox>();
        List<String> geoformas = Arqueo.getInstancia().getMantenedorUtil().getGeoformas();


        for (String g : geoformas) {

            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(g);
            macroformaCheckboxs.add(jc);
            macroformaPanel.add(jc);

        }
        
    }

    @Override
    public QueryPart getQuery() {
        String criterio = "";

        Vector<String> seleccionadas = new Vector<String>();
        for (JCheckBox jc : getMacroformaCheckboxs()) {
            if (!jc.isSelected()) {
                continue;
            }
            seleccionadas.add(jc.getText());
        }

        // Every value gets a leading comma, so the list is built uniformly and the first comma is
        // cut afterwards.
        for (String s : seleccionadas) {
            criterio += ",'" + s.replace("'", "''") + "'";
        }
        if (seleccionadas.size() == 0) {
            return new QueryPart("", "");
        }
        // This line is reached only with at least one selection, so criterio starts with a comma
        // to drop: ,'A','B''C' becomes 'A','B''C'.
        criterio = criterio.substring(1, criterio.length());
        String q = " ";
        String w = " e.descripcionAmbiental.macroforma in (" + criterio + ")";

        return new QueryPart(q, w);       
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        macroformaPanel = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();

        // Zero rows with four columns, so rows are added as geoforms arrive.
        macroformaPanel.setLayout(new java.awt.GridLayout(0, 4));

        jLabel9.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel9.setText("Macroforma");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel9)
                .addGap(266, 266, 266))
            .addComponent(macroformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel9)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(macroformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE))
            );
    }

    /**
     * @return the macroformaCheckboxs
     */
    public List<JCheckBox> getMacroformaCheckboxs() {
        // Returns the live list that getQuery scans.
        return macroformaCheckboxs;
    }

    // VARIABLES DECLARATION
    private List<JCheckBox> macroformaCheckboxs;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel macroformaPanel;
    // END OF VARIABLES DECLARATION
}
