/*
 * Stores fifteen Region rows in a single transaction on the EntityManager passed in, each built
 * from a "name#code" string. ProvinciaDefaults later finds these regions by exact name, so a name
 * changed here must change there too.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.Region;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad Region.
 */
public class RegionDefaults {
	
	public static void create( EntityManager em) {
		Vector<String> regiones = new Vector<String>();
		regiones.add("Región de Arica y Parinacota#15"		);
		regiones.add("Región de Tarapacá#01"				);
		regiones.add("Región de Antofagasta#02"				);
		regiones.add("Región de Atacama#03"					);
		regiones.add("Región de Coquimbo#04"				);
		regiones.add("Región de Valparaíso#05"				);
		regiones.add("Región Metropolitana#13"				);
		regiones.add("Región del Libertador General Bernardo O`higgins#06");
		regiones.add("Región del Maule#07"					);
		regiones.add("Región del Bío-Bío#08"				);
		regiones.add("Región de la Araucanía#09"			);
		regiones.add("Región de los Ríos#14"				);
		regiones.add("Región de los Lagos#10"				);
		regiones.add("Región Aisén del General Carlos Ibañez del Campo#11");
		regiones.add("Región de Magallanes y de la Antártica Chilena#12"  );
	
		em.getTransaction().begin();
		for (String c : regiones) {
			// Example: "Región de Tarapacá#01" gives name "Región de Tarapacá" and code 1, because
			// parseInt drops the leading zero.
			String[] partes = c.split("#");
			Region r = new Region();
			r.setNombre(partes[0]);
			// Starting with an empty province list means code that adds provinces to this region
			// in memory does not meet null.
			r.setProvinciaCollection(new ArrayList<>());
			int codigoRegion = Integer.parseInt(partes[1]);
			r.setCodigoRegion(codigoRegion);
			em.persist(r);
		};
		em.getTransaction().commit();

}
}
