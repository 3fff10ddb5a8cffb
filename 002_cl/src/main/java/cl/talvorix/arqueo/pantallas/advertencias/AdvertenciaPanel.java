/*
 * Builds a small white panel holding a multi-line message above an Aceptar button, to be placed
 * inside a JDialog the caller supplies. The constructor lays out the controls, retitles that
 * dialog and shows the message. Pressing the button hides and releases the same dialog, so the
 * panel keeps a reference to it.
 */
package cl.talvorix.arqueo.pantallas.advertencias;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Shows a warning message with an Aceptar button that closes the enclosing dialog.
 */
public class AdvertenciaPanel extends JPanel {

    private JDialog dialogo;

    /**
     * initComponents() must run first because it creates the label that setText fills; the message
     * then replaces the placeholder text "Advertencia". The caller's dialog title is overwritten
     * here.
     */
    public AdvertenciaPanel(JDialog dialogo, String mensaje) {
        initComponents();
        this.dialogo = dialogo;
        dialogo.setTitle("Advertencia");
        etiquetaMultilinea1.setText(mensaje);
    }

    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        jButton1 = new JButton();

        setBackground(new Color(255, 255, 255));

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("Arial", 1, 12)); // NOI18N
        etiquetaMultilinea1.setText("Advertencia");
        etiquetaMultilinea1.setFColor(Color.BLACK);

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The label (200 wide) and the button (86 wide) share a centred column, so the button sits
        // under the middle of the message; the trailing gap takes any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The label is held at 36 pixels high, so a long message has only that height to wrap
        // into.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Hiding first closes the window at once; dispose() then releases the native resources of the
     * dialog that contains this panel.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        dialogo.setVisible(false);
        dialogo.dispose();
    }

    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton1;
}
