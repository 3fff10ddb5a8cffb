/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package cl.talvorix.custom.paneles.localizacion;

class SexagesimalUTM
{
}
