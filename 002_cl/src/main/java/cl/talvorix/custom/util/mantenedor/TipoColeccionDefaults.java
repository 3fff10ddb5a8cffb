/*
 * Seeds TipoColeccion with the three labels "Sí", "No" and "Sin información", persisting each as a
 * new entity and committing once after the loop.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoColeccion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoColeccionDefaults {
	
	
	public static void create(EntityManager em) {
		Vector<String> tipoColeccion = new Vector<String>();
		
		tipoColeccion.add("Sí");
		tipoColeccion.add("No");
		tipoColeccion.add("Sin información");
		
		em.getTransaction().begin();
		for(String s : tipoColeccion) {
			TipoColeccion us = new TipoColeccion();
			us.setTipoColeccion(s);
			// The evidence collection starts as an empty list, so each new entity has a non-null
			// collection.
			us.setEvidenciasCulturalesCollection(new ArrayList<>());
			em.persist(us);
		}
		em.getTransaction().commit();
	}
}
