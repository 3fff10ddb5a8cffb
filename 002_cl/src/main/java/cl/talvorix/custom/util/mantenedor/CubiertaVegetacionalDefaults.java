/*
 * Seeds the twelve CubiertaVegetacional labels in list order, persisting each one inside a single
 * transaction that is committed only after the whole list has been queued.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.CubiertaVegetacional;

import java.util.Vector;

import javax.persistence.EntityManager;

public class CubiertaVegetacionalDefaults {

    public static void create(final EntityManager em) {
        final Vector<String> cubiertas = new Vector<String>();
        cubiertas.add("Areas desprovistas de vegetación");
        cubiertas.add("Bosque/Arborea");
        cubiertas.add("Cactáceas");
        cubiertas.add("Cultívo agrícola");
        cubiertas.add("Estepa");
        cubiertas.add("Matorral");
        cubiertas.add("Matorral - pradera");
        cubiertas.add("Plantación Forestal");
        cubiertas.add("Pradera");
        cubiertas.add("Suculentas");
        cubiertas.add("Vega");
        cubiertas.add("Sin información");
        // All rows share one commit, so if any persist throws, commit is never reached and none of
        // these labels is committed. Unlike the sibling seeders, no collection is initialised on
        // the new entities.
        em.getTransaction().begin();
        for (String s : cubiertas) {
            CubiertaVegetacional cv = new CubiertaVegetacional();
            cv.setCubiertaVegetacional(s);
            em.persist(cv);
        }
        em.getTransaction().commit();
    }

}
