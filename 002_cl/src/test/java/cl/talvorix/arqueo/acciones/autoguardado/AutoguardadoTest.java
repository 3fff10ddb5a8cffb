package cl.talvorix.arqueo.acciones.autoguardado;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

class AutoguardadoTest {

    /**
     * Mientras corre, lo escrito en la ficha llega a la base de datos sin que el usuario guarde;
     * detenido, ya no.
     */
    @Test
    void guardaPeriodicamenteHastaQueSeDetiene() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        Autoguardado autoguardado = new Autoguardado(200);
        autoguardado.iniciar();
        autoguardado.iniciar();
        try {
            ProgramaEnPrueba.enEdt(() -> ea.getDescripcionAmbiental().setSuelo("guardado solo"));
            Thread.sleep(1500);
            assertEquals("guardado solo", sueloEnLaBase(ea));
        } finally {
            autoguardado.detener();
            autoguardado.detener();
        }
        Thread.sleep(500);
        ProgramaEnPrueba.enEdt(() -> ea.getDescripcionAmbiental().setSuelo("sin guardar"));
        Thread.sleep(1000);
        assertEquals("guardado solo", sueloEnLaBase(ea));
    }

    private static String sueloEnLaBase(EntidadArqueologica ea) {
        EntityManager otra = Arqueo.getInstancia().getEntityManager().getEntityManagerFactory().createEntityManager();
        try {
            return otra.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica()).getDescripcionAmbiental().getSuelo();
        } finally {
            otra.close();
        }
    }
}
