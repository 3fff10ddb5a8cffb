/*
 * Shows a status icon beside a wrapped text, with a grey fill behind both while the item is
 * selected. setFilled swaps the icon between the two shared static images and setText forwards to
 * the inner EtiquetaMultilinea. setSelected only repaints; paintComponent draws just the
 * background, and the icon and text are painted over it.
 */
package cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * Multi-line label after an icon that tells whether the blank it names is filled. Icon and text
 * are child components, so they are drawn even when a subclass paints only the background.
 */
public class EtiquetaMultilineaEspacioEnBlanco extends javax.swing.JComponent {

    /**
     * Filled and not filled icons, set when the application starts.
     */
    public static ImageIcon filled;
    /**
     * Static, so every instance shows the same two images; a null image leaves the label without
     * an icon.
     */
    public static ImageIcon noFilled;

    private static final Color COLOR_SELECCION = new Color(220, 220, 220);

    private boolean selected;

    public EtiquetaMultilineaEspacioEnBlanco() {
        initComponents();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    /**
     * 1 shows the filled icon, -1 the not filled one.
     */
    public void setFilled(int filled) {
        // Any value other than 1, including 0, shows the not filled icon.
        etiquetaIcono.setIcon(filled == 1 ? EtiquetaMultilineaEspacioEnBlanco.filled : noFilled);
    }

    public void setText(String texto) {
        etiquetaTexto.setText(texto);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The selection grey is filled even when the component is not opaque; otherwise the
        // background is filled only when opaque.
        if (selected) {
            g.setColor(COLOR_SELECCION);
            g.fillRect(0, 0, getWidth(), getHeight());
        } else if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    private void initComponents() {

        etiquetaIcono = new javax.swing.JLabel();
        etiquetaTexto = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();

        // Style 0 is plain, at 11 point.
        etiquetaTexto.setFont(new java.awt.Font("Helvetica", 0, 11));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The icon is fixed at 16 wide with a 6 pixel gap on each side; the text starts at 200
        // wide, takes all extra width and ends 4 pixels before the edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(etiquetaIcono, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(etiquetaTexto, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addGap(4, 4, 4))
        );
        // Centred vertically, with the text at its preferred height, which EtiquetaMultilinea
        // works out from its current width.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(etiquetaIcono, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(etiquetaTexto, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    private javax.swing.JLabel etiquetaIcono;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaTexto;
}
