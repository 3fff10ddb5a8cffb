/*
 * Seeds the comuna table: for each provincia, a list of "NOMBRE#CODIGO" strings is turned into
 * Comuna entities that are attached to that provincia and persisted. create loads every stored
 * Provincia once through getProvincias, then for each group looks up the target provincia by exact
 * name with findByNameProvincia and hands the list to createComunas. createComunas opens and
 * commits its own transaction on the EntityManager from Arqueo.getInstancia(), so each provincia
 * group is written and committed on its own. The provincias must already exist before create runs,
 * because every group depends on a successful name lookup.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Provincia;

import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Only static methods and no fields, so no state is kept between calls; everything shared passes
 * through the provincia list built in create.
 */
public class ComunasDefaults {

    /**
     * Runs the named query "Provincia.findAll" on the EntityManager from Arqueo.getInstancia() and
     * returns every stored Provincia; create calls it once and reuses the list for all lookups.
     */
    public static List<Provincia> getProvincias() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Provincia.findAll";
        // getResultList returns a raw List, so the assignment to List<Provincia> is an unchecked
        // conversion and relies on the named query selecting Provincia entities.
        List<Provincia> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    /**
     * Linear scan of an already loaded list, with no database access; returns the first Provincia
     * whose nombre equals name, or null when none does. For a list of n provincias each call costs
     * up to n comparisons, and create makes one call per group.
     */
    public static Provincia findByNameProvincia(String name, List<Provincia> provincia) {
        for (Provincia p : provincia) {
            // The comparison is exact, case and accent sensitive, so "Chañaral" or "CHANARAL"
            // would not match a stored "CHAÑARAL"; the names in create must match the stored text
            // character for character.
            if (p.getNombre().equals(name)) {
                return p;
            }
        }
        // A null result is passed unchecked straight into createComunas by create, so every
        // provincia named in create has to be present in the list.
        return null;
    }

    // each entry has the form "NOMBRE#CODIGO"
    private static void createComunas(List<String> comunas, Provincia p) {
        // One transaction per call: begin here and commit after the loop. A call with an empty
        // list still begins, merges the provincia and commits.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        for (String s : comunas) {
            // For "SAN PEDRO DE ATACAMA#03" the split gives ["SAN PEDRO DE ATACAMA", "03"]. An
            // entry without '#' yields a single part and partes[1] throws
            // ArrayIndexOutOfBoundsException; any extra '#' segments after the second are ignored.
            String[] partes = s.split("#");
            Comuna c = new Comuna();
            c.setNombre(partes[0]);
            // Integer.parseInt drops leading zeros, so "CAMARONES#2" and "GENERAL LAGOS#02" both
            // store 2, and "SANTIAGO#01" stores 1. A non-numeric code throws NumberFormatException
            // inside the open transaction.
            c.setCodigoComuna(Integer.parseInt(partes[1]));
            // Both sides of the relation are set: the comuna points to its provincia here, and the
            // next step adds it to the provincia's collection, so the in-memory provincia reflects
            // the new comunas without reloading.
            c.setProvinciaId(p);

            p.getComunaCollection().add(c);
            // Each comuna is persisted individually as it is built, so the list order decides
            // insertion order, not the numeric code.
            em.persist(c);

        }
        // Merging after the loop brings the provincia, with its grown comuna collection, into the
        // persistence context inside the same transaction; the returned instance is discarded, so
        // callers keep using the object from the list.
        em.merge(p);
        // Committing here writes this group before the next group starts; if a later group throws,
        // groups already committed stay in the database.
        em.getTransaction().commit();

    }

    public static void create(EntityManager em) {

        // Loaded once up front so each group below resolves its provincia from memory instead of
        // issuing a query per group.
        List<Provincia> p = getProvincias();
        List<String> comunas = new Vector<String>();
        //primera region arica
        comunas= new Vector<String>();
        comunas.add("ARICA#01");
        comunas.add("CAMARONES#2");
        // The same three-step pattern repeats for every provincia below: new list, add
        // "NOMBRE#CODIGO" entries, then createComunas with the provincia found by exact name.
        // Codes are numbered within a provincia, so 01 recurs across groups.
        createComunas(comunas, findByNameProvincia("ARICA", p));
        comunas = new Vector<String>();
        comunas.add("GENERAL LAGOS#02");
        comunas.add("PUTRE#01");
        createComunas(comunas, findByNameProvincia("PARINACOTA", p));
        // tarapaca
        comunas = new Vector<String>();
        comunas.add("ALTO HOSPICIO#07");
        comunas.add("IQUIQUE#01");
        createComunas(comunas, findByNameProvincia("IQUIQUE", p));
        comunas = new Vector<String>();
        comunas.add("CAMIÑA#02");
        comunas.add("COLCHANE#03");
        comunas.add("HUARA#04");
        comunas.add("PICA#05");
        comunas.add("POZO ALMONTE#01");
        createComunas(comunas, findByNameProvincia("TAMARUGAL", p));
        //antofagasta
        comunas = new Vector<String>();
        comunas.add("ANTOFAGASTA#01");
        comunas.add("MEJILLONES#02");
        comunas.add("SIERRA GORDA#03");
        comunas.add("TALTAL#04");
        createComunas(comunas, findByNameProvincia("ANTOFAGASTA", p));
        comunas = new Vector<String>();
        comunas.add("CALAMA#01");
        comunas.add("OLLAGUE#02");
        comunas.add("SAN PEDRO DE ATACAMA#03");
        createComunas(comunas, findByNameProvincia("EL LOA", p));
        comunas = new Vector<String>();
        comunas.add("MARIA ELENA#02");
        comunas.add("TOCOPILLA#01");
        createComunas(comunas, findByNameProvincia("TOCOPILLA", p));
////// atacama
        comunas = new Vector<String>();
        comunas.add("CHAÑARAL#01");
        comunas.add("DIEGO DE ALMAGRO#02");
        createComunas(comunas, findByNameProvincia("CHAÑARAL", p));
        comunas = new Vector<String>();
        comunas.add("CALDERA#02");
        comunas.add("COPIAPO#01");
        comunas.add("TIERRA AMARILLA#03");
        createComunas(comunas, findByNameProvincia("COPIAPO", p));
        comunas = new Vector<String>();
        comunas.add("ALTO DEL CARMEN#02");
        comunas.add("FREIRINA#03");
        comunas.add("HUASCO#04");
        comunas.add("VALLENAR#01");
        createComunas(comunas, findByNameProvincia("HUASCO", p));
        // cuarta region
        comunas = new Vector<String>();
        comunas.add("CANELA#02");
        comunas.add("ILLAPEL#01");
        comunas.add("LOS VILOS#03");
        comunas.add("SALAMANCA#04");
        createComunas(comunas, findByNameProvincia("CHOAPA", p));
        comunas = new Vector<String>();
        comunas.add("ANDACOLLO#03");
        comunas.add("COQUIMBO#02");
        comunas.add("LA HIGUERA#04");
        comunas.add("LA SERENA#01");
        comunas.add("PAIHUANO#05");
        comunas.add("VICUÑA#06");
        createComunas(comunas, findByNameProvincia("ELQUI", p));
        comunas = new Vector<String>();
        comunas.add("COMBARBALA#02");
        comunas.add("MONTE PATRIA#03");
        comunas.add("OVALLE#01");
        comunas.add("PUNITAQUI#04");
        comunas.add("RIO HURTADO#05");
        createComunas(comunas, findByNameProvincia("LIMARI", p));
        ///////////// region 5ta 
        comunas = new Vector<String>();
        comunas.add("ISLA DE PASCUA#01");
        // A group may hold a single entry; createComunas handles any list size the same way.
        createComunas(comunas, findByNameProvincia("ISLA DE PASCUA", p));
        comunas = new Vector<String>();
        comunas.add("LIMACHE#05");
        comunas.add("OLMUÉ#07");
        comunas.add("QUILPUÉ#06");
        comunas.add("VILLA ALEMANA#08");
        // The hyphen is part of the provincia name and must match the stored nombre exactly; this
        // group's codes start at 05, and the number after '#' is stored as given whatever its
        // range.
        createComunas(comunas, findByNameProvincia("MARGA-MARGA", p));
        comunas = new Vector<String>();
        comunas.add("CALLE LARGA#02");
        comunas.add("LOS ANDES#01");
        comunas.add("RINCONADA#03");
        comunas.add("SAN ESTEBAN#04");
        createComunas(comunas, findByNameProvincia("LOS ANDES", p));
        comunas = new Vector<String>();
        comunas.add("CABILDO#02");
        comunas.add("LA LIGUA#01");
        comunas.add("PAPUDO#03");
        comunas.add("PETORCA#04");
        comunas.add("ZAPALLAR#05");
        createComunas(comunas, findByNameProvincia("PETORCA", p));
        comunas = new Vector<String>();
        comunas.add("HIJUELAS#03");
        comunas.add("LA CALERA#02");
        comunas.add("LA CRUZ#04");
        comunas.add("NOGALES#06");
        comunas.add("QUILLOTA#01");
        createComunas(comunas, findByNameProvincia("QUILLOTA", p));
        comunas = new Vector<String>();
        comunas.add("ALGARROBO#02");
        comunas.add("CARTAGENA#03");
        comunas.add("EL QUISCO#04");
        comunas.add("EL TABO#05");
        comunas.add("SAN ANTONIO#01");
        comunas.add("SANTO DOMINGO#06");
        createComunas(comunas, findByNameProvincia("SAN ANTONIO", p));
        comunas = new Vector<String>();
        comunas.add("CATEMU#02");
        comunas.add("LLAILLAY#03");
        comunas.add("PANQUEHUE#04");
        comunas.add("PUTAENDO#05");
        comunas.add("SAN FELIPE#01");
        comunas.add("SANTA MARIA#06");
        createComunas(comunas, findByNameProvincia("SAN FELIPE DE ACONCAGUA", p));
        comunas = new Vector<String>();
        comunas.add("CASABLANCA#02");
        comunas.add("CONCON#03");
        comunas.add("JUAN FERNANDEZ#04");
        comunas.add("PUCHUNCAVI#05");
        comunas.add("QUINTERO#07");
        comunas.add("VALPARAISO#01");
        comunas.add("VIÑA DEL MAR#09");
        createComunas(comunas, findByNameProvincia("VALPARAISO", p));
        //////////rm

        comunas = new Vector<String>();
        comunas.add("COLINA#01");
        comunas.add("LAMPA#02");
        comunas.add("TILTIL#03");
        createComunas(comunas, findByNameProvincia("CHACABUCO", p));
        comunas = new Vector<String>();
        comunas.add("PIRQUE#02");
        comunas.add("PUENTE ALTO#01");
        comunas.add("SAN JOSE DE MAIPO#03");
        createComunas(comunas, findByNameProvincia("CORDILLERA", p));
        comunas = new Vector<String>();
        comunas.add("BUIN#02");
        comunas.add("CALERA DE TANGO#03");
        comunas.add("PAINE#04");
        comunas.add("SAN BERNARDO#01");
        createComunas(comunas, findByNameProvincia("MAIPO", p));
        comunas = new Vector<String>();
        comunas.add("ALHUE#02");
        comunas.add("CURACAVI#03");
        comunas.add("MARIA PINTO#04");
        comunas.add("MELIPILLA#01");
        comunas.add("SAN PEDRO#05");
        createComunas(comunas, findByNameProvincia("MELIPILLA", p));
        comunas = new Vector<String>();
        comunas.add("CERRILLOS#02");
        comunas.add("CERRO NAVIA#03");
        comunas.add("CONCHALI#04");
        comunas.add("EL BOSQUE#05");
        comunas.add("ESTACION CENTRAL#06");
        comunas.add("HUECHURABA#07");
        comunas.add("INDEPENDENCIA#08");
        comunas.add("LA CISTERNA#09");
        comunas.add("LA FLORIDA#10");
        comunas.add("LA GRANJA#11");
        comunas.add("LA PINTANA#12");
        comunas.add("LA REINA#13");
        comunas.add("LAS CONDES#14");
        comunas.add("LO BARNECHEA#15");
        comunas.add("LO ESPEJO#16");
        comunas.add("LO PRADO#17");
        comunas.add("MACUL#18");
        comunas.add("MAIPU#19");
        comunas.add("ÑUÑOA#20");
        comunas.add("PEDRO AGUIRRE CERDA#21");
        comunas.add("PEÑALOLEN#22");
        comunas.add("PROVIDENCIA#23");
        comunas.add("PUDAHUEL#24");
        comunas.add("QUILICURA#25");
        comunas.add("QUINTA NORMAL#26");
        comunas.add("RECOLETA#27");
        comunas.add("RENCA#28");
        comunas.add("SAN JOAQUIN#29");
        comunas.add("SAN MIGUEL#30");
        comunas.add("SAN RAMON#31");
        comunas.add("SANTIAGO#01");
        comunas.add("VITACURA#32");
        // The largest group, 32 entries; "SANTIAGO#01" sits near the end of the list, showing that
        // list position has no effect on the stored code, which comes only from the text after
        // '#'.
        createComunas(comunas, findByNameProvincia("SANTIAGO", p));
        comunas = new Vector<String>();
        comunas.add("EL MONTE#02");
        comunas.add("ISLA DE MAIPO#03");
        comunas.add("PADRE HURTADO#04");
        comunas.add("PEÑAFLOR#05");
        comunas.add("TALAGANTE#01");
        createComunas(comunas, findByNameProvincia("TALAGANTE", p));
        ////// region sexta

        comunas = new Vector<String>();
        comunas.add("CODEGUA#02");
        comunas.add("COINCO#03");
        comunas.add("COLTAUCO#04");
        comunas.add("DOÑIHUE#05");
        comunas.add("GRANEROS#06");
        comunas.add("LAS CABRAS#07");
        comunas.add("MACHALI#08");
        comunas.add("MALLOA#09");
        comunas.add("MOSTAZAL#10");
        comunas.add("OLIVAR#11");
        comunas.add("PEUMO#12");
        comunas.add("PICHIDEGUA#13");
        comunas.add("QUINTA DE TILCOCO#14");
        comunas.add("RANCAGUA#01");
        comunas.add("RENGO#15");
        comunas.add("REQUINOA#16");
        comunas.add("SAN VICENTE#17");
        createComunas(comunas, findByNameProvincia("CACHAPOAL", p));
        comunas = new Vector<String>();
        comunas.add("LA ESTRELLA#02");
        comunas.add("LITUECHE#03");
        comunas.add("MARCHIGUE#04");
        comunas.add("NAVIDAD#05");
        comunas.add("PAREDONES#06");
        comunas.add("PICHILEMU#01");
        createComunas(comunas, findByNameProvincia("CARDENAL CARO", p));
        comunas = new Vector<String>();
        comunas.add("CHEPICA#02");
        comunas.add("CHIMBARONGO#03");
        comunas.add("LOLOL#04");
        comunas.add("NANCAGUA#05");
        comunas.add("PALMILLA#06");
        comunas.add("PERALILLO#07");
        comunas.add("PLACILLA#08");
        comunas.add("PUMANQUE#09");
        comunas.add("SAN FERNANDO#01");
        comunas.add("SANTA CRUZ#10");
        createComunas(comunas, findByNameProvincia("COLCHAGUA", p));
        // region del maule

        comunas = new Vector<String>();
        comunas.add("CAUQUENES#01");
        comunas.add("CHANCO#02");
        comunas.add("PELLUHUE#03");
        createComunas(comunas, findByNameProvincia("CAUQUENES", p));
        comunas = new Vector<String>();
        comunas.add("CURICO#01");
        comunas.add("HUALAÑE#02");
        comunas.add("LICANTEN#03");
        comunas.add("MOLINA#04");
        comunas.add("RAUCO#05");
        comunas.add("ROMERAL#06");
        comunas.add("SAGRADA FAMILIA#07");
        comunas.add("TENO#08");
        comunas.add("VICHUQUEN#09");
        createComunas(comunas, findByNameProvincia("CURICO", p));

        comunas = new Vector<String>();
        comunas.add("COLBUN#02");
        comunas.add("LINARES#01");
        comunas.add("LONGAVI#03");
        comunas.add("PARRAL#04");
        comunas.add("RETIRO#05");
        comunas.add("SAN JAVIER#06");
        comunas.add("VILLA ALEGRE#07");
        comunas.add("YERBAS BUENAS#08");
        createComunas(comunas, findByNameProvincia("LINARES", p));

        comunas = new Vector<String>();
        comunas.add("CONSTITUCION#02");
        comunas.add("CUREPTO#03");
        comunas.add("EMPEDRADO#04");
        comunas.add("MAULE#05");
        comunas.add("PELARCO#06");
        comunas.add("PENCAHUE#07");
        comunas.add("RIO CLARO#08");
        comunas.add("SAN CLEMENTE#09");
        comunas.add("SAN RAFAEL#10");
        comunas.add("TALCA#01");
        createComunas(comunas, findByNameProvincia("TALCA", p));
        /////// region del biobio
        comunas = new Vector<String>();
        comunas.add("ARAUCO#02");
        comunas.add("CAÑETE#03");
        comunas.add("CONTULMO#04");
        comunas.add("CURANILAHUE#05");
        comunas.add("LEBU#01");
        comunas.add("LOS ALAMOS#06");
        comunas.add("TIRUA#07");
        createComunas(comunas, findByNameProvincia("ARAUCO", p));
        comunas = new Vector<String>();
        // Listed first alphabetically but stored with code 14, since the code is read from the
        // entry and not from its position.
        comunas.add("ALTO BIOBIO#14");
        comunas.add("ANTUCO#02");
        comunas.add("CABRERO#03");
        comunas.add("LAJA#04");
        comunas.add("LOS ANGELES#01");
        comunas.add("MULCHEN#05");
        comunas.add("NACIMIENTO#06");
        comunas.add("NEGRETE#07");
        comunas.add("QUILACO#08");
        comunas.add("QUILLECO#09");
        comunas.add("SAN ROSENDO#10");
        comunas.add("SANTA BARBARA#11");
        comunas.add("TUCAPEL#12");
        comunas.add("YUMBEL#13");
        createComunas(comunas, findByNameProvincia("BIOBIO", p));
        comunas = new Vector<String>();
        comunas.add("CHIGUAYANTE#03");
        comunas.add("CONCEPCION#01");
        comunas.add("CORONEL#02");
        comunas.add("FLORIDA#04");
        comunas.add("HUALPEN#12");
        comunas.add("HUALQUI#05");
        comunas.add("LOTA#06");
        comunas.add("PENCO#07");
        comunas.add("SAN PEDRO DE LA PAZ#08");
        comunas.add("SANTA JUANA#09");
        comunas.add("TALCAHUANO#10");
        comunas.add("TOME#11");
        createComunas(comunas, findByNameProvincia("CONCEPCION", p));
        comunas = new Vector<String>();
        comunas.add("BULNES#02");
        comunas.add("CHILLAN#01");
        comunas.add("CHILLAN VIEJO#06");
        comunas.add("COBQUECURA#03");
        comunas.add("COELEMU#04");
        comunas.add("COIHUECO#05");
        comunas.add("EL CARMEN#07");
        comunas.add("NINHUE#08");
        comunas.add("PEMUCO#10");
        comunas.add("PINTO#11");
        comunas.add("PORTEZUELO#12");
        comunas.add("QUILLON#13");
        comunas.add("QUIRIHUE#14");
        comunas.add("RANQUIL#15");
        comunas.add("SAN CARLOS#16");
        comunas.add("SAN FABIAN#17");
        comunas.add("SAN IGNACIO#18");
        comunas.add("SAN NICOLAS#19");
        comunas.add("TREGUACO#20");
        comunas.add("YUNGAY#21");
        // Placed last although its code is 09, so it is persisted after codes 10 to 21 of the same
        // group.
        comunas.add("ÑIQUEN#09");
        // The lookup name begins with Ñ, so the stored nombre must carry the same character for
        // findByNameProvincia to find it.
        createComunas(comunas, findByNameProvincia("ÑUBLE", p));
        comunas = new Vector<String>();
        comunas.add("CARAHUE#02");
        comunas.add("CHOL CHOL#21");
        comunas.add("CUNCO#03");
        comunas.add("CURARREHUE#04");
        comunas.add("FREIRE#05");
        comunas.add("GALVARINO#06");
        comunas.add("GORBEA#07");
        comunas.add("LAUTARO#08");
        comunas.add("LONCOCHE#09");
        comunas.add("MELIPEUCO#10");
        comunas.add("NUEVA IMPERIAL#11");
        comunas.add("PADRE LAS CASAS#12");
        comunas.add("PERQUENCO#13");
        comunas.add("PITRUFQUEN#14");
        comunas.add("PUCON#15");
        comunas.add("SAAVEDRA#16");
        comunas.add("TEMUCO#01");
        comunas.add("TEODORO SCHMIDT#17");
        comunas.add("TOLTEN#18");
        comunas.add("VILCUN#19");
        comunas.add("VILLARRICA#20");

        createComunas(comunas, findByNameProvincia("CAUTIN", p));

        // de malleco
        comunas = new Vector<String>();
        comunas.add("ANGOL#01");
        comunas.add("COLLIPULLI#02");
        comunas.add("CURACAUTIN#03");
        comunas.add("ERCILLA#04");
        comunas.add("LONQUIMAY#05");
        comunas.add("LOS SAUCES#06");
        comunas.add("LUMACO#07");
        comunas.add("PUREN#08");
        comunas.add("RENAICO#09");
        comunas.add("TRAIGUEN#10");
        comunas.add("VICTORIA#11");
        createComunas(comunas, findByNameProvincia("MALLECO", p));

        comunas = new Vector<String>();
        comunas.add("FUTRONO#02");
        comunas.add("LA UNION#01");
        comunas.add("LAGO RANCO#03");
        comunas.add("RIO BUENO#04");
        createComunas(comunas, findByNameProvincia("RANCO", p));

        comunas = new Vector<String>();
        comunas.add("CORRAL#02");
        comunas.add("LANCO#03");
        comunas.add("LOS LAGOS#04");
        comunas.add("MAFIL#05");
        comunas.add("MARIQUINA#06");
        comunas.add("PAILLACO#07");
        comunas.add("PANGUIPULLI#08");
        comunas.add("VALDIVIA#01");
        createComunas(comunas, findByNameProvincia("VALDIVIA", p));
        comunas = new Vector<String>();
        comunas.add("ANCUD#02");
        comunas.add("CASTRO#01");
        comunas.add("CHONCHI#03");
        comunas.add("CURACO DE VELEZ#04");
        comunas.add("DALCAHUE#05");
        comunas.add("PUQUELDON#06");
        comunas.add("QUEILEN#07");
        comunas.add("QUELLON#08");
        comunas.add("QUEMCHI#09");
        comunas.add("QUINCHAO#10");
        createComunas(comunas, findByNameProvincia("CHILOE", p));

        comunas = new Vector<String>();
        comunas.add("CALBUCO#02");
        comunas.add("COCHAMO#03");
        comunas.add("FRESIA#04");
        comunas.add("FRUTILLAR#05");
        comunas.add("LLANQUIHUE#07");
        comunas.add("LOS MUERMOS#06");
        comunas.add("MAULLIN#08");
        comunas.add("PUERTO MONTT#01");
        comunas.add("PUERTO VARAS#09");
        createComunas(comunas, findByNameProvincia("LLANQUIHUE", p));

        comunas = new Vector<String>();
        comunas.add("OSORNO#01");
        comunas.add("PUERTO OCTAY#02");
        comunas.add("PURRANQUE#03");
        comunas.add("PUYEHUE#04");
        comunas.add("RIO NEGRO#05");
        comunas.add("SAN JUAN DE LA COSTA#06");
        comunas.add("SAN PABLO#07");
        createComunas(comunas, findByNameProvincia("OSORNO", p));

        comunas = new Vector<String>();
        comunas.add("CHAITEN#01");
        comunas.add("FUTALEUFU#02");
        comunas.add("HUALAIHUE#03");
        comunas.add("PALENA#04");
        createComunas(comunas, findByNameProvincia("PALENA", p));

        comunas = new Vector<String>();
        comunas.add("AISEN#01");
        comunas.add("CISNES#02");
        comunas.add("GUAITECAS#03");
        createComunas(comunas, findByNameProvincia("AISEN", p));

        comunas = new Vector<String>();
        comunas.add("COCHRANE#01");
        // The apostrophe needs no escaping because the name is set on the entity and written by
        // persist, not spliced into query text.
        comunas.add("O'HIGGINS#02");
        comunas.add("TORTEL#03");
        createComunas(comunas, findByNameProvincia("CAPITAN PRAT", p));

        comunas = new Vector<String>();
        comunas.add("COIHAIQUE#01");
        comunas.add("LAGO VERDE#02");
        createComunas(comunas, findByNameProvincia("COIHAIQUE", p));

        comunas = new Vector<String>();
        comunas.add("CHILE CHICO#01");
        comunas.add("RIO IBAÑEZ#02");
        createComunas(comunas, findByNameProvincia("GENERAL CARRERA", p));
        comunas = new Vector<String>();
        comunas.add("ANTARTICA#02");
        comunas.add("CABO DE HORNOS#01");
        createComunas(comunas, findByNameProvincia("ANTARTICA CHILENA", p));

        comunas = new Vector<String>();
        comunas.add("LAGUNA BLANCA#02");
        comunas.add("PUNTA ARENAS#01");
        comunas.add("RIO VERDE#03");
        comunas.add("SAN GREGORIO#04");
        createComunas(comunas, findByNameProvincia("MAGALLANES", p));

        comunas = new Vector<String>();
        comunas.add("PORVENIR#01");
        comunas.add("PRIMAVERA#02");
        comunas.add("TIMAUKEL#03");
        createComunas(comunas, findByNameProvincia("TIERRA DEL FUEGO", p));
        comunas = new Vector<String>();
        comunas.add("NATALES#01");
        comunas.add("TORRES DEL PAINE#02");
        // Last group. Nothing in create checks for existing comunas, so running it again persists
        // every entry a second time.
        createComunas(comunas, findByNameProvincia("ULTIMA ESPERANZA", p));

    }
}
