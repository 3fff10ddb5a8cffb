/*
 * Sends WINDOW_CLOSING to the main window with a new record open, and answers the save dialog with
 * Cancelar, No or Sí. Each case then checks the window, the connection and the saved value.
 * System.exit is turned into an exception by a temporary SecurityManager, so an exit attempt can
 * be detected without ending the JVM. After Sí, the window is disposed and the static Arqueo
 * instance is cleared so later tests build a new one.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.mensajes.DialogoSiNoCancelar;

import java.awt.event.WindowEvent;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.concurrent.atomic.AtomicReference;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;

/**
 * Closing the window while the form is open asks whether to save before exiting.
 */
class CierreVentanaTest {

    @Test
    void cancelarDejaLaFichaAbierta() throws Exception {
        ProgramaEnPrueba.abrirRegistroNuevo();
        // Cancelar: no exit is attempted, the window stays visible and the program's EntityManager
        // stays open.
        boolean salio = cerrarVentanaRespondiendo("Cancelar");
        assertEquals(false, salio);
        assertTrue(ProgramaEnPrueba.principal().isShowing());
        assertTrue(Arqueo.getInstancia().getEntityManager().isOpen());
    }

    @Test
    void noSaleSinGuardar() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        ea.getDescripcionAmbiental().setSuelo("no guardar");
        assertTrue(cerrarVentanaRespondiendo("No"));
        // The record is new and was never saved, so after No the soil field read from the database
        // is null.
        assertNull(sueloEnLaBase(ea, Arqueo.getInstancia().getEntityManager().getEntityManagerFactory()));
    }

    @Test
    void siGuardaYSale() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        ea.getDescripcionAmbiental().setSuelo("guardar al salir");
        try {
            assertTrue(cerrarVentanaRespondiendo("Sí"));
            // Exiting closes the connection, so read with a new one.
            EntityManagerFactory nueva = new ConfiguracionPersistencia().getEntityManager();
            try {
                assertEquals("guardar al salir", sueloEnLaBase(ea, nueva));
            } finally {
                nueva.close();
            }
        } finally {
            // The program has ended: the following tests start from a new instance.
            ProgramaEnPrueba.enEdt(() -> ProgramaEnPrueba.principal().dispose());
            // Clears the static field named "instancia", so the next Arqueo.getInstancia creates a
            // new instance.
            java.lang.reflect.Field f = Arqueo.class.getDeclaredField("instancia");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Closes the main window and answers the dialog with the given button; returns whether the
     * program tried to exit.
     */
    private static boolean cerrarVentanaRespondiendo(String respuesta) throws Exception {
        // When a DialogoSiNoCancelar appears, the button labelled with the answer is clicked. The
        // returned reference holds the dialog, so it is checked afterwards to confirm the dialog
        // appeared.
        AtomicReference<DialogoSiNoCancelar> dialogo = ProgramaEnPrueba.alAparecer(DialogoSiNoCancelar.class,
                d -> ProgramaEnPrueba.boton(d.getContentPane(), respuesta).doClick());
        // Only System.exit is caught; everything else (Derby included) keeps all permissions.
        Policy politicaAnterior = Policy.getPolicy();
        Policy.setPolicy(new Policy() {
            @Override
            public boolean implies(ProtectionDomain dominio, Permission permiso) {
                return true;
            }
        });
        SecurityManager anterior = System.getSecurityManager();
        // checkPermission allows everything. checkExit throws, so System.exit called while
        // handling the close reaches the catch below through enEdt.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SalidaInterceptada();
            }
        });
        // Stays false unless the closing handler tried to exit.
        boolean salio = false;
        try {
            ProgramaEnPrueba.enEdt(() -> ProgramaEnPrueba.principal().dispatchEvent(
                    new WindowEvent(ProgramaEnPrueba.principal(), WindowEvent.WINDOW_CLOSING)));
        } catch (SalidaInterceptada e) {
            salio = true;
        } finally {
            // Restored in the finally block so that later tests run without the intercepting
            // manager, even when the dispatch fails another way.
            System.setSecurityManager(anterior);
            Policy.setPolicy(politicaAnterior);
        }
        assertNotNull(dialogo.get(), "pregunta antes de salir");
        return salio;
    }

    /**
     * Extends SecurityException, which is unchecked, so checkExit can throw it without declaring
     * it.
     */
    private static class SalidaInterceptada extends SecurityException {
    }

    /**
     * Reads through a separate EntityManager from the given factory, so the value comes from the
     * database. It is closed in every case.
     */
    private static String sueloEnLaBase(EntidadArqueologica ea, EntityManagerFactory emf) {
        EntityManager otra = emf.createEntityManager();
        try {
            return otra.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica()).getDescripcionAmbiental().getSuelo();
        } finally {
            otra.close();
        }
    }
}
