/*
 * Shared numeric limit and Spanish user-interface labels, held as public static fields that are
 * not final, so any code can reassign them.
 */
package cl.talvorix.arqueo.configuracion;

public class Constantes {
	public static int MAX_COORDENADAS=1000;
	
	public static String SELECCIONE_UNA_OPCION = "Seleccione una opción";

	public static String SELECCIONE_COMUNA = "Seleccione Comuna";
	
	public static String NACIONAL = "Nacional";
	
	public static String EXTRANJERO = "Extranjero";
	
	public static String AMBOS = "Ambos";
	
	public static String HOMBRE = "Hombre";
	
	public static String MUJER = "Mujer";
}
