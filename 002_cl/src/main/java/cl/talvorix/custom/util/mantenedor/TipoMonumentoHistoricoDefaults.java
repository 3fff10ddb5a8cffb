/*
 * Seeds TipoMonumentoHistorico with three labels, "Sí", "No" and "Sin información", in one
 * transaction begun and committed on the EntityManager the caller passes.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoMonumentoHistoricoDefaults {
	
	
	public static void create(EntityManager em) {
		Vector<String> tipoMonumentoHistorico = new Vector<String>();
		
		tipoMonumentoHistorico.add("Sí");
		tipoMonumentoHistorico.add("No");
		tipoMonumentoHistorico.add("Sin información");

		em.getTransaction().begin();
		for(String s : tipoMonumentoHistorico) {
			TipoMonumentoHistorico us = new TipoMonumentoHistorico();
			us.setTipoMonumentoHistorico(s);
			// Each new entity starts with an empty conservation list rather than null.
			us.setConservacionCollection(new ArrayList<>());
			em.persist(us);
		}
		em.getTransaction().commit();
	}
}
