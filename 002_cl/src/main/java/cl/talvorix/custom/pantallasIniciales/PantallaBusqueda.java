/*
 * Builds a JPQL search over archaeological records from the filter parts that are not empty, runs
 * it on the shared entity manager and shows one summary row per match in the results table.
 * iniciar has to run before any search or button action: it creates filtrosBusqueda and, through
 * mostrarResultados, the table model resultados that selection, opening and the exports read. The
 * query text stays in consulta for the Excel export, while the KML export takes the table model
 * and the .sit export the result ids. Opening a record, its summary or the evaluator assignment
 * places the chosen record or ids on the Arqueo singleton before the main screen changes state.
 */
package cl.talvorix.custom.pantallasIniciales;

import alsarex.ExportarExcel;
import alsarex.ExportarSubXml;

import cl.talvorix.arqueo.acciones.busqueda.QueryPart;
import cl.talvorix.arqueo.acciones.exportacionKML.ExportarKML;
import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.dialogos.DialogoResumen;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.paneles.busqueda.FiltroNombrePanel;
import cl.talvorix.custom.pantallasIniciales.logicaBusqueda.FiltrosBusqueda;
import cl.talvorix.custom.renderers.TablaRegistrosRenderer;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Record search. Each filter that is not empty adds its join and condition; results can be opened
 * in the form, summarised, exported (KML, Excel, .sit) and, for administrators and initiators,
 * handed to the assignment of evaluators.
 */
public class PantallaBusqueda extends PantallaGradiente {

    /**
     * Chosen once in the constructor by accessibility edition and drawn on every paint.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Replaced on each iniciar call, so it is null until the first one; buscar reads it without a
     * check.
     */
    private FiltrosBusqueda filtrosBusqueda;
    /**
     * Model behind tablaResultados, replaced on each mostrarResultados call; selected row indices
     * are read directly as positions in its getElements() list.
     */
    private ModeloTablaVector<ResumenBusqueda> resultados;
    /**
     * Last query run; the Excel export takes it.
     */
    private String consulta;

    /**
     * The two colours go to PantallaGradiente; initComponents runs first so that scrollFiltros
     * exists when the accessible branch changes its viewport background.
     */
    public PantallaBusqueda() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
            // the filters' titles are drawn on this edition's background
            scrollFiltros.getViewport().setBackground(Ambiente.colorFondo());
        }
    }

    /**
     * Fills the whole panel with white, or with the accessibility colour, and then draws the logo
     * at (33, 17), inside the 80-pixel top border that initComponents leaves empty.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            g2d.setColor(Color.WHITE);
        } else {
            g2d.setColor(Ambiente.colorFondo());
        }
        g2d.fillRect(0, 0, getWidth(), getHeight());
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /**
     * Rebuilds the filters (the administrator's depend on the role, known only after login) and
     * empties the results.
     */
    public void iniciar() {
        // A fresh FiltrosBusqueda brings empty filters, which is how the Limpiar button clears
        // whatever the user typed.
        filtrosBusqueda = new FiltrosBusqueda();
        // Old panels are removed first; without this each call would stack another full set of
        // filters under the previous one.
        panelFiltros.removeAll();
        for (JPanel panel : filtrosBusqueda.getPaneles()) {
            // Only the name filter panel gets its label text set here; the other panels are added
            // as FiltrosBusqueda returns them.
            if (panel instanceof FiltroNombrePanel) {
                ((FiltroNombrePanel) panel).getCuadroTextoPreguntaPequena1().setText("Nombre");
            }
            // Transparent so the background painted behind the scroll area shows through each
            // filter.
            panel.setOpaque(false);
            panelFiltros.add(panel);
        }
        // Children changed after the panel may already be on screen, so layout and paint are
        // requested again.
        panelFiltros.revalidate();
        panelFiltros.repaint();
        // The assignment button shows for the same roles that get the administrator columns and
        // summaries.
        botonAsignarEvaluadores.setVisible(esAdministradorOIniciador());
        // An empty list resets the table and sets the label to "0 registros encontrados".
        mostrarResultados(new ArrayList<ResumenBusqueda>());
    }

    private boolean esAdministradorOIniciador() {
        return RolUsuarioUtil.usuarioActualEsAdministrador() || RolUsuarioUtil.usuarioActualEsIniciador();
    }

    /**
     * Query with the joins and conditions of the filters that are not empty. Never returns
     * templates or deleted records.
     */
    String armarConsulta(List<QueryPart> partes) {
        // Trace with parts [empty, {join J, where W}, {join K, where blank}]: the empty part is
        // skipped, J and K are both joined, and only W becomes a condition, giving "select
        // distinct e from EntidadArqueologica e J K where <base> and (W)".
        StringBuilder joins = new StringBuilder();
        // Starting from the base condition means every added part can begin with " and" and the
        // where clause is never empty.
        StringBuilder condiciones = new StringBuilder(EntidadArqueologicaUtil.entidadNoEsPlantillaNoEstaBorrado);
        for (QueryPart parte : partes) {
            if (parte.isEmpty()) {
                continue;
            }
            // The join is added even when the part has no condition, so a part may contribute only
            // a join.
            joins.append(' ').append(parte.getJoin());
            // Each condition is wrapped in parentheses so an "or" inside one filter cannot mix
            // with the others.
            if (parte.getWhere() != null && !parte.getWhere().trim().isEmpty()) {
                condiciones.append(" and (").append(parte.getWhere()).append(')');
            }
        }
        // distinct keeps a record from appearing once per matching row when a join runs over a
        // collection, such as several names.
        return "select distinct e from EntidadArqueologica e" + joins + " where " + condiciones;
    }

    /**
     * Runs the search with the current filters and shows one summary row per record.
     */
    void buscar() {
        // A null list is handled as no filters, which leaves only the base condition and matches
        // all records it allows.
        List<QueryPart> partes = filtrosBusqueda.getPartes();
        if (partes == null) {
            partes = new ArrayList<QueryPart>();
        }
        // Stored before the query runs, so the Excel export reuses the exact query behind the rows
        // shown.
        consulta = armarConsulta(partes);
        System.out.println("consulta de busqueda: " + consulta);
        // A failure here propagates out of buscar; botonBuscarActionPerformed still restores the
        // cursor in its finally block, and the previous results stay in the table.
        List<EntidadArqueologica> entidades = Arqueo.getInstancia().getEntityManager().createQuery(consulta).getResultList();
        List<ResumenBusqueda> lista = new ArrayList<ResumenBusqueda>();
        // Checked once per search; mostrarResultados makes the same check to pick the columns that
        // match these summaries.
        boolean administrador = esAdministradorOIniciador();
        for (EntidadArqueologica e : entidades) {
            lista.add(administrador ? resumenAdministrador(e) : resumen(e));
        }
        mostrarResultados(lista);
    }

    /**
     * Joins all names with ", ": names "A" and "B" give "A, B", a single name gives just that
     * name, and a null or empty collection gives "".
     */
    private String nombres(EntidadArqueologica e) {
        String nombres = "";
        if (e.getNombreCollection() != null) {
            for (Nombre n : e.getNombreCollection()) {
                nombres += (nombres.isEmpty() ? "" : ", ") + n.getNombre();
            }
        }
        return nombres;
    }

    /**
     * Summary for other users; category and state are optional relations and become null instead
     * of raising an exception.
     */
    private ResumenBusqueda resumen(EntidadArqueologica e) {
        String categoria = e.getCategoriaId() != null ? e.getCategoriaId().getCategoria() : null;
        // The category is passed to the constructor here, while the administrator summary sets it
        // afterwards.
        ResumenEntidad r = new ResumenEntidad(e.getIdEntidadArqueologica(), categoria);
        r.setNombre(nombres(e));
        r.setFechaImportacion(e.getFechaImportacion());
        r.setFechaIngreso(e.getFechaIngreso());
        r.setCodigoIngreso(e.getCodigoIngreso());
        r.setRemitente(e.getRemitente());
        r.setCorrelativoIngreso(e.getCorrelativoIngreso());
        r.setEstado(e.getEstadoId() != null ? e.getEstadoId().getDescripcion() : null);
        return r;
    }

    /**
     * Administrator summary, which also carries the project name, the archaeologist and the
     * geographer; each optional relation becomes null when absent.
     */
    private ResumenBusqueda resumenAdministrador(EntidadArqueologica e) {
        ResumenEntidadAdministrador r = new ResumenEntidadAdministrador(e.getIdEntidadArqueologica());
        r.setNombre(nombres(e));
        r.setFechaImportacion(e.getFechaImportacion());
        r.setCodigoIngreso(e.getCodigoIngreso());
        r.setFechaIngreso(e.getFechaIngreso());
        r.setRemitente(e.getRemitente());
        r.setCategoria(e.getCategoriaId() != null ? e.getCategoriaId().getCategoria() : null);
        // ResumenEntidadAdministrador stores the archaeologist and the geographer through
        // getArqueologo(String) and getGeografo(String).
        r.getArqueologo(e.getArqueologo() != null ? e.getArqueologo().getNombrecompletoUsuario() : null);
        r.getGeografo(e.getGeografo() != null ? e.getGeografo().getNombrecompletoUsuario() : null);
        r.setEstado(e.getEstadoId() != null ? e.getEstadoId().getDescripcion() : null);
        r.setNombreProyecto(e.getNombreProyecto());
        r.setCorrelativoIngreso(e.getCorrelativoIngreso());
        return r;
    }

    /**
     * The model is rebuilt on every call with the column set for the current role, and the label
     * counts the list given, not the rows selected.
     */
    private void mostrarResultados(List<ResumenBusqueda> lista) {
        if (esAdministradorOIniciador()) {
            resultados = UtilidadesTabla.configurarModeloTabla(lista, tablaResultados, "Fecha importación", "N° ingreso", "Fecha ingreso",
                    "Proyecto", "Nombre", "Remitente", "Arqueólogo", "Estado");
            // Administrator columns share the visible width; dragging one column adjusts the ones
            // after it.
            tablaResultados.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        } else {
            resultados = UtilidadesTabla.configurarModeloTabla(lista, tablaResultados, "Nombre", "Categoría", "Fecha importación",
                    "Fecha ingreso", "Código ingreso", "Remitente", "Correlativo");
            // Columns keep readable widths; in the normal and accessible windows the table scrolls sideways.
            UtilidadesTabla.fijarTamanoColumnas(tablaResultados, 220, 160, 190, 190, 110, 160, 90);
            tablaResultados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        // One renderer instance is registered for both summary classes, since either may fill the
        // table depending on the role.
        TablaRegistrosRenderer renderer = new TablaRegistrosRenderer();
        tablaResultados.setDefaultRenderer(ResumenEntidad.class, renderer);
        tablaResultados.setDefaultRenderer(ResumenEntidadAdministrador.class, renderer);
        // Example: 1 gives "1 registro encontrado", while 0 or 3 give the plural form.
        etiquetaResultados.setText(lista.size() + (lista.size() == 1 ? " registro encontrado" : " registros encontrados"));
    }

    /**
     * Ids of the selected rows, in table order.
     */
    List<Integer> getIdsSeleccionados() {
        // Empty when nothing is selected; several rows may be selected for the evaluator
        // assignment.
        List<Integer> ids = new ArrayList<Integer>();
        for (int fila : tablaResultados.getSelectedRows()) {
            ids.add(resultados.getElements().get(fila).getId());
        }
        return ids;
    }

    /**
     * Ids of all results.
     */
    List<Integer> getIdsResultados() {
        // Takes every row, selected or not; the Excel and .sit exports use this list.
        List<Integer> ids = new ArrayList<Integer>();
        for (ResumenBusqueda r : resultados.getElements()) {
            ids.add(r.getId());
        }
        return ids;
    }

    void abrirRegistro(Integer id) {
        // The record is put on Arqueo before the state change, so it is already there when the
        // form screen is entered.
        EntidadArqueologica ea = EntidadArqueologicaUtil.getEntidadArqueologica(id);
        Arqueo.getInstancia().setRegistroInvestigacion(ea);
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
    }

    /**
     * Sets the chosen record on Arqueo and then builds a modal summary dialog over the main
     * window; the caller positions and shows it.
     */
    DialogoResumen crearResumen(Integer id) {
        Arqueo.getInstancia().setRegistroInvestigacion(EntidadArqueologicaUtil.getEntidadArqueologica(id));
        return new DialogoResumen(Arqueo.getInstancia().getPantallaPrincipal(), true);
    }

    void asignarEvaluadores(List<Integer> ids) {
        // The ids are stored on Arqueo before the switch, so the assignment screen can read them
        // when it opens.
        Arqueo.getInstancia().setIdsRegistrosSeleccionados(ids);
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
    }

    void exportarKML(File f) {
        // Takes the table model itself, so the KML covers the rows currently shown.
        new ExportarKML().exportar(f, resultados);
    }

    void exportarExcel(File f) {
        // Gets both the query and the ids of every row, from the most recent buscar.
        new ExportarExcel(Boolean.TRUE).generarReporte(f, consulta, getIdsResultados());
    }

    void exportarSit(File f) {
        new ExportarSubXml(Arqueo.getInstancia().getEntityManager()).export(f, getIdsResultados());
    }

    /**
     * Modal message titled "Búsqueda", centred on the screen; the call blocks until the user
     * closes it.
     */
    private void mensaje(String texto) {
        DialogoCerrar dc = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Búsqueda", texto);
        dc.setLocationRelativeTo(null);
        dc.setVisible(true);
    }

    /**
     * Id of the one selected record, or null (after a message) when there is not exactly one.
     */
    private Integer idSeleccionado() {
        // Covers both no selection and several selected rows with the same message.
        if (tablaResultados.getSelectedRowCount() != 1) {
            mensaje("Debe seleccionar un registro de los resultados");
            return null;
        }
        // With exactly one row selected, getSelectedRow returns that row.
        return resultados.getElements().get(tablaResultados.getSelectedRow()).getId();
    }

    /**
     * Asks for the target file and adds the extension when missing. Null when cancelled or when
     * there are no results.
     */
    private File elegirArchivo(String descripcion, String extension) {
        // No file dialog opens when there is nothing to export; the message tells why.
        if (resultados.getElements().isEmpty()) {
            mensaje("No hay resultados para exportar");
            return null;
        }
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter(descripcion, extension));
        // Cancel, close or error all return null, so exportar does nothing further.
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File f = fc.getSelectedFile();
        // The check is case-insensitive: "datos.KML" is kept as it is, "datos" becomes "datos.kml"
        // and "datos.txt" becomes "datos.txt.kml".
        if (!f.getName().toLowerCase().endsWith("." + extension)) {
            f = new File(f.getAbsolutePath() + "." + extension);
        }
        return f;
    }

    private void botonBuscarActionPerformed(ActionEvent evt) {
        // The wait cursor goes on before the query, and the finally block restores it even when
        // the search throws.
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            buscar();
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Reusing iniciar resets filters, results and the assignment button together.
     */
    private void botonLimpiarActionPerformed(ActionEvent evt) {
        iniciar();
    }

    /**
     * Opens nothing unless exactly one row is selected; idSeleccionado has already shown the
     * message.
     */
    private void botonAbrirActionPerformed(ActionEvent evt) {
        Integer id = idSeleccionado();
        if (id != null) {
            abrirRegistro(id);
        }
    }

    /**
     * The dialog is modal, so setVisible blocks until the user closes it.
     */
    private void botonResumenActionPerformed(ActionEvent evt) {
        Integer id = idSeleccionado();
        if (id != null) {
            DialogoResumen dialogo = crearResumen(id);
            dialogo.setLocationRelativeTo(null);
            dialogo.setVisible(true);
        }
    }

    private void botonKMLActionPerformed(ActionEvent evt) {
        // Each export button passes its own exporter as a Consumer, so file choice, extension and
        // messages are shared.
        exportar("Archivo KML", "kml", this::exportarKML);
    }

    private void botonExcelActionPerformed(ActionEvent evt) {
        exportar("Planilla Excel", "xls", this::exportarExcel);
    }

    private void botonSitActionPerformed(ActionEvent evt) {
        exportar("Archivo Situs", "sit", this::exportarSit);
    }

    /**
     * Asks for the file and exports the results to it, saying whether that worked.
     */
    private void exportar(String descripcion, String extension, Consumer<File> exportacion) {
        // Only runtime exceptions are caught; the stack trace is printed and the user gets the
        // failure message instead of the success one.
        File f = elegirArchivo(descripcion, extension);
        if (f != null) {
            try {
                exportacion.accept(f);
                mensaje("Resultados exportados a " + f.getName());
            } catch (RuntimeException e) {
                e.printStackTrace();
                mensaje("No se pudieron exportar los resultados a " + f.getName());
            }
        }
    }

    private void botonAsignarEvaluadoresActionPerformed(ActionEvent evt) {
        // Unlike opening or the summary, several rows are allowed here; only an empty selection is
        // refused.
        List<Integer> ids = getIdsSeleccionados();
        if (ids.isEmpty()) {
            mensaje("Debe seleccionar al menos un registro de los resultados");
            return;
        }
        asignarEvaluadores(ids);
    }

    /**
     * Going back leaves filters and results in place until the next iniciar call.
     */
    private void botonVolverActionPerformed(ActionEvent evt) {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    /**
     * Builds a button with its label and attaches the given listener.
     */
    private JButton crearBoton(String texto, ActionListener accion) {
        JButton boton = new JButton(texto);
        boton.addActionListener(accion);
        return boton;
    }

    /**
     * Creates the components, wires each button to its handler and lays out the filter, results
     * and action areas with GroupLayout.
     */
    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        scrollFiltros = new JScrollPane();
        panelFiltros = new JPanel();
        scrollResultados = new JScrollPane();
        tablaResultados = new JTable();
        etiquetaResultados = new JLabel();
        botonBuscar = crearBoton("Buscar", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonBuscarActionPerformed(evt);
            }
        });
        botonLimpiar = crearBoton("Limpiar filtros", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonLimpiarActionPerformed(evt);
            }
        });
        botonAbrir = crearBoton("Abrir registro", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonAbrirActionPerformed(evt);
            }
        });
        botonResumen = crearBoton("Ver resumen", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonResumenActionPerformed(evt);
            }
        });
        botonKML = crearBoton("Exportar KML", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonKMLActionPerformed(evt);
            }
        });
        botonExcel = crearBoton("Exportar Excel", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonExcelActionPerformed(evt);
            }
        });
        botonSit = crearBoton("Exportar .sit", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonSitActionPerformed(evt);
            }
        });
        botonAsignarEvaluadores = crearBoton("Asignar evaluadores", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonAsignarEvaluadoresActionPerformed(evt);
            }
        });
        botonVolver = crearBoton("Volver", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonVolverActionPerformed(evt);
            }
        });

        // The 80-pixel top inset keeps all components clear of the logo painted in paintComponent.
        setBorder(BorderFactory.createEmptyBorder(80, 15, 10, 25));

        etiquetaMultilinea1.setAlignConstant(EtiquetaMultilinea.ALINEAR_IZQUIERDA);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaMultilinea1.setText("Complete los filtros que desee y presione \"Buscar\". Los filtros vacíos no se consideran.");

        panelFiltros.setOpaque(false);
        // Filters stack vertically in the order FiltrosBusqueda returns them and scroll when they
        // do not fit.
        panelFiltros.setLayout(new BoxLayout(panelFiltros, BoxLayout.Y_AXIS));
        scrollFiltros.setViewportView(panelFiltros);
        // Scrolls 16 pixels per wheel step or arrow click instead of the default single pixel.
        scrollFiltros.getVerticalScrollBar().setUnitIncrement(16);

        scrollResultados.setViewportView(tablaResultados);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the filter column stays 520 pixels wide while the results column grows
        // with the window; the action buttons form one row, with Volver pushed to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(etiquetaMultilinea1, GroupLayout.DEFAULT_SIZE, 879, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollFiltros, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonBuscar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonLimpiar)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaResultados)
                    .addComponent(scrollResultados, GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(botonAbrir)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonResumen)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonKML)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonExcel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonSit)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonAsignarEvaluadores)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(botonVolver))
        );
        // Vertically, filters and results stretch side by side between the instruction line and
        // the action row; Buscar and Limpiar sit below the filters.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(scrollFiltros, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(botonBuscar)
                            .addComponent(botonLimpiar)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(etiquetaResultados)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollResultados, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonAbrir)
                    .addComponent(botonResumen)
                    .addComponent(botonKML)
                    .addComponent(botonExcel)
                    .addComponent(botonSit)
                    .addComponent(botonAsignarEvaluadores)
                    .addComponent(botonVolver)))
        );
    }

    private JButton botonAbrir;
    private JButton botonAsignarEvaluadores;
    private JButton botonBuscar;
    private JButton botonExcel;
    private JButton botonKML;
    private JButton botonLimpiar;
    private JButton botonResumen;
    private JButton botonSit;
    private JButton botonVolver;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JLabel etiquetaResultados;
    private JPanel panelFiltros;
    private JScrollPane scrollFiltros;
    private JScrollPane scrollResultados;
    private JTable tablaResultados;
}
