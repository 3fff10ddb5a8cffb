/*
 * Exercises the coordinate table of the localization section and its links to the geometry type,
 * the polygon checkbox, the centroid panel and file import. Rows go in through the Agregar dialog,
 * or through CSV, plain text and GPX files picked in a JFileChooser. geometria() reads the
 * geometry value stored on the current record's representation. Each test starts from a fresh
 * record and checks what was persisted after guardarYReabrir.
 */
package cl.talvorix.custom.paneles.localizacion;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasPAET;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoordenadasPreguntaTest {

    @TempDir
    Path dir;

    private static TablaAgregarEditar<Coordenadas> tabla(CoordenadasPregunta p) {
        return buscar(p, TablaAgregarEditar.class, null);
    }

    private static void agregar(TablaAgregarEditar<Coordenadas> t, String e, String n) throws Exception {
        Window d = abrirDialogo(t, "Agregar");
        // The E and N fields are filled as text and the dialog is accepted, so the table parses
        // the numbers itself.
        escribir(d, "E", e);
        escribir(d, "N", n);
        aceptar(d);
    }

    private static String geometria() {
        Representacion r = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // Returns null while no geometry has been assigned to the representation.
        return r.getGeometriaRepresentacionId() == null ? null : r.getGeometriaRepresentacionId().getValor();
    }

    private static List<Double> ejesX(EntidadArqueologica ea) {
        List<Double> x = new ArrayList<>();
        for (Coordenadas c : ea.getRepresentacion().getCoordenadasCollection()) {
            x.add(c.getEjeX());
        }
        return x;
    }

    private File archivo(String nombre, String contenido) throws Exception {
        return Files.write(dir.resolve(nombre), contenido.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    private static void importar(CoordenadasPregunta p, String boton, File f) throws Exception {
        pulsar(p, boton);
        // The chooser opens in its own window. The test waits for it, approves the file on the
        // EDT, then waits for it to close before reading the table.
        Window w = esperarVentana(JFileChooser.class);
        JFileChooser fc = buscar(w, JFileChooser.class, null);
        enEdt(() -> {
            fc.setSelectedFile(f);
            fc.approveSelection();
            return null;
        });
        esperarCierre(w);
    }

    @Test
    void agregarEditarEliminarSiguenAlPoligonoYAlCentroideTrasGuardar() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        CoordenadasPregunta p = panel(CoordenadasPregunta.class);
        TablaAgregarEditar<Coordenadas> t = tabla(p);
        JCheckBox poligono = buscar(p, JCheckBox.class, null);
        // With no rows the panel reports a fill error, and after the save, with two rows left, it
        // reports none.
        assertNotNull(p.errorAlLlenar());

        agregar(t, "300000", "6200000");
        // One point gives Punto. The polygon box stays disabled at two points and is enabled at
        // three, when the geometry is Linea.
        assertEquals("Punto", geometria());
        agregar(t, "300010", "6200020");
        assertFalse(poligono.isEnabled());
        agregar(t, "300020", "6200000");
        assertEquals(3, t.getTm().getRowCount());
        assertTrue(poligono.isEnabled());
        assertEquals("Linea", geometria());
        // Pressing the checkbox by its label switches the geometry to Poligono.
        pulsar(p, poligono.getText());
        assertEquals("Poligono", geometria());

        // Editar replaces the row; then the edited row is deleted.
        seleccionar(t, 0);
        Window d = abrirDialogo(t, "Editar");
        escribir(d, "E", "300030");
        aceptar(d);
        assertEquals(300030.0, t.getTm().getElements().get(0).getEjeX());
        // Deleting row 0 leaves two points, so the box is disabled and unchecked again and the
        // geometry falls back to Linea.
        eliminar(t, 0);
        assertFalse(poligono.isEnabled());
        assertFalse(poligono.isSelected());
        assertEquals("Linea", geometria());

        EntidadArqueologica ea = guardarYReabrir();
        List<Double> x = ejesX(ea);
        // The collection order is not relied on, so the eastings are sorted before being compared.
        x.sort(null);
        assertEquals(List.of(300010.0, 300020.0), x);
        assertNull(panel(CoordenadasPregunta.class).errorAlLlenar());

        CentroidePregunta centroide = panel(CentroidePregunta.class);
        CoordenadasPAET c = (CoordenadasPAET) ((Vector) centroide.getComponenteImpresion()).get(0);
        // The centroid of the two remaining points is E (300010 + 300020) / 2 = 300015 and N
        // (6200020 + 6200000) / 2 = 6200010, shown with one decimal and a comma separator.
        assertEquals("300015,0", c.getCoordenadaEPreguntaPequena().getCuadroTexto().getText());
        assertEquals("6200010,0", c.getCoordenadaNPreguntaPequena().getCuadroTexto().getText());
    }

    @Test
    void importaCsvTextoPlanoYGpxEnUtm() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        CoordenadasPregunta p = panel(CoordenadasPregunta.class);
        TablaAgregarEditar<Coordenadas> t = tabla(p);

        // The CSV uses a semicolon between fields and accepts a decimal comma (300010,5). The
        // plain text file is split on runs of spaces, and its blank line adds no row.
        importar(p, "Importar CSV", archivo("c.csv", "300000;6200000\n300010,5;6200020\n"));
        importar(p, "Importar texto plano", archivo("c.txt", "300020 6200030\n\n  300040   6200050\n"));
        importar(p, "Importar GPX", archivo("c.gpx",
                "<?xml version=\"1.0\"?><gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">"
                + "<wpt lat=\"-35.6992802693\" lon=\"-71.393451435\"><name>a</name></wpt>"
                + "<rte><rtept lat=\"-35.70\" lon=\"-71.39\"/></rte>"
                + "<trk><trkseg><trkpt lat=\"-35.71\" lon=\"-71.38\"/></trkseg></trk></gpx>"));

        // 2 CSV rows + 2 text rows + 3 GPX points (wpt, rtept and trkpt) = 7.
        assertEquals(7, t.getTm().getRowCount());
        // A waypoint without lon is rejected with a "no es válido" message, and the row count
        // stays at 7.
        importar(p, "Importar GPX", archivo("malo.gpx", "<gpx><wpt lat=\"-35\"/></gpx>"));
        assertTrue(cerrarMensaje().contains("no es válido"));
        assertEquals(7, t.getTm().getRowCount());
        assertTrue(buscar(p, JCheckBox.class, null).isEnabled());
        assertEquals("Linea", geometria());
        EntidadArqueologica ea = guardarYReabrir();
        // The comma decimal from the CSV comes back as 300010.5.
        assertTrue(ejesX(ea).containsAll(List.of(300000.0, 300010.5, 300020.0, 300040.0)));
        // The wpt (lat -35.699..., lon -71.393...) ends up in UTM zone 19.
        assertTrue(ea.getRepresentacion().getCoordenadasCollection().stream().anyMatch(
                c -> Math.abs(c.getEjeX() - 283438.1) < 0.5 && Math.abs(c.getEjeY() - 6046701.5) < 0.5));
    }

    @Test
    void elRadioDelCentroideSeCortaATresCifrasSoloAlSoltarLaTecla() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        JTextField radio = buscar(panel(CentroidePregunta.class), CuadroTextoPreguntaPequena.class, "Radio de amortiguación").getCuadroTexto();
        // The listeners get both keyPressed and keyReleased for a non-character key. Afterwards
        // "1504" must be cut to "150", and "150" must stay as it is.
        for (String texto : new String[]{"150", "1504"}) {
            enEdt(() -> {
                radio.setText(texto);
                KeyEvent tecla = new KeyEvent(radio, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : radio.getKeyListeners()) {
                    l.keyPressed(tecla);
                    l.keyReleased(tecla);
                }
            });
            assertEquals("150", radio.getText());
        }
    }

    @Test
    void hallazgoAisladoTieneUnPuntoYNingunArchivoPasaDelMaximo() throws Exception {
        nuevoRegistro("Hallazgo aislado");
        CoordenadasPregunta p = panel(CoordenadasPregunta.class);
        TablaAgregarEditar<Coordenadas> t = tabla(p);
        // For a Hallazgo aislado only one point is kept from a three-line file, and a later
        // Agregar only shows a message.
        importar(p, "Importar texto plano", archivo("h.txt", "1 2\n3 4\n5 6\n"));
        assertEquals(1, t.getTm().getRowCount());
        pulsar(t, "Agregar");
        cerrarMensaje();
        assertEquals(1, t.getTm().getRowCount());

        nuevoRegistro("Sitio arqueológico");
        p = panel(CoordenadasPregunta.class);
        int maximo = Constantes.MAX_COORDENADAS;
        // MAX_COORDENADAS is a mutable static, lowered to 2 so the three-line files exceed it. The
        // finally block restores it so later tests see the real limit.
        Constantes.MAX_COORDENADAS = 2;
        try {
            importar(p, "Importar CSV", archivo("m.csv", "1;2\n3;4\n5;6\n"));
            cerrarMensaje();
            importar(p, "Importar texto plano", archivo("m.txt", "1 2\n3 4\n5 6\n"));
            cerrarMensaje();
        } finally {
            Constantes.MAX_COORDENADAS = maximo;
        }
        // Over-limit files are refused whole, so no row is added and none is saved.
        assertEquals(0, tabla(p).getTm().getRowCount());
        assertTrue(guardarYReabrir().getRepresentacion().getCoordenadasCollection().isEmpty());
    }
}
