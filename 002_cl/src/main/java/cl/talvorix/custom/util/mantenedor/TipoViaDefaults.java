/*
 * Inserts five TipoVia rows, one per road-type label and in list order, within a single
 * transaction on the EntityManager passed in.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoVia;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad TipoVia.
 */
public class TipoViaDefaults {
	
	public static void create( EntityManager em) {
		Vector<String> tiposVias = new Vector<String>();
		
		tiposVias.add("Avenida");
		tiposVias.add("Calle");
		tiposVias.add("Camino");
		tiposVias.add("Carretera");
		tiposVias.add("Pasaje");
		
		em.getTransaction().begin();
		for (String tipoVia : tiposVias) {
			TipoVia p = new TipoVia();
			p.setTipoVia(tipoVia);
			// Starts each road type with an empty localisation list rather than null.
			p.setLocalizacionCollection(new ArrayList<>());
			em.persist(p);
		}
		em.getTransaction().commit();
	}
}
