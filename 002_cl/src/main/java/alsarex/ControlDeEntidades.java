/*
 * Copies an archaeological entity into a freshly built entity, so that the copy carries its own
 * identifier. cambiarId builds the empty shell through crearMolde. It then passes each section of
 * the source to an asignar method, which writes the source values into the matching section the
 * shell already holds. Child rows owned by a section are recreated and persisted one at a time,
 * each in its own short transaction on the shared EntityManager. These are periods, cover pairs,
 * coordinates, images and names. Catalog entries linked many-to-many are reused and linked back to
 * the new section, and the shell itself is merged last, after all these children are committed.
 */
package alsarex;

import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.CubiertaYCoberturaPK;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Holds only static methods and keeps no state of its own; the EntityManager passed into each call
 * is what links the steps.
 */
public class ControlDeEntidades {

    /**
     * The source entity is only read. Each asignar call writes into a section object that the
     * shell must already hold, since none of them checks it for null. Any failure along the way,
     * such as a null section or a failed commit, ends in a RuntimeException that wraps the cause.
     */
    public static void cambiarId(EntidadArqueologica entidadArqueologica, EntityManager em) {
        try {
            // The shell is not persisted here. Its sections are filled in place by the calls
            // below, and the whole object is written by the merge at the end.
            EntidadArqueologica nuevaEntidad = crearMolde(em);

            asignarDescripcion(nuevaEntidad, entidadArqueologica.getDescripcion(), em);

            asignarDescripcionAmbiental(nuevaEntidad, entidadArqueologica
                    .getDescripcionAmbiental(), em);

            asignarConservacion(nuevaEntidad, entidadArqueologica
                    .getConservacion(), em);

            asignarRepresentacion(nuevaEntidad, entidadArqueologica
                    .getRepresentacion(), em);

            asignarObtencionDeCoordenadas(nuevaEntidad, entidadArqueologica
                    .getObtencionCoordenadas(), em);

            asignarLocalizacion(nuevaEntidad, entidadArqueologica
                    .getLocalizacion(), em);

            asignarEvidenciasCulturales(nuevaEntidad, entidadArqueologica
                    .getEvidenciasCulturales(), em);

            // Only these two scalar fields are copied onto the entity itself; every other value
            // lives in one of its sections.
            nuevaEntidad.setCategoriaId(entidadArqueologica.getCategoriaId());
            nuevaEntidad.setIdNacional(entidadArqueologica.getIdNacional());

            // Each name becomes a new Nombre that points at the shell instead of reusing the
            // source rows, so the source keeps its own names. For a source with three names, three
            // Nombre rows are committed, one transaction each, before the shell is merged.
            List<Nombre> nombresNuevos = new ArrayList<Nombre>();
            for (Nombre n : entidadArqueologica.getNombreCollection()) {
                Nombre nombre = new Nombre();
                nombre.setEntidadArqueologicaId(nuevaEntidad);
                nombre.setNombre(n.getNombre());
                nombresNuevos.add(nombre);
                em.getTransaction().begin();
                em.persist(nombre);
                em.getTransaction().commit();
            }
            // Replacing the collection makes the shell refer to the new copies rather than to the
            // source's names.
            nuevaEntidad.setNombreCollection(nombresNuevos);

            em.getTransaction().begin();
            // The merge writes the shell together with all section values that the asignar methods
            // set in place.
            em.merge(nuevaEntidad);
            em.getTransaction().commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Only the transaction open when the exception was thrown is rolled back. Commits from
            // earlier steps are kept, and the caller is told that the copy failed.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            throw new RuntimeException(ex);
        }

    }

    /**
     * Overwrites the description already held by the target with the values of d. Periods belong
     * to one description, so each is recreated and persisted against the target. Functional
     * typologies are shared catalog rows, so the same instances are kept and the target is added
     * to each one's own collection. Both d and the target's description must be non-null.
     */
    public static void asignarDescripcion(EntidadArqueologica entidadArqueologica, Descripcion d, EntityManager em) {

        Descripcion descripcion = entidadArqueologica.getDescripcion();

        descripcion.setAdjuntoObservacionesFc(d.getAdjuntoObservacionesFc());
        descripcion.setComponentesCulturalesId(d.getComponentesCulturalesId());
        descripcion.setObservacionesFuncionalidadContexto(d.getObservacionesFuncionalidadContexto());
        descripcion.setPeriodoActual(d.getPeriodoActual());

        // For a source with two periods, two new PeriodoEspecifico rows are committed, each in its
        // own transaction, and the list ends up holding just those two.
        List<PeriodoEspecifico> listaPeriodos = new ArrayList<PeriodoEspecifico>();
        for (PeriodoEspecifico p : d.getPeriodoEspecificoCollection()) {
            PeriodoEspecifico newP = new PeriodoEspecifico();
            newP.setDescripcion(descripcion);
            newP.setPeriodoEspecifico(p.getPeriodoEspecifico());
            listaPeriodos.add(newP);
            em.getTransaction().begin();
            em.persist(newP);
            em.getTransaction().commit();
            
        }
        // Setting the new list replaces whatever periods the target description held before.
        descripcion.setPeriodoEspecificoCollection(listaPeriodos);

        descripcion.setPeriodoHistorico(d.getPeriodoHistorico());
        descripcion.setPeriodoIndeterminado(d.getPeriodoIndeterminado());
        descripcion.setPeriodoPrehispanico(d.getPeriodoPrehispanico());
        descripcion.setPeriodoSubactual(d.getPeriodoSubactual());
        descripcion.setPotencialEstratigraficoId(d.getPotencialEstratigraficoId());
        descripcion.setSuperficieExcabada(d.getSuperficieExcabada());
        descripcion.setSuperficieTotalSa(d.getSuperficieTotalSa());

        // The typologies are not copied. The loop registers the target on each typology's inverse
        // side, so both ends of the link agree in memory before the merge.
        List<TipologiaFuncional> listaTipologias = new ArrayList<TipologiaFuncional>();
        for (TipologiaFuncional tp : d.getTipologiaFpCollection()) {
            tp.getDescripcionCollection().add(descripcion);
            listaTipologias.add(tp);
        }

        descripcion.setTipologiaFpCollection(listaTipologias);
    }

    /**
     * Follows the same pattern for the environmental description: emplacement conditions are
     * shared rows that are only linked back, while cover pairs are recreated and persisted.
     */
    public static void asignarDescripcionAmbiental(EntidadArqueologica entidadArqueologica, DescripcionAmbiental d, EntityManager em) {

        DescripcionAmbiental desc = entidadArqueologica.getDescripcionAmbiental();

        desc.setAdjunto(d.getAdjunto());
        desc.setAltitud(d.getAltitud());

        List<CondicionEmplazamiento> condicionEmplazamientos = new ArrayList<CondicionEmplazamiento>();
        for (CondicionEmplazamiento c : d.getCondicionEmplazamientoCollection()) {
            c.getDescripcionAmbientalCollection().add(desc);
            condicionEmplazamientos.add(c);
        }
        desc.setCondicionEmplazamientoCollection(condicionEmplazamientos);

        List<CubiertaYCobertura> cc = new ArrayList<CubiertaYCobertura>();
        for (CubiertaYCobertura c : d.getCubiertaYCoberturaCollection()) {
            CubiertaYCobertura newC = new CubiertaYCobertura();

            newC.setCoberturaEspacialVegetacional(c.getCoberturaEspacialVegetacional());
            newC.setCubiertaVegetacional(c.getCubiertaVegetacional());
            newC.setDescripcionAmbiental(desc);

            // The composite key of each new pair is built from the ids of its coverage, its
            // cubierta and the target description. Both references of the source pair must
            // therefore be non-null, and the target description should already carry its id when
            // the key is built.
            newC.setCubiertaYCoberturaPK(new CubiertaYCoberturaPK(newC.getCoberturaEspacialVegetacional().getIdCoberturaEspacialVegetacional(), newC.getCubiertaVegetacional().getIdCubiertaVegetacional(), desc.getIdDescripcionAmbiental()));
            em.getTransaction().begin();
            em.persist(newC);
            em.getTransaction().commit();
            cc.add(newC);
        }
        // The remaining fields are plain values copied after the child rows, so their order
        // relative to the loops has no effect on what is written.
        desc.setCubiertaYCoberturaCollection(cc);
        desc.setDecretoDeclaratoria(d.getDecretoDeclaratoria());
        desc.setMacroforma(d.getMacroforma());
        desc.setMedicionGeoforma(d.getMedicionGeoforma());
        desc.setMesoforma(d.getMesoforma());
        desc.setMetodoMedicionAltitud(d.getMetodoMedicionAltitud());
        desc.setMicroforma(d.getMicroforma());
        desc.setNombreCodAreaProtegida(d.getNombreCodAreaProtegida());
        desc.setObservacionesAmbientalEmplazamiento(d.getObservacionesAmbientalEmplazamiento());
        desc.setObservacionesGeoforma(d.getObservacionesGeoforma());
        desc.setPendienteGeneralId(d.getPendienteGeneralId());
        desc.setRelacionAreaProtegida(d.getRelacionAreaProtegida());

    }

    /**
     * Copies the protection fields of c into the target's conservation section. Alteration types
     * and land uses are catalog rows, so no rows are created and no transaction is opened here;
     * the links reach the database when the shell is merged.
     */
    public static void asignarConservacion(EntidadArqueologica entidadArqueologica, Conservacion c, EntityManager em) {

        Conservacion conservacion = entidadArqueologica.getConservacion();

        conservacion.setDecreto(c.getDecreto());
        conservacion.setNombreAreaProtegida(c.getNombreAreaProtegida());
        conservacion.setOtroInstrumentoProteccion(c.getOtroInstrumentoProteccion());

        List<TipoAlteracion> listaTp = new ArrayList<TipoAlteracion>();
        // Each alteration type and land use gains the target on its inverse collection, and the
        // same instances go into the target's new lists.
        for (TipoAlteracion tp : c.getTipoAlteracionCollection()) {
            tp.getConservacionCollection().add(conservacion);
            listaTp.add(tp);
        }
        conservacion.setTipoAlteracionCollection(listaTp);

        conservacion.setTipoAreaProtegida(c.getTipoAreaProtegida());
        conservacion.setTipoInstrumentoProteccion(c.getTipoInstrumentoProteccion());
        conservacion.setTipoMonumentoHistorico(c.getTipoMonumentoHistorico());

        List<UsoSuelo> listaUs = new ArrayList<UsoSuelo>();
        for (UsoSuelo u : c.getUsoSueloCollection()) {
            u.getConservacionCollection().add(conservacion);
            listaUs.add(u);
        }
        conservacion.setUsoSueloCollection(listaUs);
    }

    /**
     * Copies the geometry settings and recreates every coordinate point. A polygon with five
     * vertices gives five new Coordenadas rows tied to the target representation, each committed
     * separately.
     */
    public static void asignarRepresentacion(EntidadArqueologica entidadArqueologica, Representacion r, EntityManager em) {

        Representacion representacion = entidadArqueologica.getRepresentacion();

        representacion.setCentroideEjeX(r.getCentroideEjeX());
        representacion.setCentroideEjeY(r.getCentroideEjeY());
        representacion.setCondicionRegistroCoordenadasId(r.getCondicionRegistroCoordenadasId());
        representacion.setCriterioBuffer(r.getCriterioBuffer());
        representacion.setCriterioSeleccionGeometrica(r.getCriterioSeleccionGeometrica());
        representacion.setGeometriaRepresentacionId(r.getGeometriaRepresentacionId());
        representacion.setHusoUtmId(r.getHusoUtmId());
        representacion.setRadioAmortiguacion(r.getRadioAmortiguacion());

        List<Coordenadas> listaC = new ArrayList<Coordenadas>();
        for (Coordenadas c : r.getCoordenadasCollection()) {
            Coordenadas newC = new Coordenadas();
            newC.setEjeX(c.getEjeX());
            newC.setEjeY(c.getEjeY());
            newC.setRepresentacionId(representacion);
            em.getTransaction().begin();
            em.persist(newC);
            em.getTransaction().commit();
            listaC.add(newC);
        }
        representacion.setCoordenadasCollection(listaC);
    }

    /**
     * Plain field-by-field copy into the target's section, with no child rows and no database
     * work.
     */
    public static void asignarObtencionDeCoordenadas(EntidadArqueologica entidadArqueologica, ObtencionCoordenadas ob, EntityManager em) {

        ObtencionCoordenadas obtencionCoordenadas = entidadArqueologica.getObtencionCoordenadas();

        obtencionCoordenadas.setFuenteYCaracteristicas(ob.getFuenteYCaracteristicas());
        obtencionCoordenadas.setEscalaCartograficaId(ob.getEscalaCartograficaId());
        obtencionCoordenadas.setEspecificarMedioObtencion(ob.getEspecificarMedioObtencion());
        obtencionCoordenadas.setMedioObtencionId(ob.getMedioObtencionId());
        obtencionCoordenadas.setMedioTransformacion(ob.getMedioTransformacion());
        obtencionCoordenadas.setMetros(ob.getMetros());
        obtencionCoordenadas.setModalidadPrecisionId(ob.getModalidadPrecisionId());
        obtencionCoordenadas.setTamanoPixel(ob.getTamanoPixel());
        obtencionCoordenadas.setTransformacionDatum(ob.getTransformacionDatum());


    }

    /**
     * Plain field-by-field copy of the address data into the target's location, with no database
     * work.
     */
    public static void asignarLocalizacion(EntidadArqueologica entidadArqueologica, Localizacion lol, EntityManager em) {

        Localizacion localizacion = entidadArqueologica.getLocalizacion();

        localizacion.setAdjuntoEsquicioReferencia(lol.getAdjuntoEsquicioReferencia());
        localizacion.setCiudadPueblo(lol.getCiudadPueblo());
        localizacion.setComunaId(lol.getComunaId());
        localizacion.setLocalizacionRelativa(lol.getLocalizacionRelativa());
        localizacion.setNombreVia(lol.getNombreVia());
        localizacion.setNumeracion(lol.getNumeracion());
        localizacion.setRolPropiedad(lol.getRolPropiedad());
        localizacion.setTipoViaId(lol.getTipoViaId());


    }

    /**
     * Immovable and movable evidence types are shared catalog rows and are only linked. Images are
     * recreated instead: the image data of each source Imagen is set on a new row that belongs to
     * the target and is committed on its own.
     */
    public static void asignarEvidenciasCulturales(EntidadArqueologica entidadArqueologica, EvidenciasCulturales ev, EntityManager em) {
        EvidenciasCulturales evidenciasCulturales = entidadArqueologica.getEvidenciasCulturales();

        evidenciasCulturales.setAdjuntoInmuebles(ev.getAdjuntoInmuebles());
        evidenciasCulturales.setAdjuntoMuebles(ev.getAdjuntoMuebles());
        evidenciasCulturales.setObservacionesEvidenciasInmuebles(ev.getObservacionesEvidenciasInmuebles());
        evidenciasCulturales.setObservacionesEvidenciasMuebles(ev.getObservacionesEvidenciasMuebles());

        List<EvidenciaInmueble> listaEvI = new ArrayList<EvidenciaInmueble>();
        for (EvidenciaInmueble ei : ev.getEvidenciaInmuebleCollection()) {
            ei.getEvidenciaCulturalesCollection().add(evidenciasCulturales);
            listaEvI.add(ei);
        }
        evidenciasCulturales.setEvidenciaInmuebleCollection(listaEvI);

        List<EvidenciaMueble> listaEm = new ArrayList<EvidenciaMueble>();
        // The loop variable cannot be called em, because that name is already taken by the
        // EntityManager parameter in scope.
        for (EvidenciaMueble em2 : ev.getEvidenciaMuebleCollection()) {
            em2.getEvidenciaCulturalesCollection().add(evidenciasCulturales);
            listaEm.add(em2);
        }
        List<Imagen> listaImagenes = new ArrayList<Imagen>();

        for (Imagen img : ev.getImagenCollection()) {
            Imagen newI = new Imagen();
            newI.setEvidenciasCulturalesId(evidenciasCulturales);
            newI.setImagen(img.getImagen());
            listaImagenes.add(newI);

            em.getTransaction().begin();
            em.persist(newI);
            em.getTransaction().commit();
        }

        // Both collections are replaced whole, so any movable types or images the target listed
        // before are dropped from its lists.
        evidenciasCulturales.setEvidenciaMuebleCollection(listaEm);
        evidenciasCulturales.setImagenCollection(listaImagenes);

    }

    public static void asignarRegistroFuentes(EntidadArqueologica entidadArqueologica, Collection<RegistroFuentes> listaR, EntityManager em) {
    }

    /**
     * Returns the shell built by EntidadArqueologicaUtil.crearEntidadArquelogica with a null
     * argument. cambiarId depends on it holding every section object that the asignar methods
     * write into.
     */
    public static EntidadArqueologica crearMolde(EntityManager em) {
        EntidadArqueologicaUtil arqueologicaUtil = new EntidadArqueologicaUtil();
        return arqueologicaUtil.crearEntidadArquelogica(null);
    }
}
