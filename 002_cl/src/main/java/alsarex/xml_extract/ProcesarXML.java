/*
 * Parses an exported record XML into a DOM, checks its version and builds a new archaeological
 * record from it. Six sections are copied out and read by dedicated extractor classes. The names,
 * the representation with its coordinates, the sources and the heritage state are read here with
 * small DOM helpers, and catalogue values are matched by text against the lists MantenedorUtil
 * holds. The main writes share one transaction on the application's EntityManager, and a finally
 * block rolls that transaction back if it is still open when an exception leaves the method.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.arqueo.modelo.VersionException;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EstadoPatrimonio;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;
import cl.talvorix.arqueo.persistencia.HusoUtm;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.arqueo.persistencia.TipoIntervencion;
import cl.talvorix.arqueo.persistencia.TipoOtraIntervencion;
import cl.talvorix.arqueo.persistencia.TipoOtroProyectoFinanciamiento;
import cl.talvorix.arqueo.persistencia.TipoProyectoFinanciamiento;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.custom.util.mantenedor.MantenedorUtil;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.DomReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads a reg_N.xml file from a .sit archive (root "Situs": a Version, then the record, as
 * ExportarSubXml writes it) and saves it as a new record. Attachments and images are not in the
 * XML: ImportadorSIT adds them afterwards from their own files.
 */
public class ProcesarXML {

    public ProcesarXML() {
    }

    /**
     * Returns the new record's id, or -1 if the XML cannot be read or holds no record. Throws
     * VersionException if the file has no version or was written by a newer Situs than this one.
     */
    public Integer importar(InputStream is, String codigo, String remitente, Date fechaIngreso, String email, String proyecto, int correlativo) throws VersionException {
        Document documento;
        try {
            DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
            // Refusing any DOCTYPE stops the parser from reading a DTD or expanding its entities.
            // A file that carries one fails to parse and returns -1.
            fabrica.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            documento = fabrica.newDocumentBuilder().parse(is);
        } catch (ParserConfigurationException | SAXException | IOException ex) {
            ex.printStackTrace();
            return -1;
        }
        Element raiz = documento.getDocumentElement();
        // Checked before anything is written, so a rejected file leaves the database untouched. A
        // missing version element throws as well.
        verificarVersion(hijo(raiz, "version"));

        // Only a direct child of the root is taken.
        Element registro = hijo(raiz, "EntidadArqueologica");
        if (registro == null) {
            return -1;
        }

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        MantenedorUtil mantenedor = Arqueo.getInstancia().getMantenedorUtil();

        Categoria categoria = null;
        // The category is matched by its text, not by id. With no tag or no match the record gets
        // a null category, and with several matches the first returned is used.
        String textoCategoria = texto(hijo(registro, "categoriaId"), "categoria");
        if (textoCategoria != null) {
            List<Categoria> categorias = em.createQuery("select c from Categoria c where c.categoria = :categoria")
                    .setParameter("categoria", textoCategoria).getResultList();
            if (!categorias.isEmpty()) {
                categoria = categorias.get(0);
            }
        }

        // Each extractor gets a copy of its own section only, so a same-named tag from another
        // section is not read in its place.
        Element seccionDescripcion = seccion(documento, registro, "Descripcion");
        // The tag names must match what the exporter writes.
        Element seccionAmbiental = seccion(documento, registro, "DescripcionAmbiental");
        Element seccionLocalizacion = seccion(documento, registro, "Localizacion");
        Element seccionEvidencias = seccion(documento, registro, "EvidenciasCulturales");
        // CortadorReferenciasAlExportar gives class-name aliases only to the four sections above,
        // so these two keep their lower-case field names.
        Element seccionCoordenadas = seccion(documento, registro, "obtencionCoordenadas");
        Element seccionConservacion = seccion(documento, registro, "conservacion");

        // These two extractors are kept in variables because their loaders run again after the
        // commit.
        DescripcionExtract descripcionExtract = new DescripcionExtract();
        DescripcionAmbientalExtract ambientalExtract = new DescripcionAmbientalExtract();
        // The extractors only supply values. Those values are copied below onto the new record's
        // own section objects, and only the values are carried over.
        Descripcion desc = descripcionExtract.obtenerDescripcion(seccionDescripcion);
        DescripcionAmbiental ambi = ambientalExtract.obtenerDescripcionAmbiental(seccionAmbiental);
        Localizacion loc = new LocalizacionExtract().obtenerLocalizacion(seccionLocalizacion);
        EvidenciasCulturales evid = new EvidenciasCulturalesExtract().obtenerEvidenciasCulturales(seccionEvidencias);
        ObtencionCoordenadas obt = new ObtencionCoordenadasExtract().obtenerObtencionCoordenadas(seccionCoordenadas);
        Conservacion cons = new ConservacionExtract().obtenerConservacion(seccionConservacion);

        // The new record already holds its section objects. The code below fills them in rather
        // than replacing them.
        EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(categoria);

        em.getTransaction().begin();
        // From here on, any exception leaves through the finally, which rolls back whatever this
        // transaction wrote.
        try {

        Descripcion d = ea.getDescripcion();
        d.setObservacionesFuncionalidadContexto(desc.getObservacionesFuncionalidadContexto());
        d.setPeriodoIndeterminado(desc.getPeriodoIndeterminado());
        d.setPeriodoPrehispanico(desc.getPeriodoPrehispanico());
        d.setPeriodoHistorico(desc.getPeriodoHistorico());
        d.setPeriodoSubactual(desc.getPeriodoSubactual());
        d.setPeriodoActual(desc.getPeriodoActual());
        // When the file lacks these numbers, the null checks keep whatever value the new record
        // already holds.
        if (desc.getSuperficieTotalSa() != null) {
            d.setSuperficieTotalSa(desc.getSuperficieTotalSa());
        }
        if (desc.getSuperficieExcabada() != null) {
            d.setSuperficieExcabada(desc.getSuperficieExcabada());
        }
        // Collections and catalogue references are taken over from the extractor's object as they
        // are.
        d.setTipologiaFpCollection(desc.getTipologiaFpCollection());
        d.setComponentesCulturalesId(desc.getComponentesCulturalesId());
        d.setPotencialEstratigraficoId(desc.getPotencialEstratigraficoId());

        DescripcionAmbiental da = ea.getDescripcionAmbiental();
        if (ambi.getAltitud() != null) {
            da.setAltitud(ambi.getAltitud());
        }
        da.setMetodoMedicionAltitud(ambi.getMetodoMedicionAltitud());
        da.setSuelo(ambi.getSuelo());
        da.setMedicionGeoforma(ambi.getMedicionGeoforma());
        da.setObservacionesAmbientalEmplazamiento(ambi.getObservacionesAmbientalEmplazamiento());
        da.setObservacionesGeoforma(ambi.getObservacionesGeoforma());
        da.setMonumentoHistorico(ambi.getMonumentoHistorico());
        da.setDecretoDeclaratoria(ambi.getDecretoDeclaratoria());
        da.setRelacionAreaProtegida(ambi.getRelacionAreaProtegida());
        da.setOtroInstrumentoProteccion(ambi.getOtroInstrumentoProteccion());
        da.setNombreCodAreaProtegida(ambi.getNombreCodAreaProtegida());
        da.setMacroforma(ambi.getMacroforma());
        da.setMicroforma(ambi.getMicroforma());
        da.setMesoforma(ambi.getMesoforma());
        da.setCondicionEmplazamientoCollection(ambi.getCondicionEmplazamientoCollection());
        da.setPendienteGeneralId(ambi.getPendienteGeneralId());

        Localizacion l = ea.getLocalizacion();
        l.setCiudadPueblo(loc.getCiudadPueblo());
        l.setLocalizacionRelativa(loc.getLocalizacionRelativa());
        l.setRolPropiedad(loc.getRolPropiedad());
        l.setNombreVia(loc.getNombreVia());
        l.setNumeracion(loc.getNumeracion());
        l.setComunaId(loc.getComunaId());
        l.setProvinciaId(loc.getProvinciaId());
        l.setRegionId(loc.getRegionId());
        l.setTipoViaId(loc.getTipoViaId());

        EvidenciasCulturales ec = ea.getEvidenciasCulturales();
        ec.setObservacionesEvidenciasInmuebles(evid.getObservacionesEvidenciasInmuebles());
        ec.setObservacionesEvidenciasMuebles(evid.getObservacionesEvidenciasMuebles());
        ec.setEntidadDepositaria(evid.getEntidadDepositaria());
        ec.setDescripcionColeccion(evid.getDescripcionColeccion());
        ec.setEvidenciaInmuebleCollection(evid.getEvidenciaInmuebleCollection());
        ec.setEvidenciaMuebleCollection(evid.getEvidenciaMuebleCollection());
        ec.setTipoColeccion(evid.getTipoColeccion());

        ObtencionCoordenadas oc = ea.getObtencionCoordenadas();
        oc.setMetros(obt.getMetros());
        oc.setTamanoPixel(obt.getTamanoPixel());
        oc.setTransformacionDatum(obt.getTransformacionDatum());
        oc.setEspecificarMedioObtencion(obt.getEspecificarMedioObtencion());
        oc.setFuenteYCaracteristicas(obt.getFuenteYCaracteristicas());
        oc.setMedioTransformacion(obt.getMedioTransformacion());
        oc.setEscalaCartograficaId(obt.getEscalaCartograficaId());
        oc.setMedioObtencionId(obt.getMedioObtencionId());
        oc.setModalidadPrecisionId(obt.getModalidadPrecisionId());
        oc.setTipoTransformacionDatum(obt.getTipoTransformacionDatum());

        Conservacion c = ea.getConservacion();
        c.setDecreto(cons.getDecreto());
        c.setNombreAreaProtegida(cons.getNombreAreaProtegida());
        c.setOtroInstrumentoProteccion(cons.getOtroInstrumentoProteccion());
        c.setUsoSueloCollection(cons.getUsoSueloCollection());
        c.setTipoAlteracionCollection(cons.getTipoAlteracionCollection());
        c.setTipoMonumentoHistorico(cons.getTipoMonumentoHistorico());
        c.setTipoAreaProtegida(cons.getTipoAreaProtegida());
        c.setTipoInstrumentoProteccion(cons.getTipoInstrumentoProteccion());
        // ConservacionExtract does not read these three texts.
        Element conservacion = hijo(registro, "conservacion");
        // These three are read from the original record element, not from the copied section.
        c.setObservacionTipoAlteracion(texto(conservacion, "observacionTipoAlteracion"));
        c.setTipoDecreto(texto(conservacion, "tipoDecreto"));
        c.setFechaRegistro(texto(conservacion, "fechaRegistro"));

        // names
        Element nombres = hijo(registro, "nombreCollection");
        // Each name is linked to the record, added to its collection and persisted. With no
        // nombreCollection tag, hijos returns an empty list and no names are added.
        for (Element n : hijos(nombres, "Nombre")) {
            Nombre nombre = new Nombre(texto(n, "nombre"), ea);
            ea.getNombreCollection().add(nombre);
            em.persist(nombre);
        }

        // representation and its coordinates
        Element repre = hijo(registro, "representacion");
        // Each number is optional, but a present value that is not numeric throws and rolls the
        // whole transaction back through the finally.
        Representacion r = ea.getRepresentacion();
        r.setCriterioSeleccionGeometrica(texto(repre, "criterioSeleccionGeometrica"));
        r.setCriterioBuffer(texto(repre, "criterioBuffer"));
        if (texto(repre, "centroideEjeX") != null) {
            r.setCentroideEjeX(Double.valueOf(texto(repre, "centroideEjeX")));
        }
        if (texto(repre, "centroideEjeY") != null) {
            r.setCentroideEjeY(Double.valueOf(texto(repre, "centroideEjeY")));
        }
        if (texto(repre, "radioAmortiguacion") != null) {
            r.setRadioAmortiguacion(Integer.valueOf(texto(repre, "radioAmortiguacion")));
        }
        // Catalogue references are matched by their display text against the program's own lists.
        // An unknown text or a missing tag leaves the reference null.
        r.setCondicionRegistroCoordenadasId(buscar(mantenedor.getListaCondicionRegistoCoordenadas(),
                CondicionRegistroCoordenadas::getValor, texto(hijo(repre, "condicionRegistroCoordenadasId"), "valor")));
        r.setGeometriaRepresentacionId(buscar(mantenedor.getListaGeometria(),
                GeometriaRepresentacion::getValor, texto(hijo(repre, "geometriaRepresentacionId"), "valor")));
        // Husos compare as strings, so the XML text must equal String.valueOf of the stored value
        // exactly.
        r.setHusoUtmId(buscar(mantenedor.getListaUTMLocal(),
                h -> String.valueOf(h.getValor()), texto(hijo(repre, "husoUtmId"), "valor")));
        for (Element e : hijos(hijo(repre, "coordenadasCollection"), "Coordenadas")) {
            Coordenadas coordenada = new Coordenadas();
            // Unlike the optional numbers above, every coordinate needs both ejeX and ejeY, since
            // Double.valueOf(null) throws.
            coordenada.setEjeX(Double.valueOf(texto(e, "ejeX")));
            coordenada.setEjeY(Double.valueOf(texto(e, "ejeY")));
            // Both sides of the link are set, the child's parent and the parent's collection,
            // before the child is persisted.
            coordenada.setRepresentacionId(r);
            r.getCoordenadasCollection().add(coordenada);
            em.persist(coordenada);
        }

        // sources
        Element fuentes = hijo(registro, "registroFuentes");
        // The three source lists below all follow one pattern: build the entry, fill it, link it
        // both ways to rf, then persist it.
        RegistroFuentes rf = ea.getRegistroFuentes();
        for (Element e : hijos(hijo(fuentes, "registroTerrenoGabineteCollection"), "RegistroTerrenoGabinete")) {
            RegistroTerrenoGabinete rtg = new RegistroTerrenoGabinete();
            rtg.setResponsableRegistroTerreno(texto(e, "responsableRegistroTerreno"));
            rtg.setFechaRegistroTerreno(texto(e, "fechaRegistroTerreno"));
            rtg.setResponsableRegistroGabinete(texto(e, "responsableRegistroGabinete"));
            rtg.setFechaRegistroGabinete(texto(e, "fechaRegistroGabinete"));
            rtg.setRegistroFuentesId(rf);
            rf.getRegistroTerrenoGabineteCollection().add(rtg);
            em.persist(rtg);
        }
        for (Element e : hijos(hijo(fuentes, "intervencionCientificaCollection"), "IntervencionCientifica")) {
            IntervencionCientifica ic = new IntervencionCientifica();
            ic.setNombreDeLaFuente(texto(e, "nombreDeLaFuente"));
            ic.setResponsable(texto(e, "responsable"));
            ic.setMedioPublicacionEntrega(texto(e, "medioPublicacionEntrega"));
            // The year is optional and stays unset when its tag is absent.
            if (texto(e, "annoFuente") != null) {
                ic.setAnnoFuente(Integer.valueOf(texto(e, "annoFuente")));
            }
            ic.setNombreOrganismoMandante(texto(e, "nombreOrganismoMandante"));
            ic.setTipoIntervencionId(buscar(mantenedor.getListaIntervencionesCientificas(),
                    TipoIntervencion::getIntervencion, texto(hijo(e, "tipoIntervencionId"), "intervencion")));
            ic.setTipoProyectoFinanciamientoId(buscar(mantenedor.getListaFuenteFinanciamiento(),
                    TipoProyectoFinanciamiento::getTipoProyecto, texto(hijo(e, "tipoProyectoFinanciamientoId"), "tipoProyecto")));
            ic.setRegistroFuentesId(rf);
            rf.getIntervencionCientificaCollection().add(ic);
            em.persist(ic);
        }
        for (Element e : hijos(hijo(fuentes, "otrasIntervencionesCollection"), "OtrasIntervenciones")) {
            OtrasIntervenciones oi = new OtrasIntervenciones();
            oi.setNombreDeLaFuente(texto(e, "nombreDeLaFuente"));
            oi.setResponsable(texto(e, "responsable"));
            oi.setMedioPublicacionEntrega(texto(e, "medioPublicacionEntrega"));
            if (texto(e, "annoFuente") != null) {
                oi.setAnnoFuente(Integer.valueOf(texto(e, "annoFuente")));
            }
            oi.setNombreOrganismoMandante(texto(e, "nombreOrganismoMandante"));
            oi.setTipoOtraIntervencionId(buscar(mantenedor.getListaOtrasIntervenciones(),
                    TipoOtraIntervencion::getIntervencion, texto(hijo(e, "tipoOtraIntervencionId"), "intervencion")));
            oi.setTipoOtroProyectoFinanciamientoId(buscar(mantenedor.getListaOtraFuenteFinanciamiento(),
                    TipoOtroProyectoFinanciamiento::getTipoProyecto, texto(hijo(e, "tipoOtroProyectoFinanciamientoId"), "tipoProyecto")));
            oi.setRegistroFuentesId(rf);
            rf.getOtrasIntervencionesCollection().add(oi);
            em.persist(oi);
        }

        // heritage status; the imported record starts with no workflow state
        ea.setEstadoPatrimonioId(buscar(mantenedor.getListaEstadoPatrimonio(),
                EstadoPatrimonio::getDescripcion, texto(hijo(registro, "estadoPatrimonioId"), "descripcion")));
        // The workflow state is cleared even when the file had one.
        ea.setEstadoId(null);
        // idNacional is copied as the file has it, or null when the tag is absent.
        ea.setIdNacional(texto(registro, "idNacional"));

        // import data
        ea.setCodigoIngreso(codigo);
        // The submission data comes from the caller, not from the file. The import time is the
        // moment of this call.
        ea.setRemitente(remitente);
        ea.setFechaIngreso(fechaIngreso);
        ea.setEmail(email);
        ea.setNombreProyecto(proyecto);
        ea.setCorrelativoIngreso(correlativo);
        ea.setFechaImportacion(new Date());
        ea.setPlantilla(false);
        ea.setBorrado(false);

        // Commits the record and its parts before the loaders below run. If a loader throws, what
        // was committed here stays, because the finally only rolls back a transaction that is
        // still active.
        em.getTransaction().commit();

        // Each of these opens and commits its own transaction.
        descripcionExtract.cargarPeriodos(seccionDescripcion, ea, d);
        descripcionExtract.cargarAdscripciones(seccionDescripcion, ea, d);
        descripcionExtract.cargarCronologias(seccionDescripcion, ea, d);
        ambientalExtract.cargaCubiertaYCobertura(seccionAmbiental, ea, da);

        // The id is read only after every loader has finished.
        return ea.getIdEntidadArqueologica();
        } finally {
            // Only a still-open transaction is rolled back, such as this one when anything before
            // its commit threw.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }
    }

    /**
     * Throws if the file has no version or one newer than the program's.
     */
    private void verificarVersion(Element elementoVersion) throws VersionException {
        if (elementoVersion == null) {
            throw new VersionException("El archivo no indica la versión de Situs con que fue creado.");
        }
        // A separate XStream reads only the version element. It allows only the program's own
        // packages and skips unknown tags, so extra fields in a newer Version do not break the
        // read.
        XStream xstream = new XStream(new DomDriver());
        xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
        xstream.alias("version", Version.class);
        xstream.ignoreUnknownElements();
        Version delArchivo = (Version) xstream.unmarshal(new DomReader(elementoVersion));
        Version actual = new Version();
        // Compared part by part, major first, and the first differing part decides. File 2.3.0
        // against program 2.4.1 returns at the minor part (3 < 4), while 2.5.0 throws there. Equal
        // versions fall through the loop and are accepted.
        int[] archivo = {delArchivo.getMajor(), delArchivo.getMinor(), delArchivo.getBuild()};
        int[] programa = {actual.getMajor(), actual.getMinor(), actual.getBuild()};
        for (int i = 0; i < 3; i++) {
            if (archivo[i] < programa[i]) {
                return;
            }
            if (archivo[i] > programa[i]) {
                throw new VersionException("El archivo fue creado con Situs " + archivo[0] + "." + archivo[1] + "." + archivo[2]
                        + ", más nuevo que esta versión (" + programa[0] + "." + programa[1] + "." + programa[2] + ").");
            }
        }
    }

    /**
     * A new element holding a copy of the record's named child, or empty if there is none.
     */
    private Element seccion(Document documento, Element registro, String nombre) {
        // The wrapper belongs to this document but is never attached to it, and the clone is deep.
        // Extractors can search it without reaching the rest of the record, and a missing section
        // gives them an empty wrapper rather than null.
        Element envoltorio = documento.createElement("seccion");
        Element original = hijo(registro, nombre);
        if (original != null) {
            envoltorio.appendChild(original.cloneNode(true));
        }
        return envoltorio;
    }

    /**
     * Only direct children are checked, in document order, and the first with that tag name wins.
     * A null parent yields null, so calls can be chained over missing tags.
     */
    private static Element hijo(Element padre, String nombre) {
        if (padre == null) {
            return null;
        }
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nombre.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * Uses the same matching as hijo but collects every direct child of that name. A null parent
     * gives an empty list.
     */
    private static List<Element> hijos(Element padre, String nombre) {
        List<Element> lista = new ArrayList<Element>();
        if (padre == null) {
            return lista;
        }
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && nombre.equals(n.getNodeName())) {
                lista.add((Element) n);
            }
        }
        return lista;
    }

    private static String texto(Element padre, String nombre) {
        Element e = hijo(padre, nombre);
        // An empty tag yields empty text rather than null, so the null checks in importar only
        // catch absent tags.
        return e == null ? null : e.getTextContent();
    }

    /**
     * The catalogue entry whose text equals the given one, or null.
     */
    private static <T> T buscar(List<T> disponibles, Function<T, String> textoDe, String texto) {
        // A missing tag means no catalogue entry. The search runs through the list in order and
        // takes the first entry with equal text.
        if (texto == null) {
            return null;
        }
        for (T t : disponibles) {
            if (texto.equals(textoDe.apply(t))) {
                return t;
            }
        }
        return null;
    }
}
