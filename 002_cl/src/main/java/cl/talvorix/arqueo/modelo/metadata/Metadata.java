package cl.talvorix.arqueo.modelo.metadata;

/**
 * Progress data of an application form.
 */
public class Metadata {

	private int porcentajeAvance;

	public Metadata() {
	}

	public int getPorcentajeAvance() {
		return porcentajeAvance;
	}
}
