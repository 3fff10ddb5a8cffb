/*
 * Seeds the vegetation spatial coverage options with six labels. Four are percentage bands running
 * from very dense to open, and two are catch-all values. Each label is saved as a
 * CoberturaEspacialVegetacional.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.CoberturaEspacialVegetacional;

import java.util.Vector;

import javax.persistence.EntityManager;

public class CoberturasDefaults {

    public static void create(EntityManager em) {

        Vector<String> coberturas = new Vector<String>();
        coberturas.add("Muy denso (75-99%)");
        coberturas.add("Denso (50-74%)");
        coberturas.add("Semidenso (25-49%)");
        coberturas.add("Abierto (0-24%)");
        coberturas.add("No aplica");
        coberturas.add("Sin información");

        // creamos los objetos y los persistimos
        em.getTransaction().begin();

        // All six persist calls belong to the one transaction opened before the loop and committed
        // after it.
        for (String s : coberturas) {
            CoberturaEspacialVegetacional cev = new CoberturaEspacialVegetacional();
            cev.setCoberturaEspacialVegetacional(s);
            em.persist(cev);
        }

        em.getTransaction().commit();
    }
}
