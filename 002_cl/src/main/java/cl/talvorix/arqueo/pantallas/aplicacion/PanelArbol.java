/*
 * Panel that holds the side-menu tree in a borderless, see-through scroll pane and hands the tree
 * to the Arqueo singleton so other screens can reach it.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.logica.Arqueo;

import java.awt.Font;

public class PanelArbol extends javax.swing.JPanel {

    private MenuArbol mt;
    private Font f=new Font("Arial",Font.PLAIN,11);
    public PanelArbol() {
        initComponents();

        mt=new MenuArbol();
        Arqueo.getInstancia().setMenuArbol(mt);
        // Expanding a section does not scroll the view to show its children.
        mt.setScrollsOnExpand(false);
        jScrollPane1.setViewportView(mt);
        // With no horizontal bar, rows wider than the panel are clipped.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // A see-through viewport lets the panel's background show behind the tree.
        jScrollPane1.getViewport().setOpaque(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();

        setOpaque(false);

        jScrollPane1.setBackground(new java.awt.Color(29, 245, 55));
        jScrollPane1.setBorder(null);
        jScrollPane1.setOpaque(false);

        // The scroll pane fills the panel in both directions, starting at 211 by 642 and growing
        // without limit.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables

    public MenuArbol getMt() {
        return mt;
    }

    /**
     * Only replaces the field; the tree in the scroll pane and the one given to Arqueo stay as
     * they were.
     */
    public void setMt(MenuArbol mt) {
        this.mt = mt;
    }
}
