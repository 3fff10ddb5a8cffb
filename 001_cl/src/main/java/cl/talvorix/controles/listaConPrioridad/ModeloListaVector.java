package cl.talvorix.controles.listaConPrioridad;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * List model backed by the list it is given: adding or removing an item changes that very list
 * (e.g. an entity's collection) and notifies the model's listeners.
 */
public class ModeloListaVector<T> extends AbstractListModel<T> {

    private List<T> elementos;

    /**
     * Model over a new empty list of its own.
     */
    public ModeloListaVector() {
        this(new ArrayList<T>());
    }

    public ModeloListaVector(List<T> elementos) {
        this.elementos = elementos;
    }

    @Override
    public int getSize() {
        return elementos.size();
    }

    @Override
    public T getElementAt(int index) {
        return elementos.get(index);
    }

    /**
     * Appends the item to the end of the list.
     */
    public void add(T elemento) {
        elementos.add(elemento);
        int indice = elementos.size() - 1;
        fireIntervalAdded(this, indice, indice);
    }

    /**
     * Removes the item at the given index and returns it.
     */
    public T remove(int indice) {
        T elemento = elementos.remove(indice);
        fireIntervalRemoved(this, indice, indice);
        return elemento;
    }
}
