package cl.talvorix.arqueo.modelo.curriculum;

/**
 * Datos personales del postulante.
 */
public class DatosPersonales {

	private String rut = "";

	public DatosPersonales() {
	}

	public String getRut() {
		return rut;
	}
}
