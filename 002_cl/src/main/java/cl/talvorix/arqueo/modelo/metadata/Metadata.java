package cl.talvorix.arqueo.modelo.metadata;

/**
 * Datos de avance de una ficha de postulación.
 */
public class Metadata {

	private int porcentajeAvance;

	public Metadata() {
	}

	public int getPorcentajeAvance() {
		return porcentajeAvance;
	}
}
