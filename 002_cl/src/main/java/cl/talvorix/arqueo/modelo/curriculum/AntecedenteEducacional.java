/*
 * Holds one education entry as four strings that all start empty. It offers a copy method and a
 * check that every field is filled in, with the year also checked against the
 * SELECCIONE_UNA_OPCION value.
 */
package cl.talvorix.arqueo.modelo.curriculum;

import cl.talvorix.arqueo.configuracion.Constantes;

public class AntecedenteEducacional {
	/**
	 * Copies the four string references into a new instance. Strings are immutable, so later
	 * setter calls on either object do not affect the other.
	 */
	public AntecedenteEducacional duplicar(){
		AntecedenteEducacional resultado = new AntecedenteEducacional();
		resultado.setNombreActividad(nombreActividad);
		resultado.setInstitucion(institucion);
		resultado.setCiudad(ciudad);
		resultado.setAnno(anno);
		return resultado;
	}
	public String getAnno() {
		return anno;
	}
	public void setAnno(String anno) {
		this.anno = anno;
	}

	private String nombreActividad	= "";
	private String institucion 		= "";
	private String ciudad 			= "";
	private String anno 			= "";

	public String getNombreActividad() {
		return nombreActividad;
	}

	public void setNombreActividad(String nombreActividad) {
		this.nombreActividad = nombreActividad;
	}

	public String getInstitucion() {
		return institucion;
	}

	public void setInstitucion(String institucion) {
		this.institucion = institucion;
	}	
	
	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	
	/**
	 * Returns false at the first field that is blank after trimming, or if the trimmed anno equals
	 * SELECCIONE_UNA_OPCION. For example, anno "  " fails, while anno "2010" with the other three
	 * fields non-blank passes. A null passed to any setter makes this throw NullPointerException.
	 */
	public boolean isLlenadaCorrectamente() {
		if (this.nombreActividad.trim().isEmpty())
			return false;
		if (this.institucion.trim().isEmpty())
			return false;
		if (this.ciudad.trim().isEmpty())
			return false;
		if (this.anno.trim().isEmpty())
			return false;
		if (this.anno.trim().equals(Constantes.SELECCIONE_UNA_OPCION))
			return false;
		return true;
	}

}
