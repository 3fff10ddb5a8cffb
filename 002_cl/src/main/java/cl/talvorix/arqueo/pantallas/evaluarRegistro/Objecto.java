/*
 * Declares an empty package-private class that has no members.
 */
package cl.talvorix.arqueo.pantallas.evaluarRegistro;

class Objecto{
}
