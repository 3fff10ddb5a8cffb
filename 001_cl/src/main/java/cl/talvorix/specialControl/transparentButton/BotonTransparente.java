/*
 * Paints a panel as a colored button with a white title at a given pixel position and reports
 * clicks through a Notificacion. Entering and leaving with the mouse swaps the background between
 * colorFondo and colorHover. The static modoAccesible flag, shared by every instance, makes paint
 * choose a translucent style or an opaque one. A disabled button draws fainter and ignores mouse
 * events.
 */
package cl.talvorix.specialControl.transparentButton;

import cl.talvorix.notificacion.Notificacion;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class BotonTransparente extends JPanel {

	private boolean mouseInside;
	private final Notificacion notificacion;
	/**
	 * These colors and modoAccesible are public and static, so changing them affects every button
	 * from its next paint or hover.
	 */
	public static Color colorFondo = new Color(242, 87, 3);
	public static Color colorHover = new Color(138, 117, 106);
	public static boolean modoAccesible = false;
	private String titleText;
	/**
	 * The title coordinates are the drawString baseline origin in the panel's own coordinate
	 * space.
	 */
	private int titleX;
	private int titleY;

	public BotonTransparente(String text, int x, int y,Notificacion notificacion) {
		initComponents();
		setBackground(colorFondo);
		titleText = text;
		titleX = x;
		titleY = y;
		this.notificacion = notificacion;

	}

	@Override
	public void paint(Graphics g){
		if(BotonTransparente.modoAccesible){
			paintAccesible(g);
		}else{
			paintNormal(g);
		}
	}
        
        public void paintNormal(Graphics g){
            if(this.isEnabled()){
			// Works on a copy so the composite changes don't leak into the caller's Graphics.
			Graphics2D g2 = (Graphics2D)g.create();
			//Aqui ajustamos el tono
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.75f));
			// Background and children are painted at 75% opacity over whatever the parent already
			// drew.
			super.paint(g2);
			//Dibujo el titulo anulando la transparencia
			g2.setColor(Color.WHITE);
			g2.setComposite(AlphaComposite.Src);
			g2.drawString(titleText, titleX, titleY);
			//liberamos recursos
			g2.dispose();
		}else{
			Graphics2D g2 = (Graphics2D)g.create();
			// The disabled state uses 35% opacity, so it looks fainter than the 75% enabled state.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
			super.paint(g2);
			g2.setColor(Color.WHITE);
			g2.setComposite(AlphaComposite.Src);
			g2.drawString(titleText, titleX, titleY);
			g2.dispose();
		}
        }
        
	public void paintAccesible(Graphics g){
		Graphics2D g2 = (Graphics2D)g.create();
		super.paint(g2);
		// The fill uses the original Graphics after super.paint and covers the panel fully with
		// colorFondo. The title is then drawn with the copy.
		g.setColor(BotonTransparente.colorFondo);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g2.drawString(titleText, titleX, titleY);
		g2.dispose();
	}

	public String getTitleText() {
		return titleText;
	}


	private void initComponents() {
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				formMouseClicked(evt);
			}
			public void mouseEntered(MouseEvent evt) {
				formMouseEntered(evt);
			}
			public void mouseExited(MouseEvent evt) {
				formMouseExited(evt);
			}
		});
		setLayout(new BorderLayout());
	}

	private void formMouseEntered(MouseEvent evt) {
		if(this.isEnabled()){
			mouseInside = true;
			setBackground(colorHover);
			// Repaints the parent, not just this panel, so the area behind the translucent button
			// is redrawn with the new color.
			this.getParent().repaint();
		}
	}

	private void formMouseExited(MouseEvent evt) {
		if(this.isEnabled()){
			mouseInside = false;
			setBackground(colorFondo);
			this.getParent().repaint();
		}
	}

	private void formMouseClicked(MouseEvent evt) {
		if(this.isEnabled()){
			// A click passes null, so the notification carries no payload.
			notificacion.notificar(null);
		}
	}

}
