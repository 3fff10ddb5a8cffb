/*
 * Holds one configuration name and its value, fixed at construction since the class has no
 * setters; Configuracion.buscarAtributo matches on the name.
 */
package cl.talvorix.arqueo.configuracion.archivoConfiguracion;

/**
 * Name-value pair of the configuration (e.g. "hibernate.connection.url").
 */
public class Atributo {

	private String nombre;

	private String valor;

	public Atributo(String nombre, String valor) {
		this.nombre = nombre;
		this.valor = valor;
	}

	public String getNombre() {
		return nombre;
	}

	public String getValor() {
		return valor;
	}
}
