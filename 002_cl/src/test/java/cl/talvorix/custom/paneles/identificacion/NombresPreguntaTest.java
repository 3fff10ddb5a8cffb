/*
 * Adds a name through the names list of a record opened as a new form and saves. It then removes
 * the name and checks both the tab text and a fresh database read.
 */
package cl.talvorix.custom.paneles.identificacion;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.listaSinPrioridad.ListaSinPrioridad;

import javax.persistence.EntityManager;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class NombresPreguntaTest {

    /** Removing the only name clears the record's tab and takes the name out of the database. */
    @Test
    void quitarElUnicoNombreLimpiaLaPestanaYLoBorraDeLaBase() throws Exception {
        EntidadArqueologica ea = abrirRegistroNuevo();
        clic("Nombres");
        ListaSinPrioridad lista = buscar(panel(NombresPregunta.class), ListaSinPrioridad.class);
        enEdt(() -> buscar(lista, JTextField.class).setText("Alero Toconce"));
        pulsar(lista, "Agregar");
        enEdt(() -> Arqueo.getInstancia().guardar());
        // The saved name must show in the tab text before removal, so its absence afterwards comes
        // from Quitar.
        assertTrue(textos(ficha()).contains("Alero Toconce"));

        enEdt(() -> lista.getLista().setSelectedIndex(0));
        // No save follows Quitar, so the removal itself must reach the database.
        pulsar(lista, "Quitar");
        assertFalse(textos(ficha()).contains("Alero Toconce"));
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // clear() drops the cached entities, so find loads the record from the database instead of
        // returning the in-memory object.
        em.clear();
        assertTrue(em.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica()).getNombreCollection().isEmpty());
    }
}
