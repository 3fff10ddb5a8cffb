/*
 * A SAX handler that gathers points into one list as elements start: startElement keeps only point
 * elements, checks and parses their lat and lon attributes, and appends a Coordenadas. After the
 * handler has been given to a parser, getCoordenadas returns that same list, which is never
 * cleared.
 */
package cl;

import cl.talvorix.arqueo.persistencia.Coordenadas;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the points of a GPX file (wpt, trkpt and rtept) in file order. Each point becomes a
 * Coordenadas with latitude in ejeX and longitude in ejeY, in decimal degrees.
 */
public class GPXParser extends DefaultHandler {

    private final List<Coordenadas> coordenadas = new ArrayList<Coordenadas>();

    public GPXParser() {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // A parser that is not namespace-aware leaves localName empty, so the qualified name is
        // used instead, and a prefix such as gpx:trkpt is cut down to trkpt.
        String nombre = (localName == null || localName.isEmpty()) ? qName : localName;
        if (nombre.contains(":")) {
            nombre = nombre.substring(nombre.indexOf(':') + 1);
        }
        if (!nombre.equals("wpt") && !nombre.equals("trkpt") && !nombre.equals("rtept")) {
            return;
        }
        String lat = attributes.getValue("lat");
        String lon = attributes.getValue("lon");
        // A missing attribute, or a value such as "abc", stops the whole parse with a SAXException
        // rather than skipping that point.
        if (lat == null || lon == null) {
            throw new SAXException("El punto " + nombre + " no tiene lat y lon");
        }
        try {
            Coordenadas c = new Coordenadas();
            c.setEjeX(Double.parseDouble(lat.trim()));
            c.setEjeY(Double.parseDouble(lon.trim()));
            coordenadas.add(c);
        } catch (NumberFormatException e) {
            throw new SAXException("El punto " + nombre + " tiene lat o lon no numérica", e);
        }
    }

    public List<Coordenadas> getCoordenadas() {
        return coordenadas;
    }
}
