/*
 * Seeds nine HusoUtm rows from fixed integers, persisting each with an empty Representacion
 * collection inside one transaction.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.HusoUtm;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class HusosDefaults {

    public static void create(final EntityManager em) {
        // Values are stored as Integer through setValor. The list skips 14 and 15, so only the
        // listed numbers become rows.
        final Vector<Integer> husos = new Vector<Integer>();
        husos.add(12);
        husos.add(13);
        husos.add(16);
        husos.add(17);
        husos.add(18);
        husos.add(19);
        husos.add(20);
        husos.add(21);
        husos.add(22);
        em.getTransaction().begin();
        for (Integer h : husos) {
            HusoUtm huso = new HusoUtm();
            huso.setValor(h);
            huso.setRepresentacionCollection(new ArrayList<>());
            em.persist(huso);
        }
        em.getTransaction().commit();
    }

}
