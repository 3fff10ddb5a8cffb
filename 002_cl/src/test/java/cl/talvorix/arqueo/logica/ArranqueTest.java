/*
 * Starts the program twice in one temporary folder through InicioEnCarpeta, once before the tests,
 * and keeps each process's reported key/value strings. The first start also exports a PDF. The
 * tests compare both maps: whether the configuration file exists and which url was read, the 57
 * entity tables, the seeded catalog sizes, and the links of one comuna to its provincia and
 * region. Because the second start reuses the folder left by the first, the order of the two
 * starts matters.
 */
package cl.talvorix.arqueo.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * First and second start of the program (normal edition) in a new working folder.
 */
public class ArranqueTest {

    @TempDir
    static Path carpeta;

    /**
     * Every value is the process's printed text, so the assertions compare strings such as "true",
     * "57" or "[]".
     */
    static Map<String, String> primero;
    static Map<String, String> segundo;

    @BeforeAll
    static void iniciarDosVeces() throws Exception {
        primero = InicioEnCarpeta.iniciar(carpeta, "pdf");
        // Runs after the first start, so it finds config/config.cfg and situsDB already in place.
        segundo = InicioEnCarpeta.iniciar(carpeta);
    }

    @Test
    void elPrimerInicioEscribeLaConfiguracionNormalYElSegundoLaLee() {
        assertEquals("false", primero.get("configAntes"));
        assertEquals("true", primero.get("configDespues"));
        // On the first start Arqueo keeps the basic setting (no url); the normal one is written on
        // connecting and is read on the next start.
        assertEquals("null", primero.get("urlLeida"));
        assertEquals("true", segundo.get("configAntes"));
        // On the second start the url comes from the file the first start wrote.
        assertEquals("jdbc:derby:situsDB;create=true", segundo.get("urlLeida"));
    }

    @Test
    void enLaCarpetaNuevaElPdfSeEscribeYLibEsUnaCarpeta() {
        assertEquals("true", primero.get("pdf"));
        assertEquals("true", primero.get("lib"));
    }

    @Test
    void elPrimerInicioCreaLaBaseConLaTablaDeCadaEntidad() {
        assertEquals("ok", primero.get("arranque"));
        assertEquals("true", primero.get("situsDB"));
        // sinTabla lists the entities whose count query failed. Empty on both starts means each of
        // the 57 has a table.
        assertEquals("57", primero.get("entidades"));
        assertEquals("[]", primero.get("sinTabla"));
        assertEquals("[]", segundo.get("sinTabla"));
    }

    @Test
    void iniciarSiembraLosCatalogosYSusGettersLosDevuelven() {
        assertEquals("2", primero.get("lista.getListaCategoria"));
        assertEquals("15", primero.get("lista.getRegiones"));
        assertEquals("54", primero.get("lista.getProvincias"));
        assertEquals("346", primero.get("lista.getComunas"));
        // Every list getter of MantenedorUtil that takes no arguments must return a list that is
        // not empty.
        for (Map.Entry<String, String> e : primero.entrySet()) {
            if (e.getKey().startsWith("lista.")) {
                assertFalse("0".equals(e.getValue()), e.getKey() + " está vacía");
            }
        }
    }

    @Test
    void elSegundoInicioNoSiembraDeNuevo() {
        // Equal sizes on the second start show the catalogs were not seeded again, since a second
        // seeding would raise the counts.
        for (Map.Entry<String, String> e : primero.entrySet()) {
            if (e.getKey().startsWith("lista.")) {
                assertEquals(e.getValue(), segundo.get(e.getKey()), e.getKey());
            }
        }
    }

    /**
     * The reported string is: comuna code / provincia name#code / region name#code / whether the
     * provincia's collection holds the comuna / whether the region's collection holds the
     * provincia.
     */
    @Test
    void cadaComunaQuedaEnSuProvinciaYSuRegionConSusCodigos() {
        // CARTAGENA#03 in SAN ANTONIO#6 of Región de Valparaíso#05: subdere code 05603.
        assertEquals("3/SAN ANTONIO#6/Región de Valparaíso#5/true/true", primero.get("cartagena"));
    }
}
