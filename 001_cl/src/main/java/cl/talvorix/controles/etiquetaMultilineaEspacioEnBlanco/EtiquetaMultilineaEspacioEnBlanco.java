package cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * Etiqueta multilínea precedida por un ícono que dice si el espacio en blanco que nombra está
 * llenado o no. El ícono y el texto son componentes hijos, de modo que se dibujan aunque una
 * subclase reemplace paintComponent para pintar solo el fondo.
 */
public class EtiquetaMultilineaEspacioEnBlanco extends javax.swing.JComponent {

    /**
     * Íconos de espacio llenado y no llenado; se fijan al iniciar la aplicación.
     */
    public static ImageIcon filled;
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
     * 1 muestra el ícono de llenado y -1 el de no llenado.
     */
    public void setFilled(int filled) {
        etiquetaIcono.setIcon(filled == 1 ? EtiquetaMultilineaEspacioEnBlanco.filled : noFilled);
    }

    public void setText(String texto) {
        etiquetaTexto.setText(texto);
    }

    @Override
    protected void paintComponent(Graphics g) {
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

        etiquetaTexto.setFont(new java.awt.Font("Helvetica", 0, 11));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(etiquetaIcono, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(etiquetaTexto, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addGap(4, 4, 4))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(etiquetaIcono, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(etiquetaTexto, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    private javax.swing.JLabel etiquetaIcono;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaTexto;
}
