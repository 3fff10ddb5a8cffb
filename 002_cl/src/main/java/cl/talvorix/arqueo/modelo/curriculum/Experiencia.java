/*
 * Holds a person's years of experience as a string that starts empty and a Vector of experience
 * descriptions that starts empty. The getter returns the live Vector, so edits to it show up here.
 */
package cl.talvorix.arqueo.modelo.curriculum;

import java.util.Vector;

public class Experiencia {
	private String annos = "";
	private Vector<DescripcionExperiencia> descripcionExperiencia = new Vector<DescripcionExperiencia>();

	public Vector<DescripcionExperiencia> getDescripcionExperiencia() {
		return descripcionExperiencia;
	}
	public void setDescripcionExperiencia(
			Vector<DescripcionExperiencia> descripcionExperiencia) {
		this.descripcionExperiencia = descripcionExperiencia;
	}
	public String getAnnos() {
		return annos;
	}
	/**
	 * Stores its argument in annos, whatever the parameter is called.
	 */
	public void setAnnos(String descripcionExperiencia) {
		this.annos = descripcionExperiencia;
	}
}
