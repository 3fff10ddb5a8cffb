/*
 * Builds an in-memory copy of an EntidadArqueologica so the copy can be attached to a new entity
 * without touching the original's parts. duplicar drives the process: it copies the entity's own
 * fields, then for each one-to-one part it calls the matching public helper, points the new part
 * back at the new entity, and sets it on the entity, so both sides of each link refer to the copy.
 * The helpers copy field values into a freshly constructed instance and can also be called on
 * their own. The category is shared with the original rather than copied, and names are rebuilt
 * one by one.
 */
package cl.talvorix.arqueo.duplicador;

import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.arqueo.persistencia.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so calls share no state and each result depends only on the argument passed in.
 */
public class Duplicador {

    //builds a non-template copy of the given entidadArqueologica and its dependent parts
    public EntidadArqueologica duplicar(EntidadArqueologica original) {
        // Parts of the original are read without null checks, so a missing category, name
        // collection or one-to-one part makes this method throw NullPointerException partway
        // through. Before that point the new entity may already have been added to the category's
        // collection.
        EntidadArqueologica nueva = new EntidadArqueologica();

        // Intake code, sequence number, dates and sender are assigned directly from the original,
        // so the copy carries the same identifying values.
        nueva.setCodigoIngreso(original.getCodigoIngreso());

        nueva.setCodigoIngreso(nueva.getCodigoIngreso());
        nueva.setCorrelativoIngreso(original.getCorrelativoIngreso());
        nueva.setFechaImportacion(original.getFechaImportacion());
        nueva.setFechaIngreso(original.getFechaIngreso());
        nueva.setRemitente(original.getRemitente());
        // Set to false whatever the original holds, so duplicating a template yields an ordinary
        // entity: an original with plantilla true gives a copy with plantilla false.
        nueva.setPlantilla(false);
        // The category is shared rather than duplicated. The new entity is appended to the
        // category's own collection before the entity points at the category, keeping both
        // directions of the association in step.
        Categoria categoriaOriginal = original.getCategoriaId();
        categoriaOriginal.getEntidadArqueologicaCollection().add(nueva);
        nueva.setCategoriaId(categoriaOriginal);
        // Raw cast: it succeeds only when the stored collection really is a List. Any other
        // Collection type fails here with ClassCastException.
        List<Nombre> nombres = (List) original.getNombreCollection();
        List<Nombre> nombresDuplicados = duplicarNombres(nombres, nueva);
        nueva.setNombreCollection(nombresDuplicados);

        Conservacion conservacionOriginal = original.getConservacion();
        // duplicarConservacion copies the original's entity reference, so the next line must run
        // after it to repoint the copy at the new entity. Without it, the duplicated part would
        // stay linked to the original entity.
        Conservacion conservacionDuplicado = duplicarConservacion(conservacionOriginal);
        conservacionDuplicado.setEntidadArqueologica(nueva);

        nueva.setConservacion(conservacionDuplicado);

        // Both people are shared references to the same objects, not copies made through
        // duplicarUsuario.
        nueva.setGeografo(original.getGeografo());
        nueva.setArqueologo(original.getArqueologo());

        Descripcion descripcionOriginal = original.getDescripcion();
        // The other helpers set no entity link at all. Each back-reference assignment that follows
        // a helper call is therefore the only thing that ties that part to the new entity.
        Descripcion descripcionDuplicado = duplicarDescripcion(descripcionOriginal);
        descripcionDuplicado.setEntidadArqueologica(nueva);
        nueva.setDescripcion(descripcionDuplicado);

        DescripcionAmbiental descripcionAmbientalOriginal = original.getDescripcionAmbiental();
        DescripcionAmbiental descripcionAmbientalDuplicado = duplicarDescripcionAmbiental(descripcionAmbientalOriginal);
        descripcionAmbientalDuplicado.setEntidadArqueologica(nueva);
        nueva.setDescripcionAmbiental(descripcionAmbientalDuplicado);

        EvidenciasCulturales evidenciasCulturalesOriginal = original.getEvidenciasCulturales();
        EvidenciasCulturales evidenciasCulturalesDuplicado = duplicarEvidenciasCulturales(evidenciasCulturalesOriginal);
        evidenciasCulturalesDuplicado.setEntidadArqueologica(nueva);
        nueva.setEvidenciasCulturales(evidenciasCulturalesDuplicado);

        Localizacion localizacionOriginal = original.getLocalizacion();
        Localizacion localizacionDuplicado = duplicarLocalizacion(localizacionOriginal);
        localizacionDuplicado.setEntidadArqueologica(nueva);
        nueva.setLocalizacion(localizacionDuplicado);

        ObtencionCoordenadas obtencionCoordenadasOriginal = original.getObtencionCoordenadas();
        ObtencionCoordenadas obtencionCoordenadasDuplicado = duplicarObtencionCoordenadas(obtencionCoordenadasOriginal);
        obtencionCoordenadasDuplicado.setEntidadArqueologica(nueva);
        nueva.setObtencionCoordenadas(obtencionCoordenadasDuplicado);

        RegistroFuentes registroFuentesOriginal = original.getRegistroFuentes();
        RegistroFuentes registroFuentesDuplicado = duplicarRegistroFuentes(registroFuentesOriginal);
        // Same back-link step as the other parts, but through this part's setEntidadArqueologicaId
        // setter.
        registroFuentesDuplicado.setEntidadArqueologicaId(nueva);
        nueva.setRegistroFuentes(registroFuentesDuplicado);

        Representacion representacionOriginal = original.getRepresentacion();
        Representacion representacionDuplicado = duplicarRepresentacion(representacionOriginal);
        representacionDuplicado.setEntidadArqueologica(nueva);
        nueva.setRepresentacion(representacionDuplicado);
        // The returned graph is linked in both directions for every part, but nothing here stores
        // it.
        return nueva;
    }

    public Usuario duplicarUsuario(Usuario usuarioOriginal) {
        // A null argument returns an empty Usuario rather than null, so callers always receive an
        // object to fill in.
        Usuario nuevo = new Usuario();
        if (usuarioOriginal != null) {
            nuevo.setCorreoUsuario(usuarioOriginal.getCorreoUsuario());
            // The stored credential value is copied as-is, so the copy holds exactly what the
            // original held.
            nuevo.setClaveUsuario(usuarioOriginal.getClaveUsuario());
            nuevo.setNombrecompletoUsuario(usuarioOriginal.getNombrecompletoUsuario());
            nuevo.setRolUsuario(usuarioOriginal.getRolUsuario());
            nuevo.setUsernameUsuario(usuarioOriginal.getUsernameUsuario());
        }
        return nuevo;
    }

    public Conservacion duplicarConservacion(Conservacion conservacionOriginal) {
        Conservacion nuevo = new Conservacion();
        nuevo.setDecreto(conservacionOriginal.getDecreto());
        // When this helper is called outside duplicar, the result is still linked to the
        // original's entity until the caller replaces that reference.
        nuevo.setEntidadArqueologica(conservacionOriginal.getEntidadArqueologica());
        nuevo.setNombreAreaProtegida(conservacionOriginal.getNombreAreaProtegida());
        nuevo.setOtroInstrumentoProteccion(conservacionOriginal.getOtroInstrumentoProteccion());
        return nuevo;
    }

    /**
     * Copies the period fields, the excavated and total surface values, and the context
     * observations. No entity link is set here.
     */
    public Descripcion duplicarDescripcion(Descripcion descripcionOriginal) {
        Descripcion nuevo = new Descripcion();
        nuevo.setObservacionesFuncionalidadContexto(descripcionOriginal.getObservacionesFuncionalidadContexto());
        nuevo.setPeriodoActual(descripcionOriginal.getPeriodoActual());
        nuevo.setPeriodoHistorico(descripcionOriginal.getPeriodoHistorico());
        nuevo.setPeriodoIndeterminado(descripcionOriginal.getPeriodoIndeterminado());
        nuevo.setPeriodoPrehispanico(descripcionOriginal.getPeriodoPrehispanico());
        nuevo.setPeriodoSubactual(descripcionOriginal.getPeriodoSubactual());
        nuevo.setSuperficieExcabada(descripcionOriginal.getSuperficieExcabada());
        nuevo.setSuperficieTotalSa(descripcionOriginal.getSuperficieTotalSa());
        return nuevo;
    }

    /**
     * Copies the environmental, landform, altitude and protection fields one to one. The entity
     * link is left for the caller to set.
     */
    public DescripcionAmbiental duplicarDescripcionAmbiental(DescripcionAmbiental descripcionAmbientalOriginal) {
        DescripcionAmbiental nuevo = new DescripcionAmbiental();
        nuevo.setDecretoDeclaratoria(descripcionAmbientalOriginal.getDecretoDeclaratoria());
        nuevo.setAltitud(descripcionAmbientalOriginal.getAltitud());
        nuevo.setMacroforma(descripcionAmbientalOriginal.getMacroforma());
        nuevo.setMedicionGeoforma(descripcionAmbientalOriginal.getMedicionGeoforma());
        nuevo.setMesoforma(descripcionAmbientalOriginal.getMesoforma());
        nuevo.setMetodoMedicionAltitud(descripcionAmbientalOriginal.getMetodoMedicionAltitud());
        nuevo.setMicroforma(descripcionAmbientalOriginal.getMicroforma());
        nuevo.setMonumentoHistorico(descripcionAmbientalOriginal.getMonumentoHistorico());
        nuevo.setNombreCodAreaProtegida(descripcionAmbientalOriginal.getNombreCodAreaProtegida());
        nuevo.setObservacionesAmbientalEmplazamiento(descripcionAmbientalOriginal.getObservacionesAmbientalEmplazamiento());
        nuevo.setObservacionesGeoforma(descripcionAmbientalOriginal.getObservacionesGeoforma());
        nuevo.setOtroInstrumentoProteccion(descripcionAmbientalOriginal.getOtroInstrumentoProteccion());
        nuevo.setRelacionAreaProtegida(descripcionAmbientalOriginal.getRelacionAreaProtegida());
        nuevo.setSuelo(descripcionAmbientalOriginal.getSuelo());
        return nuevo;
    }

    /**
     * Copies the collection description, depositary, and both observation texts. The entity link
     * is left unset.
     */
    public EvidenciasCulturales duplicarEvidenciasCulturales(EvidenciasCulturales evidenciasCulturalesOriginal) {
        EvidenciasCulturales nuevo = new EvidenciasCulturales();
        nuevo.setDescripcionColeccion(evidenciasCulturalesOriginal.getDescripcionColeccion());
        nuevo.setEntidadDepositaria(evidenciasCulturalesOriginal.getEntidadDepositaria());
        nuevo.setObservacionesEvidenciasInmuebles(evidenciasCulturalesOriginal.getObservacionesEvidenciasInmuebles());
        nuevo.setObservacionesEvidenciasMuebles(evidenciasCulturalesOriginal.getObservacionesEvidenciasMuebles());
        return nuevo;
    }

    /**
     * Copies only the address-style fields listed below. The entity link is left for the caller.
     */
    public Localizacion duplicarLocalizacion(Localizacion localizacionOriginal) {
        Localizacion nuevo = new Localizacion();
        nuevo.setCiudadPueblo(localizacionOriginal.getCiudadPueblo());
        nuevo.setLocalizacionRelativa(localizacionOriginal.getLocalizacionRelativa());
        nuevo.setNombreVia(localizacionOriginal.getNombreVia());
        nuevo.setNumeracion(localizacionOriginal.getNumeracion());
        nuevo.setRolPropiedad(localizacionOriginal.getRolPropiedad());
        return nuevo;
    }

    /**
     * Copies how the coordinates were obtained and transformed, including the metre and pixel-size
     * values. The entity link is left unset.
     */
    public ObtencionCoordenadas duplicarObtencionCoordenadas(ObtencionCoordenadas obtencionCoordenadasOriginal) {
        ObtencionCoordenadas nuevo = new ObtencionCoordenadas();
        nuevo.setEspecificarMedioObtencion(obtencionCoordenadasOriginal.getEspecificarMedioObtencion());
        nuevo.setMedioTransformacion(obtencionCoordenadasOriginal.getMedioTransformacion());
        nuevo.setFuenteYCaracteristicas(obtencionCoordenadasOriginal.getFuenteYCaracteristicas());
        nuevo.setMetros(obtencionCoordenadasOriginal.getMetros());
        nuevo.setTamanoPixel(obtencionCoordenadasOriginal.getTamanoPixel());
        nuevo.setTransformacionDatum(obtencionCoordenadasOriginal.getTransformacionDatum());
        return nuevo;
    }

    public RegistroFuentes duplicarRegistroFuentes(RegistroFuentes registroFuentesOriginal) {
        RegistroFuentes nuevo = new RegistroFuentes();

        return nuevo;
    }

    /**
     * Copies the centroid coordinates plus the buffer and geometric-selection criteria. The entity
     * link is left for the caller.
     */
    public Representacion duplicarRepresentacion(Representacion representacionOriginal) {
        Representacion nuevo = new Representacion();
        nuevo.setCentroideEjeX(representacionOriginal.getCentroideEjeX());
        nuevo.setCentroideEjeY(representacionOriginal.getCentroideEjeY());
        nuevo.setCriterioBuffer(representacionOriginal.getCriterioBuffer());
        nuevo.setCriterioSeleccionGeometrica(representacionOriginal.getCriterioSeleccionGeometrica());
        nuevo.setRadioAmortiguacion(representacionOriginal.getRadioAmortiguacion());
        return nuevo;
    }

    /**
     * Preserves the input order and returns a new ArrayList, so two names in produce two new
     * Nombre objects in the same order. An empty list yields an empty list, and a null list throws
     * at the loop.
     */
    private List<Nombre> duplicarNombres(List<Nombre> nombres, EntidadArqueologica nueva) {
        List<Nombre> copia = new ArrayList<Nombre>();
        for (Nombre original : nombres) {
            // Each copy receives only the name text and the new owner. Any other fields of Nombre
            // keep the values a freshly constructed instance has.
            Nombre nuevo = new Nombre();
            nuevo.setNombre(original.getNombre());
            // The back-reference goes to the new entity, so the copied names never point at the
            // original.
            nuevo.setEntidadArqueologicaId(nueva);
            copia.add(nuevo);
        }
        return copia;
    }

}
