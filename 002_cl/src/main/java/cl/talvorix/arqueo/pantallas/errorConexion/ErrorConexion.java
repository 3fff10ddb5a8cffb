/*
 * Shows a fixed-size, non-resizable dialog with an error icon, a bold heading and a wrapped
 * message saying the data could not be saved because of a database connection problem and is still
 * on screen. The constructor builds the controls, adds the icon from the classpath and packs. Both
 * Aceptar and the window's close box dispose of it.
 */
package cl.talvorix.arqueo.pantallas.errorConexion;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Tells the user that the record could not be saved to the database.
 */
public class ErrorConexion extends javax.swing.JDialog {

    /**
     * With modal set, the caller's setVisible(true) blocks until the dialog is closed.
     */
    public ErrorConexion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The icon is added after the controls exist and before pack(), so the packed size
        // includes the image; the resource is read from the classpath by absolute path.
        etiquetaIcono.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/error.png")));
        pack();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelFondo = new JPanel();
        etiquetaIcono = new JLabel();
        etiquetaTitulo = new JLabel();
        etiquetaMensaje = new EtiquetaMultilinea();
        botonAceptar = new JButton();

        // Closing with the window button disposes the dialog just as Aceptar does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Error de conexión");
        setResizable(false);

        // Uses the background colour held by DialogoCerrar, so this dialog follows whatever colour
        // is set there.
        panelFondo.setBackground(DialogoCerrar.colorFondo);

        etiquetaTitulo.setFont(new Font("Arial", Font.BOLD, 13)); // NOI18N
        etiquetaTitulo.setText("No se pudieron guardar sus datos");

        // The message is fixed here; callers cannot supply their own text.
        etiquetaMensaje.setText("Ocurrió un problema con la conexión a la base de datos. Los datos ingresados siguen en pantalla: verifique la conexión e intente guardar nuevamente.");

        botonAceptar.setText("Aceptar");
        botonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAceptarActionPerformed(evt);
            }
        });

        GroupLayout panelFondoLayout = new GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // The icon sits on the left, with the heading and the message in a column beside it; the
        // message starts at 340 pixels wide and may grow, and Aceptar sits alone at the right on
        // its own row.
        panelFondoLayout.setHorizontalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaIcono)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaTitulo)
                    .addComponent(etiquetaMensaje, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, panelFondoLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonAceptar)
                .addContainerGap())
        );
        // The icon and the text column start at the same top; the message gets at least its
        // default height, 60 preferred, and Aceptar follows below an unrelated gap.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaIcono)
                    .addGroup(panelFondoLayout.createSequentialGroup()
                        .addComponent(etiquetaTitulo)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiquetaMensaje, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botonAceptar)
                .addContainerGap())
        );

        // The background panel fills the whole content pane, so its colour covers the dialog.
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

    private void botonAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonAceptarActionPerformed
        // Releases the dialog; a modal caller resumes after this.
        dispose();
    }//GEN-LAST:event_botonAceptarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonAceptar;
    private EtiquetaMultilinea etiquetaMensaje;
    private JLabel etiquetaIcono;
    private JLabel etiquetaTitulo;
    private JPanel panelFondo;
    // End of variables declaration//GEN-END:variables
}
