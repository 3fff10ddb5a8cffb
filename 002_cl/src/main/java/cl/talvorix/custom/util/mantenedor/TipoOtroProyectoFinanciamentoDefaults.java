/*
 * Stores ten TipoOtroProyectoFinanciamiento rows, one per funding label, in a single transaction
 * on the given EntityManager. The labels and their order are the same as the list
 * TipoProyectoFinanciemntoDefaults persists for TipoProyectoFinanciamiento. A label added to one
 * list is not added to the other.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoOtroProyectoFinanciamiento;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoOtroProyectoFinanciamentoDefaults {

	public static void create( EntityManager em ) {
		Vector<String> proyectos2 = new Vector<String>();

		proyectos2.add("Autofinanciamiento");
		proyectos2.add("FONDART");
		proyectos2.add("FONDECYT");
		proyectos2.add("Fondos internacionales");
		proyectos2.add("Institución de educación superior");
		proyectos2.add("Insitución publica");
		proyectos2.add("Museos");
		proyectos2.add("Organismo privado");
		proyectos2.add("Persona natural");
		proyectos2.add("SEIA");
		
		em.getTransaction().begin();
		for (String c : proyectos2) {
			TipoOtroProyectoFinanciamiento ti = new TipoOtroProyectoFinanciamiento();
			// Gives each entity an empty list for its other-interventions collection before it is
			// persisted.
			ti.setOtrasIntervencionesCollection(new ArrayList<>());
			ti.setTipoProyecto(c);
			em.persist(ti);
		}
		
		em.getTransaction().commit();
		
	}
	
}
