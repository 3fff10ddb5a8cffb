package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoIntervencion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad TipoIntervencion.
 */
public class TipoIntervencionDefaults {
	
	/**
	 * Genera los valores por defecto para la tabla con los tipos de intervenciones
	 * cientificas
	 */
	public static void create(EntityManager em) {

		// Six labels are persisted in list order within one transaction. Each TipoIntervencion
		// starts with an empty collection of scientific interventions. A second call inserts them
		// again.
		Vector<String> tipos = new Vector<String>();

		tipos.add("Excavación");
		tipos.add("Pozos de sondeo");
		tipos.add("Recolección superficial");
		tipos.add("Reconocimiento arqueológico");
		tipos.add("Sin intervenciones previas");
		tipos.add("Sin información");

		em.getTransaction().begin();
		for (String c : tipos) {
			TipoIntervencion ti = new TipoIntervencion();
			ti.setIntervencion(c);
			ti.setIntervencionCientificaCollection(new ArrayList<>());
			em.persist(ti);
		}
		em.getTransaction().commit();
	}
}
