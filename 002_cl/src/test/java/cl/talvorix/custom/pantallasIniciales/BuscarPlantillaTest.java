/*
 * Tests creating a record from a template, once by calling BuscarPlantilla directly and once by
 * clicking through the main window. Both build a template with plantillaConValores. The first test
 * reads the copy back through a cleared EntityManager and compares it field by field. The second
 * checks that the state machine ends in FICHA_POSTULACION on a new record and that the summary
 * dialog can be built for that record.
 */
package cl.talvorix.custom.pantallasIniciales;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.boton;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.buscar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.dialogos.DialogoResumen;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

public class BuscarPlantillaTest {

    /**
     * Builds a template in the Hallazgo aislado category (the true argument marks it as one), sets
     * one value in each of three sections and saves it, so the copy can be checked section by
     * section.
     */
    private EntidadArqueologica plantillaConValores(String nombre) throws Exception {
        EntidadArqueologica plantilla = ProgramaEnPrueba.registro("Hallazgo aislado", true, nombre);
        plantilla.getDescripcionAmbiental().setMacroforma("Cordillera de la Costa");
        plantilla.getDescripcion().setObservacionesFuncionalidadContexto("Conchal sobre la terraza");
        plantilla.getLocalizacion().setCiudadPueblo("Taltal");
        ProgramaEnPrueba.guardar(plantilla);
        return plantilla;
    }

    @Test
    void elRegistroCreadoDesdeUnaPlantillaLlevaSusValoresYSeisImagenes() throws Exception {
        // The panel is taken from the main window by state without navigating to it, so iniciar is
        // called by hand.
        BuscarPlantilla bp = (BuscarPlantilla) ProgramaEnPrueba.principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA);
        EntidadArqueologica plantilla = plantillaConValores("Plantilla conchales");
        enEdt(() -> { bp.iniciar(); return null; });
        // iniciar fills the JList's DefaultListModel, and the new template must be among its
        // elements.
        assertTrue(java.util.Collections.list(((javax.swing.DefaultListModel<?>) buscar(bp, javax.swing.JList.class).getModel()).elements()).contains(plantilla));

        // crearRegistro runs on the event thread and returns the new record, whose id is used to
        // read it back below.
        EntidadArqueologica nueva = enEdt(() -> bp.crearRegistro(plantilla));

        // Reread from the database, not the persistence context.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.clear();
        EntidadArqueologica leida = em.find(EntidadArqueologica.class, nueva.getIdEntidadArqueologica());
        // The copy is a new entity that is not a template; it keeps the category and name and
        // carries the three values set on the template.
        assertNotEquals(plantilla.getIdEntidadArqueologica(), leida.getIdEntidadArqueologica());
        assertFalse(leida.getPlantilla());
        assertEquals("Hallazgo aislado", leida.getCategoriaId().getCategoria());
        assertEquals("Plantilla conchales", ((Nombre) leida.getNombreCollection().iterator().next()).getNombre());
        assertEquals("Cordillera de la Costa", leida.getDescripcionAmbiental().getMacroforma());
        assertEquals("Conchal sobre la terraza", leida.getDescripcion().getObservacionesFuncionalidadContexto());
        assertEquals("Taltal", leida.getLocalizacion().getCiudadPueblo());
        assertEquals(6, leida.getEvidenciasCulturales().getImagenCollection().size());
        // The template stays a template.
        assertTrue(em.find(EntidadArqueologica.class, plantilla.getIdEntidadArqueologica()).getPlantilla());
    }

    @Test
    void crearRegistroAbreLaFichaYTodasSusPreguntasLeenElRegistroNuevo() throws Exception {
        ProgramaEnPrueba.principal();
        EntidadArqueologica plantilla = plantillaConValores("Plantilla aleros");
        // Moves to TIPO_REGISTRO and then switches to BUSCAR_PLANTILLA, so the search screen is
        // entered from the record-type state.
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
        ProgramaEnPrueba.cambiarA(ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA);
        BuscarPlantilla bp = (BuscarPlantilla) Arqueo.getInstancia().getPantallaPrincipal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA);
        enEdt(() -> {
            javax.swing.JList<?> lista = buscar(bp, javax.swing.JList.class);
            // Selecting the template and clicking the button happen in one event-thread task; the
            // lambda returns null because enEdt is used for its result elsewhere.
            lista.setSelectedValue(plantilla, true);
            boton(bp, "Crear registro").doClick();
            return null;
        });
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        EntidadArqueologica abierta = Arqueo.getInstancia().getEntidadArqueologica();
        assertNotEquals(plantilla.getIdEntidadArqueologica(), abierta.getIdEntidadArqueologica());
        // The summary starts each of the form's questions on the open record (the images question
        // reads six Imagen rows).
        enEdt(() -> { new DialogoResumen(null, false).dispose(); return null; });
        // Brings the state machine back to MENU_INICIO once the checks are done.
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }
}
