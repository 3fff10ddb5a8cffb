package cl.talvorix.arqueo.modelo;

/**
 * Versión del programa en ejecución. Va en el título de la ventana, se escribe con XStream (alias
 * "version") al comienzo de cada reg_N.xml exportado y se compara con la del servidor al
 * actualizar. Los archivos 1.5.0 se migran al importarlos, así que esta debe ser mayor.
 */
public class Version {

	private int major;

	private int minor;

	private int build;

	public Version() {
		major = 2;
		minor = 0;
		build = 0;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getBuild() {
		return build;
	}
}
