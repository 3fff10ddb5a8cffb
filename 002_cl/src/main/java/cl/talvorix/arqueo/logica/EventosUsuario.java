/*
 * Collects user event strings in insertion order in a Vector, together with the last error message
 * and stack trace text, which are stored and returned as given.
 */
package cl.talvorix.arqueo.logica;

import java.util.Vector;

public class EventosUsuario {

    /**
     * getEventos returns this same Vector, so callers that add to it change the log directly.
     */
    private Vector<String> eventos;
    
    private String mensajeError;
    
    private String stackTrace;

    public EventosUsuario() {
        eventos = new Vector<>();
    }

    public void addEvento(String evento) {
        eventos.add(evento);
    }

    public Vector<String> getEventos() {
        return eventos;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

}
