/*
 * Seeds twelve EvidenciaMueble rows from fixed labels in one transaction, giving each an empty
 * EvidenciaCulturales collection before persisting it.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.EvidenciaMueble;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class EvidenciasMueblesDefaults {

    public static void create(final EntityManager em) {
        final Vector<String> evidenciasMuebles = new Vector<String>();
        evidenciasMuebles.add("Artefactos elaborados en materiales orgánicos");
        evidenciasMuebles.add("Cerámica");
        evidenciasMuebles.add("Lítico");
        evidenciasMuebles.add("Materialidad histórica/subactual");
        evidenciasMuebles.add("Metal");
        evidenciasMuebles.add("Restos bioantropológicos");
        evidenciasMuebles.add("Restos de animales invertebrados");
        evidenciasMuebles.add("Restos de animales vertebrados");
        evidenciasMuebles.add("Restos vegetales");
        evidenciasMuebles.add("Tejido vegetal y/o animal");
        // "Otro" and "Sin evidencias registradas" are plain values like the rest, and the list has
        // no ordering rule beyond insertion order.
        evidenciasMuebles.add("Otro");
        evidenciasMuebles.add("Sin evidencias registradas");
        // Commit runs only after every persist has returned, so if any persist throws, commit is
        // never reached and no row from this list is committed.
        em.getTransaction().begin();
        for (String s : evidenciasMuebles) {
            EvidenciaMueble ev = new EvidenciaMueble();
            ev.setEvidenciaMueble(s);
            ev.setEvidenciaCulturalesCollection(new ArrayList<>());
            em.persist(ev);
        }
        em.getTransaction().commit();
    }

}
