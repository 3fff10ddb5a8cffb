/*
 * Checks the category combo of a new record. It starts on the category the record was created
 * with, a newly chosen category survives a save and reopen, and going back to index 0 makes
 * errorAlLlenar return its required-category message.
 */
package cl.talvorix.custom.paneles.identificacion;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.controles.preguntaPequena.ComboPreguntaPequena;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class CategoriaPreguntaTest {

    @Test
    void laCategoriaElegidaSeGuardaYElMarcadorLaDejaSinElegir() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        CategoriaPregunta p = panel(CategoriaPregunta.class);
        JComboBox<?> combo = buscar(p, ComboPreguntaPequena.class).getCombobox();
        assertEquals("Sitio arqueológico", combo.getSelectedItem());
        enEdt(() -> combo.setSelectedItem("Hallazgo aislado"));
        assertEquals("Hallazgo aislado", guardarYReabrir().getCategoriaId().getCategoria());
        enEdt(() -> combo.setSelectedIndex(0));
        assertEquals("Debe seleccionar una categoría", p.errorAlLlenar());
    }
}
