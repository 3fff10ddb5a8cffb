package cl.talvorix.arqueo.configuracion.archivoConfiguracion;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of config/config.cfg, which GuardaLeeConfiguracion reads and writes with XStream: the
 * field names are the file's tags. Made inside Arqueo's constructor, so it must not call
 * Arqueo.getInstancia().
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
	 * Value of the first attribute with that name, or null when there is none.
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

	public void setAtributos(List<Atributo> atributos) {
		this.atributos = atributos;
	}
}
