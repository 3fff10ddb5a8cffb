/*
 * A small dialog that holds one empty panel, which lays out its children left to right, and closes
 * itself by hiding and disposing when its window is closed. The main entry point builds one over a
 * fresh Frame, sizes it to Programa.TAMANO_EVALUADORES and places it at the point computed by
 * UtilidadesPantalla.getCentro. That main also makes it non-resizable and registers a listener
 * that exits the JVM on window closing.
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

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AsignarEvaluadoresDialog extends JDialog {

    /**
     * Sole content panel, placed in the centre of the content pane. The setter only reassigns this
     * field; it does not swap the panel already added to the content pane.
     */
    private JPanel jPanel1;

    public AsignarEvaluadoresDialog(Frame parent, boolean modal, String seleccionado) {
        super(parent, modal);
        initComponents();
    }

    AsignarEvaluadoresDialog(SeleccionarRegistroPanel aThis, boolean b) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void initComponents() {

        jPanel1 = new JPanel();

        // The window close goes through closeDialog, so the dialog is hidden and disposed and the
        // rest of the application keeps running.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        // Packs to the contents' preferred size; main then sets an explicit size that replaces it.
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
        // The dialog is built and shown on the event dispatch thread, as Swing requires.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                AsignarEvaluadoresDialog dialog = new AsignarEvaluadoresDialog(new Frame(), true, "");
                dialog.setSize(Programa.TAMANO_EVALUADORES);
                dialog.setPreferredSize(Programa.TAMANO_EVALUADORES);
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                Dimension screenSize = toolkit.getScreenSize();
                // The width and height of the returned Dimension are used as the x and y of the
                // top-left corner in the next line.
                Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_EVALUADORES);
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


    public JPanel getjPanel1() {
        return jPanel1;
    }

    public void setjPanel1(JPanel jPanel1) {
        this.jPanel1 = jPanel1;
    }
}
