/*
 * Shows one checkbox per state description supplied by the application's maintainer utility,
 * placed three per row under a bold label. The constructor builds the boxes once and keeps them in
 * estadosCheckbox, which getQuery scans in that same order. getQuery gathers the text of every
 * ticked box and returns an in-list condition on e.estadoPatrimonioId.descripcion with a blank
 * first part. When no box is ticked it returns two empty strings.
 */
package cl.talvorix.custom.paneles.busqueda;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.logica.Arqueo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FiltroEstadoPatrimonioPanel extends javax.swing.JPanel implements FiltroI {

    /**
     * Holds the same checkbox objects that are shown in estadoPatrimonioPanel; the getter hands
     * out this live list, not a copy.
     */
    private ArrayList<JCheckBox> estadosCheckbox = new ArrayList<JCheckBox>();

    public FiltroEstadoPatrimonioPanel() {
        initComponents();

        // Runs after initComponents because the boxes are added to estadoPatrimonioPanel, which
        // initComponents creates.
        List<String> disponibles = Arqueo.getInstancia().getMantenedorUtil().getDescripcionesEstadoPatrimonio();
        for (String descripcion : disponibles) {
            JCheckBox jc = new JCheckBox();
            jc.setOpaque(false);
            jc.setText(descripcion);
            estadoPatrimonioPanel.add(jc);
            estadosCheckbox.add(jc);
        }
        
    }

    // VARIABLES DECLARATION
    private javax.swing.JPanel estadoPatrimonioPanel;
    private javax.swing.JLabel jLabel4;
    // END OF VARIABLES DECLARATION

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    
    private void initComponents() {

        estadoPatrimonioPanel = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();

        // Zero rows lets GridLayout add rows as needed, keeping three columns however many
        // descriptions arrive.
        estadoPatrimonioPanel.setLayout(new java.awt.GridLayout(0, 3));

        jLabel4.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
        jLabel4.setText("Estado ");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 480, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel4)
                .addContainerGap(424, Short.MAX_VALUE))
            .addComponent(estadoPatrimonioPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 72, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estadoPatrimonioPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE))
            );
    }

    /**
     * @return the estadosCheckbox
     */
    public ArrayList<JCheckBox> getEstadosCheckbox() {
        return estadosCheckbox;
    }

    @Override
    public QueryPart getQuery() {
        System.out.println("estado patrimonio!!!!");
        Vector estadosPatrimonioPanel = new Vector();
        for (JCheckBox jc : getEstadosCheckbox()) {
            if (!jc.isSelected()) {
                continue;
            }
            estadosPatrimonioPanel.add(jc.getText());
        }

        Object estadosPatrimonio[] = estadosPatrimonioPanel.toArray();
        
        // No selection means no restriction, so both fragment parts are empty.
        if(estadosPatrimonio.length == 0){
            System.out.println("estado sin nada...");
            return new QueryPart("", "");
        }
        String q = "  ";
        String w=" ";
        
        if(estadosPatrimonio.length != 0){
        w = " e.estadoPatrimonioId.descripcion in (";

            int count = 0;
            for (Object tp : estadosPatrimonio) {
                // The first value opens with a quote and later ones with a comma and quote; inner
                // quotes are doubled. Ticking A and B'C gives " e.estadoPatrimonioId.descripcion
                // in ('A','B''C')".
                w += ((count == 0) ? "'" : ",'") + String.valueOf(tp).replace("'", "''") + "'";
                count++;
            }
            w += ")";
        }
        // The first part is two spaces, so this filter adds no join text.
        return new QueryPart(q, w);
        
    }
}
