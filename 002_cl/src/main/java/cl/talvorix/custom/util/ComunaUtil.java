/*
 * Declares a utility class with no fields or methods.
 */
package cl.talvorix.custom.util;

public class ComunaUtil {
}
