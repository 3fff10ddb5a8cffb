package cl.talvorix.arqueo.modelo;

/**
 * Version of the running program. Shown in the window title, written by XStream (alias "version")
 * at the start of each exported reg_N.xml, and compared with the server's when updating. Files
 * from 1.5.0 are migrated on import, so this must be higher.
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
