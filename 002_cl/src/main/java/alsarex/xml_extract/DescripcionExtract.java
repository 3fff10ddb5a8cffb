/*
 * Builds a Descripcion entity from a DOM element and, in separate calls, persists its child rows
 * for períodos específicos, adscripciones culturales and cronologías. obtenerDescripcion copies
 * texts, booleans and two decimal areas into the desc field. It resolves tipología funcional,
 * componentes culturales and potencial estratigráfico against catalog lists from the Arqueo
 * singleton. It also rebuilds an attached Serializable from an adjunto text through XStream. The
 * three child collections start empty; the cargar methods, called afterwards with the description,
 * create one entity per matching tag and commit each in its own transaction.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.ComponentesCulturales;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DescripcionExtract {

    /**
     * Shared by every method and created once per extractor, so each call to obtenerDescripcion
     * fills and returns this same object.
     */
    Descripcion desc = new Descripcion ();

    public DescripcionExtract(){

    }

    public Descripcion obtenerDescripcion(Element elemento){
        // se obtiene la información
        // características generales
        // observaciones funcionalidad contexto
        String obsFC = obtenerTexto(elemento, "observacionesFuncionalidadContexto");
        desc.setObservacionesFuncionalidadContexto(obsFC);
        // periodoIndeterminado
        boolean perInd = obtenerBoolean(elemento, "periodoIndeterminado");
        desc.setPeriodoIndeterminado(perInd);
        //periodoPrehispanico
        boolean perPreHisp = obtenerBoolean(elemento, "periodoPrehispanico");
        desc.setPeriodoPrehispanico(perPreHisp);
        // periodoHistorico
        boolean perHist = obtenerBoolean(elemento, "periodoHistorico");
        desc.setPeriodoHistorico(perHist);
         //periodoSubactual
        boolean perSubAct = obtenerBoolean(elemento, "periodoSubactual");
        desc.setPeriodoSubactual(perSubAct);
        //periodoActual
        boolean perAct = obtenerBoolean(elemento, "periodoActual");
        desc.setPeriodoActual(perAct);
        // superficieTotalSa
        String supTot = obtenerTexto(elemento, "superficieTotalSa");
        // Blank area text leaves the value unset; "12.5" becomes 12.5, while a comma decimal such
        // as "12,5" makes Double.valueOf throw NumberFormatException.
        if(supTot != null){
            if(supTot.length() != 0){
                desc.setSuperficieTotalSa(Double.valueOf(supTot));
            }
        }
        // superficieExcabada
        String supExc = obtenerTexto(elemento, "superficieExcabada");
        if(supExc != null){
            if(supExc.length() != 0){
                desc.setSuperficieExcabada(Double.valueOf(supExc));
            }
        }
        // tipología funcional
        Collection<TipologiaFuncional> tipologia = obtenerTipologia(elemento);
        desc.setTipologiaFpCollection(tipologia);
        // ahora los períodos específicos
        List<PeriodoEspecifico> periodos = new ArrayList<PeriodoEspecifico>();
        desc.setPeriodoEspecificoCollection(periodos);
        // adscripción cultural
        List<AdscripcionCultural> adscripciones = new ArrayList<AdscripcionCultural>();
        desc.setAdscripcionCulturalCollection(adscripciones);
        //cronologia
        List<Cronologia> cronologias = new ArrayList<Cronologia>();
        desc.setCronologiaCollection(cronologias);

        // Componentes
        obtenerComponentes(elemento);
        //potencialEstratigrafico
        obtenerPotencial(elemento);
        // adjunto de las observaciones
        obtenerSerializable(elemento);

        return desc;
    }

    // metodo que rescata un dato tipo string de un nodo
    private String obtenerTexto(Element elemento,String nombreEtiqueta){

        String texto = null;
        NodeList nl = elemento.getElementsByTagName(nombreEtiqueta);

        if ( (nl != null) && (nl.getLength() > 0) ) {
            texto =  nl.item(0).getTextContent();
        }
        return texto;
    }

    // similar al anterior para retornar Booleanos
    private boolean obtenerBoolean(Element elemento,String nombreEtiqueta){
        // Boolean.parseBoolean gives true only for "true" in any letter case; null from a missing
        // tag, "1", "yes" or any other text gives false.
        return Boolean.parseBoolean(obtenerTexto(elemento, nombreEtiqueta));
    }

    private Collection<TipologiaFuncional> obtenerTipologia(Element elemento){

        // Returns an empty list when no <TipologiaFuncional> exists; otherwise each wrapper's
        // tipologia text is matched exactly against the catalog, matches are collected and desc is
        // added to each matched entry's collection.
        Collection<TipologiaFuncional> tipo = new ArrayList<TipologiaFuncional>();
        NodeList nl = elemento.getElementsByTagName("TipologiaFuncional");
        List<TipologiaFuncional> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipologiaFuncionalPreponderante();
        if(nl == null){ return tipo;}
        if(nl.getLength() == 0 ){ return tipo;}
        for (int i=0; i < nl.getLength(); i++) {
            Element elemento2 = (Element) nl.item(i);
            String texto =  obtenerTexto(elemento2,"tipologia");
            for(TipologiaFuncional k : disponibles){
                if(texto.compareTo(k.getTipologia()) == 0){
                    tipo.add(k);
                    // se agrega a la lista de relaciones
                    k.getDescripcionCollection().add(desc);
                }
            }
        }
        return tipo;
    }

    private void obtenerPotencial(Element elemento){
        // Only the first potencialEstratigraficoId element counts; its nested potencial text
        // selects the catalog entry, the last exact match stays on desc, and desc is linked into
        // every matching entry.
        List<PotencialEstratigrafico> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaPotencialEstratigrafico();
        NodeList nl = elemento.getElementsByTagName("potencialEstratigraficoId");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 == null){return;}
        String texto =  obtenerTexto(elemento2,"potencial");
        for(PotencialEstratigrafico k : disponibles){
            if(texto.compareTo(k.getPotencial()) == 0){
                desc.setPotencialEstratigraficoId(k);
                // se agrega a la lista de relaciones
                k.getDescripcionCollection().add(desc);
            }
        }
    }

    private void obtenerComponentes(Element elemento){
        // Same single-valued scheme for componentes culturales, reading the componentes text
        // inside the first componentesCulturalesId element.
        List<ComponentesCulturales> disponibles = Arqueo.getInstancia().getMantenedorUtil().getComponentesCulturales();
        NodeList nl = elemento.getElementsByTagName("componentesCulturalesId");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 == null){return;}
        String texto =  obtenerTexto(elemento2,"componentes");
        for(ComponentesCulturales k : disponibles){
            if(texto.compareTo(k.getComponentes()) == 0){
                desc.setComponentesCulturalesId(k);
                // se agrega a la lista de relaciones
                k.getDescripcionCollection().add(desc);
            }
        }
    }

    private void obtenerSerializable(Element elemento){

        // Rebuilds the attached observations object: takes the adjuntoObservacionesFc text from
        // the first <Descripcion> element, wraps it in a small XML document that XStream maps onto
        // Serial, and stores Serial's dato on desc; a missing element or text leaves the
        // attachment unset.
        NodeList nl = elemento.getElementsByTagName("Descripcion");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 == null){return;}
        String texto =  obtenerTexto(elemento2,"adjuntoObservacionesFc");
        if(texto == null){return;}
        Serializable dato = null;

        XStream xstream = new XStream();
        // XStream refuses to instantiate types that are not permitted; these wildcards admit
        // classes under the two package prefixes, which includes Serial in this package.
        xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
        xstream.alias("adjunto", Serial.class);

        // se envuelve el texto como arreglo de bytes para XStream
        String inicio = "<adjunto><dato class=\"byte-array\">";
        String fin = "</dato></adjunto>";
        // The text sits inside a byte-array element, so it must be in the encoded form XStream's
        // byte-array converter reads; getTextContent has already turned entities back into
        // characters, so they are escaped again to keep the XML parseable.
        String xml = inicio+escaparXml(texto)+fin;

        Serial nuevo = (Serial)xstream.fromXML(xml);

        dato = nuevo.getDato();
        desc.setAdjuntoObservacionesFc(dato);

    }

    // codifica el texto como contenido de un elemento XML
    private String escaparXml(String texto){
        // & is replaced first so the ampersands of the new entities are not escaped twice: "a<b"
        // becomes "a&lt;b", not "a&amp;lt;b"; quotes need no escaping inside element content.
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void cargarPeriodos(Element elemento,EntidadArqueologica entidad,Descripcion descripcion){

        // Creates one PeriodoEspecifico per <PeriodoEspecifico> tag, links it to descripcion, adds
        // it to entidad's description collection and persists it; each row commits separately, so
        // rows stored before a failure remain.
        NodeList nl = elemento.getElementsByTagName("PeriodoEspecifico");
        if(nl == null){return;}
        if(nl.getLength() == 0 ){ return;}
        for (int i=0; i < nl.getLength(); i++) {
            Element elemento2 = (Element) nl.item(i);
            String texto =  obtenerTexto(elemento2,"periodoEspecifico");
            Arqueo.getInstancia().getEntityManager().getTransaction().begin();
            PeriodoEspecifico per = new PeriodoEspecifico ();
            per.setPeriodoEspecifico(texto);
            per.setDescripcion(descripcion);
            entidad.getDescripcion().getPeriodoEspecificoCollection().add(per);
            Arqueo.getInstancia().getEntityManager().persist(per);
            Arqueo.getInstancia().getEntityManager().getTransaction().commit();
        }
    }

    public void cargarAdscripciones(Element elemento,EntidadArqueologica entidad,Descripcion descripcion){

        // Same per-tag, per-transaction scheme for adscripciones culturales; the text is stored as
        // read, so a wrapper without its inner tag stores null.
        NodeList nl = elemento.getElementsByTagName("AdscripcionCultural");
        if(nl == null){return;}
        if(nl.getLength() == 0 ){ return;}
        for (int i=0; i < nl.getLength(); i++) {
            Element elemento2 = (Element) nl.item(i);
            String texto =  obtenerTexto(elemento2,"adscripcionCultural");
            Arqueo.getInstancia().getEntityManager().getTransaction().begin();
            AdscripcionCultural per = new AdscripcionCultural ();
            per.setAdscripcionCultural(texto);
            per.setDescripcion(descripcion);
            entidad.getDescripcion().getAdscripcionCulturalCollection().add(per);
            Arqueo.getInstancia().getEntityManager().persist(per);
            Arqueo.getInstancia().getEntityManager().getTransaction().commit();
        }
    }

    public void cargarCronologias(Element elemento,EntidadArqueologica entidad,Descripcion descripcion){

        // Same scheme for cronologías; repeated tags produce repeated rows, since nothing is
        // compared with entries already stored.
        NodeList nl = elemento.getElementsByTagName("Cronologia");
        if(nl == null){return;}
        if(nl.getLength() == 0 ){ return;}
        for (int i=0; i < nl.getLength(); i++) {
            Element elemento2 = (Element) nl.item(i);
            String texto =  obtenerTexto(elemento2,"cronologia");
            Arqueo.getInstancia().getEntityManager().getTransaction().begin();
            Cronologia per = new Cronologia ();
            per.setCronologia(texto);
            per.setDescripcion(descripcion);
            entidad.getDescripcion().getCronologiaCollection().add(per);
            Arqueo.getInstancia().getEntityManager().persist(per);
            Arqueo.getInstancia().getEntityManager().getTransaction().commit();
        }
    }

}
