/*
 * A checked exception that carries only a message, passed straight to Exception.
 */
package cl.talvorix.arqueo.modelo;

public class VersionException extends Exception {
    public VersionException(String msg){
        super(msg);
    }
}
