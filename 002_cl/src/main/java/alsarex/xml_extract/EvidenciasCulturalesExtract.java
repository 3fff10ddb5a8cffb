/*
 * Builds an EvidenciasCulturales object from a DOM element. obtenerEvidenciasCulturales fills the
 * shared evid field with text from the first matching tags. It links evid to entries from Arqueo's
 * maintainer lists whose labels match exactly, and decodes attachments through XStream. Every
 * helper writes into that one field, so repeated calls modify and return the same instance. Each
 * matched catalog entry also gets evid added to its own collection, so the link holds on both
 * sides. cargaImagenes is called on its own: it decodes each Imagen tag and persists it in a
 * separate transaction.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.TipoColeccion;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EvidenciasCulturalesExtract
{

    /**
     * Created once per extractor and filled in place by the obtener* helpers. A second call to
     * obtenerEvidenciasCulturales overwrites fields of the object the first call returned.
     */
    public EvidenciasCulturales evid = new EvidenciasCulturales();

    public EvidenciasCulturales obtenerEvidenciasCulturales(Element elemento)
    {
        // A missing tag leaves the matching property null, because obtenerTexto returns null for
        // it.
        String Inmue = obtenerTexto(elemento, "observacionesEvidenciasInmuebles");
        evid.setObservacionesEvidenciasInmuebles(Inmue);
        String Mue = obtenerTexto(elemento, "observacionesEvidenciasMuebles");
        evid.setObservacionesEvidenciasMuebles(Mue);
        String entDep = obtenerTexto(elemento, "entidadDepositaria");
        evid.setEntidadDepositaria(entDep);
        String desCol = obtenerTexto(elemento, "descripcionColeccion");
        evid.setDescripcionColeccion(desCol);
        Collection<EvidenciaInmueble> evidInmCol = obtenerEvidenciaInmueble(elemento);
        evid.setEvidenciaInmuebleCollection(evidInmCol);
        Collection<EvidenciaMueble> evidMueCol = obtenerEvidenciaMueble(elemento);
        evid.setEvidenciaMuebleCollection(evidMueCol);
        // The image list starts empty here; cargaImagenes is what adds Imagen objects.
        ArrayList<Imagen> imagenes = new ArrayList<Imagen>();
        evid.setImagenCollection(imagenes);
        // Both helpers write into evid directly instead of returning a value. When their tags are
        // absent, the related properties keep whatever evid already held.
        obtenerTipoColeccion(elemento);
        obtenerSerializable(elemento);
        return evid;
    }

    /**
     * Searches all descendants, not only direct children, and takes the first match in document
     * order. getTextContent joins the text of that node and everything under it. Returns null when
     * no such tag exists, and an empty string for an empty tag such as <x/>.
     */
    public String obtenerTexto(Element elemento, String nombreEtiqueta)
    {
        String texto = null;
        NodeList nl = elemento.getElementsByTagName(nombreEtiqueta);
        if (nl != null && nl.getLength() > 0)
        {
            texto = nl.item(0).getTextContent();
        }
        return texto;
    }

    // Escapes the text so it cannot alter the structure of the wrapping XML
    private static String escaparXml(String texto)
    {
        // "&" must be replaced first. Otherwise the "&" in "&lt;" would be escaped again: "a<b"
        // would become "a&amp;lt;b" instead of "a&lt;b".
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Resolves each EvidenciaInmueble tag by comparing its nested evidenciaInmueble text, exactly
     * and case-sensitively, with each catalog entry's label. The inner loop does not stop at the
     * first match, so every entry with that label is added, and a tag repeated in the XML adds the
     * same entry twice. Tags with no matching entry are dropped without notice.
     */
    private Collection<EvidenciaInmueble> obtenerEvidenciaInmueble(Element elemento)
    {
        Collection<EvidenciaInmueble> evidInmu = new ArrayList<EvidenciaInmueble>();
        NodeList nl = elemento.getElementsByTagName("EvidenciaInmueble");
        List<EvidenciaInmueble> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasInmuebles();
        if (nl != null && nl.getLength() > 0)
        {
            for (int i = 0; i < nl.getLength(); i++)
            {
                Element subElemento = (Element) nl.item(i);
                String texto = obtenerTexto(subElemento, "evidenciaInmueble");
                for (EvidenciaInmueble k : disponibles)
                {
                    if (texto.compareTo(k.getEvidenciaInmueble()) == 0)
                    {
                        evidInmu.add(k);
                        // Records the relation on the catalog side as well, so the entry's own
                        // collection of EvidenciasCulturales includes evid.
                        k.getEvidenciaCulturalesCollection().add(evid);
                    }
                }
            }
        }
        return evidInmu;
    }

    /**
     * Uses the same matching as obtenerEvidenciaInmueble, applied to EvidenciaMueble tags and
     * their nested evidenciaMueble text against getListaEvidenciasMuebles.
     */
    private Collection<EvidenciaMueble> obtenerEvidenciaMueble(Element elemento)
    {
        Collection<EvidenciaMueble> evidMue = new ArrayList<EvidenciaMueble>();
        NodeList nl = elemento.getElementsByTagName("EvidenciaMueble");
        List<EvidenciaMueble> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasMuebles();
        if (nl != null && nl.getLength() > 0)
        {
            for (int i = 0; i < nl.getLength(); i++)
            {
                Element subElemento = (Element) nl.item(i);
                String texto = obtenerTexto(subElemento, "evidenciaMueble");
                for (EvidenciaMueble k : disponibles)
                {
                    if (texto.compareTo(k.getEvidenciaMueble()) == 0)
                    {
                        evidMue.add(k);
                        k.getEvidenciaCulturalesCollection().add(evid);
                    }
                }
            }
        }
        return evidMue;
    }

    /**
     * Looks only at the first tipoColeccion element and at the first tipoColeccion tag nested
     * inside it; getElementsByTagName never returns the element it is called on. Every entry with
     * that label is linked. With duplicate labels, the last one in the list becomes evid's
     * TipoColeccion, while each of them records evid.
     */
    private void obtenerTipoColeccion(Element elemento)
    {
        List<TipoColeccion> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipoColeccion();
        NodeList nl = elemento.getElementsByTagName("tipoColeccion");
        // item(0) on an empty NodeList returns null, and the check below uses that to skip the
        // whole lookup when the tag is absent.
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "tipoColeccion");

            for (TipoColeccion k : disponibles)
            {
                if (texto.compareTo(k.getTipoColeccion()) == 0)
                {
                    evid.setTipoColeccion(k);
                    k.getEvidenciasCulturalesCollection().add(evid);
                }
            }
        }
    }

    /**
     * Reads adjuntoInmuebles and adjuntoMuebles under the first EvidenciasCulturales element. Each
     * one is turned into a Serializable by wrapping its text in a small XStream document. An
     * absent tag leaves that attachment on evid untouched.
     */
    private void obtenerSerializable(Element elemento)
    {
        NodeList nl = elemento.getElementsByTagName("EvidenciasCulturales");
        Element subElemento = (Element) nl.item(0);
        if (subElemento == null)
        {
            return;
        }
        String adjInmueble = obtenerTexto(subElemento, "adjuntoInmuebles");
        String adjMueble = obtenerTexto(subElemento, "adjuntoMuebles");

        if (adjInmueble != null)
        {
            Serializable dato = null;
            XStream xstream = new XStream();
            // XStream rejects types outside its permitted set; these wildcards admit the
            // application packages, which include Serial here.
            xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
            // This alias maps the root <adjunto> to Serial. The class="byte-array" attribute on
            // <dato> makes XStream read the text as a byte array, which getDato then returns.
            xstream.alias("adjunto", Serial.class);
            String prefijo = "<adjunto><dato class=\"byte-array\">";
            String sufijo = "</dato></adjunto>";
            // Escaping stops tag text such as "</dato>" from closing the wrapper early. The parser
            // restores the original characters before the byte-array converter reads them.
            String xml = prefijo + escaparXml(adjInmueble) + sufijo;
            Serial nuevo = (Serial) xstream.fromXML(xml);
            dato = nuevo.getDato();
            evid.setAdjuntoInmuebles(dato);
        }
        if (adjMueble != null)
        {
            Serializable dato = null;
            XStream xstream = new XStream();
            xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
            xstream.alias("adjunto", Serial.class);
            String prefijo = "<adjunto><dato class=\"byte-array\">";
            String sufijo = "</dato></adjunto>";
            String xml = prefijo + escaparXml(adjMueble) + sufijo;
            Serial nuevo = (Serial) xstream.fromXML(xml);
            dato = nuevo.getDato();
            evid.setAdjuntoMuebles(dato);
        }
    }
    
     /**
      * Creates one Imagen per Imagen tag and links it to ec. It adds each image to the collection
      * of entidad's EvidenciasCulturales and decodes the nested imagen text the same way as the
      * attachments. Each image has its own begin, persist and commit. If the third of five fails,
      * the first two stay committed and the rethrown exception ends the loop.
      */
     public void cargaImagenes(Element elemento, EntidadArqueologica entidad, EvidenciasCulturales ec)
    {
        NodeList nl = elemento.getElementsByTagName("Imagen");
        if (nl != null && nl.getLength() > 0)
        {
            for (int i = 0; i < nl.getLength(); i++)
            {
                Element subElemento = (Element) nl.item(i);
                String texto = obtenerTexto(subElemento, "imagen");
                Arqueo.getInstancia().getEntityManager().getTransaction().begin();
                try
                {
                Imagen img = new Imagen();
                img.setEvidenciasCulturalesId(ec);
                // A tag with no nested imagen text still produces and persists an Imagen, just
                // without image data.
                if (texto != null)
                {
                    Serializable dato = null;
                    XStream xstream = new XStream();
                    xstream.allowTypesByWildcard(new String[]{"cl.talvorix.**", "alsarex.**"});
                    xstream.alias("adjunto", Serial.class);
                    String prefijo = "<adjunto><dato class=\"byte-array\">";
                    String sufijo = "</dato></adjunto>";
                    String xml = prefijo + escaparXml(texto) + sufijo;
                    Serial nuevo = (Serial) xstream.fromXML(xml);
                    dato = nuevo.getDato();
                    img.setImagen(dato);
                }
                entidad.getEvidenciasCulturales().getImagenCollection().add(img);
                Arqueo.getInstancia().getEntityManager().persist(img);
                Arqueo.getInstancia().getEntityManager().getTransaction().commit();
                }
                catch (RuntimeException e)
                {
                    // rollback throws on a transaction that is not active, for example one that
                    // commit already ended. The original exception is then rethrown unchanged.
                    if (Arqueo.getInstancia().getEntityManager().getTransaction().isActive())
                    {
                        Arqueo.getInstancia().getEntityManager().getTransaction().rollback();
                    }
                    throw e;
                }
            }
        }
    }
    
}
