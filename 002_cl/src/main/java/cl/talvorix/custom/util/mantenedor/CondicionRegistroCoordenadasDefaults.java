/*
 * Seeds two CondicionRegistroCoordenadas rows, one per label, and persists them inside a single
 * transaction on the caller's EntityManager.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class CondicionRegistroCoordenadasDefaults {

    public static void crete(final EntityManager em) {
        final Vector<String> condicionRegistro = new Vector<String>();
        condicionRegistro.add("Gabinete");
        condicionRegistro.add("In situ");
        // The EntityManager must not already have an active transaction, or begin throws. Nothing
        // looks for existing rows, so each call inserts both labels again.
        em.getTransaction().begin();
        for (String c : condicionRegistro) {
            CondicionRegistroCoordenadas crc = new CondicionRegistroCoordenadas();
            crc.setRepresentacionCollection(new ArrayList<>());
            crc.setValor(c);
            em.persist(crc);
        }
        em.getTransaction().commit();
    }

}
