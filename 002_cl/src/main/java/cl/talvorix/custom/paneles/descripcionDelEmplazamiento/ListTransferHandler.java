/*
 * Moves selected JList entries by drag and drop. createTransferable records the source list, its
 * selected indices and its values, and packs their text into a string. importData inserts entries
 * at the drop index, and exportDone then deletes the originals from the source model. The fields
 * carry this state from the start of a drag to its end and are cleared afterwards. Only MOVE is
 * offered, and a drop needs a DefaultListModel target.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

/**
 * Drag-and-drop move for a JList with a DefaultListModel: selected entries are dropped at the
 * insertion point and removed from where they were. Within one list the objects themselves move;
 * to another list only their text goes.
 */
public class ListTransferHandler extends TransferHandler {

    /**
     * State of the drag in progress, set in createTransferable and cleared in exportDone.
     */
    private JList listaOrigen;
    private int[] indicesOrigen;
    private List<Object> valoresOrigen;
    /**
     * Where the dropped entries were inserted in the source list, or -1 if not there.
     */
    private int indiceInsercion = -1;
    /**
     * Number of entries importData put into the source list; exportDone uses it with
     * indiceInsercion to shift removal indices.
     */
    private int cantidadInsertada;

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        listaOrigen = (JList) c;
        indicesOrigen = listaOrigen.getSelectedIndices();
        valoresOrigen = listaOrigen.getSelectedValuesList();
        indiceInsercion = -1;
        cantidadInsertada = 0;

        // Joins each value's String.valueOf text with newlines, so two entries a and b give the
        // text a, newline, b.
        StringBuilder texto = new StringBuilder();
        for (int i = 0; i < valoresOrigen.size(); i++) {
            if (i > 0) {
                texto.append("\n");
            }
            texto.append(String.valueOf(valoresOrigen.get(i)));
        }
        return new StringSelection(texto.toString());
    }

    @Override
    public boolean canImport(TransferSupport soporte) {
        return soporte.isDrop()
                && soporte.getComponent() instanceof JList
                && ((JList) soporte.getComponent()).getModel() instanceof DefaultListModel
                && soporte.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport soporte) {
        if (!canImport(soporte)) {
            return false;
        }
        JList lista = (JList) soporte.getComponent();
        DefaultListModel modelo = (DefaultListModel) lista.getModel();
        int indice = ((JList.DropLocation) soporte.getDropLocation()).getIndex();
        // A negative or too large drop index appends at the end of the model.
        if (indice < 0 || indice > modelo.getSize()) {
            indice = modelo.getSize();
        }

        List<?> valores;
        // Within the source list the original objects are reinserted. Elsewhere the text is split
        // at newlines, so each line becomes one string entry.
        if (lista == listaOrigen && valoresOrigen != null) {
            valores = valoresOrigen;
        } else {
            try {
                String texto = (String) soporte.getTransferable().getTransferData(DataFlavor.stringFlavor);
                valores = java.util.Arrays.asList(texto.split("\n"));
            } catch (UnsupportedFlavorException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
        }

        // Only drops into the source list shift the originals; for another list exportDone removes
        // at the recorded indices unchanged.
        if (lista == listaOrigen) {
            indiceInsercion = indice;
            cantidadInsertada = valores.size();
        }
        for (Object valor : valores) {
            modelo.add(indice++, valor);
        }
        return true;
    }

    /**
     * Removes the moved entries from the source list. Those after the insertion point have shifted
     * by the number of entries inserted.
     */
    @Override
    protected void exportDone(JComponent c, Transferable datos, int accion) {
        if (accion == MOVE && indicesOrigen != null && listaOrigen.getModel() instanceof DefaultListModel) {
            DefaultListModel modelo = (DefaultListModel) listaOrigen.getModel();
            // Removing from the last index back keeps the earlier indices valid. Example: with
            // entries a to e, moving indices 1 and 3 to position 2 gives a,b,b,d,c,d,e. Index 3
            // becomes 5, and index 1 stays below 2, which leaves a,b,d,c,e.
            for (int i = indicesOrigen.length - 1; i >= 0; i--) {
                int indice = indicesOrigen[i];
                if (indiceInsercion != -1 && indice >= indiceInsercion) {
                    indice += cantidadInsertada;
                }
                modelo.remove(indice);
            }
        }
        // Cleared even when nothing was removed, so a cancelled drag leaves no state behind for
        // the next one.
        listaOrigen = null;
        indicesOrigen = null;
        valoresOrigen = null;
        indiceInsercion = -1;
        cantidadInsertada = 0;
    }
}
