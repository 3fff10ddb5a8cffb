package cl.talvorix.controles.listaSinPrioridad;

/**
 * Turns the text the user types in a ListaSinPrioridad into the object added to the list.
 */
public interface GeneraObjetoLista<T> {

    T generar(String texto);
}
