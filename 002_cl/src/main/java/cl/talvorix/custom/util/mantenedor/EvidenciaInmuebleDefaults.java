/*
 * Seeds fourteen EvidenciaInmueble rows from fixed labels, each persisted with an empty
 * EvidenciaCulturales collection, all within a single transaction committed after the loop.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class EvidenciaInmuebleDefaults {

    public static void create(final EntityManager em) {
        // List order is persist order. "Otro" and "Sin evidencia registrada" are ordinary entries
        // with no special handling.
        final Vector<String> evidenciasInmuebles = new Vector<String>();
        evidenciasInmuebles.add("Arte rupestre");
        evidenciasInmuebles.add("Conchal");
        evidenciasInmuebles.add("Estructura administrativa");
        evidenciasInmuebles.add("Estructura defensiva");
        evidenciasInmuebles.add("Estructura demarcatoria");
        evidenciasInmuebles.add("Estructura habitacional");
        evidenciasInmuebles.add("Estructura o rasgo fúnebre");
        evidenciasInmuebles.add("Estructura productiva");
        evidenciasInmuebles.add("Estructura ritual/ceremonial");
        evidenciasInmuebles.add("Estructura vial o de transporte");
        evidenciasInmuebles.add("Piedra tacita");
        evidenciasInmuebles.add("Rasgo discreto");
        evidenciasInmuebles.add("Otro");
        evidenciasInmuebles.add("Sin evidencia registrada");
        // Requires no active transaction on em. Repeated calls insert the same fourteen labels
        // again, since nothing looks up existing rows.
        em.getTransaction().begin();
        for (String s : evidenciasInmuebles) {
            EvidenciaInmueble eci = new EvidenciaInmueble();
            eci.setEvidenciaInmueble(s);
            // The empty list keeps the new entity's collection non-null while it is managed in
            // this context.
            eci.setEvidenciaCulturalesCollection(new ArrayList<>());
            em.persist(eci);
        }
        em.getTransaction().commit();
    }

}
