/*
 * Drives AdjuntarArchivo as a user would. It clicks the download link, picks a target file inside
 * a folder that does not exist, and checks that the warning says the save failed. The click is
 * posted with invokeLater so the test thread stays free to find the dialogs it opens. The helper
 * polls the open windows from the test thread, and every change to a dialog is made on the event
 * thread.
 */
package cl.talvorix.controles.adjuntarArchivo;

import static cl.talvorix.controles.BuscarComponente.buscar;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdjuntarArchivoTest {

    /** Waits for a visible dialog holding a component of the type, and returns that component. */
    private static <T extends Component> T esperar(Class<T> tipo) throws InterruptedException {
        // Polls up to 200 times at 100 ms each, about 20 seconds, before failing the test.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // Only showing JDialogs are searched, through their content pane. The first
                // component of the type at any depth wins.
                T t = w.isShowing() && w instanceof JDialog ? buscar(((JDialog) w).getContentPane(), tipo, null) : null;
                if (t != null) {
                    return t;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no apareció " + tipo.getSimpleName());
    }

    @Test
    void descargarAUnaCarpetaQueNoExisteSeAvisa(@TempDir Path dir) throws Exception {
        AdjuntarArchivo adjunto = new AdjuntarArchivo();
        adjunto.setBytes(new byte[] {1, 2, 3});
        // the download link is the first of the two links
        JLabel etiqueta = buscar(adjunto, JLabel.class, null);
        // A single MOUSE_CLICKED at (1,1), posted rather than dispatched directly, so this thread
        // can go on to wait for the chooser.
        EventQueue.invokeLater(() -> etiqueta.dispatchEvent(new MouseEvent(etiqueta, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));

        JFileChooser chooser = esperar(JFileChooser.class);
        // The folder "falta" is never created in the temporary directory, which is the failing
        // case this test checks.
        File destino = dir.resolve("falta").resolve("copia.bin").toFile();
        // invokeAndWait makes the selection and approval finish on the event thread before the
        // test looks for the warning.
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(destino);
            chooser.approveSelection();
        });
        JOptionPane aviso = esperar(JOptionPane.class);
        AtomicReference<Object> mensaje = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            mensaje.set(aviso.getMessage());
            // Answers the warning with OK, as a user would.
            aviso.setValue(JOptionPane.OK_OPTION);
        });
        assertTrue(String.valueOf(mensaje.get()).contains("No se pudo guardar"), String.valueOf(mensaje.get()));
    }
}
