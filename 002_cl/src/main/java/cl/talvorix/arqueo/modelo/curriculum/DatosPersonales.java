/*
 * Holds the applicant's RUT, which starts as an empty string rather than null.
 */
package cl.talvorix.arqueo.modelo.curriculum;

/**
 * The applicant's personal data.
 */
public class DatosPersonales {

	private String rut = "";

	public DatosPersonales() {
	}

	public String getRut() {
		return rut;
	}
}
