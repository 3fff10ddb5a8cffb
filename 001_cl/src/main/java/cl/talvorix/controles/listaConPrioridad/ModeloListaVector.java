package cl.talvorix.controles.listaConPrioridad;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista que trabaja directamente sobre la lista que recibe: agregar o quitar un
 * elemento modifica esa misma lista (por ejemplo la colección de una entidad) y avisa a los
 * oyentes del modelo.
 */
public class ModeloListaVector<T> extends AbstractListModel<T> {

    private List<T> elementos;

    /**
     * Modelo sobre una lista vacía propia.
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
     * Agrega el elemento al final de la lista.
     */
    public void add(T elemento) {
        elementos.add(elemento);
        int indice = elementos.size() - 1;
        fireIntervalAdded(this, indice, indice);
    }

    /**
     * Quita el elemento de la posición dada y lo retorna.
     */
    public T remove(int indice) {
        T elemento = elementos.remove(indice);
        fireIntervalRemoved(this, indice, indice);
        return elemento;
    }
}
