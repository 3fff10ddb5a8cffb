package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CoberturaEspacialVegetacional;
import cl.talvorix.arqueo.persistencia.ComponentesCulturales;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;
import cl.talvorix.arqueo.persistencia.CubiertaVegetacional;
import cl.talvorix.arqueo.persistencia.EscalaCartografica;
import cl.talvorix.arqueo.persistencia.EstadoPatrimonio;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;
import cl.talvorix.arqueo.persistencia.HusoUtm;
import cl.talvorix.arqueo.persistencia.MedioObtencion;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;
import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;
import cl.talvorix.arqueo.persistencia.TipoColeccion;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;
import cl.talvorix.arqueo.persistencia.TipoIntervencion;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;
import cl.talvorix.arqueo.persistencia.TipoOtraIntervencion;
import cl.talvorix.arqueo.persistencia.TipoOtroProyectoFinanciamiento;
import cl.talvorix.arqueo.persistencia.TipoProyectoFinanciamiento;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;
import cl.talvorix.arqueo.persistencia.TipoVia;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;

/**
 * Seeds the catalogue tables on an empty database and reads them back for the forms. The readers
 * fetch the EntityManager from Arqueo.getInstancia() on every call. They do not use the manager
 * passed to createTipos or iniciar.
 */
public class MantenedorUtil {

    /**
     * crea las instancias por defecto de todos los tipos del mantenedor
     *
     * @param em EntityManager encargado de la persistencia
     */
    public void createTipos(EntityManager em) {
        // Categoria is seeded first because iniciar treats any nonzero Categoria count as proof
        // that seeding already ran. Each shown Defaults.create begins and commits its own
        // transaction. A failure further down therefore leaves the earlier types committed.
        CategoriaDefaults.create(em);
        TipologiasDefaults.create(em);
        PotencialDefaults.create(em);
        ComponentesCulturalesDefaults.create(em);
        CondicionEmplazamientoDefaults.create(em);
        CubiertaVegetacionalDefaults.create(em);
        CoberturasDefaults.create(em);
        PendientesDefaults.create(em);
        UsosDeSueloDefaults.create(em);
        TipoAlteracionesDefaults.create(em);
        TipoMonumentoHistoricoDefaults.create(em);
        TipoAreaProtegidaDefaults.create(em);
        TipoInstrumentioProteccionDefaults.create(em);
        EvidenciaInmuebleDefaults.create(em);
        EvidenciasMueblesDefaults.create(em);
        TipoViaDefaults.create(em);
        GeometriaRepresentacionDefaults.create(em);
        HusosDefaults.create(em);
        CondicionRegistroCoordenadasDefaults.crete(em);
        MedioObtencionDefaults.create(em);
        TipoTransformacionDefaults.create(em);
        ModalidadPresicionDefaults.create(em);
        // Keep Region, Provincia and Comuna in this order. A Provincia holds its Region and a
        // Comuna holds its Provincia (see createProvincias and createComunas), so each parent must
        // exist before its children are created.
        RegionDefaults.create(em);
        ProvinciaDefaults.create(em);
        ComunasDefaults.create(em);
        TipoIntervencionDefaults.create(em);
        TipoProyectoFinanciemntoDefaults.create(em);
        TipoOtraIntervencionDefaults.create(em);
        TipoColeccionDefaults.create(em);
        
        EscalaCartograficasDefaults.create(em); 
        TipoOtroProyectoFinanciamentoDefaults.create(em);
        EstadoPatrimonioDefaults.crear(em);
        // Detaches every entity created above, so none of them stays managed afterwards.
        // References kept from seeding become detached, and later reads load fresh copies from the
        // database.
        em.clear();
    }

    ///////////////////////////////////////////////
    ////////////CATEGORIA
    //////////////////////////////////////////////
    /**
     * Descripción de la categoría de los sitios al cual el registro hace
 referencia.
     * @return Las categorias disponibles para los sitios registrados.
     */
    public List<String> getListaCategoria() {
        // The element type is not checked at run time. It is whatever Categoria.findAll selects,
        // and a mismatch only shows when a caller reads an element as a String.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Categoria.findAll";
        List<String> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    ///////////////////////////////////////////////
    ////////////TipologiaFuncionalPreponderante
    //////////////////////////////////////////////
    /**
     * El tipo de espacio funcional preponderante, de acuerdo a una tipología
     * previamente establecida, que puede estar compuesto por uno o más
     * componentes funcionales o solo por uno.
     * @see TipologiasDefaults 
     * @return Los diferentes Tipos de funcionalidades predeterminadas para la
     * tipología
     */
    public List<TipologiaFuncional> getListaTipologiaFuncionalPreponderante() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // Like the other findAll readers here, this returns a new list whose order depends on the
        // named query. An empty table gives an empty list, not null.
        String namedQuery = "TipologiaFuncional.findAll";
        List<TipologiaFuncional> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    /**
     * La tipologia por defecto hace referencia a si el sitio es habitacional, es
     * domestico, funerario, religioso u otro.
     * @see TipologiasDefaults
     * @return Las tipologías disponibles.
     */
    public List<String> getTextoTipologiaDeTipologiaFuncionalPreponderante() {
        // Projects only the tipologia column, so entries are plain strings. There is no ORDER BY,
        // so the database decides their order, and repeated texts are kept.
        System.out.println("> inicio texto tipologia funcional ");
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String q = "select t.tipologia from TipologiaFuncional t";
        List<String> result = em.createQuery(q).getResultList();
        System.out.println("> fin texto tipologia funcional\n");
        return result;
    }

    ///////////////////////////////////////////////
    ////////////POTENCIAL ESTRATIGRAFICO
    //////////////////////////////////////////////
    /**
     * El potencial estratigráfico hace referencia a si el sitio tiene un
 depósito con estratigrafía que puede ser parcialmente excavado, si está 
 representado a través de excavaciones en superficie, si tiene una
 combinación de ambas o si no se dispone de la información suficiente para 
 definirlo.
     * @see PotencialDefaults
     * @return Las diferentes categorias para clasificar un sitio de acuerdo con 
     * lo que tenga bajo la superficie.
     */
    public List<PotencialEstratigrafico> getListaPotencialEstratigrafico() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "PotencialEstratigrafico.findAll";
        List<PotencialEstratigrafico> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    /**
     * Text-only view of PotencialEstratigrafico for selectors. Strings come back in no guaranteed
     * order, repeated values are not merged, and an empty table yields an empty list.
     */
    public List<String> getTextoPotencialDePotencialEstratigrafico() {
        System.out.println(">inicio texto potencial");
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String q = "select p.potencial from PotencialEstratigrafico p";
        List<String> result = em.createQuery(q).getResultList();
        System.out.println(">fin texto potencial\n");
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////ComponentesCulturales
    //////////////////////////////////////////////
    /**
     * Los elementos temporales contenidos en los rasgos distribuidos 
     * en el sitio,
     * @see ComponentesCulturalesDefaults
     * 
     * @return lista con los componentes culturales
     */
    public List<ComponentesCulturales> getComponentesCulturales() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "ComponentesCulturales.findAll";
        List<ComponentesCulturales> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////CondicionEmplazamiento
    //////////////////////////////////////////////
    /**
     * La condición que tenía el sitio en el momento de su registro: 
     * Si se puede observar de manera directa, por la ausencia situaciones que 
     * lo hayan destruido, u otras acciones físicas actuales que no hayan sido 
     * identificadas, o no fue posible determinar su condición debido a 
     * obstáculos en su visibilidad, tales como vegetación densa, cubierta 
     * boscosa, entre otros.
     * @see CondicionEmplazamientoDefaults
     * @return La condición del emplazamiento del sitio que se puede caracterizar
     * cobo evidente, medio o inevidente.
     */
    public List<CondicionEmplazamiento> getListaCondicionDelEmplazamiento() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "CondicionEmplazamiento.findAll";
        List<CondicionEmplazamiento> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////CubiertaVegetal
    //////////////////////////////////////////////
    /**
     * el tipo de vegetación que existe en el medio actual. 
     * El criterio para definir el tipo de formación vegetal es básicamente 
     * fisonómico, es decir, considerando el aspecto o forma en que se presenta 
     * una comunidad vegetal.
     * @see CubiertaVegetacionalDefaults
     * @return Los tipos de vegetacion existente en el terreno. 
     */
    public List<CubiertaVegetacional> getListaCubiertaVegetacional() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "CubiertaVegetacional.findAll";
        List<CubiertaVegetacional> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    ///////////////////////////////////////////////
    ////////////CoberturaVegetacional
    //////////////////////////////////////////////
    /**
     * Indica la densidad de cobertura vegetacional del área.
     * @see CoberturasDefaults
     * @return Las opciones para caracterizar la cobertura vegetacional.
     */
    public List<CoberturaEspacialVegetacional> getListaCoberturaVegetacional() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "CoberturaEspacialVegetacional.findAll";
        List<CoberturaEspacialVegetacional> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    ///////////////////////////////////////////////
    ////////////PendienteGeneral
    //////////////////////////////////////////////
    /**
     * Característica del relieve general (inclinación del terreno) 
     * en que se ubica el sitio arqueológico, considerando 4 variables: 
     * (a) Llano a suave (0-8 grados), (b) Moderadamente acentuado (9-15 grados),
     * (c) Acentuado (16-25 grados) (d) Muy Acentuado (25-90 grados).
     * @see PendientesDefaults
     * @return La característica del terreno en un sitio arqueológico, puede 
     * ser suave, mediana o muy acentuada.
     */
    public List<PendienteGeneral> getListaPendiente() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "PendienteGeneral.findAll";
        List<PendienteGeneral> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////UsoDelSuelo
    //////////////////////////////////////////////
    /**
     * Usos del suelo del terreno donde se ubica el sitio arqueológico.
     * 
     * @see UsosDeSueloDefaults
     * @return Los usos del suelo disponibles.
     */
    public List<UsoSuelo> getListaUsosDelSuelo() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "UsoSuelo.findAll";
        List<UsoSuelo> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    ///////////////////////////////////////////////
    ////////////TipoAlteracion
    //////////////////////////////////////////////
    /**
     * @see TipoAlteracionesDefaults
     * @return Los tipos de alteración disponibles.
     */
    public List<TipoAlteracion> getListaTipoDeAlteracion(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoAlteracion.findAll";
        List<TipoAlteracion> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////TipoMonumentoHistorico
    //////////////////////////////////////////////
    /**
     * @see TipoMonumentoHistoricoDefaults 
     * @return Los tipos de monumento histórico disponibles.
     */
    public List<TipoMonumentoHistorico> getListaMonumentoHistorico(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoMonumentoHistorico.findAll";
        List<TipoMonumentoHistorico> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////TipoAreaProtegida
    //////////////////////////////////////////////
    /**
     * En caso que el sitio arqueológico se encuentre enmarcado en alguna 
     * categoría de área protegida.
     * @see TipoAreaProtegidaDefaults 
     * @return descripcion del tipo de area protegida 
     */
    public List<TipoAreaProtegida> getListaTipoAreaProtegida(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoAreaProtegida.findAll";
        List<TipoAreaProtegida> result=em.createNamedQuery(namedQuery).getResultList();
        return result; 
    }
     
    ///////////////////////////////////////////////
    ////////////TipoInstrumentoProteccion
    //////////////////////////////////////////////
    /**
     * @see TipoInstrumentioProteccionDefaults
     * 
     * @return Los tipos de instrumento de protección disponibles.
     */
    public List<TipoInstrumentoProteccion> getListaInstrumentoProteccion(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoInstrumentoProteccion.findAll";
        List<TipoInstrumentoProteccion> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////EvidenciaInmueble
    //////////////////////////////////////////////
    /**
     * @see EvidenciaInmuebleDefaults
     * 
     * @return Las evidencias inmuebles disponibles.
     */
    public List<EvidenciaInmueble> getListaEvidenciasInmuebles(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="EvidenciaInmueble.findAll";
        List<EvidenciaInmueble> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    /**
     * Returns one column of EvidenciaInmueble as strings. There is no ordering, duplicates are
     * kept, and an empty table gives an empty list.
     */
    public List<String> getTextoEvidenciaDeEvidenciasInmuebles(){
        System.out.println(">inicio evidencias inmuebles ");
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String q="select e.evidenciaInmueble from EvidenciaInmueble e";
        List<String> result=em.createQuery(q).getResultList();
        System.out.println(">fin evidencias inmuebles \n");
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////EvidenciaMueble
    //////////////////////////////////////////////
    /**
     * @see EvidenciasMueblesDefaults
     * 
     * @return Las evidencias muebles disponibles.
     */
    public List<EvidenciaMueble> getListaEvidenciasMuebles(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="EvidenciaMueble.findAll";
        List<EvidenciaMueble> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////TipoVia
    //////////////////////////////////////////////
    /**
     * @see TipoViaDefaults
     * 
     * @return Los tipos de vía disponibles.
     */
   public List<TipoVia> getListaTipoVia(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoVia.findAll";
        List<TipoVia> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////geometria
    //////////////////////////////////////////////
    /**
     * @see GeometriaRepresentacionDefaults
     * 
     * @return Las geometrías de representación disponibles.
     */
    public List<GeometriaRepresentacion> getListaGeometria(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="GeometriaRepresentacion.findAll";
        List<GeometriaRepresentacion> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////huso Local
    //////////////////////////////////////////////
    /**
     * @see HusosDefaults
     * 
     * @return Los husos UTM disponibles.
     */
    public List<HusoUtm> getListaUTMLocal(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="HusoUtm.findAll";
        List<HusoUtm> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    

    ///////////////////////////////////////////////
    ////////////condicionRegistro Coordenadas
    //////////////////////////////////////////////
    /**
     * @see CondicionRegistroCoordenadasDefaults
     * 
     * @return Las condiciones de registro de coordenadas disponibles.
     */
    public List<CondicionRegistroCoordenadas> getListaCondicionRegistoCoordenadas(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="CondicionRegistroCoordenadas.findAll";
        List<CondicionRegistroCoordenadas> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////medio obtencion
    //////////////////////////////////////////////
    /**
     * @see MedioObtencionDefaults
     * @return Los medios de obtención de coordenadas disponibles.
     */
    public List<MedioObtencion> getListaMedioObtencionCoordenadas(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="MedioObtencion.findAll";
        List<MedioObtencion> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////transformacion Datum
    //////////////////////////////////////////////
    /**
     * @see TipoTransformacionDefaults
     * @return Los tipos de transformación de datum disponibles.
     */
    public List<TipoTransformacionDatum> getListaTransformacionDatum(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoTransformacionDatum.findAll";
        List<TipoTransformacionDatum> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////modalidad precision
    //////////////////////////////////////////////
    /**
     * @see ModalidadPresicionDefaults
     * @return Las modalidades de precisión disponibles.
     */
    public List<ModalidadPrecision> getListaModalidadPresicion(){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String namedQuery="ModalidadPrecision.findAll";
        List<ModalidadPrecision> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    ///////////////////////////////////////////////
    ////////////region
    //////////////////////////////////////////////
    /**
     * Busca una región por su nombre dentro de la lista dada.
     * @return la región encontrada o null si no existe
     */
    public Region findByNameRegion( String name, List<Region> regiones ) {
       // Exact, case-sensitive match on the name, and the first match wins if names repeat. An
       // empty list or an unmatched name returns null. A Region whose name is null throws
       // NullPointerException, and a null list throws as well.
       for (Region r: regiones){
           if(r.getNombre().equals(name))
               return r;
       }
       return null;
    }
    
    ///////////////////////////////////////////////
    ////////////provincia
    //////////////////////////////////////////////
    /**
     * Busca una provincia por su nombre dentro de la lista dada.
     * @return la provincia encontrada o null si no existe
     */
    public Provincia findByNameProvincia( String name, List<Provincia> provincia ) {
       // Same rules as findByNameRegion: exact case-sensitive match, first hit wins, and null when
       // absent. A Provincia in the list with a null name throws NullPointerException.
       for (Provincia p: provincia){
           if(p.getNombre().equals(name))
               return p;
       }
       return null;
    }
    
    ///////////////////////////////////////////////
    ////////////regiones
    //////////////////////////////////////////////
    /**
     * @see RegionDefaults
     * @return Las regiones registradas.
     */
    public List<Region> getRegiones() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Region.findAll";
        List<Region> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    
    ///////////////////////////////////////////////
    ////////////provincias
    //////////////////////////////////////////////
    /**
     * Crea las provincias indicadas y las asocia a la región dada.
     * @param provincias nombres de las provincias
     * @param r región a la que pertenecen
     */
    public void createProvincias(List<String>provincias,Region r){
        // Uses the shared EntityManager. begin throws IllegalStateException if that manager
        // already has an active transaction. An exception inside the loop leaves this transaction
        // open with no rollback here.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        for(String c:provincias){
            Provincia p=new Provincia();
            p.setNombre(c);
            // Both sides of the Region–Provincia link are set, so the in-memory region lists the
            // new provinces without a reload. r.getProvinciaCollection() must already be non-null.
            p.setRegionId(r);
            // Each province starts with an empty, non-null comuna list, so createComunas can
            // append to it directly.
            p.setComunaCollection(new ArrayList<Comuna>());
            em.persist(p);
            r.getProvinciaCollection().add(p);
        }
        // Pushes the grown province collection of r into the persistence context. If r is
        // detached, merge returns a managed copy that is not kept here, and r itself stays
        // detached.
        em.merge(r);
        em.getTransaction().commit();
    }
    
    public List<Provincia> getProvincias() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Provincia.findAll";
        List<Provincia> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }
    
    /**
     * Adds the named comunas to p in one transaction and keeps both sides of the link in step.
     * p.getComunaCollection() must be non-null, as createProvincias leaves it. Repeated names are
     * inserted again as separate rows.
     */
    private void createComunas(List<String> comunas,Provincia p){
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        for(String s:comunas){
            Comuna c=new Comuna();
            c.setNombre(s);
            c.setProvinciaId(p);
            p.getComunaCollection().add(c);
            em.persist(c);
        }
        // Same as in createProvincias: if p is detached, the managed copy returned by merge is not
        // kept, and p stays detached.
        em.merge(p);
        em.getTransaction().commit();
    }
    
    public List<Comuna> getComunas(){
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Comuna.findAll";
        List<Comuna> result = em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    /**
     * Geoforms are fixed in code rather than stored in the database. Each call builds a fresh
     * Vector, so a caller may change it without affecting others. "Otro" and "Sin identificar" are
     * kept at the end.
     */
    public Vector<String> getGeoformas() {
        Vector<String> result=new Vector<>();
        result.add("Circo glacial");
        result.add("Confluencia fluvial");
        result.add("Cresta de cerro");
        result.add("Cumbre");
        result.add("Desembocadura");
        result.add("Duna");
        result.add("Fondo de lago");
        result.add("Fondo de río");
        result.add("Fondo de valle");
        result.add("Fondo marino");
        result.add("Formación rocosa");
        result.add("Humedales");
        result.add("Intermareal");
        result.add("Ladera");
        result.add("Lavas y escoriales");
        result.add("Llanura");
        result.add("Meseta (altiplanicie)");
        result.add("Playa");
        result.add("Quebrada");
        result.add("Terraza fluvial");
        result.add("Terraza lacustre");
        result.add("Terraza marina");
        result.add("Otro");
        result.add("Sin identificar");
        return result;
    }

    /**
     * @see TipoIntervencionDefaults
     * @return Los tipos de intervención científica disponibles.
     */
    public List<TipoIntervencion> getListaIntervencionesCientificas() {
       EntityManager em = Arqueo.getInstancia().getEntityManager();
       String namedQuery="TipoIntervencion.findAll";
       List<TipoIntervencion> result=em.createNamedQuery(namedQuery).getResultList();
       return result;
    }
    
     /**
     * @see TipoOtraIntervencionDefaults
     * @return Los tipos de otras intervenciones disponibles.
     */
    public List<TipoOtraIntervencion> getListaOtrasIntervenciones() {
       EntityManager em = Arqueo.getInstancia().getEntityManager();
       String namedQuery="TipoOtraIntervencion.findAll";
       List<TipoOtraIntervencion> result=em.createNamedQuery(namedQuery).getResultList();
       return result;
    }

    /**
     * @see TipoProyectoFinanciemntoDefaults
     * @return Las fuentes de financiamiento disponibles.
     */
    public List<TipoProyectoFinanciamiento> getListaFuenteFinanciamiento() {
       EntityManager em = Arqueo.getInstancia().getEntityManager();
       String namedQuery="TipoProyectoFinanciamiento.findAll";
       List<TipoProyectoFinanciamiento> result=em.createNamedQuery(namedQuery).getResultList();
       return result;
    }
    
    /**
     * @see TipoOtroProyectoFinanciamentoDefaults
     * @return Las otras fuentes de financiamiento disponibles.
     */
    public List<TipoOtroProyectoFinanciamiento> getListaOtraFuenteFinanciamiento() {
       EntityManager em = Arqueo.getInstancia().getEntityManager();
       String namedQuery="TipoOtroProyectoFinanciamiento.findAll";
       List<TipoOtroProyectoFinanciamiento> result=em.createNamedQuery(namedQuery).getResultList();
       return result;
    }

    /**
     * @see EscalaCartograficasDefaults
     * @return Las escalas cartográficas disponibles.
     */
    public List<EscalaCartografica> getListaEscala() {
         EntityManager em = Arqueo.getInstancia().getEntityManager();
       String namedQuery="EscalaCartografica.findAll";
       List<EscalaCartografica> result=em.createNamedQuery(namedQuery).getResultList();
       return result;
    }

    /**
     * Seeds the catalogues only when Categoria has no rows, so calling this on every start adds
     * nothing once Categoria is filled. Only Categoria is counted; the other tables are not
     * checked.
     */
    public void iniciar(EntityManager em) {
        System.out.println("> inicio mantenedor util inicio");
        String q="SELECT COUNT(c) FROM Categoria c";
        Object cuentaObject=em.createQuery(q).getSingleResult();
        // JPQL COUNT yields a Long, so the null branch only covers a provider that returns
        // nothing. Both null and zero lead to seeding.
        if(cuentaObject==null) 
            createTipos(em);
        else{
            // The cast from Object to long goes through Long. Any other numeric type returned
            // here, for example Integer, throws ClassCastException.
            long cuenta=(long)cuentaObject;
            if(cuenta==0)
                createTipos(em);
            else{
                System.out.println(">fin mantenedor util inicio\n");
                return;
            }
        }
        System.out.println(">fin mantenedor util inicio\n");
        
    }

    public List<TipoColeccion> getListaTipoColeccion() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery="TipoColeccion.findAll";
        List<TipoColeccion> result=em.createNamedQuery(namedQuery).getResultList();
        return result;
    }

    /**
     * Reads the descriptions of the rows that EstadoPatrimonioDefaults.crear inserts during
     * createTipos. The query sets no order, and repeated descriptions are kept.
     */
    public List<String> getDescripcionesEstadoPatrimonio() {
        System.out.println("> inicio descripciones estado patrimonio");
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String q="Select e.descripcion from EstadoPatrimonio e";
        List<String> result=em.createQuery(q).getResultList();
        System.out.println("> fin descripciones estado patrimonio \n");
        return result;
    }

    public List<EstadoPatrimonio> getListaEstadoPatrimonio() {
        EntityManager em=Arqueo.getInstancia().getEntityManager();
        String q="EstadoPatrimonio.findAll";
        List<EstadoPatrimonio> result=em.createNamedQuery(q).getResultList();
        return result;
    }

    /**
     * Decree kinds are a fixed list in code, not a table. A new ArrayList is built on each call,
     * so callers may add or remove entries.
     */
    public  List<String> getListaTipoDecreto() {
        List<String> resultado = new ArrayList<>();
        resultado.add("Decreto Supremo");
        resultado.add("Decreto Exento");
        resultado.add("Decreto");
        resultado.add("Ley");
        return resultado;
    }
}
