/*
 * Seeds CondicionEmplazamiento with four fixed text values on the EntityManager passed in, giving
 * each an empty ArrayList for its descripcion ambiental collection.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class CondicionEmplazamientoDefaults {

    public static void create(EntityManager em) {

        Vector<String> condiciones = new Vector<String>();
        condiciones.add("A cielo abierto");
        condiciones.add("En reparo rocoso");
        condiciones.add("Subacuático");
        condiciones.add("Sin información");

        // All four persists share one transaction, so they commit together, unlike
        // ComunasDefaults' per-group commits.
        em.getTransaction().begin();
        for (String s : condiciones) {
            CondicionEmplazamiento condicionEmplazamiento = new CondicionEmplazamiento();
            condicionEmplazamiento.setCondicionEmplazamiento(s);
            condicionEmplazamiento.setDescripcionAmbientalCollection(new ArrayList<>());
            em.persist(condicionEmplazamiento);
        }
        em.getTransaction().commit();


    }
}
