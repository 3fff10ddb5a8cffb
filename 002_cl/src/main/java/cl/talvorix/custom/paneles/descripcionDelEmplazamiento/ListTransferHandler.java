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
 * Mueve con el mouse las entradas de una JList con DefaultListModel: las seleccionadas se sueltan
 * en el punto de inserción y se quitan de su lugar anterior. Dentro de la misma lista se mueven los
 * objetos mismos; hacia otra lista viaja su texto.
 */
public class ListTransferHandler extends TransferHandler {

    private JList listaOrigen;
    private int[] indicesOrigen;
    private List<Object> valoresOrigen;
    /**
     * Dónde se insertaron las entradas soltadas en la lista de origen, -1 si no fue allí.
     */
    private int indiceInsercion = -1;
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
        if (indice < 0 || indice > modelo.getSize()) {
            indice = modelo.getSize();
        }

        List<?> valores;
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
     * Quita de la lista de origen las entradas movidas. Las que quedaron después del punto de
     * inserción se corrieron tantos lugares como entradas se insertaron.
     */
    @Override
    protected void exportDone(JComponent c, Transferable datos, int accion) {
        if (accion == MOVE && indicesOrigen != null && listaOrigen.getModel() instanceof DefaultListModel) {
            DefaultListModel modelo = (DefaultListModel) listaOrigen.getModel();
            for (int i = indicesOrigen.length - 1; i >= 0; i--) {
                int indice = indicesOrigen[i];
                if (indiceInsercion != -1 && indice >= indiceInsercion) {
                    indice += cantidadInsertada;
                }
                modelo.remove(indice);
            }
        }
        listaOrigen = null;
        indicesOrigen = null;
        valoresOrigen = null;
        indiceInsercion = -1;
        cantidadInsertada = 0;
    }
}
