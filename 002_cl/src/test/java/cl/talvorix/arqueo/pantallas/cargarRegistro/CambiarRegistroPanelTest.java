/*
 * Checks that changing a saved record's category from the load-record screen writes the change to
 * the database and to the listed row, and that leaving afterwards lands on the start menu. The
 * record is created through ProgramaEnPrueba.registro. The screen is entered from the start menu,
 * and the record's row is found by id before the change.
 */
package cl.talvorix.arqueo.pantallas.cargarRegistro;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.custom.pantallasIniciales.ResumenEntidad;

import java.util.List;

import org.junit.jupiter.api.Test;

public class CambiarRegistroPanelTest {

    @Test
    void cambiaElTipoDelRegistroElegidoYVuelveSoloAlMenu() throws Exception {
        CambiarRegistroPanel panel = (CambiarRegistroPanel) ProgramaEnPrueba.principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO);
        EntidadArqueologica ea = ProgramaEnPrueba.registro("Sitio arqueológico", false, "Alero Toconce");
        // Entered without iniciar(): the list is read when the screen is shown.
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        ProgramaEnPrueba.cambiarA(ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO);
        // An extra pass on the event thread lets work queued while the screen was shown run before
        // the rows are read.
        enEdt(() -> null);
        List<ResumenEntidad> filas = enEdt(() -> ProgramaEnPrueba.<ResumenEntidad>filas(panel));
        // Stays -1 if the id is missing, and then filas.get(-1) throws.
        int fila = -1;
        for (int i = 0; i < filas.size(); i++) {
            if (filas.get(i).getId().equals(ea.getIdEntidadArqueologica())) {
                fila = i;
            }
        }
        assertEquals("Sitio arqueológico", filas.get(fila).getCategoria());
        // The lambda needs an effectively final copy, since fila is reassigned in the loop.
        final int f = fila;
        enEdt(() -> { panel.cambiarTipo(f, "Hallazgo aislado"); return null; });

        // Detaches cached entities so that find reads the category back from the database.
        Arqueo.getInstancia().getEntityManager().clear();
        assertEquals("Hallazgo aislado", Arqueo.getInstancia().getEntityManager().find(EntidadArqueologica.class, ea.getIdEntidadArqueologica()).getCategoriaId().getCategoria());
        assertEquals("Hallazgo aislado", ProgramaEnPrueba.<ResumenEntidad>filas(panel).get(fila).getCategoria());

        // The transition must end directly in MENU_INICIO.
        ProgramaEnPrueba.cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
    }
}
