/*
 * Dialog that hosts a ComentarioGeografoPanel built from idEntidadesString and passes the panel's
 * accept flag and comment text on to the caller. The panel is added to jPanel1 after
 * initComponents has created that panel. The constructor then fixes the dialog's size and centres
 * it on screen. Unlike the archaeologist dialog, window closing relies on DISPOSE_ON_CLOSE rather
 * than a custom listener.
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

public class DialogoComentarioGeografo extends JDialog {

    /**
     * Created once per dialog, with this dialog passed to it; being final, it cannot be replaced
     * later.
     */
    private final ComentarioGeografoPanel comentarioGeografoPanel;
    private JPanel jPanel1;

    public DialogoComentarioGeografo(Frame parent, boolean modal, String idEntidadesString) {
        super(parent, modal);
        initComponents();
        // Must come after initComponents, because jPanel1 is null until then.
        comentarioGeografoPanel = new ComentarioGeografoPanel(this, idEntidadesString);
        jPanel1.add(comentarioGeografoPanel);
        setSize(Programa.TAMANO_COMENTARIO);
        setPreferredSize(Programa.TAMANO_COMENTARIO);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_COMENTARIO);
        setLocation(centro.width, centro.height);
        setResizable(false);
    }

    /**
     * Delegates to the panel, so the value reflects the panel's state when this is called.
     */
    public boolean isAceptar() {
        return comentarioGeografoPanel.isAceptar();
    }

    public String getComentario() {
        return comentarioGeografoPanel.getComentario();
    }

    private void initComponents() {

        jPanel1 = new JPanel();

        // Closing the window disposes this dialog without any listener; the rest of the
        // application keeps running.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        pack();
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // main passes an empty id string to the panel.
                DialogoComentarioGeografo dialog = new DialogoComentarioGeografo(new Frame(), true, "");
                dialog.setSize(Programa.TAMANO_COMENTARIO);
                dialog.setPreferredSize(Programa.TAMANO_COMENTARIO);
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                Dimension screenSize = toolkit.getScreenSize();
                Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_COMENTARIO);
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
