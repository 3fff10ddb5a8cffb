/*
 * Persists eight TipoInstrumentoProteccion rows, one per label, within a single transaction on the
 * supplied EntityManager. Labels are stored exactly as written, including the text in parentheses,
 * so any lookup by text must match them exactly.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class TipoInstrumentioProteccionDefaults {

	
	public static void create(EntityManager em) {
		Vector<String> tiposInstrumentosProteccion = new Vector<String>();
		
		tiposInstrumentosProteccion.add("Áreas de Interés Científico o Histórico (Código de Minaría)");
		tiposInstrumentosProteccion.add("Bienes Nacionales Protegidos (MBN)");
		tiposInstrumentosProteccion.add("Santuario de la Naturaleza (CMN)");
		tiposInstrumentosProteccion.add("SNASPE (CONAF)");
		tiposInstrumentosProteccion.add("Zona de Conservación Histórica (PRC)");
		tiposInstrumentosProteccion.add("Zona típica (CMN)");
		// "Otro" and "Sin información" come last in the list, so they are persisted after the
		// named instruments.
		tiposInstrumentosProteccion.add("Otro");
		tiposInstrumentosProteccion.add("Sin información");
		
		em.getTransaction().begin();
		for(String s : tiposInstrumentosProteccion) {
			TipoInstrumentoProteccion tip = new TipoInstrumentoProteccion();
			tip.setTipoInstrumentoProteccion(s);
			// An empty conservation collection keeps the field non-null on each new entity.
			tip.setConservacionCollection(new ArrayList<>());
			em.persist(tip);
		}
		em.getTransaction().commit();
	}
}
