/*
 * Lists the records waiting for evaluation that are assigned to the logged-in user as
 * archaeologist, and lets that user approve them, reject them with a comment, or open one for
 * viewing. iniciar() queries the records and builds modeloEntidades and the table. A mouse click
 * on the table runs clickEnTabla(), which enables the buttons according to the selected row's
 * state. Approve and reject read the record id from the selected row, store the new state and then
 * request this evaluation state again, while viewing loads the record into the application and
 * opens the form.
 */
package cl.talvorix.arqueo.pantallas.evaluarRegistro;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.flujo.DialogoComentarioArqueologo;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.util.ComentarioUtil;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Screen where the archaeologist approves, rejects (with a comment) or views the records assigned
 * to them. Approved and rejected records move on to the geographer's list.
 */
public class ArqueologoPanel extends PantallaGradiente {

    /**
     * Logo drawn by paintComponent; its image depends on the accessible edition.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Filled by iniciar(); read by clickEnTabla() and verRegistro().
     */
    private ModeloTablaVector<List<String>> modeloEntidades;

    /**
     * The gradient colours go to the superclass, while paintComponent paints a solid colour over
     * the whole area.
     */
    public ArqueologoPanel() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }

        // Replaces the short heading set in initComponents with the full instructions.
        etiquetaMultilinea1.setText("La siguiente lista muestra los registros arqueológicos a ser evaluados por el arqueólogo. Se puede aprobar o rechazar estos registros.");
    }

    /**
     * Fills the whole background, then draws the logo on top.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;

        // White normally; in the accessible edition the colour comes from Ambiente.
        if (Ambiente.isAccesibilidadNormal()) {
            g2d.setColor(Color.WHITE);
        } else {
            g2d.setColor(Ambiente.colorFondo());
        }
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

        // Drawn at (33, 17) inside the 90-pixel gap the layout leaves above the heading.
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

        // Two empty rows as a placeholder; iniciar() later hands the table to
        // configurarModeloTabla with the real rows.
        tablaRegistros.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Nombre Registro", "Estado"
                }));
        // Button states are recalculated on each mouse click in the table, through clickEnTabla().
        tablaRegistros.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaRegistrosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablaRegistros);

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaMultilinea1.setText("Registros a evaluar");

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
        // Aprobar, Rechazar and Ver Registro share one row above the list, left aligned at 38
        // pixels; Ir a Inicio sits alone 375 pixels from the left edge.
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
        // From the top: a 90-pixel gap for the logo, the 44-pixel heading, the button row, the
        // 285-pixel list and then Ir a Inicio.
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

    /**
     * The button handlers only delegate, so the public aprobar() and verRegistro() do the same
     * work when called from elsewhere.
     */
    private void botonAprobarActionPerformed(ActionEvent evt) {
        aprobar();
    }

    private void botonRechazarActionPerformed(ActionEvent evt) {
        rechazar();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    private void botonVerRegistroActionPerformed(ActionEvent evt) {
        verRegistro();
    }

    /**
     * Runs on every mouse click, including clicks that do not change the selection.
     */
    private void tablaRegistrosMouseClicked(MouseEvent evt) {
        clickEnTabla();
    }

    /**
     * Lists the "Esperando arqueologo" records assigned to the logged-in user as archaeologist.
     * The buttons stay disabled until a row is selected.
     */
    public void iniciar() {
        // Disabled at each load; only clickEnTabla() enables them again once a row is clicked.
        this.botonAprobar.setEnabled(false);
        this.botonRechazar.setEnabled(false);
        this.botonVerRegistro.setEnabled(false);
        // A user must be logged in; a null getUsuario() would make this line throw.
        Integer idUsuarioLogeado = Arqueo.getInstancia().getUsuario().getIdUsuario();
        EstadoDefaults.ESTADO_FLUJO esperandoArqueologo = EstadoDefaults.ESTADO_FLUJO.EsperandoArqueologo;

        // Filtered both by the state text and by the archaeologist assigned to the record, so the
        // list is limited to this user's pending records.
        List<Object> entidadesEsperandoArqueologo
                = EntidadArqueologicaUtil.
                getResumenEntidadesPorEstadoYUsuarioArqueologo(
                        esperandoArqueologo.getDescripcion(), idUsuarioLogeado);

        List<List<String>> listaTotal = new ArrayList<>();
        // Fills listaTotal in place with one list of strings per record: element 1 is the state
        // text and the last element is the record id, as clickEnTabla() and
        // getIdEntidadSeleccionada() read them.
        ResumenEntidadesUtil.crearResumenEntidades(entidadesEsperandoArqueologo, listaTotal);

        // Four column headers are given; the returned modeloEntidades is the list that
        // clickEnTabla() and verRegistro() index by row.
        modeloEntidades = UtilidadesTabla.configurarModeloTabla(listaTotal,
                tablaRegistros, "Nombre entidad", "Estado",
                "Comentario Rechazo", "Fecha");
        // Registered for ArrayList because each cell value is a whole row list, as
        // getIdEntidadSeleccionada() shows by casting column 0 to a list.
        tablaRegistros.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());
    }

    /**
     * Asks for a comment and saves it under RechazadoArqueologo, which also becomes the record's
     * state. Does nothing with no row selected or if the dialog is cancelled.
     */
    private void rechazar() {
        // The wait cursor is restored in finally, so the early returns and any exception also
        // reset it; it stays on while the comment dialog is open.
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            Integer idEntidad = getIdEntidadSeleccionada();
            if (idEntidad == null) {
                return;
            }

            // isAceptar() and getComentario() are read only once setVisible(true) returns.
            DialogoComentarioArqueologo jd
                    = new DialogoComentarioArqueologo(
                            Arqueo.getInstancia().getPantallaPrincipal(),
                            true, "Comentario");
            jd.getContentPane().setBackground(Color.WHITE);
            jd.setSize(436, 230);
            jd.setLocationRelativeTo(null);
            jd.setResizable(false);
            jd.setTitle("Ingrese comentario");
            jd.setVisible(true);

            if (!jd.isAceptar()) {
                return;
            }

            // The rejected state is looked up by its description text and passed with the comment,
            // which ComentarioUtil stores for the record.
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            Estado estado = EstadoUtil.getEstado(
                    EstadoDefaults.ESTADO_FLUJO.RechazadoArqueologo.getDescripcion());
            ComentarioUtil.guardarComentario(em, estado, idEntidad, jd.getComentario());

            // Requests this evaluation state again; since iniciar() lists only EsperandoArqueologo
            // records, a reload leaves out the record just handled.
            Arqueo.getInstancia().getTransicionesPrincipal().
                    cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Moves the selected record to AprobadoArqueologo, where it waits for the geographer.
     */
    public void aprobar() {
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // No selection means nothing to approve; the finally block still restores the cursor.
            Integer idEntidad = getIdEntidadSeleccionada();
            if (idEntidad == null) {
                return;
            }
            Estado estado = EstadoUtil.getEstado(
                    EstadoDefaults.ESTADO_FLUJO.AprobadoArqueologo.getDescripcion());
            // Only the state changes here; no comment is stored on approval.
            EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);

            Arqueo.getInstancia().getTransicionesPrincipal().
                    cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Column 0 holds the whole row, whose last element is the record id. Null if no row selected.
     */
    private Integer getIdEntidadSeleccionada() {
        int selec = tablaRegistros.getSelectedRow();
        if (selec == -1) {
            return null;
        }
        // For a row whose last element is "17" this returns 17; a non-numeric last element would
        // throw NumberFormatException.
        List<String> fila = (List<String>) tablaRegistros.getModel().getValueAt(selec, 0);
        return Integer.parseInt(fila.get(fila.size() - 1));
    }

    /**
     * Opens the selected record in the form with all its questions disabled.
     */
    public void verRegistro() {
        EntidadArqueologica ea
                = ResumenEntidadesUtil.getEntidadSeleccionada(tablaRegistros, modeloEntidades);
        // A null result leaves the screen as it is.
        if (ea == null) {
            return;
        }

        // The record is set in the application before switching to FICHA_POSTULACION.
        Arqueo.getInstancia().setRegistroInvestigacion(ea);
        Arqueo.getInstancia().getTransicionesPrincipal().
                cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        // Runs after the transition, over every node of the question tree, so each question page
        // is disabled once the record is open.
        for (NodoMenu nodo
                : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            nodo.getPantallaPregunta().desactivar();
        }
    }

    /**
     * Aprobar and Rechazar are enabled only for rows in "Esperando arqueologo"; Ver Registro
     * for any selected row.
     */
    public void clickEnTabla() {
        // With no selection every button is disabled and nothing else is read.
        int selec = tablaRegistros.getSelectedRow();
        if (selec == -1) {
            this.botonAprobar.setEnabled(false);
            this.botonRechazar.setEnabled(false);
            this.botonVerRegistro.setEnabled(false);
            return;
        }
        // The table row index is used directly as an index into modeloEntidades; element 1 is the
        // state text.
        List<String> seleccionado = this.modeloEntidades.getElements().get(selec);

        // Exact text comparison: a row in the "Esperando arqueologo" state enables Aprobar and
        // Rechazar, while any other state leaves only Ver Registro enabled.
        boolean esperando = seleccionado.get(1).equals(
                EstadoDefaults.ESTADO_FLUJO.EsperandoArqueologo.getDescripcion());
        this.botonAprobar.setEnabled(esperando);
        this.botonRechazar.setEnabled(esperando);
        this.botonVerRegistro.setEnabled(true);
    }

    private JButton botonAprobar;
    private JButton botonRechazar;
    private JButton botonVerRegistro;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton1;
    private JScrollPane jScrollPane1;
    /**
     * Its row indices are used directly into modeloEntidades and, through column 0, to get the
     * record id.
     */
    private JTable tablaRegistros;
}
