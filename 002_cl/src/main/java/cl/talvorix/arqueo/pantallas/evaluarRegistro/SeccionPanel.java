/*
 * Builds a white panel with one bold title label and a grey line along its bottom edge; setTitulo
 * changes only the label text.
 */
package cl.talvorix.arqueo.pantallas.evaluarRegistro;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Section title in the record summary, placed between ResumenAtributo rows.
 */
public class SeccionPanel extends JPanel {

    private JLabel etiquetaTitulo;

    public SeccionPanel() {
        initComponents();
    }

    public void setTitulo(String titulo) {
        etiquetaTitulo.setText(titulo);
    }

    private void initComponents() {

        etiquetaTitulo = new JLabel();

        setBackground(new Color(255, 255, 255));
        // Insets 0,0,1,0 draw a one-pixel line on the bottom edge only, separating the title from
        // what follows it.
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));

        etiquetaTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 16)); // NOI18N
        etiquetaTitulo.setForeground(Color.BLACK);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label prefers a width of 626 but may stretch up to Short.MAX_VALUE, so it fills the
        // panel between the container gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(etiquetaTitulo, GroupLayout.DEFAULT_SIZE, 626, Short.MAX_VALUE)
                        .addContainerGap())
        );
        // Fixed gaps of 18 above and 6 below the label set the panel's height around the title.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(etiquetaTitulo)
                        .addGap(6, 6, 6))
        );
    }
}
