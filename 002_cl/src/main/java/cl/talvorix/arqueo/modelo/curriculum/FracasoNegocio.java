/*
 * Holds one failed business: its name, year and description, all stored as strings that start
 * empty. It offers a copy method and a check that the record is completely filled in.
 */
package cl.talvorix.arqueo.modelo.curriculum;

import cl.talvorix.arqueo.configuracion.Constantes;

public class FracasoNegocio {
	private String nombre = "";
	private String anno;
	private String descripcion = "";
	
	/**
	 * Builds a new instance holding the same three string references. Because Strings are
	 * immutable, the copy can be edited separately.
	 */
	public FracasoNegocio duplicar(){
		FracasoNegocio resultado = new FracasoNegocio();
		resultado.setNombre(nombre);
		resultado.setAnno(anno);
		resultado.setDescripcion(descripcion);
		return resultado;
	}
	
	public FracasoNegocio(){
		this.anno = "";
	}
	
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	/**
	 * Returns false if any of the three fields is blank after trimming, or if the trimmed anno
	 * equals SELECCIONE_UNA_OPCION. A null passed to any setter makes this throw
	 * NullPointerException.
	 */
	public boolean isLlenadaCorrectamente() {
		if(this.nombre.trim().isEmpty()){
			return false;
		}
		if(this.descripcion.trim().isEmpty()){
			return false;
		}
		if(this.anno.trim().isEmpty()){
			return false;
		}
		if(this.anno.trim().equals(Constantes.SELECCIONE_UNA_OPCION)){
			return false;
		}
		return true;
	}
	public String getAnno() {
		return anno;
	}
	public void setAnno(String anno) {
		this.anno = anno;
	}
}
