/*
 * Declares an empty public class with no fields or behaviour.
 */
package cl.talvorix.arqueo.logica;

public class TransicionesSeleccionarRegistro {
}
