package cl.talvorix.arqueo.modelo.curriculum;

/**
 * Opción de una lista (región, comuna, sector, etc.) de la ficha de postulación.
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

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Parametro)) {
			return false;
		}
		Parametro other = (Parametro) object;
		return id == other.id && (nombre == null ? other.nombre == null : nombre.equals(other.nombre));
	}
}
