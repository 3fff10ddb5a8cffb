/*
 * Holds a named set of three colours (dark, ligth, plain) that Colores assigns to each menu
 * section, with getters and setters to change any of them later.
 */
package cl.talvorix.arqueo.configuracion.colores;

import java.awt.Color;

public class ColorMenu {

	private Color dark;
	private Color ligth;
	private Color plain;

	public ColorMenu(Color dark, Color ligth, Color plain) {
		super();
		this.dark = dark;
		this.ligth = ligth;
		this.plain = plain;
	}

	/**
	 * With only two colours given, plain is set to the same object as dark.
	 */
	public ColorMenu(Color dark, Color ligth) {
		super();
		this.dark = dark;
		this.ligth = ligth;
		this.plain = dark;
	}

	public Color getDark() {
		return dark;
	}

	public void setDark(Color dark) {
		this.dark = dark;
	}

	public Color getLigth() {
		return ligth;
	}

	public void setLigth(Color ligth) {
		this.ligth = ligth;
	}

	public Color getPlain() {
		return plain;
	}

	public void setPlain(Color plain) {
		this.plain = plain;
	}

}
