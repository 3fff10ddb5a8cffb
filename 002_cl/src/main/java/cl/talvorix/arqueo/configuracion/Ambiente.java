/*
 * Holds process-wide switches for environment, edition and accessibility as static fields that the
 * is-methods compare against. The edition and accessibility come from the system properties
 * situs.edicion and situs.accesibilidad, which are read once when the class is first initialized,
 * so they must be set before any use.
 */
package cl.talvorix.arqueo.configuracion;

import java.awt.Color;

public class Ambiente {

	public enum TIPO_AMBIENTE{DESARROLLO,PRODUCCION,PRUEBA};

	public enum TIPO_VERSION{SITUS_ADMINISTRADOR,SITUS_NORMAL};

	public enum TIPO_ACCESIBILIDAD{NORMAL,INCAPACIDAD_VISUAL}

	private static TIPO_AMBIENTE tipoAmbiente = TIPO_AMBIENTE.PRODUCCION;
	/**
	 * valueOf is exact and case-sensitive, so an unknown property value throws during class
	 * initialization and no method of this class can then be used.
	 */
	private static TIPO_VERSION tipoVersion = TIPO_VERSION.valueOf(System.getProperty("situs.edicion", "SITUS_NORMAL"));

	private static TIPO_ACCESIBILIDAD tipoAccesibilidad = TIPO_ACCESIBILIDAD.valueOf(System.getProperty("situs.accesibilidad", "NORMAL"));

	public static boolean isDesarrollo(){
		return tipoAmbiente == TIPO_AMBIENTE.DESARROLLO;
	}

	public static boolean isProduccion(){
		return tipoAmbiente == TIPO_AMBIENTE.PRODUCCION;
	}

	public static boolean isPrueba(){
		return tipoAmbiente == TIPO_AMBIENTE.PRUEBA;
	}

	public static boolean isSitusAdministrador(){
		return tipoVersion == TIPO_VERSION.SITUS_ADMINISTRADOR;
	}

	public static boolean isSitusNormal(){
		return tipoVersion == TIPO_VERSION.SITUS_NORMAL;
	}

	public static boolean isAccesibilidadNormal(){
		return tipoAccesibilidad == TIPO_ACCESIBILIDAD.NORMAL;
	}

	public static boolean isAccesibilidadIncapacidadVisual(){
		return tipoAccesibilidad == TIPO_ACCESIBILIDAD.INCAPACIDAD_VISUAL;
	}

	public static Color colorFondo(){
		return Color.BLACK;
	}

	public static Color amarilloAccesible(){
		return new Color(255,204,0);
	}

}
