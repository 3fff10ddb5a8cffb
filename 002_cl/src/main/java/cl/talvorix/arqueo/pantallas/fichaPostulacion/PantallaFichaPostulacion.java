/*
 * Main screen of the application form, laid out absolutely in a 960-wide frame. It has a title
 * strip with the project name, a home image button, the PanelBotones toolbar, a left container for
 * the side menu and a bordered content area holding one PanelFichaPostulacion. Menu navigation
 * reaches the content through mostrarPanelParaNodo, which asks that panel to change state for the
 * node. The home button terminates the content, saves, starts a new plan and returns to the start
 * menu. In the visual-impairment mode the side menu widens and narrows as the mouse enters and
 * leaves the menu tree.
 */
package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.aplicacion.PanelArbol;
import cl.talvorix.arqueo.pantallas.aplicacion.renderer.PanelFichaPostulacion;
import cl.talvorix.controles.botonImagenes.BotonImagen;
import cl.talvorix.notificacion.Notificacion;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PantallaFichaPostulacion extends JPanel implements MouseListener {

	/**
	 * Created in the constructor and added as the only child of jPanel3. mostrarPanelParaNodo
	 * reads the panel back by child index 0, not from this field.
	 */
	private PanelFichaPostulacion panelFichaPostulacion;
	/**
	 * Gradient colours for the lower half of the background, from light grey at mid-height to
	 * darker grey at the bottom.
	 */
	private Color c1 = new Color(236, 236, 236);
	private Color c2 = new Color(160, 160, 160);

	/**
	 * Creates new form PantallaFichaPostulacion
	 */
	public PantallaFichaPostulacion() {

		initComponents();

		setBackground(Color.WHITE);

		panelFichaPostulacion = new PanelFichaPostulacion();

		jPanel3.add(panelFichaPostulacion);
		// Gives the toolbar a reference back to this screen.
		panelBotones1.setPantallaFichaPostulacion(this);
		
		 ImageIcon image1 = null;
		 ImageIcon image2 = null;
		
		
		if(Ambiente.isAccesibilidadNormal()) {
			image1 = new ImageIcon(getClass().getResource("/cl/talvorix/recursos/botonInicio.jpg"));
			image2 = new ImageIcon(getClass().getResource("/cl/talvorix/recursos/botonInicio2.jpg"));
		}else {
			image1 = new ImageIcon(getClass().getResource("/cl/talvorix/recursos/botonInicioDark.jpg"));
			// In the non-normal modes both states use the same image, so hovering shows no change.
			image2 = new ImageIcon(getClass().getResource("/cl/talvorix/recursos/botonInicioDark.jpg"));
		}
		

		
		botonImagen1.setImagenNormal(image1);
		botonImagen1.setImagenHover(image2);
		
		final PantallaFichaPostulacion pfp=this;
		botonImagen1.setNotificacion(new Notificacion() {
			
			@Override
			public void notificar(Object objeto) {
				// The listener does not use the enclosing instance. It looks up the panel
				// registered for the FICHA_POSTULACION state in the main window and, on that
				// panel, terminates the content, saves and goes to the start menu, then resets the
				// content panel.
				PantallaFichaPostulacion pfp = (PantallaFichaPostulacion) Arqueo.getInstancia().getPantallaPrincipal().getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
				pfp.terminar();
				pfp.irABienvenida();
				pfp.getPanelFichaPostulacion().reiniciar();
			}
		});
		
		if(Ambiente.isAccesibilidadIncapacidadVisual()) {
			// A 30 px black border replaces the white one set in initComponents. The label is made
			// opaque so its yellow background is actually painted.
			jPanel3.setBorder(BorderFactory.createLineBorder(Color.BLACK,30));
			proyectNameLabel.setBackground(Ambiente.amarilloAccesible());
			
			proyectNameLabel.setForeground(Color.BLACK);
			proyectNameLabel.setOpaque(true);
		}
	}

	
	@Override
	protected void paintComponent(Graphics g) {
		if(Ambiente.isAccesibilidadNormal()) {
			pintarNormal(g);
		}else {
			pintarAccesibilidad(g);
		}
		
	}
	
	private void pintarNormal(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		GradientPaint gp = null;
		// The gradient runs vertically from mid-height to the bottom edge. The fill starts at h/2
		// and is h tall, so it overruns the bottom and is clipped. For example, at height 540 the
		// band from 0 to 270 is white and the band from 270 to 540 is the gradient.
		gp = new GradientPaint((int) (getWidth() / 2.0), (int) (getHeight() / 2.0), c1, (int) (getWidth() / 2.0), getHeight(), c2, true);

		g2d.setPaint(gp);

		g2d.fillRect(0, (int) (getHeight() / 2.0), getWidth(), getHeight());
		g2d.setColor(Color.WHITE);
		g2d.fillRect(0, 0, getWidth(), (int) (getHeight() / 2.0));
	}
	
	private void pintarAccesibilidad(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		
		g2d.setColor(Ambiente.colorFondo());
		
		g2d.fillRect(0, 0, getWidth(), getHeight());
		
		
	}

	public void irABienvenida() {
		String mensaje = "Para mayor seguridad los datos ingresados han sido guardados.";

		// The steps run in this order: save the current data, create a new plan, reset the form's
		// transitions, then switch the main window to MENU_INICIO.
		Arqueo.getInstancia().guardar();
		Arqueo.getInstancia().crearNuevoPlan();
		Arqueo.getInstancia().getTransicionesFichaPostulacion().reiniciar();
		Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);

	}

	public void mostrarPanelParaNodo(NodoMenu nodo) {
		// The cast assumes the first child of jPanel3 is a PanelFichaPostulacion; any other
		// component there raises ClassCastException.
		PanelFichaPostulacion pfp = (PanelFichaPostulacion) jPanel3.getComponent(0);
		pfp.changeState(nodo);
		// updateUI re-applies the look and feel to jPanel3 after the state change.
		jPanel3.updateUI();
	}

	

	public void setContenidoLateral(JPanel menuLateral) {
		// removeAll first, so the container never holds more than one menu.
		contenedorMenuLateral.removeAll();
		contenedorMenuLateral.add(menuLateral);
		
		if(Ambiente.isAccesibilidadIncapacidadVisual()) {
			((PanelArbol)menuLateral).getMt().addMouseListener(this);
		}

		
	}

	public void terminar() {

		panelFichaPostulacion.terminar();

	}

	public void iniciar() {
		
	}



	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">//GEN-BEGIN:initComponents
	private void initComponents() {
		contenedorMenuLateral = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		panelBotones1 = new cl.talvorix.arqueo.pantallas.fichaPostulacion.PanelBotones();
		botonImagen1 = new cl.talvorix.controles.botonImagenes.BotonImagen();
		jPanel1 = new javax.swing.JPanel();
		proyectNameLabel = new javax.swing.JLabel();

		// Absolute layout: the title strip spans y 0 to 25, the home button and toolbar sit at y
		// 25, and the side menu (x 0, width 259) and content (x 259, width 650) start at y 55 and
		// are 540 tall.
		setLayout(null);

		contenedorMenuLateral.setBackground(new java.awt.Color(253, 246, 2));
		contenedorMenuLateral.setBorder(null);
		contenedorMenuLateral.setOpaque(false);
		contenedorMenuLateral.setLayout(new javax.swing.BoxLayout(contenedorMenuLateral, javax.swing.BoxLayout.LINE_AXIS));
		add(contenedorMenuLateral);
		contenedorMenuLateral.setBounds(0, 55, 259, 540);

		// A white 30 px border gives the content its inner margin.
		jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(Color.white,30));
		jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));
		add(jPanel3);
		jPanel3.setBounds(259, 55, 650, 540);

		panelBotones1.setBorder(null);
		panelBotones1.setPreferredSize(new java.awt.Dimension(259, 178));

		javax.swing.GroupLayout panelBotones1Layout = new javax.swing.GroupLayout(panelBotones1);
		panelBotones1.setLayout(panelBotones1Layout);
		panelBotones1Layout.setHorizontalGroup(
				panelBotones1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 650, Short.MAX_VALUE)
				);
		panelBotones1Layout.setVerticalGroup(
				panelBotones1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 30, Short.MAX_VALUE)
				);

		add(panelBotones1);
		panelBotones1.setBounds(260, 25, 650, 30);

		botonImagen1.setBorder(null);
		add(botonImagen1);
		botonImagen1.setBounds(0, 25, 260, 28);

		// Grey title strip with a one-pixel darker line along its bottom edge.
		jPanel1.setBackground(new java.awt.Color(215, 215, 215));
		jPanel1.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(135, 135, 135)));

		proyectNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(proyectNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 891, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(69, Short.MAX_VALUE))
				);
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(proyectNameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
				);

		add(jPanel1);
		jPanel1.setBounds(0, 0, 960, 25);
	}// </editor-fold>//GEN-END:initComponents


	public PanelFichaPostulacion getPanelFichaPostulacion() {
		return panelFichaPostulacion;
	}

	public void setPanelFichaPostulacion(PanelFichaPostulacion panelFichaPostulacion) {
		this.panelFichaPostulacion = panelFichaPostulacion;
	}



	public PanelBotones getPanelBotones1() {
		return panelBotones1;
	}

	public void setPanelBotones1(PanelBotones panelBotones1) {
		this.panelBotones1 = panelBotones1;
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private cl.talvorix.controles.botonImagenes.BotonImagen botonImagen1;
	private javax.swing.JPanel contenedorMenuLateral;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel3;
	private PanelBotones panelBotones1;
	private javax.swing.JLabel proyectNameLabel;
	// End of variables declaration//GEN-END:variables

	
	public void setProyectNameLabel(String texto) {		
		proyectNameLabel.setText(texto);
	}


	@Override
	public void mouseClicked(MouseEvent e) {
		
	}


	@Override
	public void mousePressed(MouseEvent e) {
		
	}


	@Override
	public void mouseReleased(MouseEvent e) {
		
	}


	@Override
	public void mouseEntered(MouseEvent e) {
		// Restores the full 259 width and moves the content back to x 259. The content keeps its
		// own 650 width, so only its position changes.
		int width=259;
		
		contenedorMenuLateral.setSize(width, contenedorMenuLateral.getHeight());
		jPanel3.setLocation(width, (int) jPanel3.getLocation().getY());		
	}


	@Override
	public void mouseExited(MouseEvent e) {
		// Shrinks the menu to 150 and slides the content left to x 150, so its right edge moves
		// from 909 to 800.
		int left=150;
		
		contenedorMenuLateral.setSize(left, contenedorMenuLateral.getHeight());
		jPanel3.setLocation(left, (int) jPanel3.getLocation().getY());
		
	}


	/**
	 * mouseDragged and mouseMoved belong to MouseMotionListener, not MouseListener, so registering
	 * this class as a MouseListener never delivers events to them.
	 */
	public void mouseDragged(MouseEvent e) {
		
		
	}


	public void mouseMoved(MouseEvent e) {
		
		
	}
}
