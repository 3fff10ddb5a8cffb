package cl.talvorix.controles.listaSinPrioridad;

import static cl.talvorix.controles.BuscarComponente.buscar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks the free-text list. Agregar turns the field's text into an item through the registered
 * GeneraObjetoLista and appends it, and Quitar removes the marked item and passes it to the
 * registered NotificarEliminarI. Blank text adds nothing, and a disabled control does neither. The
 * generator brackets its text and both callbacks record what they receive, so each test can see
 * which calls happened.
 */
class ListaSinPrioridadTest {

    private ListaSinPrioridad lista;
    private List<Object> coleccion;
    private List<String> generados;
    private List<Object> notificados;

    @BeforeEach
    void preparar() {
        lista = new ListaSinPrioridad();
        coleccion = new ArrayList<Object>(Arrays.asList((Object) "[primero]"));
        generados = new ArrayList<String>();
        notificados = new ArrayList<Object>();
        // The model writes through to coleccion, so the assertions read that list directly.
        lista.getLista().setModel(new ModeloListaVector<Object>(coleccion));
        lista.setGeneraObjetoLista(new GeneraObjetoLista<String>() {
            public String generar(String texto) {
                generados.add(texto);
                // The brackets make each stored item differ from the raw text, which shows the
                // item came from the generator.
                return "[" + texto + "]";
            }
        });
        lista.registrarObjetoaNotificar(new NotificarEliminarI() {
            public Object notificar(Object eliminado) {
                notificados.add(eliminado);
                return null;
            }
        });
        assertNotNull(buscar(lista, JTextField.class, null));
        assertNotNull(buscar(lista, JButton.class, "Agregar"));
        assertNotNull(buscar(lista, JButton.class, "Quitar"));
    }

    @Test
    void agregarGeneraElObjetoDesdeElTextoYLoGuardaEnLaLista() {
        JTextField campo = buscar(lista, JTextField.class, null);
        campo.setText("Cerro Blanco");

        buscar(lista, JButton.class, "Agregar").doClick();

        assertEquals(Arrays.asList("Cerro Blanco"), generados);
        assertEquals(Arrays.asList((Object) "[primero]", "[Cerro Blanco]"), coleccion);
        // The field is emptied after a successful add.
        assertEquals("", campo.getText());
    }

    @Test
    void unTextoEnBlancoNoAgregaNada() {
        // Three spaces count as blank, so the generator is never called.
        buscar(lista, JTextField.class, null).setText("   ");

        buscar(lista, JButton.class, "Agregar").doClick();

        assertEquals(0, generados.size());
        assertEquals(1, coleccion.size());
    }

    @Test
    void quitarSacaElMarcadoYLoNotifica() {
        buscar(lista, JTextField.class, null).setText("otro");
        buscar(lista, JButton.class, "Agregar").doClick();
        // Index 0 is the seeded "[primero]", not the item just added, so the notified object is
        // the old one.
        lista.getLista().setSelectedIndex(0);

        buscar(lista, JButton.class, "Quitar").doClick();

        assertEquals(Arrays.asList((Object) "[otro]"), coleccion);
        assertEquals(Arrays.asList((Object) "[primero]"), notificados);
    }

    @Test
    void deshabilitadaNoAgregaNiQuita() {
        // Disabled first, while text and a mark are still put in place, so the lack of any change
        // shows the control itself refuses.
        lista.setEnabled(false);
        buscar(lista, JTextField.class, null).setText("nuevo");
        lista.getLista().setSelectedIndex(0);

        buscar(lista, JButton.class, "Agregar").doClick();
        buscar(lista, JButton.class, "Quitar").doClick();

        assertEquals(0, generados.size());
        assertEquals(0, notificados.size());
        assertEquals(1, coleccion.size());
    }
}
