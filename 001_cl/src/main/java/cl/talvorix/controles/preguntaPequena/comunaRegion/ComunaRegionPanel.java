/*
 * Swing panel with a region combo and a dependent comuna combo. Choosing a region refills the
 * comuna combo from the map given to setRegion2Comuna, so the map must be set before the user
 * picks a region. The refill is skipped while the panel itself is disabled. The setEnabled
 * override switches both combos and that flag, while enableAll and disableAll switch only the
 * combos.
 */
package cl.talvorix.controles.preguntaPequena.comunaRegion;

import cl.talvorix.controles.preguntaPequena.PanelPreguntaPequena;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class ComunaRegionPanel  extends PanelPreguntaPequena implements ActionListener {

    
     /**
      * Each region name is mapped to its comuna names. The selected region item is used as the
      * lookup key, so keys must equal the combo items. The field is null until setRegion2Comuna is
      * called.
      */
     private HashMap<String,Vector<String>> region2Comuna;
    /**
     * Creates new form ComunaRegionPanel
     */
    public ComunaRegionPanel() {
        initComponents();
    }

    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Desactiva todos los componentes
     */
    public void disableAll() {
        // Only the two combos are switched; the panel's own enabled flag, which the region
        // listener checks, stays as it is.
        comunaCombo.setEnabled(false);
        regionCombo.setEnabled(false);
    }
     private boolean accionActiva=false;

    /**
     * Activa todos los componentes.
     */
    public void enableAll() {
        // As with disableAll, the panel's own flag is untouched, so a panel disabled through
        // setEnabled still ignores region changes.
        comunaCombo.setEnabled(true);
        regionCombo.setEnabled(true);
    }

    /**
     * Asigna el mapa que contiene las regiones y las comunas pertenecientes a
     * cada una.
     * @param region2Comuna
     */
    public void setRegion2Comuna(HashMap<String, Vector<String>> region2Comuna) {
        // The reference is stored as given and comunaCombo is not refilled; that happens only on
        // the next region action event.
        this.region2Comuna = region2Comuna;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
   @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Codigo generado ">//GEN-BEGIN:initComponents
    private void initComponents() {

        label = new javax.swing.JLabel();
        regionCombo = new javax.swing.JComboBox();
        label1 = new javax.swing.JLabel();
        comunaCombo = new javax.swing.JComboBox();

        label.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        label.setText("Región (*)");

        // Both combos start with four fixed items until callers fill regionCombo; comunaCombo is
        // later rebuilt by the region listener.
        regionCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        regionCombo.setName("region"); // NOI18N
        regionCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                regionComboActionPerformed(evt);
            }
        });

        label1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        label1.setText("Comuna (*)");

        comunaCombo.setModel(
            new javax.swing.DefaultComboBoxModel(new String[] {"Item 1", "Item 2", "Item 3", "Item 4"}));
        
        comunaCombo.setName("comuna"); // NOI18N
        comunaCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comunaComboActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each row pairs a label fixed at 172 pixels with a combo that prefers 248 pixels and
        // takes any extra width. Rows are 32 pixels high with a 2 pixel gap between them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(label, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(regionCombo, 0, 248, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(label1, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(comunaCombo, 0, 248, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                    .addComponent(regionCombo, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(label1, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                    .addComponent(comunaCombo, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void regionComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_regionComboActionPerformed
        // Cargar el combo

        if (!isEnabled()) {
            return;
        }

        // Without a map the prompt is appended and nothing is cleared, so each region event adds
        // another copy of it.
        if (region2Comuna == null) {
          comunaCombo.addItem("Seleccione una Comuna");
          return;
        }

        if (getRegionCombo().getSelectedItem() == null) {
            return;
        }
        comunaCombo.removeAllItems();
        // Clearing comes before this check, so picking the region prompt leaves the comuna combo
        // empty.
        if (getRegionCombo().getSelectedItem().equals("Seleccione una región"))  {
            return;
        }
        // Example: a region mapped to three comunas leaves four items, the prompt first and then
        // the comunas in the map's order.
        comunaCombo.addItem("Seleccione Comuna");
        for(String s: region2Comuna.get(getRegionCombo().getSelectedItem())) {
            comunaCombo.addItem(s);
        }
    }//GEN-LAST:event_regionComboActionPerformed

    private void comunaComboActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comunaComboActionPerformed
        
    }//GEN-LAST:event_comunaComboActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox comunaCombo;
    private JLabel label;
    private JLabel label1;
    private JComboBox regionCombo;
    // End of variables declaration//GEN-END:variables

    public JComboBox getComunaCombo() {
        return comunaCombo;
    }

    public JComboBox getRegionCombo() {
        return regionCombo;
    }

    /**
     * Only the field is replaced. The combo placed in the layout in initComponents stays on
     * screen, while the region listener reads its selection through getRegionCombo, and so from
     * the new combo.
     */
    public void setComunaCombo(JComboBox comunaCombo) {
        this.comunaCombo = comunaCombo;
    }

    public void setRegionCombo(JComboBox regionCombo) {
        this.regionCombo = regionCombo;
    }

    public boolean isAccionActiva() {
        return accionActiva;
    }

    public void setAccionActiva(boolean accionActiva) {
        this.accionActiva = accionActiva;
    }

    @Override
     public void fijarFeedback(Validator.Result validationResult) {
    }

    @Override
    public void desligar(Binding b,Validator.Result r) {
    }

    /**
     * Unlike enableAll and disableAll, this also sets the panel's own flag, which gates the region
     * listener.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        regionCombo.setEnabled(b);
        comunaCombo.setEnabled(b);

    }

}
