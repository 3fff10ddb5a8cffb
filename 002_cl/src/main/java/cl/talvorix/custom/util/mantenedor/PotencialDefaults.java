/*
 * Seeds the PotencialEstratigrafico table with four stratigraphic-potential labels. MantenedorUtil
 * lists them by name through the PotencialEstratigrafico.findAll named query and
 * getTextoPotencialDePotencialEstratigrafico.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

public class PotencialDefaults {
    
    /**
     * Crea los valores default para el potencial en la bd
     * @param em del sitio persistente
     */
    public static void create(EntityManager em){
        List<String>potenciales=new ArrayList<>();
        potenciales.add("Mixto");
        potenciales.add("Superficial");
        potenciales.add("Subsuperficial");
        potenciales.add("No disponible");
        // All four rows are persisted and then committed as one unit.
        em.getTransaction().begin();
        for(String potencial:potenciales){
            PotencialEstratigrafico pe=new PotencialEstratigrafico();
            pe.setPotencial(potencial);
            // Each potential begins with an empty description collection instead of null.
            pe.setDescripcionCollection(new ArrayList<>());
            em.persist(pe);
        }
        em.getTransaction().commit();
    }
    
    
}
