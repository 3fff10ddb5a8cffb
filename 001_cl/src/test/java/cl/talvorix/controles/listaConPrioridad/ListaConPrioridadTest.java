package cl.talvorix.controles.listaConPrioridad;

import static cl.talvorix.controles.BuscarComponente.buscar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks the two-list chooser. The > and < buttons move marked items between the available and
 * selected lists, nothing moves with no marks or when the control is disabled, and setDisponibles
 * makes moves act on the list given. The models wrap the test's own ArrayLists, so the assertions
 * read those lists directly to see where each item went.
 */
class ListaConPrioridadTest {

    private ListaConPrioridad lista;
    private List<String> disponibles;
    private List<String> seleccionadas;

    @BeforeEach
    void preparar() {
        lista = new ListaConPrioridad();
        disponibles = new ArrayList<String>(Arrays.asList("a", "b", "c", "d"));
        seleccionadas = new ArrayList<String>(Arrays.asList("x"));
        lista.getListaDisponibles().setModel(new ModeloListaVector<String>(disponibles));
        lista.getListaSeleccionadas().setModel(new ModeloListaVector<String>(seleccionadas));
        // Fails early if either button cannot be found by its text, rather than with a null
        // pointer inside each test.
        assertNotNull(buscar(lista, JButton.class, ">"));
        assertNotNull(buscar(lista, JButton.class, "<"));
    }

    @Test
    void agregarPasaLosMarcadosDeDisponiblesASeleccionadas() {
        // Marks b and d. They are appended after x in their list order, and a and c stay behind.
        lista.getListaDisponibles().setSelectedIndices(new int[]{1, 3});

        buscar(lista, JButton.class, ">").doClick();

        assertEquals(Arrays.asList("a", "c"), disponibles);
        assertEquals(Arrays.asList("x", "b", "d"), seleccionadas);
    }

    @Test
    void quitarDevuelveLosMarcadosADisponibles() {
        lista.getListaSeleccionadas().setSelectedIndex(0);

        buscar(lista, JButton.class, "<").doClick();

        // The returned x is appended after d.
        assertEquals(Arrays.asList("a", "b", "c", "d", "x"), disponibles);
        assertEquals(new ArrayList<String>(), seleccionadas);
    }

    @Test
    void sinMarcadosNoSeMueveNada() {
        buscar(lista, JButton.class, ">").doClick();

        assertEquals(4, disponibles.size());
        assertEquals(1, seleccionadas.size());
    }

    @Test
    void deshabilitadaNoMueve() {
        // The control is disabled before the item is marked, so the item is marked and yet the
        // press still moves nothing.
        lista.setEnabled(false);
        lista.getListaDisponibles().setSelectedIndex(0);

        buscar(lista, JButton.class, ">").doClick();

        assertEquals(4, disponibles.size());
        assertEquals(1, seleccionadas.size());
    }

    @Test
    void setDisponiblesMuestraYMueveSobreLaListaDada() {
        List<String> catalogo = new ArrayList<String>(Arrays.asList("p", "q"));
        // From here on the > button removes from catalogo itself, and the four-item list is no
        // longer touched.
        lista.setDisponibles(catalogo);
        lista.getListaDisponibles().setSelectedIndex(0);

        buscar(lista, JButton.class, ">").doClick();

        assertEquals(Arrays.asList("q"), catalogo);
        assertEquals(Arrays.asList("x", "p"), seleccionadas);
    }
}
