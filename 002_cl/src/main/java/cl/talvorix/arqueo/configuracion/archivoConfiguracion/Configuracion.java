package cl.talvorix.arqueo.configuracion.archivoConfiguracion;

import java.util.ArrayList;
import java.util.List;

/**
 * Contenido de config/config.cfg, leído y escrito con XStream por GuardaLeeConfiguracion: los
 * nombres de los campos son las etiquetas del archivo. Se crea dentro del constructor de Arqueo,
 * así que no debe pedir Arqueo.getInstancia().
 */
public class Configuracion {

	private String urlActualizacion;

	private String urlVersion;

	private String urlActualizacionAdmin;

	private String urlVersionAdmin;

	private List<Atributo> atributos = new ArrayList<Atributo>();

	public Configuracion() {
	}

	/**
	 * Devuelve el valor del primer atributo con ese nombre, o null si no está.
	 */
	public String buscarAtributo(String nombre) {
		for (Atributo a : atributos) {
			if (nombre.equals(a.getNombre())) {
				return a.getValor();
			}
		}
		return null;
	}

	public String getUrlActualizacion() {
		return urlActualizacion;
	}

	public void setUrlActualizacion(String urlActualizacion) {
		this.urlActualizacion = urlActualizacion;
	}

	public String getUrlVersion() {
		return urlVersion;
	}

	public void setUrlVersion(String urlVersion) {
		this.urlVersion = urlVersion;
	}

	public String getUrlActualizacionAdmin() {
		return urlActualizacionAdmin;
	}

	public void setUrlActualizacionAdmin(String urlActualizacionAdmin) {
		this.urlActualizacionAdmin = urlActualizacionAdmin;
	}

	public String getUrlVersionAdmin() {
		return urlVersionAdmin;
	}

	public void setUrlVersionAdmin(String urlVersionAdmin) {
		this.urlVersionAdmin = urlVersionAdmin;
	}

	public List<Atributo> getAtributos() {
		return atributos;
	}

	public void setAtributos(List<Atributo> atributos) {
		this.atributos = atributos;
	}
}
