/*
 * Builds a Localizacion from a DOM element. Plain text fields are copied from the first matching
 * tags and numeracion is parsed as an integer. Comuna, Provincia, Region and TipoVia are resolved
 * against Arqueo's maintainer catalogs by exact name match. Every helper fills the shared localiza
 * field, which is then returned, so one extractor instance always hands back the same object. Only
 * the TipoVia link is also recorded on the catalog side. The adjuntoEsquicioReferencia attachment
 * is decoded through XStream.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.TipoVia;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LocalizacionExtract
{

    private Localizacion localiza = new Localizacion();

    public Localizacion obtenerLocalizacion(Element elemento)
    {
        String ciud = obtenerTexto(elemento, "ciudadPueblo");
        localiza.setCiudadPueblo(ciud);
        String locRelat = obtenerTexto(elemento, "localizacionRelativa");
        localiza.setLocalizacionRelativa(locRelat);
        String rol = obtenerTexto(elemento, "rolPropiedad");
        localiza.setRolPropiedad(rol);
        String via = obtenerTexto(elemento, "nombreVia");
        localiza.setNombreVia(via);
        String numera = obtenerTexto(elemento, "numeracion");
        // An empty or missing numeracion leaves the number unset. "12" becomes 12, while text such
        // as "12 B" or " 12" makes Integer.valueOf throw NumberFormatException.
        if (numera != null && numera.length() != 0)
        {
            localiza.setNumeracion(
                    Integer.valueOf(numera));
        }
        obtenerComuna(elemento);
        obtenerProvincia(elemento);
        obtenerRegion(elemento);
        obtenerTipoVia(elemento);
        obtenerSerializable(elemento);
        return localiza;
    }

    private String obtenerTexto(Element elemento, String nombreEtiqueta)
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
        // Example: "a&b<c" is passed to XStream as "a&amp;b&lt;c", and the parser turns it back
        // into "a&b<c".
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Matches the nombre nested under the first comunaId element against every catalog Comuna;
     * with several equal names, the last one wins. Unlike obtenerTipoVia, nothing is added on the
     * Comuna side of the relation.
     */
    private void obtenerComuna(Element elemento)
    {
        List<Comuna> disponibles = Arqueo.getInstancia().getMantenedorUtil().getComunas();
        NodeList nl = elemento.getElementsByTagName("comunaId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "nombre");

            for (Comuna k : disponibles)
            {
                if (texto.compareTo(k.getNombre()) == 0)
                {
                    localiza.setComunaId(k);
                }
            }
        }
    }

    /**
     * Same lookup as obtenerComuna, for the nombre under provinciaId against getProvincias.
     */
    private void obtenerProvincia(Element elemento)
    {
        List<Provincia> disponibles = Arqueo.getInstancia().getMantenedorUtil().getProvincias();
        NodeList nl = elemento.getElementsByTagName("provinciaId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "nombre");

            for (Provincia k : disponibles)
            {
                if (texto.compareTo(k.getNombre()) == 0)
                {
                    localiza.setProvinciaId(k);
                }
            }
        }
    }

    /**
     * Same lookup for regionId, written with an early return instead of a nested if; the effect is
     * the same.
     */
    private void obtenerRegion(Element elemento)
    {
        List<Region> disponibles = Arqueo.getInstancia().getMantenedorUtil().getRegiones();
        NodeList nl = elemento.getElementsByTagName("regionId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento == null)
        {
            return;
        }
        String texto = obtenerTexto(subElemento, "nombre");

        for (Region k : disponibles)
        {
            if (texto.compareTo(k.getNombre()) == 0)
            {
                localiza.setRegionId(k);
            }
        }
    }

    /**
     * Matches the tipoVia text under tipoViaId. Unlike the other three lookups, it also adds
     * localiza to the matched TipoVia's own collection.
     */
    private void obtenerTipoVia(Element elemento)
    {
        List<TipoVia> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipoVia();
        NodeList nl = elemento.getElementsByTagName("tipoViaId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "tipoVia");

            for (TipoVia k : disponibles)
            {
                if (texto.compareTo(k.getTipoVia()) == 0)
                {
                    localiza.setTipoViaId(k);
                    k.getLocalizacionCollection().add(localiza);
                }
            }
        }
    }

    /**
     * Only the first Localizacion element is read, and only its first adjuntoEsquicioReferencia
     * descendant. The wrapped XStream document turns that text into the Serializable stored on
     * localiza.
     */
    private void obtenerSerializable(Element elemento)
    {
        NodeList nl = elemento.getElementsByTagName("Localizacion");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "adjuntoEsquicioReferencia");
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
                localiza.setAdjuntoEsquicioReferencia(dato);
            }
        }
    }

}
