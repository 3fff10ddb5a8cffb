package cl.talvorix.controles.listaConPrioridad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

/**
 * Checks that ModeloListaVector writes through to the list it wraps and fires one matching
 * ListDataEvent for each add or remove. A listener records each event as text, so a test can
 * compare the whole sequence with one assertEquals.
 */
class ModeloListaVectorTest {

    /** Records each event as "kind:from-to". */
    private static List<String> escuchar(ModeloListaVector<?> modelo) {
        // final so the anonymous listener can capture it. The returned list keeps filling as
        // events arrive.
        final List<String> eventos = new ArrayList<String>();
        modelo.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                eventos.add("agregado:" + e.getIndex0() + "-" + e.getIndex1());
            }

            public void intervalRemoved(ListDataEvent e) {
                eventos.add("quitado:" + e.getIndex0() + "-" + e.getIndex1());
            }

            public void contentsChanged(ListDataEvent e) {
                eventos.add("cambiado");
            }
        });
        return eventos;
    }

    @Test
    void agregarEscribeEnLaListaVivaYAvisa() {
        List<String> coleccion = new ArrayList<String>(Arrays.asList("a", "b"));
        ModeloListaVector<String> modelo = new ModeloListaVector<String>(coleccion);
        List<String> eventos = escuchar(modelo);

        modelo.add("c");

        assertEquals(Arrays.asList("a", "b", "c"), coleccion);
        assertEquals(3, modelo.getSize());
        assertEquals("c", modelo.getElementAt(2));
        // Exactly one event: an add at the end of a 2-item list covers index 2 to 2.
        assertEquals(Arrays.asList("agregado:2-2"), eventos);
    }

    @Test
    void quitarEscribeEnLaListaVivaYAvisa() {
        List<String> coleccion = new ArrayList<String>(Arrays.asList("a", "b", "c"));
        ModeloListaVector<String> modelo = new ModeloListaVector<String>(coleccion);
        List<String> eventos = escuchar(modelo);

        String quitado = modelo.remove(1);

        assertEquals("b", quitado);
        assertEquals(Arrays.asList("a", "c"), coleccion);
        // Removing index 1 of a, b, c returns b and fires a single removal covering 1 to 1.
        assertEquals(Arrays.asList("quitado:1-1"), eventos);
    }
}
