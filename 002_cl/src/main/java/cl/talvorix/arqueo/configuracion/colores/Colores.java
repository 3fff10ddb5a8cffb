/*
 * Builds one shared palette for the Swing interface: fixed colours for backgrounds, selection,
 * intro text and disabled states, plus a map from menu section titles to ColorMenu entries. The
 * constructor reads the section titles from a new ArbolPreguntasEmprende. It copies the inactive
 * text-field background from the current UIManager look and feel.
 */
package cl.talvorix.arqueo.configuracion.colores;

import cl.talvorix.arqueo.logica.menuLateral.ArbolPreguntasEmprende;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.UIManager;

public class Colores {

	private Color backgrounGray;

	private Color selectionColor;

	private Color smallIntro1;

	private Color smallIntro2;

	private Color textFieldBackground;

	private static Colores instance = null;

	private HashMap<String, ColorMenu> seccionAColor;

	private Color disabledColor;

	private Color disabledFontColor;

	/**
	 * Creates the palette on the first call and returns that same object on every later call.
	 */
	public static Colores getInstance() {
		if (instance == null) {
			instance = new Colores();
		}
		return instance;
	}

	private Colores() {

		ArbolPreguntasEmprende ape = new ArbolPreguntasEmprende();
		int cuenta;

		seccionAColor = new HashMap<String, ColorMenu>();
		cuenta = 0;
		// Titles that are empty are skipped. Every other title gets all-white dark, ligth and
		// plain colours. A repeated title replaces the earlier entry.
		for (Iterator<NodoMenu> iter = ape.getNodos().iterator(); iter.hasNext();) {
			NodoMenu nodoM = iter.next();
			if (nodoM.getNodoMenuXml().getTitulo().isEmpty())
				continue;
			String titulo = nodoM.getNodoMenuXml().getTitulo();
			seccionAColor.put(titulo, new ColorMenu(new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255)));
			cuenta++;
		}

		backgrounGray = new Color(196, 196, 194);

		smallIntro1 = new Color(101, 118, 161);
		smallIntro2 = new Color(231, 235, 245);

		selectionColor = new Color(189, 209, 234);

		disabledFontColor = new Color(108, 102, 99);
		disabledColor = new Color(238, 238, 238);

		// The UIManager colour is read once, at construction, so a look and feel set afterwards
		// does not change it.
		textFieldBackground = new Color(UIManager.getColor("TextField.inactiveBackground").getRGB());
	}

	public Color getBackgrounGray() {
		return backgrounGray;
	}

	public Color getSelectionColor() {
		return selectionColor;
	}

	public void setSelectionColor(Color selectionColor) {
		this.selectionColor = selectionColor;
	}

	public Color getSmallIntro1() {
		return smallIntro1;
	}

	public Color getSmallIntro2() {
		return smallIntro2;
	}

	public Color getDisabledColor() {
		return disabledColor;
	}

	public Color getTextFieldBackground() {
		return textFieldBackground;
	}

	public void setTextFieldBackground(Color textFieldBackground) {
		this.textFieldBackground = textFieldBackground;
	}

	/**
	 * Returns the live map, so changes made through it are seen by every user of the shared
	 * instance.
	 */
	public HashMap<String, ColorMenu> getSeccionAColor() {
		return seccionAColor;
	}

	public void setSeccionAColor(HashMap<String, ColorMenu> seccionAColor) {
		this.seccionAColor = seccionAColor;
	}

}
