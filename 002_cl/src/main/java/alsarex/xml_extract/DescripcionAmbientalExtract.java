/*
 * Builds a DescripcionAmbiental entity from a DOM element and, in a separate call, stores its
 * cubierta y cobertura rows through the JPA EntityManager of the Arqueo singleton.
 * obtenerDescripcionAmbiental copies plain tag texts into the descAmbi field, parses the altitude
 * as an integer, and resolves condición de emplazamiento and pendiente general against catalog
 * lists. It leaves the cubierta y cobertura collection empty. cargaCubiertaYCobertura is called
 * afterwards with an entity and a description that already has its id. For each
 * <CubiertaYCobertura> it builds a row with a composite key and persists it in its own
 * transaction.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CoberturaEspacialVegetacional;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.CubiertaVegetacional;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.CubiertaYCoberturaPK;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DescripcionAmbientalExtract {

    /**
     * Shared by every method and created once per extractor, so repeated calls to
     * obtenerDescripcionAmbiental fill and return the same object.
     */
    DescripcionAmbiental descAmbi = new DescripcionAmbiental ();

    public DescripcionAmbientalExtract(){

    }

    public DescripcionAmbiental obtenerDescripcionAmbiental(Element elemento){


        NodeList nl = elemento.getElementsByTagName("DescripcionAmbiental");
        Element elemento2 = (Element) nl.item(0);
        // Altitude is taken only from inside the first <DescripcionAmbiental> element, whereas the
        // other fields below are searched in the whole elemento.
        if(elemento2 != null){
            // altitud
            String alt = obtenerTexto(elemento2, "altitud");
            if(alt != null){
               // Empty text is skipped and altitud stays unset; "1200" becomes 1200, while
               // "1200.5" or text with surrounding spaces makes Integer.valueOf throw
               // NumberFormatException.
               if(alt.length() > 0){
                   descAmbi.setAltitud(Integer.valueOf(alt));
               } // No hay datos de altitud
            }

        }
        // el ID
        String metodo = obtenerTexto(elemento, "idDescripcion");
        descAmbi.setMetodoMedicionAltitud(metodo);
        //suelo
        String suelo = obtenerTexto(elemento, "suelo");
        descAmbi.setSuelo(suelo);
        //Medición
        String medicion = obtenerTexto(elemento, "medicionGeoforma");
        descAmbi.setMedicionGeoforma(medicion);
        //método de medición
        String metMedAlt = obtenerTexto(elemento, "metodoMedicionAltitud");
        descAmbi.setMetodoMedicionAltitud(metMedAlt);
        //observaciones al ambiente
        String obsAmb = obtenerTexto(elemento, "observacionesAmbientalEmplazamiento");
        descAmbi.setObservacionesAmbientalEmplazamiento(obsAmb);
        //observaciones geoformas
        String obsGeo = obtenerTexto(elemento, "observacionesGeoforma");
        descAmbi.setObservacionesGeoforma(obsGeo);
        //monumento histórico
        String monumento = obtenerTexto(elemento, "monumentoHistorico");
        descAmbi.setMonumentoHistorico(monumento);
        //decreto declaratoria
        String decreto = obtenerTexto(elemento, "decretoDeclaratoria");
        descAmbi.setDecretoDeclaratoria(decreto);
        //relación con area protegida
        String relacion = obtenerTexto(elemento, "relacionAreaProtegida");
        descAmbi.setRelacionAreaProtegida(relacion);
        //nombre de otro instrumento de protección
        String otroIns = obtenerTexto(elemento, "otroInstrumentoProteccion");
        descAmbi.setOtroInstrumentoProteccion(otroIns);
        //nombre del area protegida
        String codArea = obtenerTexto(elemento, "nombreCodAreaProtegida");
        descAmbi.setNombreCodAreaProtegida(codArea);
        //macro,micro y meso forma
        String macroforma =  obtenerTexto(elemento, "macroforma");
        descAmbi.setMacroforma(macroforma);
        String microforma =  obtenerTexto(elemento, "microforma");
        descAmbi.setMicroforma(microforma);
        String mesoforma =  obtenerTexto(elemento, "mesoforma");
        descAmbi.setMesoforma(mesoforma);
        //condiciones de emplazamiento
        Collection<CondicionEmplazamiento> condicion = obtenerCondicionEmplazamiento(elemento);
        descAmbi.setCondicionEmplazamientoCollection(condicion);
        // cubierta y cobertura
        List<CubiertaYCobertura> cyc = new ArrayList<CubiertaYCobertura>();
        descAmbi.setCubiertaYCoberturaCollection(cyc);
        // pendiente General
        obtenerPendienteGeneral(elemento);

        return descAmbi;
    }


     // metodo que rescata un dato tipo string de un nodo
    private String obtenerTexto(Element elemento,String nombreEtiqueta){

        // First descendant with the tag at any depth, its full text content, or null when absent.
        String texto = null;
        NodeList nl = elemento.getElementsByTagName(nombreEtiqueta);

        if ( (nl != null) && (nl.getLength() > 0) ) {
            texto =  nl.item(0).getTextContent();
        }
        return texto;
    }
    private Collection<CondicionEmplazamiento> obtenerCondicionEmplazamiento(Element elemento){
        // Gathers every catalog CondicionEmplazamiento whose label exactly equals the
        // condicionEmplazamiento text of each <CondicionEmplazamiento> wrapper and links descAmbi
        // into each matched entry's collection; a repeated tag or a duplicate label adds the entry
        // more than once.
        Collection<CondicionEmplazamiento> condicion = new ArrayList<CondicionEmplazamiento>();
        NodeList nl = elemento.getElementsByTagName("CondicionEmplazamiento");
        List<CondicionEmplazamiento> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaCondicionDelEmplazamiento();

        if ( (nl != null) && (nl.getLength() > 0) ) {
            for (int i=0; i < nl.getLength(); i++) {
                Element elemento2 = (Element) nl.item(i);
                String texto =  obtenerTexto(elemento2, "condicionEmplazamiento");
                for(CondicionEmplazamiento k : disponibles){
                    if(texto.compareTo(k.getCondicionEmplazamiento()) == 0){
                        condicion.add(k);
                        // agregado de una
                        k.getDescripcionAmbientalCollection().add(descAmbi);
                    }
                }
            }
        }
        return condicion;
    }
    private void obtenerPendienteGeneral(Element elemento){

        // Reads the pendienteGeneral text inside the first pendienteGeneralId element and keeps
        // the last catalog entry with that exact label; unlike the other lookups, the entry gets
        // no back-reference to descAmbi.
        List<PendienteGeneral> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaPendiente();
        NodeList nl = elemento.getElementsByTagName("pendienteGeneralId");
        Element elemento2 = (Element)nl.item(0);
        if(elemento2 != null){
            String texto =  obtenerTexto(elemento2, "pendienteGeneral");
            for(PendienteGeneral k : disponibles){
                if(texto.compareTo(k.getPendienteGeneral()) == 0){
                    descAmbi.setPendienteGeneralId(k);
                    }
            }
        }
    }

     /**
      * Precondition: da must already carry its generated id, since every new row's key copies it;
      * the rows themselves are added to the collection of entidad's own DescripcionAmbiental.
      */
     public void cargaCubiertaYCobertura(Element elemento,EntidadArqueologica entidad,DescripcionAmbiental da){
        NodeList nl3 = elemento.getElementsByTagName("CubiertaYCobertura");
        if ( (nl3 != null) && (nl3.getLength() > 0) ) {
            for (int i=0; i < nl3.getLength(); i++) {
                Element listaCYC = (Element) nl3.item(i);
                CubiertaYCobertura nueva = new CubiertaYCobertura();
                // The key is filled in three parts: the description id here, then the coverage and
                // cover ids below, each only when its text matches a catalog entry; a part with no
                // match stays unset.
                CubiertaYCoberturaPK ides = new CubiertaYCoberturaPK();
                ides.setIdDescripcionAmbiental(da.getIdDescripcionAmbiental());
                nueva.setCubiertaYCoberturaPK(ides);

                // Both catalog lists are fetched again for every <CubiertaYCobertura>, and each
                // lookup reads only the first matching tag inside that row.
                List<CoberturaEspacialVegetacional> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaCoberturaVegetacional();
                NodeList cb = listaCYC.getElementsByTagName("coberturaEspacialVegetacional");
                Element cobertura = (Element)cb.item(0);
                if(cobertura != null){
                    String texto =  obtenerTexto(cobertura, "coberturaEspacialVegetacional");
                    for(CoberturaEspacialVegetacional k : disponibles){
                        if(texto.compareTo(k.getCoberturaEspacialVegetacional()) == 0){
                            nueva.setCoberturaEspacialVegetacional(k);
                            // Entity reference and key id are set together so the relation and the
                            // composite key point to the same catalog row; the last match wins.
                            ides.setIdCoberturaEspacialVegetacional(k.getIdCoberturaEspacialVegetacional());
                            }
                    }
                }
                List<CubiertaVegetacional> disponibles2 = Arqueo.getInstancia().getMantenedorUtil().getListaCubiertaVegetacional();
                NodeList cub = listaCYC.getElementsByTagName("cubiertaVegetacional");
                Element cubierta = (Element)cub.item(0);
                if(cubierta != null){
                    String texto =  obtenerTexto(cubierta, "cubiertaVegetacional");
                    System.out.println("la cubierta... " + texto);
                    // texto con codificación errónea se corrige antes de comparar
                    if(texto.equals("Cult\u00c3\u00advo agr\u00c3\u00adcola")){
                        texto = "Cultívo agrícola";
                    }
                    for(CubiertaVegetacional j : disponibles2){
                        if(texto.compareTo(j.getCubiertaVegetacional()) == 0){
                            nueva.setCubiertaVegetacional(j);
                            ides.setIdCubiertaVegetacional(j.getIdCubiertaVegetacional());
                            }
                    }
                }
                // Each row is added and persisted inside its own begin/commit, so rows committed
                // before a later failure remain stored.
                Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                entidad.getDescripcionAmbiental().getCubiertaYCoberturaCollection().add(nueva);
                Arqueo.getInstancia().getEntityManager().persist(nueva);
                Arqueo.getInstancia().getEntityManager().getTransaction().commit();
            }
        }

     }

}
