/*
 * Holds one support network: name, purpose and locality as text, plus a group type, a member
 * count, a Region and a Comuna, all non-null at construction. duplicar makes a copy whose
 * selection objects are separate from the original's. isLlenadaCorrectamente decides whether the
 * entry is complete enough.
 */
package cl.talvorix.arqueo.modelo.curriculum;

import cl.talvorix.arqueo.configuracion.Constantes;

public class RedDeApoyo {
	/**
	 * Shares the immutable strings and gives the four Parametro-based fields fresh objects through
	 * their own duplicar. The copy's selections can then change without touching the original. If
	 * any of those four fields has been set to null, this throws NullPointerException.
	 */
	public RedDeApoyo duplicar(){
		RedDeApoyo resultado = new RedDeApoyo();
		resultado.setNombre(nombre);
		resultado.setTipoDeAgrupacion(tipoDeAgrupacion.duplicar());
		resultado.setObjetivoOrganizacion(objetivoOrganizacion);
		resultado.setRegion(region.duplicar());
		resultado.setComuna(comuna.duplicar());
		resultado.setLocalidad(localidad);
		resultado.setPersonasEnOrganizacion(personasEnOrganizacion.duplicar());
		return resultado;
	}
	private String					nombre 					= "";
	private Parametro				tipoDeAgrupacion 		= new Parametro();
	private String					objetivoOrganizacion 	= "";
	private Region					region 					= new Region();
	private Comuna					comuna 					= new Comuna();
	private String					localidad				= "";
	private Parametro				personasEnOrganizacion 	= new Parametro();

	public Parametro getTipoDeAgrupacion() {
		return tipoDeAgrupacion;
	}
	public void setTipoDeAgrupacion(Parametro tipoDeAgrupacion) {
		this.tipoDeAgrupacion = tipoDeAgrupacion;
	}
	public String getObjetivoOrganizacion() {
		return objetivoOrganizacion;
	}
	public void setObjetivoOrganizacion(String objetivoOrganizacion) {
		this.objetivoOrganizacion = objetivoOrganizacion;
	}
	public Region getRegion() {
		return region;
	}
	public void setRegion(Region region) {
		this.region = region;
	}
	public Comuna getComuna() {
		return comuna;
	}
	public void setComuna(Comuna comuna) {
		this.comuna = comuna;
	}
	public String getLocalidad() {
		return localidad;
	}
	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}
	public Parametro getPersonasEnOrganizacion() {
		return personasEnOrganizacion;
	}
	public void setPersonasEnOrganizacion(Parametro personasEnOrganizacion) {
		this.personasEnOrganizacion = personasEnOrganizacion;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * Returns false at the first failing check. nombre, objetivoOrganizacion and localidad need
	 * only be non-empty, without trimming, so "  " passes. The comuna needs a non-blank name other
	 * than SELECCIONE_COMUNA. tipoDeAgrupacion is only compared with SELECCIONE_UNA_OPCION, so a
	 * blank name passes. personasEnOrganizacion must be non-blank and not that value. The region
	 * is never checked.
	 */
	public boolean isLlenadaCorrectamente(){
		if (nombre.isEmpty()){
			return false;
		}
		if (objetivoOrganizacion.isEmpty()){
			return false;
		}
		// The null check comes before getNombre, so a null comuna returns false instead of
		// throwing.
		if (comuna == null){
			return false;
		}
		if (comuna.getNombre() == null){
			return false;
		}
		if (comuna.getNombre().trim().isEmpty()){
			return false;
		}
		if (comuna.getNombre().equals(Constantes.SELECCIONE_COMUNA)){
			return false;
		}
		if ( tipoDeAgrupacion.getNombre().trim().equals(Constantes.SELECCIONE_UNA_OPCION) ){
			return false;
		}
		if (personasEnOrganizacion.getNombre().trim().isEmpty()){
			return false;
		}
		if (personasEnOrganizacion.getNombre().trim().equals(Constantes.SELECCIONE_UNA_OPCION)){
			return false;
		}
		if (localidad.isEmpty()){
			return false;
		}
		return true;
	}
}
