/*
 * Builds a Conservacion entity from a DOM element by copying some tag texts directly and matching
 * other tag texts against catalog lists from the Arqueo singleton's maintainer.
 * obtenerConservacion fills the single conserva field step by step. Each private helper reads tags
 * with obtenerTexto and matches labels by exact string equality. On a match it usually stores the
 * catalog entry on conserva and also appends conserva to that entry's own conservacion collection,
 * so both sides of the link are set in memory. Nothing is persisted here; the filled object is
 * handed back to the caller.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;
import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConservacionExtract {

    /**
     * Created once per extractor and returned by every call to obtenerConservacion, so a second
     * call fills and returns this same object again; each record needs a fresh extractor.
     */
    private Conservacion conserva = new Conservacion ();

    public ConservacionExtract(){

    }

    /**
     * Reads decreto first, then the protected-area names, then the multi-valued uso de suelo and
     * alteración lists, and finally the three single-valued catalog lookups, all writing into the
     * shared conserva.
     */
    public Conservacion obtenerConservacion(Element elemento){

        //decreto
        String decreto = obtenerTexto(elemento, "decreto");
        conserva.setDecreto(decreto);

        // si tiene la etiqueta conservación se preparan los ambitos protegidos
        NodeList nl = elemento.getElementsByTagName("conservacion");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 != null){
            // The <conservacion> tag only acts as a switch: both texts are still searched in the
            // whole elemento, so the first nombreAreaProtegida anywhere below it is taken, even
            // outside <conservacion>.
            String nombre = obtenerTexto(elemento, "nombreAreaProtegida");
            conserva.setNombreAreaProtegida(nombre);
            String otroInstrum = obtenerTexto(elemento, "otroInstrumentoProteccion");
            conserva.setOtroInstrumentoProteccion(otroInstrum);
        }

        // ahora sigue el USO de SUELO
        Collection<UsoSuelo> usoSuelo = obtenerUsoSuelo(elemento);
        conserva.setUsoSueloCollection(usoSuelo);

        // ahora el tipo de alteración
        Collection<TipoAlteracion> tipoAlteracion = obtenerTipoAlteracion(elemento);
        conserva.setTipoAlteracionCollection(tipoAlteracion);

        // ahora el tipo de monumento
        obtenerMonumento(elemento);

        // ahora el tipo de area protegida
        obtenerAreaProtegida(elemento);

        //tipo de instrumento de protección
        obtenerInstrumento(elemento);



        return conserva;
    }

    // metodo que rescata un dato tipo string de un nodo
    private String obtenerTexto(Element elemento,String nombreEtiqueta){

        // Returns the text of the first descendant with that tag in document order, at any depth,
        // or null when there is none; an empty tag gives an empty string, not null.
        String texto = null;
        NodeList nl = elemento.getElementsByTagName(nombreEtiqueta);

        if ( (nl != null) && (nl.getLength() > 0) ) {
            texto =  nl.item(0).getTextContent();
        }
        return texto;
    }

    /**
     * Collects every catalog UsoSuelo whose label equals the usoSuelo text inside each <UsoSuelo>
     * wrapper; DOM tag lookup is case-sensitive, so wrapper and child are told apart only by the
     * capital letter.
     */
    private Collection<UsoSuelo> obtenerUsoSuelo(Element elemento){
        Collection<UsoSuelo> uso = new ArrayList<UsoSuelo>();
        NodeList nl = elemento.getElementsByTagName("UsoSuelo");
        List<UsoSuelo> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaUsosDelSuelo();

        if ( (nl != null) && (nl.getLength() > 0) ) {
            for (int i=0; i < nl.getLength(); i++) {
                Element elemento2 = (Element) nl.item(i);
                String texto =  obtenerTexto(elemento2,"usoSuelo");
                for(UsoSuelo k : disponibles){
                    // compareTo returning 0 means exact, case-sensitive equality; if the XML lists
                    // the same use twice, or two catalog entries share a label, the entry is added
                    // once per match.
                    if(texto.compareTo(k.getUsoSuelo()) == 0){
                        uso.add(k);
                        // agregado de una
                        k.getConservacionCollection().add(conserva);
                    }
                }
            }
        }
        return uso;
    }

    /**
     * Same scheme as obtenerUsoSuelo, with <TipoAlteracion> wrappers whose tipoAlteracion text is
     * matched against the alteration catalog.
     */
    private Collection<TipoAlteracion> obtenerTipoAlteracion(Element elemento){
        Collection<TipoAlteracion> altera = new ArrayList<TipoAlteracion>();
        NodeList nl = elemento.getElementsByTagName("TipoAlteracion");
        List<TipoAlteracion> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipoDeAlteracion();
        if ( (nl != null) && (nl.getLength() > 0) ) {
            for (int i=0; i < nl.getLength(); i++) {
                Element elemento2 = (Element) nl.item(i);
                String texto =  obtenerTexto(elemento2,"tipoAlteracion");
                for(TipoAlteracion k : disponibles){
                    if(texto.compareTo(k.getTipoAlteracion()) == 0){
                        altera.add(k);
                        // agregado de una
                        k.getConservacionCollection().add(conserva);
                    }
                }
            }
        }
        return altera;
    }

    /**
     * Single-valued lookup: only the first tipoMonumentoHistorico element is used, and its text
     * comes from a nested element of the same name, because obtenerTexto searches descendants and
     * never the element itself. If several catalog entries share the label, the setter runs for
     * each and the last one in catalog order stays.
     */
    private void obtenerMonumento(Element elemento){

        List<TipoMonumentoHistorico> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaMonumentoHistorico();
        NodeList nl = elemento.getElementsByTagName("tipoMonumentoHistorico");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 != null){
            String texto =  obtenerTexto(elemento2,"tipoMonumentoHistorico");
            for(TipoMonumentoHistorico k : disponibles){
                if(texto.compareTo(k.getTipoMonumentoHistorico()) == 0){
                    conserva.setTipoMonumentoHistorico(k);
                    // se agrega a la lista de relaciones
                    k.getConservacionCollection().add(conserva);
                    }
            }
        }
    }

    /**
     * Same pattern as obtenerMonumento for the protected-area type: first tipoAreaProtegida
     * element, nested tag of the same name, last catalog match kept.
     */
    private void obtenerAreaProtegida(Element elemento){
       List<TipoAreaProtegida> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipoAreaProtegida();
       NodeList nl = elemento.getElementsByTagName("tipoAreaProtegida");
       Element elemento2 = (Element)nl.item(0);
       if(elemento2 != null){
           String texto =  obtenerTexto(elemento2,"tipoAreaProtegida");
           for(TipoAreaProtegida k : disponibles){
               if(texto.compareTo(k.getTipoAreaProtegida()) == 0){
                   conserva.setTipoAreaProtegida(k);
                   // se agrega a la lista de relaciones
                   k.getConservacionCollection().add(conserva);
                   }
           }
       }
    }

    /**
     * Same pattern again for the protection instrument type; each matching catalog entry also
     * receives conserva in its own collection.
     */
    private void obtenerInstrumento(Element elemento){

        List<TipoInstrumentoProteccion> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaInstrumentoProteccion();
        NodeList nl = elemento.getElementsByTagName("tipoInstrumentoProteccion");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 != null){
            String texto =  obtenerTexto(elemento2,"tipoInstrumentoProteccion");
            for(TipoInstrumentoProteccion k : disponibles){
                if(texto.compareTo(k.getTipoInstrumentoProteccion()) == 0){
                    conserva.setTipoInstrumentoProteccion(k);
                    k.getConservacionCollection().add(conserva);
                }
            }
        }

    }
}
