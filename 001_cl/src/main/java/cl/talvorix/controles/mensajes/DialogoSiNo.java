/*
 * Builds a non-resizable dialog with a message and Sí and No buttons, and records the answer in
 * clickEnOpcionSi. Each button sets the flag and then disposes the dialog. The caller shows it
 * with setVisible and, for a modal dialog, reads isClickEnOpcionSi once that call returns. The
 * components are built before the title and text are set, and pack comes after both so the dialog
 * fits them.
 */
package cl.talvorix.controles.mensajes;

import java.awt.Color;

/**
 * Dialog asking a Yes/No question. Once closed, isClickEnOpcionSi tells whether Yes was chosen;
 * closing the window counts as not choosing Yes.
 */
public class DialogoSiNo extends javax.swing.JDialog {

    /**
     * Read in initComponents, so changing it affects only dialogs built afterwards.
     */
    public static Color colorFondo = new Color(255, 255, 255);

    /**
     * False from construction; only Sí sets it true, and only No sets it back to false, so an
     * instance shown again after Sí keeps true until No is pressed.
     */
    private boolean clickEnOpcionSi;

    public DialogoSiNo(java.awt.Frame parent, boolean modal, String titulo, String msg) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        etiquetaMensaje.setText(msg);
        pack();
        // Centred on parent after pack, so the final size is used; a null parent centres it on the
        // screen.
        setLocationRelativeTo(parent);
    }

    public boolean isClickEnOpcionSi() {
        return clickEnOpcionSi;
    }

    private void initComponents() {

        panelFondo = new javax.swing.JPanel();
        etiquetaMensaje = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        botonSi = new javax.swing.JButton();
        botonNo = new javax.swing.JButton();

        // The window's own close button disposes the dialog without touching the flag.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        panelFondo.setBackground(colorFondo);

        botonSi.setText("Sí");
        botonSi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonSiActionPerformed(evt);
            }
        });

        botonNo.setText("No");
        botonNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonNoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelFondoLayout = new javax.swing.GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // The message starts 300 wide; Sí and No sit at the right in that order, pushed there by a
        // gap that grows.
        panelFondoLayout.setHorizontalGroup(
            panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFondoLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonSi)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonNo)
                .addContainerGap())
        );
        // Sí and No get the same width, that of the wider one.
        panelFondoLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {botonNo, botonSi});
        // The message gets a preferred height of 60, with both buttons on one baseline below it.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonSi)
                    .addComponent(botonNo))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The background panel fills the content pane, so colorFondo covers the whole dialog.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelFondo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    private void botonSiActionPerformed(java.awt.event.ActionEvent evt) {
        // Set before dispose so the answer is in place when a modal setVisible call returns.
        clickEnOpcionSi = true;
        dispose();
    }

    private void botonNoActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnOpcionSi = false;
        dispose();
    }

    private javax.swing.JButton botonNo;
    private javax.swing.JButton botonSi;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaMensaje;
    private javax.swing.JPanel panelFondo;
}
