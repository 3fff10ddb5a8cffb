/*
 * Seeds Provincia rows and links each one to a Region that is already stored. create loads every
 * Region once through getRegiones. For each group of "name#code" strings it finds the owning
 * region by exact name with findByNameRegion and passes both to createProvincias, which runs one
 * transaction per region. Region rows must therefore exist before create runs, and the region
 * names here must match the stored ones character for character, accents included. Both helpers
 * get their EntityManager from Arqueo.getInstancia().
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Valores predeterminados para la entidad Provincia.
 */
public class ProvinciaDefaults {
	
	/**
	 * Runs the named query Region.findAll on the shared EntityManager; findByNameRegion searches
	 * the list it returns.
	 */
	public static List<Region> getRegiones() {
		EntityManager em = Arqueo.getInstancia().getEntityManager();
		String namedQuery = "Region.findAll";
		List<Region> result = em.createNamedQuery(namedQuery).getResultList();
		return result;
	}
	
	/**
	 * Scans the list in order and compares with String.equals, so the match is case- and
	 * accent-sensitive. The first matching region is returned, and null comes back when none
	 * matches or the list is empty.
	 */
	public static Region findByNameRegion(String name, List<Region> regiones) {
		for(Region r: regiones) {
			if(r.getNombre().equals(name)) {
				return r;
			}
		}
		return null;
	}
	
	/**
	 * Expects every entry as "name#code" and a non-null region; with a null region the loop throws
	 * NullPointerException at getProvinciaCollection after the first persist, while the
	 * transaction is still open.
	 */
	public static void createProvincias( List<String> provincias, Region r ) {
		EntityManager em = Arqueo.getInstancia().getEntityManager();
		em.getTransaction().begin();
		for (String c : provincias) {
			// Example: "SAN FELIPE DE ACONCAGUA#7" splits into "SAN FELIPE DE ACONCAGUA" and "7",
			// giving code 7. An entry without '#' throws ArrayIndexOutOfBoundsException at
			// partes[1], and a non-numeric code throws NumberFormatException, both inside the open
			// transaction.
			String[] partes = c.split("#");
			Provincia p = new Provincia();
			p.setNombre(partes[0]);
			p.setCodigoProvincia(Integer.parseInt(partes[1]));
			p.setRegionId(r);
			// An empty list rather than null lets later code add comunas to this province without
			// a null check.
			p.setComunaCollection(new ArrayList<>());
 			em.persist(p);
			// Adding the new province to the region's own collection keeps both sides of the
			// association consistent in memory; merge then carries the region's state into the
			// same transaction.
			r.getProvinciaCollection().add(p);
		};
		em.merge(r);
		// Each region gets its own commit, so provinces of regions handled earlier stay stored if
		// a later call fails.
		em.getTransaction().commit();
	}
	
	public static void create( EntityManager em ) {
		// Loaded once and reused by every lookup below.
		List<Region> r = getRegiones();
		List<String> provincias = new Vector<String>();
		provincias.add("ARICA#1");
		provincias.add("PARINACOTA#2");
		// Each block builds a fresh list for one region. List order only sets persist order, and
		// the code after '#' is stored as written, so "PARINACOTA#2" gets code 2 whatever its
		// position.
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Arica y Parinacota", r));		
		provincias = new Vector<String>();
		provincias.add("IQUIQUE#1");
		provincias.add("TAMARUGAL#4");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Tarapacá", r));		
		provincias = new Vector<String>();
		provincias.add("ANTOFAGASTA#1");
		provincias.add("EL LOA#2");
		provincias.add("TOCOPILLA#3");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Antofagasta", r));
		provincias = new Vector<String>();
		provincias.add("CHAÑARAL#2");
		provincias.add("COPIAPO#1");
		provincias.add("HUASCO#3");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Atacama", r));
		provincias = new Vector<String>();
		provincias.add("CHOAPA#2");
		provincias.add("ELQUI#1");
		provincias.add("LIMARI#3");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Coquimbo", r));
		provincias = new Vector<String>();
		provincias.add("ISLA DE PASCUA#2");
		provincias.add("LOS ANDES#3");
		provincias.add("MARGA-MARGA#8");
		provincias.add("PETORCA#4");
		provincias.add("QUILLOTA#5");
		provincias.add("SAN ANTONIO#6");
		provincias.add("SAN FELIPE DE ACONCAGUA#7");
		provincias.add("VALPARAISO#1");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Valparaíso", r));
		provincias = new Vector<String>();
		provincias.add("CHACABUCO#3");
		provincias.add("CORDILLERA#2");
		provincias.add("MAIPO#4");
		provincias.add("MELIPILLA#5");
		provincias.add("SANTIAGO#1");
		provincias.add("TALAGANTE#6");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región Metropolitana", r));
		provincias = new Vector<String>();
		provincias.add("CACHAPOAL#1");
		provincias.add("CARDENAL CARO#2");
		provincias.add("COLCHAGUA#3");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región del Libertador General Bernardo O`higgins", r));
		provincias = new Vector<String>();
		provincias.add("CAUQUENES#2");
		provincias.add("CURICO#3");
		provincias.add("LINARES#4");
		provincias.add("TALCA#1");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región del Maule", r));
		provincias = new Vector<String>();
		provincias.add("ARAUCO#2");
		provincias.add("BIOBIO#3");
		provincias.add("CONCEPCION#1");
		provincias.add("ÑUBLE#4");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región del Bío-Bío", r));
		provincias = new Vector<String>();
		provincias.add("CAUTIN#1");
		provincias.add("MALLECO#2");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de la Araucanía", r));
		provincias = new Vector<String>();
		provincias.add("RANCO#2");
		provincias.add("VALDIVIA#1");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de los Ríos", r));
		provincias = new Vector<String>();
		provincias.add("CHILOE#2");
		provincias.add("LLANQUIHUE#1");
		provincias.add("OSORNO#3");
		provincias.add("PALENA#4");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de los Lagos", r));
		provincias = new Vector<String>();
		provincias.add("AISEN#2");
		provincias.add("CAPITAN PRAT#3");
		provincias.add("COIHAIQUE#1");
		provincias.add("GENERAL CARRERA#4");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región Aisén del General Carlos Ibañez del Campo", r));
		provincias = new Vector<String>();
		provincias.add("ANTARTICA CHILENA#2");
		provincias.add("MAGALLANES#1");
		provincias.add("TIERRA DEL FUEGO#3");
		provincias.add("ULTIMA ESPERANZA#4");
		ProvinciaDefaults.createProvincias(provincias, ProvinciaDefaults.findByNameRegion("Región de Magallanes y de la Antártica Chilena", r));
	}
}
