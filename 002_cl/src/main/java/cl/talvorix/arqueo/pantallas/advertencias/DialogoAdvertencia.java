/*
 * Builds a Swing dialog that hosts an AdvertenciaPanel for the given selection string, fixes its
 * size to Programa.TAMANO_ADVERTENCIA, forbids resizing and places it at the point
 * UtilidadesPantalla.getCentro computes from the screen size. Closing the window hides and
 * disposes it. The main method opens a standalone instance with an empty selection and exits the
 * program when that window closes.
 */
package cl.talvorix.arqueo.pantallas.advertencias;

import cl.talvorix.arqueo.comun.UtilidadesPantalla;
import cl.talvorix.arqueo.configuracion.Programa;

import java.awt.Dimension;
import java.awt.Toolkit;

public class DialogoAdvertencia extends javax.swing.JDialog {
    /**
     * Creates new form DialogoAdvertencia
     */
    public DialogoAdvertencia(java.awt.Frame parent, boolean modal,String seleccionado) {
        super(parent, modal);
        // Must run before the next line, because jPanel1 is created here; adding the panel first
        // would throw a NullPointerException.
        initComponents();
        jPanel1.add(new AdvertenciaPanel(this,seleccionado));
        // Runs after the pack() call in initComponents, so this fixed size replaces the packed
        // size.
        this.setSize(Programa.TAMANO_ADVERTENCIA);
        this.setPreferredSize(Programa.TAMANO_ADVERTENCIA);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        Dimension d = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_ADVERTENCIA);
        // getCentro returns a Dimension whose width is used as the x coordinate and whose height
        // as the y coordinate of the top-left corner.
        this.setLocation(d.width, d.height);
        this.setResizable(false);        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();

        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Hides the dialog and then disposes it, which releases its native window resources.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                DialogoAdvertencia dialog = new DialogoAdvertencia(new java.awt.Frame(), true,"");
                dialog.setSize(Programa.TAMANO_ADVERTENCIA);
                dialog.setPreferredSize(Programa.TAMANO_ADVERTENCIA);
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                Dimension screenSize = toolkit.getScreenSize();
                Dimension d = UtilidadesPantalla.getCentro(screenSize,Programa.TAMANO_ADVERTENCIA);
                dialog.setLocation(d.width, d.height);
                dialog.setResizable(false);
                dialog.setVisible(true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
            }
        });
    }

    private javax.swing.JPanel jPanel1;
}
