/*
 * Dialog that runs one program update on request and reports the outcome in place. The Actualizar
 * button calls actualizar, which runs AccionActualizar under a wait cursor and turns the answer
 * into a message for etiquetaMensaje. It then disables itself and relabels Cancelar as Cerrar;
 * under either label that button just disposes the dialog. The layout is built once by
 * initComponents before pack sizes the window.
 */
package cl.talvorix.arqueo.dialogos;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.acciones.AccionActualizar;

import java.awt.Cursor;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Finds and installs a newer version of the program. "Actualizar" runs AccionActualizar and shows
 * its answer: a notice that it was installed ("ok") or the reason it was not.
 */
public class DialogoActualizar extends javax.swing.JDialog {

    /**
     * pack runs after initComponents so the window takes the preferred sizes of the laid-out
     * panel.
     */
    public DialogoActualizar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        pack();
    }

    /**
     * Runs synchronously inside the button's event handler, so the dialog stays blocked until
     * AccionActualizar returns.
     */
    private void actualizar() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String respuesta;
        // The finally block restores the normal cursor even when accion throws; in that case the
        // exception propagates and the message and buttons are left unchanged.
        try {
            respuesta = new AccionActualizar().accion();
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
        // Only the exact answer "ok" gets the success text; any other answer, including null, is
        // passed to the label as the reason.
        if ("ok".equals(respuesta)) {
            etiquetaMensaje.setText("La actualización se instaló correctamente. Cierre el programa y vuelva a abrirlo para usar la nueva versión.");
        } else {
            etiquetaMensaje.setText(respuesta);
        }
        // A second attempt is blocked after any outcome, success or failure, and the cancel button
        // becomes the way to close.
        botonActualizar.setEnabled(false);
        botonCerrar.setText("Cerrar");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelFondo = new JPanel();
        etiquetaTitulo = new JLabel();
        etiquetaMensaje = new EtiquetaMultilinea();
        botonActualizar = new JButton();
        botonCerrar = new JButton();

        // Closing from the title bar disposes the dialog, the same as the Cancelar/Cerrar button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Actualizar");
        setResizable(false);

        // The panel takes the background color of DialogoCerrar, so both dialogs share one color.
        panelFondo.setBackground(DialogoCerrar.colorFondo);

        etiquetaTitulo.setFont(new Font("Arial", Font.BOLD, 13)); // NOI18N
        etiquetaTitulo.setText("Actualización del programa");

        etiquetaMensaje.setText("Se buscará en Internet una versión más nueva del programa y, si existe, se instalará. Sus datos se guardarán antes de instalarla.");

        botonActualizar.setText("Actualizar");
        botonActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonActualizarActionPerformed(evt);
            }
        });

        botonCerrar.setText("Cancelar");
        botonCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCerrarActionPerformed(evt);
            }
        });

        GroupLayout panelFondoLayout = new GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // Horizontally the title and message are left-aligned; the message has a preferred width
        // of 360 and may grow, and the two buttons sit together on the right edge.
        panelFondoLayout.setHorizontalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaTitulo)
                    .addComponent(etiquetaMensaje, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, panelFondoLayout.createSequentialGroup()
                        .addComponent(botonActualizar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCerrar)))
                .addContainerGap())
        );
        // Vertically the message gets 60 pixels of preferred height and may grow, and the two
        // buttons share a baseline below it.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(etiquetaMensaje, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelFondoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonActualizar)
                    .addComponent(botonCerrar))
                .addContainerGap())
        );

        // panelFondo fills the whole content pane in both directions, so its background covers the
        // dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void botonActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonActualizarActionPerformed
        actualizar();
    }//GEN-LAST:event_botonActualizarActionPerformed

    private void botonCerrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonCerrarActionPerformed
        dispose();
    }//GEN-LAST:event_botonCerrarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonActualizar;
    private JButton botonCerrar;
    private EtiquetaMultilinea etiquetaMensaje;
    private JLabel etiquetaTitulo;
    private JPanel panelFondo;
    // End of variables declaration//GEN-END:variables
}
