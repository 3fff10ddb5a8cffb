/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package cl.talvorix.recursos;

public class UbicacionRecursos {
}
