/*
 * Reads, creates and updates archaeological entity records through the EntityManager obtained from
 * the Arqueo singleton on every call. The static getters each run one JPQL query for a single id,
 * the list queries append a shared filter that drops template and deleted rows, and the actualizar
 * methods run bulk updates inside their own transaction. Creating and merging go through a
 * GenericManager that is set only when the constructor runs, so an instance must be built before
 * crearEntidadArquelogica or actualizaEntidadArqueologica is called. crearEntidadArquelogica wires
 * a new entity to its child sections and empty collections, passes it to the manager and then
 * persists six placeholder images.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.custom.managers.GenericManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

public class EntidadArqueologicaUtil {

    /**
     * Static but assigned in the constructor, so each new EntidadArqueologicaUtil replaces the
     * manager used by all instances, and it stays null until the first construction.
     */
    private static GenericManager<EntidadArqueologica> entidadManager;
    /**
     * The same template-and-deleted filter as the next field, but with unqualified property names.
     */
    public static String noEsPlantillaNoEstaBorrado="plantilla=false and borrado=false";
    /**
     * Appended after AND to the list queries below that use alias e, though not to the correlativo
     * queries or the single-id getters, so those lists leave out templates and deleted entities.
     * It is public and not final, so reassigning it changes every query built afterwards.
     */
    public static String entidadNoEsPlantillaNoEstaBorrado="e.plantilla=false and e.borrado=false";
    
    /**
     * Like most single-id getters here, getSingleResult throws NoResultException when no entity
     * has this id, because only getEstadoPatrimonio and getRepresentacionId catch it.
     */
    public static Estado getEstadoEntidad(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (Estado) em.createQuery("select e.estadoId from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    public static EntidadArqueologica getEntidadArqueologica(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (EntidadArqueologica) em.createQuery("select e from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    public static String getEmailDeEntidadArqueologica(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select e.email from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
     public static Integer getCorrelativoIngreso(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (Integer) em.createQuery("select e.correlativoIngreso from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    
    public static Date getFechaIngreso(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (Date) em.createQuery("select e.fechaIngreso from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    public static Date getFechaImportacion(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (Date) em.createQuery("select e.fechaImportacion from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    
    /**
     * The left joins keep the entity row when it has no localizacion or no region, so that case
     * returns null instead of throwing; only an unknown id throws.
     */
    public static String getRegion(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select r.nombre from EntidadArqueologica e left join e.localizacion l left join l.regionId r where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    /**
     * Left join on geografo, so an entity with no geographer gives null rather than
     * NoResultException; getNombreGeografo and getNombreArqueologo behave the same way.
     */
    public static String getEmailGeografo(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select g.correoUsuario from EntidadArqueologica e left join e.geografo g where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    public static String getNombreGeografo(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select g.nombrecompletoUsuario from EntidadArqueologica e left join e.geografo g where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
     public static String getNombreArqueologo(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select g.nombrecompletoUsuario from EntidadArqueologica e left join e.arqueologo g where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    public static String getCodigoDeIngresoDeEntidadArqueologica(Integer id){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return (String) em.createQuery("select e.codigoIngreso from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
    }
    /**
     * The path e.estadoPatrimonioId.descripcion is an inner join, so an entity without a
     * patrimonio state yields no row; the catch turns that case, and an unknown id, into null.
     */
    public static String getEstadoPatrimonio(Integer id){
        try {
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            return (String) em.createQuery("select e.estadoPatrimonioId.descripcion from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
        } catch (NoResultException nre) {
            return null;
        }
    }
    
    /**
     * Same pattern as getEstadoPatrimonio: an entity without a representacion, or an unknown id,
     * gives null through the caught NoResultException.
     */
    public static Integer getRepresentacionId(Integer id){
        try {
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            return (Integer)em.createQuery("select e.representacion.idRepresentacion from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
        } catch (NoResultException nre) {
            return null;
        }
    }
    public static String getNombreProyecto(Integer id){
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            return (String)em.createQuery("select e.nombreProyecto from EntidadArqueologica e where e.idEntidadArqueologica=:id").setParameter("id", id).getSingleResult();
     }
    
    
    public EntidadArqueologicaUtil() {
        this.entidadManager = new GenericManager<EntidadArqueologica>();
    }
    //Este metodo se instancia todas las colecciones
    public EntidadArqueologica crearEntidadArquelogica(Categoria categoria) {
        //entidad arqueologica y listas vacias
        EntidadArqueologica entidadArqueologica = new EntidadArqueologica();
        // Each child section gets both sides of its link, the child pointing at the entity and the
        // entity holding the child, so navigation works from either side before anything is read
        // back.
        Descripcion descripcion = new Descripcion();
        entidadArqueologica.setDescripcion(descripcion);
        descripcion.setEntidadArqueologica(entidadArqueologica);

        DescripcionAmbiental da = new DescripcionAmbiental();
        da.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setDescripcionAmbiental(da);

        Localizacion lo = new Localizacion();
        lo.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setLocalizacion(lo);

        Representacion representacion = new Representacion();
        representacion.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setRepresentacion(representacion);

        ObtencionCoordenadas oc = new ObtencionCoordenadas();
        oc.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setObtencionCoordenadas(oc);

        EvidenciasCulturales ec = new EvidenciasCulturales();
        ec.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setEvidenciasCulturales(ec);

        Conservacion con = new Conservacion();
        con.setEntidadArqueologica(entidadArqueologica);
        entidadArqueologica.setConservacion(con);

        // Collections start empty rather than null, so callers can add to them directly; the image
        // list is also kept in ec because the loop at the end fills it.
        descripcion.setTipologiaFpCollection(new ArrayList<>());
        da.setCondicionEmplazamientoCollection(new ArrayList<>());
        da.setCubiertaYCoberturaCollection(new ArrayList<>());

        ec.setEvidenciaInmuebleCollection(new ArrayList<>());
        ec.setEvidenciaMuebleCollection(new ArrayList<>());
        con.setUsoSueloCollection(new ArrayList<>());
        con.setTipoAlteracionCollection(new ArrayList<>());

        ArrayList<Imagen> imagenes = new ArrayList<>();
        ec.setImagenCollection(imagenes);
        //se inicializan booleanos
        entidadArqueologica.getDescripcion().setPeriodoIndeterminado(Boolean.FALSE);
        entidadArqueologica.getDescripcion().setPeriodoSubactual(Boolean.FALSE);
        entidadArqueologica.getDescripcion().setPeriodoActual(Boolean.FALSE);
        entidadArqueologica.getDescripcion().setPeriodoPrehispanico(Boolean.FALSE);
        entidadArqueologica.getDescripcion().setPeriodoHistorico(Boolean.FALSE);
        //superficies no seran null
        entidadArqueologica.getDescripcion().setSuperficieExcabada(0.0);
        entidadArqueologica.getDescripcion().setSuperficieTotalSa(0.0);
        //altitud no sera null
        entidadArqueologica.getDescripcionAmbiental().setAltitud(0);

        // A zero centroid and buffer radius give Representacion non-null numbers before any
        // coordinate is entered.
        entidadArqueologica.getRepresentacion().setCentroideEjeX(0.0);
        entidadArqueologica.getRepresentacion().setCentroideEjeY(0.0);
        entidadArqueologica.getRepresentacion().setRadioAmortiguacion(0);
        entidadArqueologica.getRepresentacion().setCoordenadasCollection(new ArrayList<>());

        //localizacion 
        entidadArqueologica.getLocalizacion().setRegionId(null);
        entidadArqueologica.getLocalizacion().setComunaId(null);
        entidadArqueologica.getLocalizacion().setProvinciaId(null);

        //registro de fuentes
        RegistroFuentes rf = new RegistroFuentes();
        // RegistroFuentes links back through setEntidadArqueologicaId, and its three lists start
        // empty like those of the other sections.
        rf.setEntidadArqueologicaId(entidadArqueologica);
        entidadArqueologica.setRegistroFuentes(rf);
        //colecciones
        List<IntervencionCientifica> intervenciones = new ArrayList<>();
        entidadArqueologica.getRegistroFuentes().setIntervencionCientificaCollection(intervenciones);
        List<OtrasIntervenciones> otrasIntervenciones = new ArrayList<>();
        entidadArqueologica.getRegistroFuentes().setOtrasIntervencionessCollection(otrasIntervenciones);
        List<RegistroTerrenoGabinete> fuentes = new ArrayList<>();
        entidadArqueologica.getRegistroFuentes().setRegistroTerrenoGabinete(fuentes);

        // The graph built so far is handed to the manager here; the category, the name list and
        // the periodo, adscripcion and cronologia lists are set on the object only after this call
        // returns.
        entidadManager.add(entidadArqueologica);
        entidadArqueologica.setCategoriaId(categoria);
        List<Nombre> nombres = new ArrayList<>();
        entidadArqueologica.setNombreCollection(nombres);

        List<PeriodoEspecifico> periodos = new ArrayList<>();
        entidadArqueologica.getDescripcion().setPeriodoEspecificoCollection(periodos);

        List<AdscripcionCultural> adscripciones = new ArrayList<>();
        entidadArqueologica.getDescripcion().setAdscripcionCulturalCollection(adscripciones);

        List<Cronologia> cronologias = new ArrayList<>();
        entidadArqueologica.getDescripcion().setCronologiaCollection(cronologias);
        
        descripcion.setPotencialEstratigraficoId(null);

        //se inicializan 6 imagenes 
        //cuando se usen se setea lo que se necesita
        for (int i = 0; i < 6; i++) {
            // Each of the six iterations opens and commits its own transaction on the shared
            // EntityManager, so every image is written separately. Each image is linked to ec and
            // also added to ec's list, so the returned entity already holds all six in creation
            // order.
            Arqueo.getInstancia().getEntityManager().getTransaction().begin();
            Imagen img = new Imagen();
            img.setEvidenciasCulturalesId(ec);
            entidadArqueologica.getEvidenciasCulturales().getImagenCollection().add(img);
            Arqueo.getInstancia().getEntityManager().persist(img);
            Arqueo.getInstancia().getEntityManager().getTransaction().commit();
        }

        return entidadArqueologica;
    }

    /**
     * Returns full entities that have no state; getEntidadesSinEstado returns the same set as
     * one-element id rows.
     */
    public static List<EntidadArqueologica> getEntidadesNull(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select e from EntidadArqueologica e where e.estadoId is null AND "+entidadNoEsPlantillaNoEstaBorrado;
        return em.createQuery(query).getResultList();
    }
    /**
     * Every entity that is neither a template nor deleted, as full objects; getResumenTodas
     * reduces the same set to ids and leaves out those without a state.
     */
    public static List<EntidadArqueologica> getTodas() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        return em.createQuery("select e from EntidadArqueologica e Where "+entidadNoEsPlantillaNoEstaBorrado).getResultList();
    }
    public static List<Object> getResumenTodas(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // Each row is a two-item list [idEntidadArqueologica, idEstado]. The path
        // e.estadoId.idEstado is an inner join, so entities without a state are left out;
        // getEntidadesSinEstado returns those as one-element rows [id].
        return em.createQuery("select new List(e.idEntidadArqueologica,e.estadoId.idEstado) from EntidadArqueologica e WHERE "+entidadNoEsPlantillaNoEstaBorrado).getResultList();
    }
    /**
     * Rows are one-element lists [id], so code that reads index 1 as the state, as it would for
     * getResumenTodas rows, has to check the row size first.
     */
    public static List<Object> getEntidadesSinEstado() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select new List(e.idEntidadArqueologica) from EntidadArqueologica e where e.estadoId is null AND "+entidadNoEsPlantillaNoEstaBorrado;
        return em.createQuery(query).getResultList();
    }

    /**
     * Matches on the state's descripcion text, not its id; an unknown description gives an empty
     * list, and entities without a state never match.
     */
    public static List<EntidadArqueologica> getEntidadesPorEstado(String estado) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select e from EntidadArqueologica e where e.estadoId.descripcion=:descripcionEstado AND "+entidadNoEsPlantillaNoEstaBorrado;
        return em.createQuery(query).setParameter("descripcionEstado", estado).getResultList();
    }
    /**
     * Scans every entity, templates and deleted ones included, because the shared filter is not
     * appended. For stored values 3, 7 and null the result is 7; when no entity has a value, max
     * yields null, which is returned as it is.
     */
    public static Integer getMaxCorrelativoRegistro(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select max(e.correlativoRegistro) from EntidadArqueologica e where e.correlativoRegistro !=null";
        return (Integer)em.createQuery(query).getSingleResult();
    }
    
    /**
     * Returns correlativoRegistro for every entity, without the template and deleted filter, and
     * includes null entries for entities that have no value.
     */
    public static List<Integer> getListaCorrelativo(){
         EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select e.correlativoRegistro from EntidadArqueologica e";
        return (List<Integer>)em.createQuery(query).getResultList();
    }

    /**
     * Rows have the [id, idEstado] shape used by getResumenTodas, restricted to one state
     * description; for example, a description belonging to state 4 gives rows such as [12, 4].
     */
    public static List<Object> getResumenEntidadesPorEstado(String estado) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String query="select new List(e.idEntidadArqueologica,e.estadoId.idEstado) from EntidadArqueologica e where e.estadoId.descripcion=:descripcionEstado AND "+entidadNoEsPlantillaNoEstaBorrado;
        return em.createQuery(query).setParameter("descripcionEstado", estado).getResultList();
    }
    
    /**
     * The path e.arqueologo.idUsuario is an inner join, so entities with no archaeologist assigned
     * are never returned; both the state and the user must match.
     */
    public static List<Object> getResumenEntidadesPorEstadoYUsuarioArqueologo(String estado,Integer idUsuario) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String queryString="select new List(e.idEntidadArqueologica,e.estadoId.idEstado) from EntidadArqueologica e where e.estadoId.descripcion=:descripcionEstado and e.arqueologo.idUsuario=:idUsuario AND "+entidadNoEsPlantillaNoEstaBorrado;
        Query query = em.createQuery(queryString);
        query.setParameter("descripcionEstado", estado);
        query.setParameter("idUsuario",idUsuario);
        return query.getResultList();
    }
    
    /**
     * The geographer version of the previous query, with the same inner-join exclusion of entities
     * that have no geografo.
     */
    public static List<Object> getResumenEntidadesPorEstadoYUsuarioGeografo(String estado,Integer idUsuario) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String queryString="select new List(e.idEntidadArqueologica,e.estadoId.idEstado) from EntidadArqueologica e where e.estadoId.descripcion=:descripcionEstado and e.geografo.idUsuario=:idUsuario AND "+entidadNoEsPlantillaNoEstaBorrado;
        Query query=em.createQuery(queryString);
        query.setParameter("descripcionEstado",estado);
        query.setParameter("idUsuario", idUsuario);
        return query.getResultList();
    }

    /**
     * A bulk JPQL update goes straight to the database and bypasses the persistence context, so an
     * EntidadArqueologica already loaded through this EntityManager keeps its old estado until it
     * is refreshed or reloaded. An unknown idEntidad updates zero rows and raises no error.
     */
    public static void actualizarEstado(Estado nuevoEstado, Integer idEntidad) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        String queryString = "update EntidadArqueologica ea set estadoId=:nuevoEstado where ea.idEntidadArqueologica=:idEntidad";
        Query query = em.createQuery(queryString);
        query.setParameter("nuevoEstado", nuevoEstado);
        query.setParameter("idEntidad", idEntidad);
        query.executeUpdate();
        em.getTransaction().commit();
    }
    /**
     * The same bulk-update pattern as actualizarEstado, applied to correlativoIngreso; copies of
     * the entity that are already loaded are not refreshed.
     */
    public static void actualizarCorrelativo(Integer idEntidad, Integer correlativoIngreso) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        String queryString = "update EntidadArqueologica ea set correlativoIngreso=:correlativoIngreso where ea.idEntidadArqueologica=:idEntidad";
        Query query = em.createQuery(queryString);
        query.setParameter("correlativoIngreso", correlativoIngreso);
        query.setParameter("idEntidad", idEntidad);
        query.executeUpdate();
        em.getTransaction().commit();
    }
    
    /**
     * Same as actualizarCorrelativo but for correlativoRegistro, the field that
     * getMaxCorrelativoRegistro reads; it also prints a progress line to standard output.
     */
    public static void actualizarCorrelativoRegistro(Integer idEntidad, Integer correlativoRegistro) {
        System.out.println("actualizando correlativoRegistro.....");
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        String queryString = "update EntidadArqueologica ea set correlativoRegistro=:correlativoRegistro where ea.idEntidadArqueologica=:idEntidad";
        Query query = em.createQuery(queryString);
        query.setParameter("correlativoRegistro", correlativoRegistro);
        query.setParameter("idEntidad", idEntidad);
        query.executeUpdate();
        em.getTransaction().commit();
    }

    /**
     * The parameter is reassigned to the manager's merge result, so the caller receives that
     * object rather than the one it passed in.
     */
    public EntidadArqueologica actualizaEntidadArqueologica(EntidadArqueologica entidadArqueologica) {
        entidadArqueologica = entidadManager.merge(entidadArqueologica);
        return entidadArqueologica;
    }

}
