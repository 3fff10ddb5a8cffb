/*
 * Login window: a non-resizable 420x290 dialog whose panel hosts an AutentificacionPanel tied to
 * the parent PantallaPrincipal, placed at the point UtilidadesPantalla.getCentro computes. Closing
 * it from the window frame ends the program, while a successful login only hides it. Its main
 * method schedules an empty task.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.comun.UtilidadesPantalla;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class DialogoAutentificacion extends javax.swing.JDialog {
	
	private JPanel jPanel1;
	
	
	public DialogoAutentificacion(PantallaPrincipal parent, boolean modal) {
		super(parent,modal);
		initComponents();
		// Runs after initComponents, which creates jPanel1. The panel gets both this dialog and
		// the parent frame it needs after login.
		jPanel1.add(new AutentificacionPanel(this,parent));
		// The fixed 420x290 size replaces both the packed size and the layout's 400x300 defaults.
		Dimension dimensionLogin = new Dimension(420,290);
		this.setSize(dimensionLogin);
		this.setPreferredSize(dimensionLogin);
		Toolkit 	toolkit = Toolkit.getDefaultToolkit();
		Dimension	screenSize = toolkit.getScreenSize();
		Dimension 	d = UtilidadesPantalla.getCentro(screenSize,dimensionLogin);
		this.setLocation(d.width, d.height);
		this.setResizable(false);
	}
	
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jPanel1 = new JPanel();

		// The windowClosing listener below calls System.exit, so a close from the frame ends the
		// program rather than only disposing the dialog.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setBackground(new Color(255, 255, 255));
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		jPanel1.setBackground(UIManager.getDefaults().getColor("white"));
		jPanel1.setOpaque(false);
		// LINE_AXIS lays out the single login panel along a horizontal line.
		jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);

		pack();
	}

	private void formWindowClosing(WindowEvent evt) {
		System.exit(0);
	}

	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

}
