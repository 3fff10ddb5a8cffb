/*
 * Seeds the four cultural component options, each persisted as a ComponentesCulturales inside one
 * transaction committed after the loop.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.ComponentesCulturales;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class ComponentesCulturalesDefaults {

    public static void create(EntityManager em) {
        Vector<String> componentes = new Vector<String>();
        componentes.add("Bicomponente");
        componentes.add("Monocomponente");
        componentes.add("Multicomponente");
        componentes.add("No disponible");
        em.getTransaction().begin();

        for (String c : componentes) {
            ComponentesCulturales cc = new ComponentesCulturales();
            cc.setComponentes(c);
            // Gives each new entity an empty ArrayList rather than leaving its description
            // collection unset.
            cc.setDescripcionCollection(new ArrayList());
            em.persist(cc);
        }
        em.getTransaction().commit();

    }
}
