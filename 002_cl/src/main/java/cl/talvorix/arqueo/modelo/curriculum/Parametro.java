/*
 * Holds an option's id, name, display order and active flag; the fields are protected so
 * subclasses can reach them.
 */
package cl.talvorix.arqueo.modelo.curriculum;

/**
 * An option of one of the form's lists (region, commune, sector, etc.).
 */
public class Parametro {

	protected int id;

	protected String nombre;

	protected int orden;

	protected boolean vigente;

	public Parametro() {
	}

	public Parametro(int id, String nombre) {
		this.id = id;
		this.nombre = nombre;
	}

	/**
	 * Returns a new Parametro with the same id, name, order and active flag, so later changes to
	 * the copy leave this one as it was.
	 */
	public Parametro duplicar() {
		Parametro resultado = new Parametro(id, nombre);
		resultado.setOrden(orden);
		resultado.setVigente(vigente);
		return resultado;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public void setVigente(boolean vigente) {
		this.vigente = vigente;
	}
}
