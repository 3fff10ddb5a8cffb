/*
 * Tests the record search screen against records made once per run: two plain records, one
 * template and one deleted record, all named with the run tag T. buscar sets the name and
 * macroforma filters and runs the search on the event thread, then returns the result names
 * sorted. The tests cover filtering, export to KML, Excel and .sit, opening and summarising a
 * result, and what an Iniciador user sees. The AfterEach clears the user that role tests set on
 * the shared Arqueo instance.
 */
package cl.talvorix.custom.pantallasIniciales;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.dialogos.DialogoResumen;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.SeccionPanel;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.custom.paneles.busqueda.FiltroMacroformaPanel;
import cl.talvorix.custom.paneles.busqueda.FiltroNombrePanel;
import cl.talvorix.custom.paneles.busqueda.FiltroNombreProyecto;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PantallaBusquedaTest {

    /**
     * Shared by every test: the search panel taken from the main window, the two records that
     * should show up, and the macroforma given to tulor.
     */
    static PantallaBusqueda busqueda;
    static EntidadArqueologica quitor;
    static EntidadArqueologica tulor;
    static String macroformaTulor;
    /** Tells this run's records from other runs' in the same database. */
    static final String T = "X" + Long.toString(System.currentTimeMillis(), 36);

    @BeforeAll
    static void registros() throws Exception {
        busqueda = (PantallaBusqueda) ProgramaEnPrueba.principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        enEdt(() -> { busqueda.iniciar(); return null; });
        // Only tulor gets a macroforma: the text of the first checkbox the filter panel shows
        // after iniciar. Filtering by it must therefore keep tulor and drop quitor, while the
        // template and the deleted record must never appear.
        macroformaTulor = filtro(FiltroMacroformaPanel.class).getMacroformaCheckboxs().get(0).getText();
        quitor = ProgramaEnPrueba.registro("Sitio arqueológico", false, "Pukara de Quitor " + T);
        tulor = ProgramaEnPrueba.registro("Sitio arqueológico", false, "Aldea de Tulor " + T);
        tulor.getDescripcionAmbiental().setMacroforma(macroformaTulor);
        ProgramaEnPrueba.guardar(tulor);
        ProgramaEnPrueba.registro("Sitio arqueológico", true, "Pukara plantilla " + T);
        EntidadArqueologica borrado = ProgramaEnPrueba.registro("Sitio arqueológico", false, "Pukara borrado " + T);
        borrado.setBorrado(true);
        ProgramaEnPrueba.guardar(borrado);
    }

    @AfterEach
    void sinUsuario() {
        Arqueo.getInstancia().setUsuario(null);
    }

    /**
     * Returns the first component of that class inside the search panel, or null when there is
     * none; the Iniciador test uses this to check whether a filter is present.
     */
    static <T> T filtro(Class<T> clase) {
        List<T> filtros = ProgramaEnPrueba.buscarTodos(busqueda, clase);
        return filtros.isEmpty() ? null : filtros.get(0);
    }

    /** The results as the table shows them. */
    static List<ResumenBusqueda> resultados() {
        return ProgramaEnPrueba.filas(busqueda);
    }

    static JTable tabla() {
        return ProgramaEnPrueba.buscar(busqueda, JTable.class);
    }

    /**
     * iniciar runs before the filters are set on each call. Every macroforma checkbox is set,
     * checked only when its text equals macroforma, so null leaves all of them unchecked. Sorting
     * makes the result independent of the table's row order.
     */
    private List<String> buscar(String nombre, boolean exacta, String macroforma) throws Exception {
        return enEdt(() -> {
            busqueda.iniciar();
            FiltroNombrePanel f = filtro(FiltroNombrePanel.class);
            f.getCuadroTextoPreguntaPequena1().getCuadroTexto().setText(nombre);
            f.getExact().setSelected(exacta);
            for (JCheckBox c : filtro(FiltroMacroformaPanel.class).getMacroformaCheckboxs()) {
                c.setSelected(c.getText().equals(macroforma));
            }
            busqueda.buscar();
            List<String> nombres = new ArrayList<>();
            for (ResumenBusqueda r : resultados()) {
                nombres.add(r.getNombre());
            }
            Collections.sort(nombres);
            return nombres;
        });
    }

    @Test
    void cadaFiltroAcotaLosResultadosSinPlantillasNiBorrados() throws Exception {
        // Searching for T alone, not exact, matches both visible records, sorted so that Aldea
        // comes first; a partial name matches only when exacta is false.
        assertEquals(Arrays.asList("Aldea de Tulor " + T, "Pukara de Quitor " + T), buscar(T, false, null));
        assertEquals(Arrays.asList("Pukara de Quitor " + T), buscar("Quitor " + T, false, null));
        assertEquals(Collections.emptyList(), buscar("Quitor " + T, true, null));
        assertEquals(Arrays.asList("Pukara de Quitor " + T), buscar("Pukara de Quitor " + T, true, null));
        assertEquals(Arrays.asList("Aldea de Tulor " + T), buscar(T, false, macroformaTulor));
        // A name with a quote does not break the query.
        assertEquals(Collections.emptyList(), buscar("O'Higgins " + T, false, null));
    }

    @Test
    void losResultadosSeExportanAKmlExcelYSit(@TempDir Path dir) throws Exception {
        // Exports the two results of a search for T. The .sit file must be a zip with one XML
        // entry per result, reg_0.xml and reg_1.xml. The KML must contain a kml element with or
        // without a namespace prefix.
        buscar(T, false, null);
        File kml = dir.resolve("r.kml").toFile();
        File xls = dir.resolve("r.xls").toFile();
        File sit = dir.resolve("r.sit").toFile();
        enEdt(() -> { busqueda.exportarKML(kml); busqueda.exportarExcel(xls); busqueda.exportarSit(sit); return null; });
        String textoKml = new String(Files.readAllBytes(kml.toPath()), StandardCharsets.UTF_8);
        assertTrue(textoKml.matches("(?s).*<(\\w+:)?kml.*"), textoKml);
        assertTrue(xls.length() > 0);
        try (ZipFile zip = new ZipFile(sit)) {
            assertTrue(zip.getEntry("reg_0.xml") != null && zip.getEntry("reg_1.xml") != null);
        }
        // A file that cannot be written is reported, not passed off as exported.
        File falta = dir.resolve("falta").resolve("r").toFile();
        // falta lies in a directory that does not exist, so each export must throw a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> enEdt(() -> busqueda.exportarKML(falta)));
        assertThrows(RuntimeException.class, () -> enEdt(() -> busqueda.exportarExcel(falta)));
        assertThrows(RuntimeException.class, () -> enEdt(() -> busqueda.exportarSit(falta)));
    }

    @Test
    void unResultadoSeAbreEnLaFichaYSeResume() throws Exception {
        buscar("Pukara de Quitor " + T, true, null);
        // Laid out at the normal window's size, the name column shows the whole name.
        int[] anchos = enEdt(() -> {
            // The panel is sized to Programa.TAMANO_PRINCIPAL and validated so that column widths
            // are computed. The first column's width is then compared with the renderer's
            // preferred width for cell (0,0).
            busqueda.setSize(Programa.TAMANO_PRINCIPAL);
            busqueda.validate();
            JTable t = tabla();
            return new int[] {t.getColumnModel().getColumn(0).getWidth(), t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0).getPreferredSize().width};
        });
        assertTrue(anchos[0] >= anchos[1], Arrays.toString(anchos));
        // The exact search left one row, quitor's, and its id is used both for the summary and for
        // opening.
        Integer id = resultados().get(0).getId();
        // crearResumen builds the summary dialog for that id; the dialog must contain at least one
        // SeccionPanel and is disposed afterwards.
        DialogoResumen resumen = enEdt(() -> busqueda.crearResumen(id));
        assertTrue(!ProgramaEnPrueba.buscarTodos(resumen.getContentPane(), SeccionPanel.class).isEmpty());
        enEdt(() -> { resumen.dispose(); return null; });

        // Moves to BUSQUEDA before opening the record; opening must switch the state to
        // FICHA_POSTULACION with quitor as the open record.
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        enEdt(() -> { busqueda.abrirRegistro(id); return null; });
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        assertEquals(quitor.getIdEntidadArqueologica(), Arqueo.getInstancia().getEntidadArqueologica().getIdEntidadArqueologica());
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    @Test
    void elIniciadorVeSusFiltrosYAsignaEvaluadoresALosSeleccionados() throws Exception {
        // A user whose only role and current role is Iniciador must see FiltroNombreProyecto and
        // get ResumenEntidadAdministrador rows.
        Usuario u = new Usuario();
        u.setRolUsuario("Iniciador");
        u.setRolActual("Iniciador");
        Arqueo.getInstancia().setUsuario(u);
        buscar(T, false, null);
        assertTrue(filtro(FiltroNombreProyecto.class) != null);
        assertTrue(resultados().get(0) instanceof ResumenEntidadAdministrador);

        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        enEdt(() -> {
            // Only row 1 of the two results is selected, so the ids handed on must be that row's
            // id alone, and the screen must move to ASIGNAR_EVALUADORES.
            tabla().setRowSelectionInterval(1, 1);
            busqueda.asignarEvaluadores(busqueda.getIdsSeleccionados());
            return null;
        });
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        assertEquals(Arrays.asList(resultados().get(1).getId()), Arqueo.getInstancia().getIdsRegistrosSeleccionados());
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }
}
