/*
 * Shows a screen listing every archaeological record summary in a four-column table, with a logo
 * and a button that returns to the start menu. Construction builds the widgets and picks the logo
 * by accessibility mode. Until iniciar() is called, the table holds only a placeholder model;
 * iniciar() loads the summaries and installs the real model and renderer. paintComponent fills the
 * background itself and draws the logo in the top margin that the layout leaves empty. The button
 * and iraInicio() both hand control to the main-screen transitions of the application singleton.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.custom.renderers.ResumenEntidadRenderer;
import cl.talvorix.custom.util.ResumenEntidadesUtil;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

public class SupervisorPanel extends PantallaGradiente {
	
	/**
	 * Logo image helper chosen once at construction, either the normal image or the accessible
	 * one, and drawn on every repaint.
	 */
	private UtilidadesDibujo logoArqueo;
	
	private JDialog dialog;
	/**
	 * Model returned by UtilidadesTabla when iniciar() runs; it stays null before that.
	 */
	private ModeloTablaVector<EntidadArqueologica> modeloEntidades;

	/** Creates new form SupervisorPanel */
	public SupervisorPanel(JDialog dialog) {
		// The two colours go to the gradient base class. The constructor then titles the dialog,
		// so a null dialog throws NullPointerException after the widgets have already been built.
		super (new Color(225, 255, 255), new Color(255, 255, 255));
		
		initComponents();
		this.dialog = dialog;
		dialog.setTitle("Registros");
		
		if (Ambiente.isAccesibilidadNormal())
			logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
		else
			logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
	}
	
	/**
	 * No-argument variant with the same widgets and logo choice, but no dialog is stored or
	 * titled.
	 */
	public SupervisorPanel() {
		super(new Color(225,255,255), new Color(255,255,255)); 
		initComponents ();
		if (Ambiente.isAccesibilidadNormal())
			logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
		else
			logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
	}

	/**
	 * super.paintComponent is not called, so the whole area is covered here before the logo is
	 * drawn at (33, 17). It is filled with white, or with the configured background colour in
	 * accessible mode. The logo sits inside the 89-pixel top gap that the vertical layout
	 * reserves.
	 */
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		
		Graphics2D gg = (Graphics2D) g;
		if (Ambiente.isAccesibilidadNormal())
			gg.setColor(Color.WHITE);
		else
			gg.setColor(Ambiente.colorFondo());
		
		gg.fillRect(0, 0, getWidth(), getHeight());
		
		logoArqueo.dibujarEn(g2d, 33, 17);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {
		jScrollPane1 = new javax.swing.JScrollPane();
		tablaRegistros = new javax.swing.JTable();
		jButton1 = new javax.swing.JButton();
		etiquetaMultilinea1 = new EtiquetaMultilinea();

		setBackground(new java.awt.Color(254, 254, 254));

		// Placeholder model with three empty rows and generic titles; iniciar() replaces it with
		// the real four-column model.
		tablaRegistros.setModel(new javax.swing.table.DefaultTableModel(
			new Object [][] {
				{null, null, null},
				{null, null, null},
				{null, null, null}
			},
			
			new String [] {
				( "Title 1" ),
				( "Title 2" ),
				( "Title 3" )
			}
		));
		jScrollPane1.setViewportView(tablaRegistros);

		jButton1.setText("Ir a Inicio");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		etiquetaMultilinea1.setAlignConstant(1);
		etiquetaMultilinea1.setFont(new java.awt.Font("DejaVu Sans", 1, 13));
		etiquetaMultilinea1.setText("La siguiente lista muestra todos los registros arqueologicos en sus distintos estados posibles, para ser evaluados, o los que ya se encuentran en evaluación.");

        // Horizontally, the table and label share a 39-pixel left inset and a fixed width of 831.
        // The button sits 366 pixels from the left at width 129, and the trailing gap is at least
        // 14 and may grow.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 831, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(etiquetaMultilinea1, javax.swing.GroupLayout.PREFERRED_SIZE, 831, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(366, 366, 366)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        // Vertically, an 89-pixel top gap comes first, then the 56-pixel label, then the table.
        // The table starts at 331 pixels and is the only part that stretches. The button follows,
        // with 18 pixels below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(89, 89, 89)
                .addComponent(etiquetaMultilinea1, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton1)
                .addGap(18, 18, 18))
        );
	}

	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		this.iraInicio();
	}

	private cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea etiquetaMultilinea1;
	private javax.swing.JButton jButton1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTable tablaRegistros;

	/**
	 * Must run after construction for the table to show data. All summaries are fetched and
	 * converted into one string list per row inside listaTotal. That list goes to UtilidadesTabla
	 * with the four column headers, and the resulting model is installed on tablaRegistros.
	 */
	public void iniciar() {
		java.util.List<Object> todasLasEntidades = EntidadArqueologicaUtil.getResumenTodas();
		java.util.List<List<String>> listaTotal = new java.util.ArrayList<List<String>>();
		ResumenEntidadesUtil.crearResumenEntidades(todasLasEntidades, listaTotal);
		
		modeloEntidades = UtilidadesTabla.configurarModeloTabla(listaTotal, tablaRegistros, "Nombre entidad", "Estado", "Comentario Rechazo", "Fecha");
		// The summary renderer is registered for ArrayList, so it applies only to cells whose
		// column class the model reports as ArrayList or a subclass. Other columns keep JTable's
		// default renderers.
		tablaRegistros.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());
	}

	/**
	 * Switches the main window to the start-menu state through the application singleton; the
	 * dialog is not closed here.
	 */
	public void iraInicio() {
		Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
	}
}
