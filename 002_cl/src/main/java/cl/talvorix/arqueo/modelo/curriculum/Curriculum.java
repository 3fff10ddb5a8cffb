/*
 * Groups a person's CV: personal data, experience, education entries, support networks, business
 * failures and a motivation text, all created non-null. Four int flags start at -1 instead of
 * Java's default 0. That lets a flag a caller has set to 0 be told apart from one never set. The
 * getters return the live objects and vectors, so callers edit this Curriculum through them.
 */
package cl.talvorix.arqueo.modelo.curriculum;

import java.util.Vector;

public class Curriculum {

	public int getTieneOtrasActividades() {
		return tieneOtrasActividades;
	}
	public int getTieneRedesDeApoyo() {
		return tieneRedesDeApoyo;
	}
	public void setTieneOtrasActividades(int i) {
		this.tieneOtrasActividades = i;
	}
	public void setTieneRedesDeApoyo(int tieneRedesDeApoyo) {
		this.tieneRedesDeApoyo = tieneRedesDeApoyo;
	}
	/**
	 * The field initializers below run before this body even though they appear later in the file.
	 * The sub-objects and vectors therefore already exist when the flags are set here.
	 */
	public Curriculum(){
		tieneFracasos = -1;
		tieneAntecedentesEducacionales = -1;
		tieneRedesDeApoyo = -1;
		tieneOtrasActividades = -1;
	}
	
	
	private DatosPersonales datosPersonales = new DatosPersonales();
	private Experiencia experiencia = new Experiencia();
	private Vector<AntecedenteEducacional> antecedentesEducacionales = new Vector<AntecedenteEducacional>();
	private Vector<RedDeApoyo> redesDeApoyo = new Vector<RedDeApoyo>();
	private String motivacion = "";
	
	/**
	 * Each flag is independent of its matching vector. Setting tieneFracasos does not add to or
	 * clear fracasosNegocio, and a flag can stay -1 beside a non-empty list.
	 */
	private int tieneFracasos;
	private Vector<FracasoNegocio> fracasosNegocio = new Vector<FracasoNegocio>();
	private int tieneAntecedentesEducacionales;
	private int tieneRedesDeApoyo;
	private int tieneOtrasActividades;

	public DatosPersonales getDatosPersonales() {
		return datosPersonales;
	}
	public void setDatosPersonales(DatosPersonales datosPersonales) {
		this.datosPersonales = datosPersonales;
	}
	public Experiencia getExperiencia() {
		return experiencia;
	}
	public void setExperiencia(Experiencia experiencia) {
		this.experiencia = experiencia;
	}
	/**
	 * Returns the stored Vector itself, so adding or removing networks through it changes this
	 * Curriculum directly.
	 */
	public Vector<RedDeApoyo> getRedesDeApoyo() {
		return redesDeApoyo;
	}
	public void setRedesDeApoyo(Vector<RedDeApoyo> redesDeApoyo) {
		this.redesDeApoyo = redesDeApoyo;
	}
	public String getMotivacion() {
		return motivacion;
	}
	public void setMotivacion(String motivacion) {
		this.motivacion = motivacion;
	}
	public Vector<FracasoNegocio> getFracasosNegocio() {
		return fracasosNegocio;
	}
	public void setFracasosNegocios(Vector<FracasoNegocio> fracasos) {
		this.fracasosNegocio = fracasos;
	}
	public Vector<AntecedenteEducacional> getAntecedentesEducacionales() {
		return antecedentesEducacionales;
	}
	public void setAntecedentesEducacionales( Vector<AntecedenteEducacional> antecedentesEducacionales) {
		this.antecedentesEducacionales = antecedentesEducacionales;
	}
	public int getTieneFracasos() {
		return tieneFracasos;
	}
	public void setTieneFracasos(int tieneFracasos) {
		this.tieneFracasos = tieneFracasos;
	}
	public int getTieneAntecedentesEducacionales() {
		return tieneAntecedentesEducacionales;
	}
	public void setTieneAntecedentesEducacionales(int tieneAntecedentesEducacionales) {
		this.tieneAntecedentesEducacionales = tieneAntecedentesEducacionales;
	}
}
