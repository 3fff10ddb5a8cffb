/*
 * Defines three heritage-state constants with descriptions and seeds one EstadoPatrimonio row per
 * constant, using the description as the stored text, inside a single transaction.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.EstadoPatrimonio;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class EstadoPatrimonioDefaults {

    public enum ESTADO_PATRIMONIO {

        PRESERVADO("Preservado o parcialmente preservado"),
        NO_PRESERVADO("No preservado u obstruido"),
        SIN_INFORMACION("Sin información");

        private String descripcion;

        ESTADO_PATRIMONIO(final String descripcion) { this.descripcion = descripcion; }

        public String getDescripcion() { return descripcion; }

    }

    public static void crear(final EntityManager em) {
        final Vector<String> estadosPatrimonio = new Vector<String>();
        // values() returns constants in declaration order, so rows are persisted as PRESERVADO,
        // NO_PRESERVADO, then SIN_INFORMACION. Editing a description affects only rows seeded
        // afterwards.
        for (ESTADO_PATRIMONIO e : ESTADO_PATRIMONIO.values()) {
            estadosPatrimonio.add(e.getDescripcion());
        }
        // begin throws if the EntityManager already has an active transaction.
        em.getTransaction().begin();
        for (String s : estadosPatrimonio) {
            EstadoPatrimonio e = new EstadoPatrimonio();
            e.setDescripcion(s);
            e.setEntidadArqueologicaCollection(new ArrayList<>());
            em.persist(e);
        }
        em.getTransaction().commit();
    }

}
