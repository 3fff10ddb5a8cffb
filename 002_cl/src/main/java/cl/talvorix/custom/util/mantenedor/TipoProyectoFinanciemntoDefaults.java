package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoProyectoFinanciamiento;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad TipoProyectoFinanciamiento.
 */
public class TipoProyectoFinanciemntoDefaults {

	/**
	 * Genera los valores por defecto para la tabla con los tipos de proyectos
	 * de financiamiento.
	 * 
	 * 
	 * @param em
	 *            EntityManager necesario para realizar los cambios en la fuente
	 *            de datos.
	 */
	public static void create(EntityManager em) {
		// Ten labels are stored verbatim. TipoOtroProyectoFinanciamentoDefaults keeps its own copy
		// of this list for a different entity, so edits here are not mirrored there.
		Vector<String> proyectos = new Vector<String>();

		proyectos.add("Autofinanciamiento");
		proyectos.add("FONDART");
		proyectos.add("FONDECYT");
		proyectos.add("Fondos internacionales");
		proyectos.add("Institución de educación superior");
		proyectos.add("Insitución publica");
		proyectos.add("Museos");
		proyectos.add("Organismo privado");
		proyectos.add("Persona natural");
		proyectos.add("SEIA");

		// One transaction covers all ten rows, each starting with an empty scientific-intervention
		// collection. Nothing checks for existing rows.
		em.getTransaction().begin();
		for (String c : proyectos) {
			TipoProyectoFinanciamiento ti = new TipoProyectoFinanciamiento();
			ti.setIntervencionCientificaCollection(new ArrayList<>());
			ti.setTipoProyecto(c);
			em.persist(ti);
		}
		em.getTransaction().commit();
	}
}
