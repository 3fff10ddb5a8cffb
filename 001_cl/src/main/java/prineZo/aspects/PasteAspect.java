/*
 * Declares an empty class with no fields, methods or behavior.
 */
package prineZo.aspects;

public class PasteAspect {
}
