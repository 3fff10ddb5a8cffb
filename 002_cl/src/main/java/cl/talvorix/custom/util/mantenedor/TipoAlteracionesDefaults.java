/*
 * Inserts four TipoAlteracion rows, one per listed label, inside a single transaction on the given
 * EntityManager. No check for existing rows is made before persisting.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoAlteracion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoAlteracionesDefaults {
	
	/**
	 * Genera los valores por defecto para la tabla con los tipos de alteraciones
	 */
	public static void create(EntityManager em) {
		Vector<String> tiposAlteraciones = new Vector<String>();
		
		tiposAlteraciones.add("Antrópicas por saqueo");
		tiposAlteraciones.add("Naturales");
		tiposAlteraciones.add("Otras activiades antrópicas");
		tiposAlteraciones.add("Sin alteraciones");
		
		em.getTransaction().begin();
		for(String s : tiposAlteraciones) {
			TipoAlteracion us = new TipoAlteracion();
			us.setTipoAlteracion(s);
			// An empty conservation list keeps the new entity's collection non-null for code that
			// adds to it later.
			us.setConservacionCollection(new ArrayList<>());
			em.persist(us);
		}
		em.getTransaction().commit();
	}
}
