/*
 * Persists three TipoTransformacionDatum rows labelled "Sí", "No" and "Sin información" inside one
 * transaction, which commits after all three are persisted.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoTransformacionDefaults {
	
	public static void create(EntityManager em ) {
		Vector<String> tipoTransformaciones = new Vector<String>();

		tipoTransformaciones.add("Sí");
		tipoTransformaciones.add("No");
		tipoTransformaciones.add("Sin información");

		em.getTransaction().begin();
		for (String c : tipoTransformaciones) {
			TipoTransformacionDatum tipoTransformacion = new TipoTransformacionDatum();
			tipoTransformacion.setTipoTransformacionDatum(c);
			// The coordinate-acquisition collection starts empty, so the new entity does not carry
			// a null collection.
			tipoTransformacion.setObtencionCoordenadasCollection(new ArrayList<>());
			em.persist(tipoTransformacion);
		}
		em.getTransaction().commit();
	}

}
