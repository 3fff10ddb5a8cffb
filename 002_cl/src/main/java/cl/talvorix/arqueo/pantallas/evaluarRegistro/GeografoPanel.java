/*
 * Builds a Swing screen that lists archaeological records awaiting the geographer's evaluation and
 * lets the user approve, reject or open one. The background is a flat fill with a logo drawn over
 * it. iniciar must run before any interaction: it fills the table from two queries for the
 * logged-in user and sets modeloEntidades, which clickEnTabla and verRegistro read. A row click
 * enables the buttons according to that row's state. aprobar and rechazar take the entity id from
 * the row's first cell, record a new state or a comment, send a notification and then ask the
 * singleton Arqueo's transitions for the EVALUAR_REGISTRO_GEOGRAFO screen.
 */
package cl.talvorix.arqueo.pantallas.evaluarRegistro;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.flujo.DialogoComentarioGeografo;
import cl.talvorix.arqueo.pantallas.flujo.Notificaciones;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.util.ComentarioUtil;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.custom.pantallasIniciales.ResumenBusqueda;
import cl.talvorix.custom.renderers.ResumenEntidadRenderer;
import cl.talvorix.custom.util.ResumenEntidadesUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * pantalla para dar la opcion de evaluar un registro
 *
 */
public class GeografoPanel extends PantallaGradiente {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, and in
     * this class it is used only to set the title.
     */
    private JDialog dialog;
    /**
     * Logo image that paintComponent draws at (33, 17); the constructors pick the file according
     * to the accessibility mode.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Model built by iniciar and null until then, so clickEnTabla and verRegistro must not run
     * before iniciar; clickEnTabla indexes its elements by the selected row number.
     */
    private ModeloTablaVector<EntidadArqueologica> modeloEntidades;
    private ModeloTablaVector<ResumenBusqueda> investigaciones;
    private JButton botonAprobar;
    private JButton botonRechazar;
    private JButton botonVerRegistro;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton1;
    private JScrollPane jScrollPane1;
    private JTable tablaRegistros;

    /**
     * Creates new form GeografoPanel
     */
    public GeografoPanel(JDialog dialog) {
        // The two colours go to the PantallaGradiente constructor, but this class's paintComponent
        // does its own flat fill and does not call super.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        // initComponents must come first, because it creates etiquetaMultilinea1, which the
        // constructor writes to below.
        initComponents();
        this.dialog = dialog;
        // dialog must be non-null here, or this call throws NullPointerException.
        dialog.setTitle("Evaluar Registro Geografo");
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
        // Replaces the "Lorem ipsus" placeholder text that initComponents sets.
        etiquetaMultilinea1.setText("La siguiente lista muestra los registros arqueológicos a ser evaluados por el geógrafo. Se puede aprobar o rechazar estos registros.");

    }

    /**
     * Same setup as the other constructor but without a dialog, so no title is set and dialog
     * stays null.
     */
    public GeografoPanel() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }

        etiquetaMultilinea1.setText("La siguiente lista muestra los registros arqueológicos a ser evaluados por el geógrafo. Se puede aprobar o rechazar estos registros.");
    }

    @Override

    public void paintComponent(Graphics g) {
        // g2d and gg are the same Graphics object cast twice; gg does the fill and g2d draws the
        // logo.
        Graphics2D g2d = (Graphics2D) g;

        Graphics2D gg = (Graphics2D) g;

        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());

        }
        // Fills the whole panel, which is the only background painted because super.paintComponent
        // is never called.
        gg.fillRect(0, 0, this.getWidth(), this.getHeight());

        // Drawn after the fill so the logo stays visible on top of it.
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tablaRegistros = new JTable();
        etiquetaMultilinea1 = new EtiquetaMultilinea();
        botonAprobar = new JButton();
        botonRechazar = new JButton();
        jButton1 = new JButton();
        botonVerRegistro = new JButton();

        setBackground(new Color(254, 254, 254));

        // Initial rows shown only until iniciar hands the table to
        // UtilidadesTabla.configurarModeloTabla along with the real data.
        tablaRegistros.setModel(new DefaultTableModel(
                new Object[][]{
                    {"LasPiramides", "Pendiente"},
                    {"LasAguas", "EsperandoGeografo"},
                    {"Pozos", "Pendiente"},
                    {null, null}
                },
                new String[]{
                    "Nombre Registro", "Estado"
                }));
        // Each click on the table re-evaluates which buttons are enabled, through clickEnTabla.
        tablaRegistros.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaRegistrosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablaRegistros);

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaMultilinea1.setText("Lorem ipsus");

        botonAprobar.setText("Aprobar");
        botonAprobar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAprobarActionPerformed(evt);
            }
        });

        botonRechazar.setText("Rechazar");
        botonRechazar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonRechazarActionPerformed(evt);
            }
        });

        jButton1.setText("Ir a Inicio");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        botonVerRegistro.setText("Ver Registro");
        botonVerRegistro.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonVerRegistroActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the label, the button row and the table share one column 38 px from the
        // left, and Ir a Inicio sits alone 375 px in.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(38, 38, 38)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                        .addComponent(botonAprobar, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(botonRechazar, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(botonVerRegistro, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE))
                                                .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 782, Short.MAX_VALUE)
                                                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 831, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(375, 375, 375)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(37, Short.MAX_VALUE))
        );
        // The 90 px top gap keeps the components below the band where paintComponent draws the
        // logo at y = 17.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(botonAprobar, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addComponent(botonVerRegistro, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addComponent(botonRechazar, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE)
                        .addGap(28, 28, 28)
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(34, Short.MAX_VALUE))
        );
    }                        

    private void botonAprobarActionPerformed(ActionEvent evt) {

        aprobar();
    }

    private void botonRechazarActionPerformed(ActionEvent evt) {
        rechazar();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Leaves this screen by switching the main transitions to MENU_INICIO.
        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    /**
     * pantalla para mostrar un registro seleccionado
     *
     * @param evt el evento del boton
     */
    private void botonVerRegistroActionPerformed(ActionEvent evt) {

        verRegistro();

    }

    /**
     * Metodo para que funcione el click en la tabla
     *
     * @param evt el evento del mouse
     */
    private void tablaRegistrosMouseClicked(MouseEvent evt) {
        clickEnTabla();

    }

    /**
     * Starts with all three buttons disabled because no row is selected yet; clickEnTabla turns
     * them on later.
     */
    public void iniciar() {
        this.botonAprobar.setEnabled(false);
        this.botonRechazar.setEnabled(false);
        this.botonVerRegistro.setEnabled(false);
        // Needs a logged-in user; getUsuario() returning null would throw here.
        Integer idUsuarioLogeado = Arqueo.getInstancia().getUsuario().getIdUsuario();
        EstadoDefaults.ESTADO_FLUJO aprobadoArqueologo = EstadoDefaults.ESTADO_FLUJO.AprobadoArqueologo;
        EstadoDefaults.ESTADO_FLUJO rechazadoArqueologo = EstadoDefaults.ESTADO_FLUJO.RechazadoArqueologo;

        // Despite its name, this list holds summaries of entities in the AprobadoArqueologo state
        // that belong to this geographer.
        List<Object> entidadesEsperandoArqueologo
                = EntidadArqueologicaUtil.
                getResumenEntidadesPorEstadoYUsuarioGeografo(
                        aprobadoArqueologo.getDescripcion(), idUsuarioLogeado);

        List<Object> entidadesRechazadasArqueologo
                = EntidadArqueologicaUtil.
                getResumenEntidadesPorEstadoYUsuarioGeografo(rechazadoArqueologo
                        .getDescripcion(), idUsuarioLogeado);

        List<List<String>> listaTotal = new ArrayList<>();

      
        // Rejected summaries go into the shared listaTotal before the approved ones, and
        // listaTotal becomes the table data.
        ResumenEntidadesUtil.crearResumenEntidades(
                entidadesRechazadasArqueologo, listaTotal);
        ResumenEntidadesUtil.crearResumenEntidades(
                entidadesEsperandoArqueologo, listaTotal);

        // Builds the four-column model over listaTotal and keeps it in modeloEntidades for later
        // selection lookups.
        modeloEntidades = UtilidadesTabla.configurarModeloTabla(listaTotal,
                tablaRegistros, "Nombre entidad", "Estado",
                "Comentario Rechazo","Fecha");
        // Cells whose class is ArrayList are drawn by ResumenEntidadRenderer; rechazar and aprobar
        // read column 0 as a List<String>.
        tablaRegistros.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());
    }
    
    private void rechazar(){
        try{
            // The finally block restores the cursor on every exit, including the early returns
            // below.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            int selec = tablaRegistros.getSelectedRow();
        // Does nothing when no row is selected.
        if (selec == -1) {
            return;
        }

        EntityManager em = Arqueo.getInstancia().getEntityManager();

        // Asks for the rejection comment in a dialog owned by the main window.
        DialogoComentarioGeografo jd
                = new DialogoComentarioGeografo(
                        Arqueo.getInstancia().getPantallaPrincipal(),
                        true, "Comentario");
        jd.getContentPane().setBackground(Color.WHITE);
        jd.setSize(436, 230);
        jd.setLocationRelativeTo(null);

        jd.setResizable(false);
        jd.setTitle("Ingrese comentario");
        // isAceptar and getComentario are read right after this call, so they hold the user's
        // input only if setVisible blocks until the dialog closes.
        jd.setVisible(true);

        // If the user cancels, nothing is stored or sent.
        if (!jd.isAceptar()) {
            return;
        }

        String stringComentario = jd.getComentario();

        // The comment is saved under the RegistroRechazado state, which is looked up by its
        // description.
        EstadoDefaults.ESTADO_FLUJO rechazoGeografo
                = EstadoDefaults.ESTADO_FLUJO.RegistroRechazado;

        Estado estado
                = EstadoUtil.getEstado(rechazoGeografo.getDescripcion());
        // Column 0 holds a list of strings whose last element is the entity id in decimal; for
        // example, a last element "42" gives idEntidad 42, and a non-numeric value makes parseInt
        // throw NumberFormatException.
        List<String> s
                = (List<String>) tablaRegistros.getModel().getValueAt(selec, 0);
        Integer idEntidad = Integer.parseInt(
                s.get(s.size() - 1));

        // Stores the comment for this entity and state through the application's shared
        // EntityManager.
        ComentarioUtil.guardarComentario(em, estado, idEntidad,
                stringComentario);

        Notificaciones notificaciones = new Notificaciones();
        // The notification carries the same comment text the user typed.
        notificaciones.notificarRechazo(idEntidad, stringComentario);

        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
        }finally{
            setCursor(Cursor.getDefaultCursor());
        }
        
    }

    /**
     * Decides from the entity's stored state, read again from persistence, rather than from the
     * state text shown in the table.
     */
    public void aprobar() {
        try{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            int rowRegistro = tablaRegistros.getSelectedRow();
        // Does nothing when no row is selected; the finally block still resets the cursor.
        if (rowRegistro == -1) {
            return;
        }
        List<String> s
                = (List<String>) tablaRegistros.getModel().getValueAt(
                        rowRegistro, 0);

        // Same id extraction as in rechazar: the last string of the column 0 list, parsed as an
        // int.
        Integer idEntidad = Integer.parseInt(
                s.get(s.size() - 1));
        Estado estadoArqueologo
                = EntidadArqueologicaUtil.getEstadoEntidad(idEntidad);

        // An entity in AprobadoArqueologo moves to RegistroAprobado, and the record's initiator is
        // notified.
        if (estadoArqueologo.getDescripcion()
                .equals(EstadoDefaults.ESTADO_FLUJO.AprobadoArqueologo
                        .getDescripcion())) {

            EstadoDefaults.ESTADO_FLUJO registroAprobado
                    = EstadoDefaults.ESTADO_FLUJO.RegistroAprobado;

            Estado estado = EstadoUtil.getEstado(registroAprobado
                    .getDescripcion());

            EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);
            
            Notificaciones notificaciones = new Notificaciones();
            notificaciones.notificarIniciadorRegistroAprobado(idEntidad);
        
            Arqueo.getInstancia().getTransicionesPrincipal().
                    cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
            // Returning here skips the rejection path below.
            return;
        }

        // Any other stored state, such as RechazadoArqueologo, moves to RegistroRechazado, so
        // approving an entity the archaeologist rejected confirms the rejection.
        EstadoDefaults.ESTADO_FLUJO registroRechazado
                = EstadoDefaults.ESTADO_FLUJO.RegistroRechazado;

        Estado estado = EstadoUtil.
                getEstado(registroRechazado.getDescripcion());

        EntidadArqueologicaUtil.
                actualizarEstado(estado, idEntidad);
        
        Notificaciones notificaciones = new Notificaciones();
        // null comment, because this path never opens a comment dialog.
        notificaciones.notificarRechazo(idEntidad, null);
        
        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
        
        
        
        
        }finally{
            setCursor(Cursor.getDefaultCursor());
        }
        
    }

    /**
     * Metodo para cordinar la ventana.
     */
    public void verRegistro() {

        // Needs modeloEntidades, which only iniciar sets; the helper resolves the selected table
        // row to its entity.
        EntidadArqueologica ea
                = ResumenEntidadesUtil.
                getEntidadSeleccionada(tablaRegistros, modeloEntidades);

        // The entity is stored in the singleton before the switch to FICHA_POSTULACION, so it is
        // in place when that screen is shown.
        Arqueo.getInstancia().setRegistroInvestigacion(ea);
        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        // After the switch, calls desactivar on the question screen of every node in the menu
        // tree.
        for (NodoMenu nodo
                : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            nodo.getPantallaPregunta().desactivar();
        }

    }

    public void clickEnTabla() {
        int selec = tablaRegistros.getSelectedRow();
        // -1 means no row is selected, so all three buttons are disabled.
        if (selec == -1) {
            this.botonAprobar.setEnabled(false);
            this.botonRechazar.setEnabled(false);
            this.botonVerRegistro.setEnabled(false);
            return;
        }
        // The selected row number is used directly as an index into the model's element list, so
        // rows must stay in model order, with no sorting or filtering; element 1 is the state
        // description.
        List<String> seleccionado
                = (List<String>) this.modeloEntidades.getElements().get(selec);

        EstadoDefaults.ESTADO_FLUJO aprobado = EstadoDefaults.ESTADO_FLUJO.AprobadoArqueologo;
        EstadoDefaults.ESTADO_FLUJO rechazado = EstadoDefaults.ESTADO_FLUJO.RechazadoArqueologo;

        // Approve and Reject are enabled only for AprobadoArqueologo or RechazadoArqueologo rows.
        if (seleccionado.get(1).equals(aprobado.getDescripcion())
                || seleccionado.get(1).equals(rechazado.getDescripcion())) {
            this.botonAprobar.setEnabled(true);
            this.botonRechazar.setEnabled(true);
        } else {
            this.botonAprobar.setEnabled(false);
            this.botonRechazar.setEnabled(false);

        }
        // Ver Registro is enabled for any selected row, whatever its state.
        this.botonVerRegistro.setEnabled(true);

    }
}
