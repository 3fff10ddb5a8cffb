/*
 * Declares a single callback, notificar, that receives the selected object.
 */
package cl.talvorix.notificacion;

public interface Notificacion {
    
    void notificar(Object derechoSeleccionado);
    
}
