/*
 * Persists four TipoOtraIntervencion rows from a fixed label list, all in one transaction that
 * commits after the loop.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoOtraIntervencion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoOtraIntervencionDefaults {
	
	
	public static void create(EntityManager em) {
		Vector<String> tiposIntervenciones = new Vector<String>();
		
		tiposIntervenciones.add("Reconocimiento no científico");
		tiposIntervenciones.add("Rescate");
		tiposIntervenciones.add("Salvataje");
		tiposIntervenciones.add("Teledetección");
	
		em.getTransaction().begin();
		for (String c : tiposIntervenciones) {
			TipoOtraIntervencion ti = new TipoOtraIntervencion();
			// Each entity gets an empty collection of other interventions before persist, so that
			// collection is non-null from the start.
			ti.setOtrasIntervencionesCollection(new ArrayList<>());
			ti.setIntervencion(c);
			em.persist(ti);
		}
		
		em.getTransaction().commit();
		
	}
}
