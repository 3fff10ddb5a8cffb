/*
 * Dialog that hosts a ComentarioArqueologoPanel built from the idRegistros string and passes the
 * panel's accept flag and comment text on to the caller. The panel is created after initComponents
 * because it is added to jPanel1, which initComponents creates. The constructor then sets the
 * dialog's size, centred location and fixed size. Both getters ask the panel at the moment they
 * are called, for example after a modal setVisible(true) has returned.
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

public class DialogoComentarioArqueologo extends JDialog {

    /**
     * Created once per dialog and given this dialog as its first argument. Being final, it cannot
     * be replaced later.
     */
    private final ComentarioArqueologoPanel comentarioArqueologoPanel;
    private JPanel jPanel1;

    public DialogoComentarioArqueologo(Frame parent, boolean modal, String idRegistros) {
        super(parent, modal);
        initComponents();
        // Must follow initComponents; before that call jPanel1 is still null.
        comentarioArqueologoPanel = new ComentarioArqueologoPanel(this, idRegistros);
        jPanel1.add(comentarioArqueologoPanel);
        // Runs after the pack in initComponents, so this fixed size replaces the packed size.
        setSize(Programa.TAMANO_COMENTARIO);
        setPreferredSize(Programa.TAMANO_COMENTARIO);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        Dimension centro = UtilidadesPantalla.getCentro(screenSize, Programa.TAMANO_COMENTARIO);
        setLocation(centro.width, centro.height);
        setResizable(false);
    }

    /**
     * Returns whatever flag the panel holds at the moment of the call.
     */
    public boolean isAceptar() {
        return comentarioArqueologoPanel.isAceptar();
    }

    public String getComentario() {
        return comentarioArqueologoPanel.getComentario();
    }

    private void initComponents() {

        jPanel1 = new JPanel();

        // The window close hides and disposes only this dialog.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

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
                DialogoComentarioArqueologo dialog = new DialogoComentarioArqueologo(new Frame(), true, "");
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
