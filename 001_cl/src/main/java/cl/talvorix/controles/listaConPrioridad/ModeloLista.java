package cl.talvorix.controles.listaConPrioridad;

import java.util.Vector;

import javax.swing.AbstractListModel;

/**
 * Modelo de lista de solo lectura sobre un Vector.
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
