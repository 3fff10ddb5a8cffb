/*
 * Checks that GPXParser, run as a SAX content handler over an in-memory GPX string, turns
 * waypoint, route and track points into Coordenadas in document order, and that a point with a
 * missing or non-numeric coordinate makes the parse fail.
 */
package cl;

import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.persistencia.Coordenadas;

import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

class GPXParserTest {

    /**
     * Builds a default SAX reader, makes a new GPXParser its content handler and parses the
     * string; the parser is returned so its collected coordinates can be read afterwards.
     */
    private static GPXParser leer(String gpx) throws Exception {
        XMLReader xr = XMLReaderFactory.createXMLReader();
        GPXParser p = new GPXParser();
        xr.setContentHandler(p);
        xr.parse(new InputSource(new StringReader(gpx)));
        return p;
    }

    @Test
    void leeWptRteptYTrkptConPrefijoYSinElEnOrden() throws Exception {
        // Every element has the g: prefix. The route point's latitude is padded with blanks. The
        // bounds element uses minlat and minlon rather than lat and lon.
        GPXParser p = leer("<g:gpx xmlns:g=\"http://www.topografix.com/GPX/1/1\">"
                + "<g:wpt lat=\"-35.5\" lon=\"-71.25\"><g:ele>10</g:ele></g:wpt>"
                + "<g:rte><g:rtept lat=\" -36 \" lon=\"-72\"/></g:rte>"
                + "<g:trk><g:trkseg><g:trkpt lat=\"-37\" lon=\"-73\"/></g:trkseg></g:trk>"
                + "<g:metadata><g:bounds minlat=\"1\" minlon=\"2\"/></g:metadata></g:gpx>");
        List<Coordenadas> c = p.getCoordenadas();
        // Three points: one each from wpt, rtept and trkpt. Neither bounds nor ele adds a point.
        assertEquals(3, c.size());
        // getEjeX holds the latitude and getEjeY the longitude, so the waypoint gives -35.5 and
        // -71.25.
        assertEquals(-35.5, c.get(0).getEjeX());
        assertEquals(-71.25, c.get(0).getEjeY());
        // " -36 " reads as -36.0, so blanks around the number are accepted.
        assertEquals(-36.0, c.get(1).getEjeX());
        assertEquals(-73.0, c.get(2).getEjeY());
    }

    @Test
    void unPuntoSinLongitudONoNumericoEsUnErrorDeLectura() {
        // A wpt with lat but no lon. Below, a trkpt whose lat is "x". Both must end the parse with
        // a SAXException rather than being skipped.
        assertThrows(SAXException.class, () -> leer("<gpx><wpt lat=\"-35\"/></gpx>"));
        assertThrows(SAXException.class, () -> leer("<gpx><trkpt lat=\"x\" lon=\"-71\"/></gpx>"));
    }
}
