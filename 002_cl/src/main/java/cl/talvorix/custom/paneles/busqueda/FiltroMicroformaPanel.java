/*
 * Shows one checkbox per geoform name from the maintainer utility, four per row under a label, and
 * turns the ticked names into an in-list condition on e.descripcionAmbiental.microforma. The boxes
 * live both in microformaPanel, which a getter exposes, and in microformaCheckboxs, which getQuery
 * scans in creation order. The first returned part is a single space, so no join is added. Nothing
 * ticked gives two empty strings.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class FiltroMicroformaPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroMicroformaPanel() {
        initComponents();
        // The list is created after initComponents and before the loop that fills both it and the
        // panel.
        microformaCheckboxs = new ArrayList<JCheckBox>();
        List<String> geoformas = Arqueo.getInstancia().getMantenedorUtil().getGeoformas();

        for (String g : geoformas) {

            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(g);
            microformaCheckboxs.add(jc);
            microformaPanel.add(jc);

        }
        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        microformaPanel = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();

        // Zero rows keeps four columns and lets the row count follow the number of geoforms.
        microformaPanel.setLayout(new java.awt.GridLayout(0, 4));

        jLabel7.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel7.setText("Microforma");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel7)
                .addGap(316, 316, 316))
            .addComponent(microformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(microformaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE))
            );
    }

    /**
     * @return the microformaPanel
     */
    public JPanel getMicroformaPanel() {
        // Exposes the container itself, so callers can change its layout or contents directly.
        return microformaPanel;
    }

    /**
     * @return the microformaCheckboxs
     */
    public List<JCheckBox> getMicroformaCheckboxs() {
        return microformaCheckboxs;
    }

    // VARIABLES DECLARATION
    private List<JCheckBox> microformaCheckboxs;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel microformaPanel;
    // END OF VARIABLES DECLARATION

    @Override
    public QueryPart getQuery() {
        String criterio = "";

        Vector<String> seleccionadas = new Vector<String>();
        for (JCheckBox jc : getMicroformaCheckboxs()) {
            if (!jc.isSelected()) {
                continue;
            }
            seleccionadas.add(jc.getText());
        }

        for (String s : seleccionadas) {
            // Quotes in a name are doubled, and every entry gets a leading comma that is trimmed
            // off below.
            criterio += ",'" + s.replace("'", "''") + "'";
        }
        if (seleccionadas.size() == 0) {
            return new QueryPart("", "");
        }
        // Runs only with a selection: ticking a single name A turns ,'A' into 'A', giving "
        // e.descripcionAmbiental.microforma in ('A')".
        criterio = criterio.substring(1, criterio.length());
        String q = " ";
        String w = " e.descripcionAmbiental.microforma in (" + criterio + ")";

        // Nothing is cached; each call rebuilds the fragment from the current checkbox states.
        return new QueryPart(q, w);
        
    }
}
