/*
 * Drives environmental-description panels of new records through the shared ProgramaEnPrueba
 * helpers. The vegetation cover table is filled, edited and emptied through its add/edit dialog,
 * with a save and reopen after each step. Two more cases check that a panel reference keeps
 * writing to the record it was opened for, and that a disabled landform panel ignores its remove
 * label.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.paneles.TablaAgregarEditar;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class CubiertaVegetacionalPreguntaTest {

    private static TablaAgregarEditar<CubiertaYCobertura> tabla() throws Exception {
        return buscar(panel(CubiertaVegetacionalPregunta.class), TablaAgregarEditar.class, null);
    }

    @Test
    void agregarEditarYEliminarSeGuardan() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        TablaAgregarEditar<CubiertaYCobertura> t = tabla();
        Window d = abrirDialogo(t, "Agregar");
        // Accepting the dialog while its required combos are empty first raises a message, which
        // is closed. The dialog stays open for the two choices.
        pulsar(d, "Aceptar");
        cerrarMensaje();
        // Index 1 is picked here and index 2 in the edit, so the edited row can be told apart from
        // the added one.
        elegir(d, "Cubierta (*)", 1);
        elegir(d, "Cobertura (*)", 1);
        aceptar(d);
        Collection<CubiertaYCobertura> filas = guardarYReabrir().getDescripcionAmbiental().getCubiertaYCoberturaCollection();
        assertEquals(1, filas.size());
        String cobertura = filas.iterator().next().getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional();

        // The table is looked up again after the reopen instead of reusing t.
        t = tabla();
        seleccionar(t, 0);
        d = abrirDialogo(t, "Editar");
        elegir(d, "Cubierta (*)", 2);
        elegir(d, "Cobertura (*)", 2);
        aceptar(d);
        EntidadArqueologica ea = guardarYReabrir();
        filas = ea.getDescripcionAmbiental().getCubiertaYCoberturaCollection();
        // Editing replaces the row instead of adding a second one.
        assertEquals(1, filas.size());
        CubiertaYCobertura editada = filas.iterator().next();
        assertNotEquals(cobertura, editada.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional());
        // The embedded primary key must follow the newly chosen cover, so the key and the related
        // cubierta stay in step.
        assertEquals(editada.getCubiertaVegetacional().getIdCubiertaVegetacional().intValue(),
                editada.getCubiertaYCoberturaPK().getIdCubiertaVegetacional());

        eliminar(tabla(), 0);
        assertTrue(guardarYReabrir().getDescripcionAmbiental().getCubiertaYCoberturaCollection().isEmpty());
    }

    @Test
    void elSueloEscritoEnOtroRegistroNoCambiaElAnterior() throws Exception {
        EntidadArqueologica primero = nuevoRegistro("Sitio arqueológico");
        SueloPregunta suelo = panel(SueloPregunta.class);
        // The first record's soil text is written through the panel found while that record was
        // open.
        enEdt(() -> buscar(suelo, JTextArea.class).setText("Arenoso"));
        nuevoRegistro("Sitio arqueológico");
        panel(SueloPregunta.class);
        // The second record's panel is opened, but the text is still written through the first
        // reference, and the first record must keep "Arenoso".
        enEdt(() -> buscar(suelo, JTextArea.class).setText("Rocoso"));
        assertEquals("Arenoso", primero.getDescripcionAmbiental().getSuelo());
    }

    @Test
    void quitarEnUnPanelDesactivadoNoBorraLaGeoforma() throws Exception {
        EntidadArqueologica ea = nuevoRegistro("Sitio arqueológico");
        GeoformaDelEmplazamientoPregunta geoforma = panel(GeoformaDelEmplazamientoPregunta.class);
        EtiquetaRecibeDrop etiqueta = buscar(geoforma, EtiquetaRecibeDrop.class);
        enEdt(() -> {
            etiqueta.getTextoArrastradoLabel().setText("Quebrada");
            // desactivar runs before the click, so the MOUSE_CLICKED event sent straight to the
            // remove label must leave both the label text and the stored landform unchanged.
            geoforma.desactivar();
            JLabel quitar = etiqueta.getQuitarLabel();
            quitar.dispatchEvent(new MouseEvent(quitar, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        assertEquals("Quebrada", etiqueta.getTextoArrastradoLabel().getText());
        DescripcionAmbiental d = ea.getDescripcionAmbiental();
        // The value is held in one of the three landform levels, so the check only requires that
        // one of them contains it.
        assertTrue(Arrays.asList(d.getMicroforma(), d.getMesoforma(), d.getMacroforma()).contains("Quebrada"));
    }
}
