package cl.talvorix.controles.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Abre una dirección en el navegador web del sistema.
 */
public class AbreNavegadorWeb {

    /**
     * Retorna false si la dirección no es válida o el sistema no tiene un navegador que abrirla.
     */
    public static boolean mostrarUrl(String url) {
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                return false;
            }
            Desktop.getDesktop().browse(new URI(url.trim()));
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
