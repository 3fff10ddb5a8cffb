package cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.controles.mensajes.DialogoCerrar;

import java.awt.BorderLayout;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Shows a row's edit panel with Aceptar and Cancelar. Aceptar closes the dialog only when the
 * panel reports no input errors.
 */
public class DialogoAgregarEditar extends javax.swing.JDialog {

    private AbstractPanelPregunta elemento;
    private boolean usuarioAcepta;

    public DialogoAgregarEditar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        usuarioAcepta = false;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        panelElemento = new javax.swing.JPanel();
        botonAceptar = new javax.swing.JButton();
        botonCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().setBackground(new java.awt.Color(255, 255, 255));

        jScrollPane1.setBorder(null);

        panelElemento.setBackground(new java.awt.Color(255, 255, 255));
        panelElemento.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelElemento.setLayout(new BorderLayout());
        jScrollPane1.setViewportView(panelElemento);

        botonAceptar.setText("Aceptar");
        botonAceptar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAceptarActionPerformed(evt);
            }
        });

        botonCancelar.setText("Cancelar");
        botonCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonAceptar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonCancelar)
                .addContainerGap())
        );
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{botonAceptar, botonCancelar});
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonAceptar)
                    .addComponent(botonCancelar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Accepts only if the panel is filled in correctly; otherwise shows the error and stays open.
     */
    private void botonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        String error = elemento.errorAlLlenar();
        if (error != null) {
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", error);
            cd.setLocationRelativeTo(this);
            cd.setVisible(true);
            return;
        }
        usuarioAcepta = true;
        setVisible(false);
        dispose();
    }

    private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        usuarioAcepta = false;
        setVisible(false);
        dispose();
    }

    private void closeDialog(java.awt.event.WindowEvent evt) {
        usuarioAcepta = false;
        setVisible(false);
        dispose();
    }

    /**
     * Puts the edit panel in the dialog.
     */
    public void setElemento(AbstractPanelPregunta elemento) {
        this.elemento = elemento;
        panelElemento.removeAll();
        panelElemento.add(elemento, BorderLayout.CENTER);
        panelElemento.revalidate();
    }

    public boolean isUsuarioAcepta() {
        return usuarioAcepta;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelElemento;
    // End of variables declaration//GEN-END:variables
}
