/*
 * Builds an ObtencionCoordenadas from a DOM element. Three integer fields are parsed from text,
 * three string fields are copied, and four catalog references are resolved against Arqueo's
 * maintainer lists by exact text match. All helpers write into the one oc field, which is
 * returned. Each matched catalog entry also gets oc added to its ObtencionCoordenadas collection,
 * so both sides of the relation stay in step.
 */
package alsarex.xml_extract;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EscalaCartografica;
import cl.talvorix.arqueo.persistencia.MedioObtencion;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ObtencionCoordenadasExtract
{

    /**
     * Package-private and shared by all helpers. Calling obtenerObtencionCoordenadas twice on one
     * instance updates and returns the same object.
     */
    ObtencionCoordenadas oc = new ObtencionCoordenadas();

    public ObtencionCoordenadas obtenerObtencionCoordenadas(Element elemento)
    {
        // For each numeric tag, an empty or missing value leaves the field unset. "250" becomes
        // 250, and non-digit text throws NumberFormatException out of this method, leaving oc
        // partly filled.
        String metros = obtenerTexto(elemento, "metros");
        if (metros != null && metros.length() != 0)
        {
            oc.setMetros(Integer.valueOf(metros));
        }
        String pixel = obtenerTexto(elemento, "tamanoPixel");
        if (pixel != null && pixel.length() != 0)
        {
            oc.setTamanoPixel(Integer.valueOf(pixel));
        }
        String transDatum = obtenerTexto(elemento, "transformacionDatum");
        if (transDatum != null && transDatum.length() != 0)
        {
            oc.setTransformacionDatum(Integer.valueOf(transDatum));
        }
        String espMedioObt = obtenerTexto(elemento, "especificarMedioObtencion");
        oc.setEspecificarMedioObtencion(espMedioObt);
        String fuente = obtenerTexto(elemento, "fuenteYCaracteristicas");
        oc.setFuenteYCaracteristicas(fuente);
        String medioTrans = obtenerTexto(elemento, "medioTransformacion");
        oc.setMedioTransformacion(medioTrans);
        obtenerEscalaCartografica(elemento);
        obtenerMedioObtencion(elemento);
        obtenerModalidadPrecision(elemento);
        obtenerTipoTransformacionDatum(elemento);
        return oc;
    }

    /**
     * Returns the full text of the first descendant with that tag, or null when there is none. The
     * numeric parsing above relies on that null to skip absent values.
     */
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

    /**
     * Compares the escala text under the first escalaCartograficaId with each catalog entry. Every
     * equal entry is linked, so the last of several duplicates becomes oc's EscalaCartograficaId,
     * while all of them record oc.
     */
    private void obtenerEscalaCartografica(Element elemento)
    {
        List<EscalaCartografica> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaEscala();
        NodeList nl = elemento.getElementsByTagName("escalaCartograficaId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "escala");
            for (EscalaCartografica k : disponibles)
            {
                if (texto.compareTo(k.getEscala()) == 0)
                {
                    oc.setEscalaCartograficaId(k);
                    k.getObtencionCoordenadasCollection().add(oc);
                }
            }
        }
    }

    /**
     * Same pattern, matching the medio text under medioObtencionId.
     */
    private void obtenerMedioObtencion(Element elemento)
    {
        List<MedioObtencion> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaMedioObtencionCoordenadas();
        NodeList nl = elemento.getElementsByTagName("medioObtencionId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "medio");
            for (MedioObtencion k : disponibles)
            {
                if (texto.compareTo(k.getMedio()) == 0)
                {
                    oc.setMedioObtencionId(k);
                    k.getObtencionCoordenadasCollection().add(oc);
                }
            }
        }
    }

    /**
     * Same pattern, for the modalidad text under modalidadPrecisionId.
     */
    private void obtenerModalidadPrecision(Element elemento)
    {
        List<ModalidadPrecision> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaModalidadPresicion();
        NodeList nl = elemento.getElementsByTagName("modalidadPrecisionId");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "modalidad");
            for (ModalidadPrecision k : disponibles)
            {
                if (texto.compareTo(k.getModalidad()) == 0)
                {
                    oc.setModalidadPrecisionId(k);
                    k.getObtencionCoordenadasCollection().add(oc);
                }
            }
        }
    }

    /**
     * The outer and inner tags share the name tipoTransformacionDatum. The text therefore comes
     * from a tipoTransformacionDatum nested inside the first one, since getElementsByTagName never
     * matches the element it is called on.
     */
    private void obtenerTipoTransformacionDatum(Element elemento)
    {
        List<TipoTransformacionDatum> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTransformacionDatum();
        NodeList nl = elemento.getElementsByTagName("tipoTransformacionDatum");
        Element subElemento = (Element) nl.item(0);
        if (subElemento != null)
        {
            String texto = obtenerTexto(subElemento, "tipoTransformacionDatum");
            for (TipoTransformacionDatum k : disponibles)
            {
                if (texto.compareTo(k.getTipoTransformacionDatum()) == 0)
                {
                    oc.setTipoTransformacionDatum(k);
                    k.getObtencionCoordenadasCollection().add(oc);
                }
            }
        }
    }
}
