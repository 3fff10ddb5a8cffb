/*
 * Checks that Autoguardado keeps writing the open form to the database while it runs and stops
 * once detener is called. Reflection shortens the private Swing timer to 200 ms ticks. Edits run
 * on the event thread through ProgramaEnPrueba. Each check reads the value back through a separate
 * EntityManager.
 */
package cl.talvorix.arqueo.acciones.autoguardado;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;

import java.lang.reflect.Field;

import javax.persistence.EntityManager;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class AutoguardadoTest {

    /**
     * While it runs, what is typed in the form reaches the database without the user saving;
     * stopped, it no longer does. Its five minutes are shortened to 200 ms.
     */
    @Test
    void guardaPeriodicamenteHastaQueSeDetiene() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        Autoguardado autoguardado = new Autoguardado();
        // The field name "timer" must match the private field in Autoguardado, or getDeclaredField
        // throws.
        Field campo = Autoguardado.class.getDeclaredField("timer");
        campo.setAccessible(true);
        Timer timer = (Timer) campo.get(autoguardado);
        timer.setInitialDelay(200);
        timer.setDelay(200);
        autoguardado.iniciar();
        // The second iniciar, and the second detener below, must be accepted without breaking the
        // start and stop behaviour that the assertions check.
        autoguardado.iniciar();
        try {
            ProgramaEnPrueba.enEdt(() -> ea.getDescripcionAmbiental().setSuelo("guardado solo"));
            // 1500 ms leaves room for several 200 ms ticks after the edit.
            Thread.sleep(1500);
            assertEquals("guardado solo", sueloEnLaBase(ea));
        } finally {
            autoguardado.detener();
            autoguardado.detener();
        }
        // Lets any tick already queued before the stop finish before the next edit is made.
        Thread.sleep(500);
        ProgramaEnPrueba.enEdt(() -> ea.getDescripcionAmbiental().setSuelo("sin guardar"));
        // 1000 ms would be five ticks if the timer were still running, so the database still
        // holding the old text shows that saving stopped.
        Thread.sleep(1000);
        assertEquals("guardado solo", sueloEnLaBase(ea));
    }

    /**
     * A fresh EntityManager from the same factory has an empty persistence context, so find loads
     * the row from the database instead of returning the form's in-memory instance.
     */
    private static String sueloEnLaBase(EntidadArqueologica ea) {
        EntityManager otra = Arqueo.getInstancia().getEntityManager().getEntityManagerFactory().createEntityManager();
        try {
            return otra.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica()).getDescripcionAmbiental().getSuelo();
        } finally {
            otra.close();
        }
    }
}
