/*
 * Supplies the program name and the window and dialog sizes in pixels as public static Dimension
 * objects, width first, shared across the whole application.
 */
package cl.talvorix.arqueo.configuracion;

import java.awt.Dimension;

public class Programa {

	public static String getNombre() {
		return "Situs";
	}

	/**
	 * Dimension is mutable and these fields are not final, so changing one, for example setting
	 * its width, changes the size that every window reading it will use afterwards.
	 */
	public static Dimension TAMANO_BUSQUEDA_ADMINISTRADOR = new Dimension(1280,1000);

	public static Dimension TAMANO_BUSQUEDA_INCAPACIDAD = new Dimension(800,600);
	
	public static Dimension TAMANO_IMPORTACION_SIT_EXCEL = new Dimension(433,135);

	public static Dimension TAMANO_IMPORTACION_ADMIN = new Dimension(485,538);

	public static Dimension TAMANO_WIZARD = new Dimension(485,438);

	public static Dimension TAMANO_IMPORTACION = new Dimension(485,238);

	public static Dimension TAMANO_PRINCIPAL = new Dimension(915,609);


	public static Dimension TAMANO_PRINCIPAL_INCAPACIDAD = new Dimension(800,580);

	public static Dimension TAMANO_ENVIO = new Dimension(623,466);

	public static Dimension TAMANO_ADVERTENCIA = new Dimension(240,135);

	public static Dimension TAMANO_REPORTE = new Dimension(400,120);

	public static Dimension TAMANO_PANEL = new Dimension(300,200);

	public static Dimension TAMANO_EVALUADORES = new Dimension(400,400);

	public static Dimension TAMANO_COMENTARIO = new Dimension(400,250);

	public static Dimension TAMANO_TIPO_REGISTRO = new Dimension(700,600);



}
