package cl.talvorix.arqueo.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Primer y segundo inicio del programa (edición normal) en una carpeta de trabajo nueva.
 */
public class ArranqueTest {

    @TempDir
    static Path carpeta;

    static Map<String, String> primero;
    static Map<String, String> segundo;

    @BeforeAll
    static void iniciarDosVeces() throws Exception {
        primero = InicioEnCarpeta.iniciar(carpeta);
        segundo = InicioEnCarpeta.iniciar(carpeta);
    }

    @Test
    void elPrimerInicioEscribeLaConfiguracionNormalYElSegundoLaLee() {
        assertEquals("false", primero.get("configAntes"));
        assertEquals("true", primero.get("configDespues"));
        // En el primer inicio Arqueo queda con la configuración básica (sin url); la normal se
        // escribe al conectar y es la que se lee al volver a iniciar.
        assertEquals("null", primero.get("urlLeida"));
        assertEquals("true", segundo.get("configAntes"));
        assertEquals("jdbc:derby:situsDB;create=true", segundo.get("urlLeida"));
    }

    @Test
    void elPrimerInicioCreaLaBaseConLaTablaDeCadaEntidad() {
        assertEquals("ok", primero.get("arranque"));
        assertEquals("true", primero.get("situsDB"));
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
        for (Map.Entry<String, String> e : primero.entrySet()) {
            if (e.getKey().startsWith("lista.")) {
                assertFalse("0".equals(e.getValue()), e.getKey() + " está vacía");
            }
        }
    }

    @Test
    void elSegundoInicioNoSiembraDeNuevo() {
        for (Map.Entry<String, String> e : primero.entrySet()) {
            if (e.getKey().startsWith("lista.")) {
                assertEquals(e.getValue(), segundo.get(e.getKey()), e.getKey());
            }
        }
    }

    @Test
    void cadaComunaQuedaEnSuProvinciaYSuRegionConSusCodigos() {
        // CARTAGENA#03 en SAN ANTONIO#6 de la Región de Valparaíso#05: código subdere 05603.
        assertEquals("3/SAN ANTONIO#6/Región de Valparaíso#5/true/true", primero.get("cartagena"));
    }
}
