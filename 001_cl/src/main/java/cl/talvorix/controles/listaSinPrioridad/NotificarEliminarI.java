package cl.talvorix.controles.listaSinPrioridad;

/**
 * Receives each item the user removes from a ListaSinPrioridad.
 */
public interface NotificarEliminarI {

    Object notificar(Object eliminado);
}
