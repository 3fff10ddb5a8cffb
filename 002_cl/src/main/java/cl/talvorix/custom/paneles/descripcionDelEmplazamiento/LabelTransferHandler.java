/*
 * Accepts string drops onto a JLabel and replaces the label's text with the dropped string. Any
 * other component or data flavor is refused.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.TransferHandler;

/**
 * Sets a label's text to the text dragged onto it (e.g. a landform from the list).
 */
public class LabelTransferHandler extends TransferHandler {

    @Override
    public boolean canImport(TransferSupport soporte) {
        return soporte.getComponent() instanceof JLabel
                && soporte.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport soporte) {
        // Rechecked here because the two casts below rely on a JLabel target and a string flavor.
        if (!canImport(soporte)) {
            return false;
        }
        try {
            // If the data cannot be read in that flavor, the label keeps its text and the drop
            // reports failure.
            String texto = (String) soporte.getTransferable().getTransferData(DataFlavor.stringFlavor);
            ((JLabel) soporte.getComponent()).setText(texto);
            return true;
        } catch (UnsupportedFlavorException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
