/*
 * Shows a bold title above read-only, word-wrapped help text inside a borderless scroll pane. All
 * of it is transparent, so the container's background shows through. Callers set the two texts
 * through setTitulo and setTextoInformacion.
 */
package cl.talvorix.custom.paneles.panelInformacion;

import cl.talvorix.arqueo.configuracion.Ambiente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

/**
 * Help dialog content: the question's title and its help text, which wraps and scrolls if it
 * does not fit.
 */
public class PanelInformacion extends JPanel {

    public PanelInformacion() {
        initComponents();
        // Outside the normal accessibility setting both texts switch to white. This is decided
        // once, at construction.
        if (!Ambiente.isAccesibilidadNormal()) {
            etiquetaTitulo.setForeground(Color.WHITE);
            areaTexto.setForeground(Color.WHITE);
        }
    }

    public void setTitulo(String titulo) {
        etiquetaTitulo.setText(titulo);
    }

    public void setTextoInformacion(String texto) {
        areaTexto.setText(texto);
        // Moving the caret back to the start keeps the view at the top of the new text, so a long
        // text opens at its first line rather than following the caret.
        areaTexto.setCaretPosition(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        etiquetaTitulo = new JLabel();
        jScrollPane1 = new JScrollPane();
        areaTexto = new JTextArea();

        setOpaque(false);

        etiquetaTitulo.setFont(new Font("Arial", Font.BOLD, 13)); // NOI18N

        jScrollPane1.setBorder(null);
        // The scroll pane and its viewport are both made non-opaque; otherwise they would paint
        // over the transparent background.
        jScrollPane1.setOpaque(false);
        jScrollPane1.getViewport().setOpaque(false);

        // Read-only, so the user cannot change the help text.
        areaTexto.setEditable(false);
        areaTexto.setOpaque(false);
        // Wrapping at word boundaries keeps the text to the viewport width, so only vertical
        // scrolling occurs.
        areaTexto.setLineWrap(true);
        areaTexto.setWrapStyleWord(true);
        areaTexto.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        areaTexto.setBorder(BorderFactory.createEmptyBorder());
        jScrollPane1.setViewportView(areaTexto);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Title and text share the width, 380 by default, and grow with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaTitulo, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The text area takes the extra height, 150 by default, below the title.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextArea areaTexto;
    private JLabel etiquetaTitulo;
    private JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
