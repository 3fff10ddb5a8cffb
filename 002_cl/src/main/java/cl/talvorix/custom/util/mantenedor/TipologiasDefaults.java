/*
 * Seeds TipologiaFuncional with eleven functional-type labels, persisting each as a new entity
 * inside one transaction and committing once at the end. Labels are stored exactly as written, so
 * a compound label such as "Ritual/Ceremonial" becomes one row, not two.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipologiaFuncional;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipologiasDefaults {
	
	public static void create(EntityManager em) {
		Vector<String> tipologias = new Vector<String>();
		
		tipologias.add("Administrativo");
		tipologias.add("Basural");
		tipologias.add("Defensivo");
		tipologias.add("Domestico/Habitacional");
		tipologias.add("Funerario");
		tipologias.add("Indeterminado");
		tipologias.add("Manifestación cultural compleja");
		tipologias.add("Productivo");
		tipologias.add("Ritual/Ceremonial");
		tipologias.add("Vialidad/Transporte histórico o prehispanico");
		tipologias.add("Sin información");
		
		em.getTransaction().begin();
		for(String s : tipologias) {
			TipologiaFuncional tipologia = new TipologiaFuncional();
			// The description collection is set to an empty list before persist, so it is non-null
			// on each new entity.
			tipologia.setDescripcionCollection(new ArrayList<>());
			tipologia.setTipologia(s);
			em.persist(tipologia);
		}
		em.getTransaction().commit();
	}
}
