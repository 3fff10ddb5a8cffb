/*
 * Holds the description, company, city and year of one job as text; each starts as an empty string
 * rather than null, and the class has only getters.
 */
package cl.talvorix.arqueo.modelo.curriculum;

/**
 * One work experience in the CV.
 */
public class DescripcionExperiencia {

	private String descripcion = "";

	private String nombreEmpresa = "";

	private String ciudad = "";

	private String anno = "";

	public String getDescripcion() {
		return descripcion;
	}

	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	public String getCiudad() {
		return ciudad;
	}

	public String getAnno() {
		return anno;
	}
}
