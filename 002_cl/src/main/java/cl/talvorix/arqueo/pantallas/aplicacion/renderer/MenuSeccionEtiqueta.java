/*
 * Draws a side-menu section header, choosing how to paint by accessibility mode. Normal mode gives
 * a gradient bar with a thin bottom band and white text; visual-impairment mode gives black text
 * on white. The bar colours are fixed in the constructor. If neither mode is active, nothing is
 * painted.
 */
package cl.talvorix.arqueo.pantallas.aplicacion.renderer;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.colores.Colores;
import cl.talvorix.arqueo.logica.Arqueo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

public class MenuSeccionEtiqueta extends JLabel {

	private Color grisFondo;
	private boolean selected;

	private Color color1;
	private Color color2;

	public MenuSeccionEtiqueta() {
		this.grisFondo = Colores.getInstance().getBackgrounGray();
		
		this.setFont(new Font("Helvetica", Font.BOLD, 11));
		
		// In visual-impairment mode both gradient ends use the accessible yellow, so the bar
		// colour would not vary.
		if (Ambiente.isAccesibilidadIncapacidadVisual()) {
			this.color1 = Ambiente.amarilloAccesible();
			this.color2 = Ambiente.amarilloAccesible();
		} else {	
			this.color1 = new Color(242, 87, 3);
			this.color2 = new Color(248, 165, 121);
		}
	}

	/**
	 * Reporting opaque tells Swing that this label covers all its pixels, so ancestors behind it
	 * are not painted first.
	 */
	public boolean isOpaque() {
		return true;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	protected void paintComponent(Graphics g) {
		if (Ambiente.isAccesibilidadNormal())
			paintNormal(g);
		else if (Ambiente.isAccesibilidadIncapacidadVisual())
			paintAccesibilidad(g);
	}
	
	private void paintNormal(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// The bar fills all but the bottom two pixels. The second gradient spans a fixed 259
		// pixels, the width MenuRenderer gives section labels. Its rectangle extends past the
		// bottom edge, where the clip cuts it off.
		GradientPaint gp = new GradientPaint(0, (int) (getHeight() / 2.0), color1, getWidth(), (int) (getHeight() / 2.0), color2, true);
		g2d.setPaint(gp);
		g2d.fillRect(0, 0, getWidth(), getHeight() - 2);

		gp = new GradientPaint(0, (int) (getHeight() / 2.0), Arqueo.getInstancia().getColors().getColor("MenuFondoGradiente1"), 259, (int) (getHeight() / 2.0),	Arqueo.getInstancia().getColors().getColor("MenuFondoGradiente2"), true);
		g2d.setPaint(gp);
		g2d.fillRect(0, getHeight() - 2, getWidth(), getHeight());

		g2d.setColor(Color.WHITE);
		// Text is drawn at a fixed baseline of 21 pixels, which fits the 30-pixel height
		// MenuRenderer sets.
		g2d.drawString(getText(), 17, 21);

		super.paintChildren(g);
	}
	
	private void paintAccesibilidad(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.setColor(Color.WHITE);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		
		g2d.setColor(Color.BLACK);
		
		g2d.drawString(getText(), 17, 21);

		super.paintChildren(g);
	}
}
