/*
 * Paints the background of a side-menu item label: a flat fill when selected, otherwise a
 * horizontal gradient between two colours looked up by name in the application's colour set.
 */
package cl.talvorix.arqueo.pantallas.aplicacion.renderer;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco.EtiquetaMultilineaEspacioEnBlanco;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class MenuItemEtiqueta extends EtiquetaMultilineaEspacioEnBlanco {

	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		if (super.isSelected()) {
			if (Ambiente.isAccesibilidadNormal())
				g2d.setColor(Color.WHITE);
			else
				g2d.setColor(Ambiente.colorFondo());
			
			// A selected item gets plain white, or the configured background colour in accessible
			// mode.
			g2d.fillRect(0, 0, getWidth(), getHeight());
		} else {
			Color color1 = Arqueo.getInstancia().getColors().getColor("MenuItemGradiente1");
			Color color2 = Arqueo.getInstancia().getColors().getColor("MenuItemGradiente2");
			
	        // Both gradient points sit at mid-height, at x = 0 and x = width, so the colour
	        // changes only from left to right, in one full sweep across the label.
	        GradientPaint gp = new GradientPaint(0, (int)(getHeight() /2.0),
	                                                color1, getWidth(), (int)(getHeight() /2.0),
	                                                color2, true);
			g2d.setPaint(gp);
			g2d.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
