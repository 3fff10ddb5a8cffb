package cl.talvorix.controles.listaSinPrioridad;

/**
 * Convierte el texto que el usuario escribe en ListaSinPrioridad en el objeto que se agrega a la
 * lista.
 */
public interface GeneraObjetoLista<T> {

    T generar(String texto);
}
