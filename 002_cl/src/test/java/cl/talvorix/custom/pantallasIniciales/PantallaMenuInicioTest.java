/*
 * Tests the start menu: the main window's title and starting state, the buttons each user role
 * sees, and the enabling of Buscar registros and Cambiar registro by record count. It also tests
 * the path from Nuevo registro through the record type screen to the form. Tests that set a user
 * rely on the AfterEach to clear it from the shared Arqueo instance.
 */
package cl.talvorix.custom.pantallasIniciales;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.boton;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.botonesVisibles;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.configuracion.Programa;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.persistencia.Usuario;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class PantallaMenuInicioTest {

    /**
     * Buttons visible with no user, in the order botonesVisibles returns them; the role test
     * compares against this list.
     */
    private static final List<String> PARA_TODOS = Arrays.asList("Nuevo registro", "Buscar registros", "Importar registros", "Cambiar registro");

    @AfterEach
    void sinUsuario() throws Exception {
        Arqueo.getInstancia().setUsuario(null);
    }

    @Test
    void elProgramaAbreEnElMenuDeInicioConSuVersionEnElTitulo() throws Exception {
        PantallaPrincipal p = ProgramaEnPrueba.principal();
        // The title must be a fixed name followed by " v" and a version of three dot-separated
        // numbers.
        assertTrue(p.getTitle().matches("Situs v\\d+\\.\\d+\\.\\d+"), p.getTitle());
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        assertTrue(p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO).isVisible());
        assertEquals(PARA_TODOS, botonesVisibles(p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO)));
    }

    @Test
    void losBotonesSiguenElRolActualDelUsuario() throws Exception {
        PantallaMenuInicio menu = (PantallaMenuInicio) ProgramaEnPrueba.principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        Usuario u = new Usuario();
        u.setNombrecompletoUsuario("Ana Soto");
        // rolUsuario lists several roles separated by ';' while rolActual picks the one in force.
        // The buttons follow rolActual, and iniciar has to run again after each change for them to
        // update.
        u.setRolUsuario("Administrador;Geografo");
        u.setRolActual("Administrador");
        Arqueo.getInstancia().setUsuario(u);
        enEdt(() -> { menu.iniciar(); return null; });
        // Administrador adds Asignar identificador and Administrar usuarios after the four common
        // buttons.
        assertEquals(Arrays.asList("Nuevo registro", "Buscar registros", "Importar registros", "Cambiar registro",
                "Asignar identificador", "Administrar usuarios"), botonesVisibles(menu));

        u.setRolActual("Iniciador");
        enEdt(() -> { menu.iniciar(); return null; });
        assertTrue(botonesVisibles(menu).contains("Seleccionar registros"));
        assertTrue(!botonesVisibles(menu).contains("Administrar usuarios"));

        // With no user the menu falls back to the common four buttons.
        Arqueo.getInstancia().setUsuario(null);
        enEdt(() -> { menu.iniciar(); return null; });
        assertEquals(PARA_TODOS, botonesVisibles(menu));
    }

    @Test
    void buscarYCambiarSeHabilitanCuandoHayRegistros() throws Exception {
        PantallaMenuInicio menu = (PantallaMenuInicio) ProgramaEnPrueba.principal().getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        // A template alone must not enable searching. The expected state comes from counting
        // records that are neither templates nor deleted, so Buscar registros is enabled exactly
        // when that count is above zero.
        ProgramaEnPrueba.registro("Sitio arqueológico", true, "Solo una plantilla");
        long registros = (Long) Arqueo.getInstancia().getEntityManager()
                .createQuery("select count(e) from EntidadArqueologica e where e.plantilla=false and e.borrado=false").getSingleResult();
        enEdt(() -> { menu.verificarImportacion(); return null; });
        // Templates do not count.
        assertEquals(registros > 0, boton(menu, "Buscar registros").isEnabled());
        // Once a real record exists, the buttons are disabled by hand and the menu is left and
        // entered again.
        ProgramaEnPrueba.registro("Hallazgo aislado", false, "Registro para buscar");
        // As left by a check made before the first record: going back to the menu rechecks them.
        enEdt(() -> { boton(menu, "Buscar registros").setEnabled(false); boton(menu, "Cambiar registro").setEnabled(false); return null; });
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        // An empty task on the event thread lets work queued there by the transition run before
        // the buttons are read.
        enEdt(() -> null);
        assertTrue(boton(menu, "Buscar registros").isEnabled());
        assertTrue(boton(menu, "Cambiar registro").isEnabled());
    }

    @Test
    void nuevoRegistroPasaPorElTipoDeRegistroYAbreLaFicha() throws Exception {
        PantallaPrincipal p = ProgramaEnPrueba.principal();
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        enEdt(() -> { boton(p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO), "Nuevo registro").doClick(); return null; });
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        // HebraCambiaTamano resizes later, on the event thread.
        for (int i = 0; i < 50 && !p.getSize().equals(Programa.TAMANO_TIPO_REGISTRO); i++) {
            // Each round waits 50 ms and runs an empty event-thread task, for at most 50 rounds
            // (about 2.5 seconds), before the size is asserted.
            Thread.sleep(50);
            enEdt(() -> null);
        }
        assertEquals(Programa.TAMANO_TIPO_REGISTRO, p.getSize());

        PantallaTipoRegistro tipo = (PantallaTipoRegistro) p.getPanelParaEstado(ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
        // Choosing Hallazgo aislado and then Crear Registro must open the form on a new record of
        // that category.
        enEdt(() -> { boton(tipo, "Hallazgo aislado").doClick(); boton(tipo, "Crear Registro").doClick(); return null; });
        assertEquals(ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION, Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual());
        assertEquals("Hallazgo aislado", Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria());
        ProgramaEnPrueba.irA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }
}
