/*
 * Shows a Vector in a JList by reading its size and items at each call; it fires no change events,
 * so later edits to the Vector go unannounced.
 */
package cl.talvorix.controles.listaConPrioridad;

import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * Read-only list model over a Vector.
 */
public class ModeloLista extends AbstractListModel {

    private Vector elementos;

    public ModeloLista(Vector elementos) {
        this.elementos = elementos;
    }

    @Override
    public int getSize() {
        return elementos.size();
    }

    @Override
    public Object getElementAt(int index) {
        return elementos.get(index);
    }
}
