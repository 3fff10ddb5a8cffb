/*
 * Offers a combo box of project state descriptions, headed by a select-an-option sentinel, and
 * turns the chosen one into an equality condition on e.estadoId.descripcion. The constructor fills
 * the box from EstadoUtil after initComponents has created it. getQuery reads the current
 * selection each time it runs.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.util.EstadoUtil;

import java.awt.Color;
import java.util.List;

import javax.swing.JComboBox;

public class FiltroEstadoProyectoPanel extends javax.swing.JPanel implements FiltroI {

    public FiltroEstadoProyectoPanel() {
        initComponents();
        System.out.println(">inicio get descripcion estado");
        List<String> descripcionEstados = EstadoUtil.getDescripcionEstados();
        // Drops the placeholder items set in initComponents, so only the sentinel and the real
        // descriptions remain.
        jComboBox1.removeAllItems();
        jComboBox1.addItem(Constantes.SELECCIONE_UNA_OPCION);
        for (String s : descripcionEstados) {
            jComboBox1.addItem(s);
        }
        // With the visual-impairment accessibility setting on, the item text is drawn in white.
        if(Ambiente.isAccesibilidadIncapacidadVisual()){
            jComboBox1.setForeground(Color.WHITE);
        }
        System.out.println(">fin descripcion estado\n");

    }

    // VARIABLES DECLARATION
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel8;
    // END OF VARIABLES DECLARATION

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        jLabel8 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<String>();

        jLabel8.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel8.setText("Estado Proyecto");

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel8)
            .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 185, javax.swing.GroupLayout.PREFERRED_SIZE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            );
    }

    /**
     * @return the jComboBox1
     */
    public JComboBox getjComboBox1() {
        return jComboBox1;
    }

    @Override
    public QueryPart getQuery() {
        Object descripcionEstado = getjComboBox1().getSelectedItem();
        // The == comparison matches because getSelectedItem returns the very constant object added
        // as the first item; an equal but distinct string would not be treated as the sentinel.
        // The null check covers an empty model.
        if (descripcionEstado == null || descripcionEstado == Constantes.SELECCIONE_UNA_OPCION) {
            return new QueryPart("", "");
        }
        String q2 = "  ";

        // The constructor adds only Strings, so the cast holds for those items.
        String descripcionEstadoString = (String) descripcionEstado;

        // Choosing A'B gives " e.estadoId.descripcion= 'A''B' " alongside a blank join part.
        String w2 = " e.estadoId.descripcion= '" + descripcionEstadoString.replace("'", "''") + "' ";

        return new QueryPart(q2, w2);
        
    }
}
