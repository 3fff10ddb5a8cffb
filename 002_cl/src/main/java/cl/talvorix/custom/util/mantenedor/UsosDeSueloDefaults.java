/*
 * Persists twelve UsoSuelo rows from a fixed label list in one transaction on the caller's
 * EntityManager.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad UsoSuelo.
 */
public class UsosDeSueloDefaults {
	
	/**
	 * Genera los valores por defecto para la tabla con los usos de suelo
	 */
	public static void create(EntityManager em) {
		Vector<String> usosSuelo = new Vector<String>();
		
		usosSuelo.add("Agrícola");
		usosSuelo.add("Deportivo");
		usosSuelo.add("Ganadero");
		usosSuelo.add("Industrial");
		usosSuelo.add("Infraestructura");
		usosSuelo.add("Minero");
		usosSuelo.add("Recolección pesquera");
		usosSuelo.add("Silvicola");
		usosSuelo.add("Turismo");
		usosSuelo.add("Urbana");
		usosSuelo.add("Otro");
		usosSuelo.add("Sin identificar");
		
		// begin and commit wrap the whole loop, so the twelve rows are committed together. If a
		// persist throws, commit is not reached and the transaction stays active.
		em.getTransaction().begin();
		for(String s : usosSuelo) {
			UsoSuelo us = new UsoSuelo();
			us.setUsoSuelo(s);
			// Each land use starts with an empty conservation list, so the collection is non-null.
			us.setConservacionCollection(new ArrayList<>());
			em.persist(us);
		}
		em.getTransaction().commit();
	}
}
