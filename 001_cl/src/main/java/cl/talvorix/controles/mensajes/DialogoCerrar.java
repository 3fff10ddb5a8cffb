/*
 * Builds a non-resizable dialog with a message drawn by EtiquetaMultilinea, an optional error icon
 * and a Cerrar button that disposes it. The shorter constructors chain to the five-argument one.
 * That one builds the components first, sets the title, text and icon, and only then packs and
 * centres, so the size covers what was set. The constructor does not show the dialog; the caller
 * calls setVisible, which blocks when modal until the dialog is disposed.
 */
package cl.talvorix.controles.mensajes;

import java.awt.Color;

import javax.swing.ImageIcon;

/**
 * Dialog showing a message, with a button to close it.
 */
public class DialogoCerrar extends javax.swing.JDialog {

    /**
     * Message kind: ERROR shows an error icon beside the text, INFORMACION shows no icon.
     */
    public enum Type {
        ERROR, INFORMACION
    }

    /**
     * Read in initComponents, so a change affects only dialogs built after it, and all of those.
     */
    public static Color colorFondo = new Color(255, 255, 255);

    public DialogoCerrar(java.awt.Frame parent, boolean modal, String msg) {
        // Default title "Información" and no icon.
        this(parent, modal, "Información", msg, Type.INFORMACION);
    }

    public DialogoCerrar(java.awt.Frame parent, boolean modal, String titulo, String msg) {
        this(parent, modal, titulo, msg, Type.INFORMACION);
    }

    public DialogoCerrar(java.awt.Frame parent, boolean modal, String titulo, String msg, Type tipo) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        etiquetaMensaje.setText(msg);
        if (tipo == Type.ERROR) {
            // Loaded from the classpath each time an ERROR dialog is built; INFORMACION leaves the
            // label empty.
            etiquetaIcono.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/recursos/imagenes/error.png")));
        }
        // pack must follow the text and icon, as it sizes the dialog to what the components now
        // hold; centring must follow pack so it uses the final size.
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {

        panelFondo = new javax.swing.JPanel();
        etiquetaIcono = new javax.swing.JLabel();
        etiquetaMensaje = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        botonCerrar = new javax.swing.JButton();

        // Closing with the window's own button disposes the dialog, the same as Cerrar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        panelFondo.setBackground(colorFondo);

        botonCerrar.setText("Cerrar");
        botonCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCerrarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelFondoLayout = new javax.swing.GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // The message starts 300 wide beside the icon; Cerrar sits at the right, pushed there by a
        // gap that grows.
        panelFondoLayout.setHorizontalGroup(
            panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaIcono)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(etiquetaMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFondoLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonCerrar)
                .addContainerGap())
        );
        // The message gets a preferred height of 60, and the button sits below it.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaIcono)
                    .addComponent(etiquetaMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonCerrar)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The background panel fills the whole content pane, so colorFondo covers the dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private void botonCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton botonCerrar;
    private javax.swing.JLabel etiquetaIcono;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaMensaje;
    private javax.swing.JPanel panelFondo;
}
