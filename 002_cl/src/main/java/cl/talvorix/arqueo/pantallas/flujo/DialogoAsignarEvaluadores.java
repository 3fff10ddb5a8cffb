/*
 * Dialog with one empty content panel. It sizes itself to Programa.TAMANO_WIZARD and places itself
 * on screen in its constructor, so a caller only needs to make it visible. Closing the window
 * hides and disposes it. The main entry point builds one over a new Frame, makes it non-resizable,
 * shows it and registers a listener that exits the JVM.
 */
package cl.talvorix.arqueo.pantallas.flujo;

import cl.talvorix.arqueo.comun.UtilidadesPantalla;
import cl.talvorix.arqueo.configuracion.Programa;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class DialogoAsignarEvaluadores extends JDialog {

    private JPanel jPanel1;

    public DialogoAsignarEvaluadores(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Runs after pack in initComponents, so this fixed size replaces the packed size.
        this.setSize(Programa.TAMANO_WIZARD);
        this.setPreferredSize(Programa.TAMANO_WIZARD);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // The width and height of the returned Dimension serve as the x and y of the top-left
        // corner.
        Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_WIZARD);
        this.setLocation(centro.width, centro.height);
    }

    private void initComponents() {

        jPanel1 = new JPanel();

        // Routes the window close to closeDialog, so only this dialog is hidden and disposed.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        System.exit(0);
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                DialogoAsignarEvaluadores dialog = new DialogoAsignarEvaluadores(new Frame(), true);
                // The constructor has already applied this size and location, so main sets the
                // same values again before making the dialog non-resizable.
                dialog.setSize(Programa.TAMANO_WIZARD);
                dialog.setPreferredSize(Programa.TAMANO_WIZARD);
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                Dimension screenSize = toolkit.getScreenSize();
                Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_WIZARD);
                dialog.setLocation(centro.width, centro.height);
                dialog.setResizable(false);
                dialog.setVisible(true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
            }
        });
    }
}
