/*
 * Builds a non-resizable dialog with a message and Sí, No and Cancelar buttons, and records the
 * answer in two flags. Each button sets both flags, at most one of them true, and then disposes
 * the dialog. For a modal dialog, the caller reads the flags once setVisible returns. The parent
 * must be a JFrame. The components are built first, then the title and text are set, then pack
 * sizes the dialog and it is centred on parent.
 */
package cl.talvorix.controles.mensajes;

import java.awt.Color;

/**
 * Dialog asking a question with Yes, No and Cancel. Once closed, isClickEnOpcionSi and
 * isClickEnOpcionNo tell which was chosen; Cancel or closing the window leaves both false.
 */
public class DialogoSiNoCancelar extends javax.swing.JDialog {

    /**
     * Read in initComponents, so a change reaches only dialogs built after it.
     */
    public static Color colorFondo = new Color(255, 255, 255);

    /**
     * The two flags give three outcomes: Sí gives true/false, No gives false/true, and Cancelar or
     * a close with no answer gives false/false.
     */
    private boolean clickEnOpcionSi;
    /**
     * Both start false; closing with the window's own button changes neither, so a re-shown
     * instance keeps the previous answer, while Cancelar clears both.
     */
    private boolean clickEnOpcionNo;

    public DialogoSiNoCancelar(javax.swing.JFrame parent, boolean modal, String titulo, String msg) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        etiquetaMensaje.setText(msg);
        pack();
        // After pack, so centring uses the final size.
        setLocationRelativeTo(parent);
    }

    public boolean isClickEnOpcionSi() {
        return clickEnOpcionSi;
    }

    public boolean isClickEnOpcionNo() {
        return clickEnOpcionNo;
    }

    private void initComponents() {

        panelFondo = new javax.swing.JPanel();
        etiquetaMensaje = new cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea();
        botonSi = new javax.swing.JButton();
        botonNo = new javax.swing.JButton();
        botonCancelar = new javax.swing.JButton();

        // The window's own close button disposes the dialog without setting any flag.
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

        botonCancelar.setText("Cancelar");
        botonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelFondoLayout = new javax.swing.GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // The message starts 300 wide; Sí, No and Cancelar sit at the right in that order, pushed
        // there by a gap that grows.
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
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonCancelar)
                .addContainerGap())
        );
        // All three buttons take the width of the widest one.
        panelFondoLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {botonCancelar, botonNo, botonSi});
        // The message gets a preferred height of 60; the three buttons share one baseline below
        // it.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMensaje, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelFondoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonSi)
                    .addComponent(botonNo)
                    .addComponent(botonCancelar))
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
        // Every button sets both flags, so they never both end true.
        clickEnOpcionSi = true;
        clickEnOpcionNo = false;
        dispose();
    }

    private void botonNoActionPerformed(java.awt.event.ActionEvent evt) {
        clickEnOpcionSi = false;
        clickEnOpcionNo = true;
        dispose();
    }

    private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Both are set false explicitly, unlike a window close, which leaves the last answer in
        // place.
        clickEnOpcionSi = false;
        clickEnOpcionNo = false;
        dispose();
    }

    private javax.swing.JButton botonCancelar;
    private javax.swing.JButton botonNo;
    private javax.swing.JButton botonSi;
    private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaMensaje;
    private javax.swing.JPanel panelFondo;
}
