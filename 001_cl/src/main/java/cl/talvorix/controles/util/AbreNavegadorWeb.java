package cl.talvorix.controles.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens an address in the system's web browser.
 */
public class AbreNavegadorWeb {

    /**
     * Returns false if the address is not valid or the system has no browser to open it.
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
