/*
 * Persists three TipoAreaProtegida rows labelled "Sí", "No" and "Sin información" in one
 * transaction, in list order.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoAreaProtegidaDefaults {
	
	public static void create(EntityManager em) {
		Vector<String> tiposAreasProtegidas = new Vector<String>();
		
		tiposAreasProtegidas.add("Sí");
		tiposAreasProtegidas.add("No");
		tiposAreasProtegidas.add("Sin información");
		
		// All three rows share this transaction, so they are committed together once the loop
		// ends.
		em.getTransaction().begin();
		for(String s : tiposAreasProtegidas) {
			TipoAreaProtegida ta = new TipoAreaProtegida();
			ta.setTipoAreaProtegida(s);
			// The entity starts with an empty, non-null conservation collection.
			ta.setConservacionCollection(new ArrayList<>());
			em.persist(ta);
		}
		em.getTransaction().commit();
	}
}
