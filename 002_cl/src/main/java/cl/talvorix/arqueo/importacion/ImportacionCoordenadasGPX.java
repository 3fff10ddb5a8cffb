/*
 * Imports waypoints from a GPX file the user picks. A SAX parse fills a GPXParser with geographic
 * coordinates, and the total is checked against the coordinate limit. Each point is then converted
 * to UTM by SexagesimalUtm, notified and added to the table. Parsing and the limit check finish
 * before any row is added, so a rejected file leaves the table unchanged. Read and parse failures
 * are reported in error dialogs.
 */
package cl.talvorix.arqueo.importacion;

import cl.GPXParser;
import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.transformacionCoordenadas.SexagesimalUtm;
import cl.talvorix.custom.crud.CoordenadaNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.util.FileChooserUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class ImportacionCoordenadasGPX extends AbstractImportacionCoordenadas {

    public int importar(TablaAgregarEditar<Coordenadas> tablaAgregarEditar) {
        try {
            JFileChooser fc = FileChooserUtil.getGPXFileChooser();
            int returnVal = fc.showOpenDialog(Arqueo.getInstancia().getPantallaPrincipal());
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return -1;
            }
            File archivo = fc.getSelectedFile();
            // The features set below stop the parser from loading external entities or an external
            // DTD while it reads the file.
            XMLReader xr = XMLReaderFactory.createXMLReader();
            // no resolver entidades ni DTD externos
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            GPXParser gpxParser = new GPXParser();
            xr.setContentHandler(gpxParser);
            // try-with-resources closes the file reader as soon as parsing ends, even if parse
            // throws.
            try (FileReader lector = new FileReader(archivo)) {
                xr.parse(new InputSource(lector));
            }

            // The limit check counts every point the parser found, even for a "Hallazgo Aislado"
            // entity that will keep only one.
            int numeroCoordenadasLeidas = gpxParser.getCoordenadas().size();
            boolean numeroCoordenadasLeidasMayorQueMaximo = numeroCoordenadasLeidas > Constantes.MAX_COORDENADAS;
            // Same arithmetic as the CSV import: the file must fit in the limit minus the rows
            // already in the table.
            boolean numeroCoordenadasEnTablaMayorQueMaximo = numeroCoordenadasLeidas > Constantes.MAX_COORDENADAS - tablaAgregarEditar.getTm().getRowCount();

            if (numeroCoordenadasLeidasMayorQueMaximo) {
                mostrarMensajeNuevosElementosSuperanMaximo(numeroCoordenadasLeidas);
                return -1;
            } else if (numeroCoordenadasEnTablaMayorQueMaximo) {
                mostrarMensajeElementosTotalesSuperanMaximo();
                return -1;
            }

            int count = 0;
            String categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria();
            for (Coordenadas coordenadaOrigen : gpxParser.getCoordenadas()) {

                //parsear coordenadas de entrada a  utm.
                Coordenadas c = new Coordenadas();
                // The source Y value is passed first and X second; calculate() must run before the
                // UTM getters are read.
                SexagesimalUtm segUtm = new SexagesimalUtm(coordenadaOrigen.getEjeY(), coordenadaOrigen.getEjeX());
                segUtm.calculate();
                c.setEjeX(segUtm.getXUTM());
                c.setEjeY(segUtm.getYUTM());

                //notifcar si se quiere agregar a los demas
                ((CoordenadaNotificarCrud) tablaAgregarEditar.getNotificarCrud()).notificarPreAgregar(c);
                tablaAgregarEditar.getTm().addNewElement(c);
                count++;
                // count is incremented before this test, so the loop stops right after the first
                // point is added.
                if (categoria.equalsIgnoreCase("Hallazgo Aislado") && count == 1) {
                    // si es un hallazgo asilado, se pueden agregar solo un elemento
                    break;
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "No se pudo leer el archivo GPX.", DialogoCerrar.Type.ERROR).setVisible(true);
        } catch (SAXException ex) {
            ex.printStackTrace();
            new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "El archivo GPX no es válido.", DialogoCerrar.Type.ERROR).setVisible(true);
        }
        return -1;
    }
}
