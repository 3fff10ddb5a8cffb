/*
 * Builds a dialog that shows an error message in a wrapped, read-only area and, when a stack trace
 * is supplied, a second monospaced area listing it under a label. The constructors lay out every
 * component first and only then fill in the title and message, so the text setters work at any
 * time after construction. setStackTrace shows or hides the trace label and its scroll pane
 * together and repacks, so the window grows or shrinks to fit. The close button and the window's
 * close box both dispose the dialog.
 */
package cl.talvorix.aspectos.dialogos;

import java.awt.Color;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

/**
 * Shows the user an error message and, if given, the exception's stack trace. Works without a
 * parent window too.
 */
public class DialogoOcurrioUnError extends javax.swing.JDialog {

    /**
     * The components must exist before the title and message are set, which is why initComponents
     * runs first. The generic message is what shows when no other is given.
     */
    public DialogoOcurrioUnError(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle("Ocurrió un error");
        setMensajeError("Ocurrió un error inesperado en la aplicación.");
    }

    /**
     * Delegates to the two-argument constructor, then replaces its generic message with the given
     * one.
     */
    public DialogoOcurrioUnError(java.awt.Frame parent, boolean modal, String mensaje) {
        this(parent, modal);
        setMensajeError(mensaje);
    }

    /**
     * Resetting the caret to 0 keeps the scroll pane at the top of a long message instead of at
     * its end.
     */
    public void setMensajeError(String mensaje) {
        areaMensaje.setText(mensaje);
        areaMensaje.setCaretPosition(0);
    }

    /**
     * Shows one trace element per line; with no trace the area is hidden.
     */
    public void setStackTrace(StackTraceElement[] traza) {
        // Each element becomes its own indented line, so two elements give two lines that each
        // start with four spaces and "at". A null or empty array leaves the builder empty.
        StringBuilder sb = new StringBuilder();
        if (traza != null) {
            for (StackTraceElement elemento : traza) {
                sb.append("    at ").append(elemento).append('\n');
            }
        }
        areaTraza.setText(sb.toString());
        areaTraza.setCaretPosition(0);
        // The label and the scroll pane both depend on whether any text was produced, and pack
        // then resizes the window to the components now visible.
        etiquetaTraza.setVisible(sb.length() > 0);
        scrollTraza.setVisible(sb.length() > 0);
        pack();
    }

    private void initComponents() {

        panelFondo = new JPanel();
        etiquetaTitulo = new JLabel();
        scrollMensaje = new JScrollPane();
        areaMensaje = new JTextArea();
        etiquetaTraza = new JLabel();
        scrollTraza = new JScrollPane();
        areaTraza = new JTextArea();
        botonCerrar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelFondo.setBackground(new Color(255, 255, 255));

        etiquetaTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaTitulo.setText("Ocurrió un error");

        // Word wrapping across four rows keeps long messages readable without a horizontal scroll
        // bar.
        areaMensaje.setEditable(false);
        areaMensaje.setLineWrap(true);
        areaMensaje.setWrapStyleWord(true);
        areaMensaje.setRows(4);
        scrollMensaje.setViewportView(areaMensaje);

        etiquetaTraza.setText("Detalle:");
        etiquetaTraza.setVisible(false);

        areaTraza.setEditable(false);
        areaTraza.setRows(8);
        areaTraza.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
        scrollTraza.setViewportView(areaTraza);
        scrollTraza.setVisible(false);

        botonCerrar.setText("Cerrar");
        botonCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCerrarActionPerformed(evt);
            }
        });

        GroupLayout panelFondoLayout = new GroupLayout(panelFondo);
        panelFondo.setLayout(panelFondoLayout);
        // Both text areas have a preferred width of 420 and can stretch horizontally, while the
        // close button stays at the trailing edge.
        panelFondoLayout.setHorizontalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaTitulo)
                    .addComponent(scrollMensaje, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(etiquetaTraza)
                    .addComponent(scrollTraza, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                    .addComponent(botonCerrar, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertically the message area is held at its preferred height, while the trace area starts
        // at 150 and takes any extra height.
        panelFondoLayout.setVerticalGroup(
            panelFondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelFondoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollMensaje, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(etiquetaTraza)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollTraza, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botonCerrar)
                .addContainerGap())
        );

        getContentPane().add(panelFondo, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Hides the dialog and then disposes it, so its native window resources are released when the
     * user closes it.
     */
    private void botonCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        dispose();
    }

    private JTextArea areaMensaje;
    private JTextArea areaTraza;
    private JButton botonCerrar;
    private JLabel etiquetaTitulo;
    private JLabel etiquetaTraza;
    private JPanel panelFondo;
    private JScrollPane scrollMensaje;
    private JScrollPane scrollTraza;
}
