/*
 * Seeds twelve EscalaCartografica rows from fixed scale-range labels and persists them in one
 * transaction on the caller's EntityManager.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.EscalaCartografica;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class EscalaCartograficasDefaults {

    public static void create(final EntityManager em) {
        // Labels are plain text kept in listed order, from "Inferior a 1:100" up to "Sobre
        // 1:500.000". Nothing parses the ratios, so editing a label changes only the stored
        // wording.
        final Vector<String> escalas = new Vector<String>();
        escalas.add("Inferior a 1:100");
        escalas.add("Sobre 1:100 a 1:500");
        escalas.add("1:501 a 1:1.000");
        escalas.add("1:1.001 a 1:2.000");
        escalas.add("1:2.001 a 1:5.000");
        escalas.add("1:5.001 a 1:10.000");
        escalas.add("1:10.001 a 1:25.000");
        escalas.add("1:25.001 a 1:50.000");
        escalas.add("1:50.001 a 1:100.000");
        escalas.add("1:100.001 a 1:250.000");
        escalas.add("1:250.001 a 1:500.000");
        escalas.add("Sobre 1:500.000");
        em.getTransaction().begin();
        for (String c : escalas) {
            EscalaCartografica escalaCartografica = new EscalaCartografica();
            escalaCartografica.setEscala(c);
            // Each new scale gets an empty, non-null ObtencionCoordenadas collection before
            // persist, so it is usable within the same persistence context.
            escalaCartografica.setObtencionCoordenadasCollection(new ArrayList<>());
            em.persist(escalaCartografica);
        }
        em.getTransaction().commit();

    }

}
