package cl.talvorix.controles.listaSinPrioridad;

/**
 * Recibe cada elemento que el usuario quita de una ListaSinPrioridad.
 */
public interface NotificarEliminarI {

    Object notificar(Object eliminado);
}
