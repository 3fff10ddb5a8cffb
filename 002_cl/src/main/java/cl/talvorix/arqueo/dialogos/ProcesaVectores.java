/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package cl.talvorix.arqueo.dialogos;

public class ProcesaVectores {
}
