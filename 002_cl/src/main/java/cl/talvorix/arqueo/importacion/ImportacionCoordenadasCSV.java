/*
 * Imports coordinates into the table of a TablaAgregarEditar from a semicolon-separated file the
 * user picks. Each record goes through the inherited processLine, and valid rows are collected
 * first. The whole batch is then checked against the coordinate limit, and only if it fits are the
 * rows notified and added. Returns the number added, 0 when the dialog is cancelled, and -1 on an
 * exception or a limit breach.
 */
package cl.talvorix.arqueo.importacion;

import au.com.bytecode.opencsv.CSVReader;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.crud.CoordenadaNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.util.FileChooserUtil;
import cl.talvorix.util.UtilidadesArchivos;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

public class ImportacionCoordenadasCSV extends AbstractImportacionCoordenadas{

    public int importar(TablaAgregarEditar<Coordenadas> tablaAgregarEditar) {
        JFileChooser fc = FileChooserUtil.getCSVFileChooser();
        int returnVal = fc.showOpenDialog(Arqueo.getInstancia().getPantallaPrincipal());
        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return 0;
        }
        List<Coordenadas> vc = new ArrayList<Coordenadas>();
        File archivo = fc.getSelectedFile();
        // The category is read before parsing because a "Hallazgo Aislado" entity accepts a single
        // coordinate.
        String categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria();
        CSVReader reader = null;
        try {
            // Fields are split on ';', so the row "345678,9;6300000,1" yields two fields that
            // processLine turns into 345678.9 and 6300000.1.
            reader = new CSVReader(new FileReader(archivo), ';');
            String[] nextLine;
            while ((nextLine = reader.readNext()) != null) {
                // nextLine[] is an array of values from the line
                if (nextLine == null || nextLine.length == 0) {
                    continue;
                }
                // Rows that fail to parse come back null and are skipped without a message.
                Coordenadas coordenadas = processLine(nextLine);
                if (coordenadas != null) {
                    vc.add(coordenadas);
                }
                // Checked after each row, so unparseable rows do not count and the loop stops at
                // the first valid coordinate.
                if (categoria.equalsIgnoreCase("Hallazgo Aislado") && vc.size() == 1) {
                    // si es hallazgo aislado, agregar solo el primer elemento
                    break;
                }
            }
            boolean numeroCoordenadasLeidasMayorQueMaximo = vc.size() > Constantes.MAX_COORDENADAS;
            // The room left is the limit minus the rows already in the table. With a limit of 100
            // and 95 rows, a file of 10 coordinates passes the first check but fails this one
            // because 10 > 5.
            boolean numeroCoordenadasEnTablaMayorQueMaximo = vc.size() > Constantes.MAX_COORDENADAS - tablaAgregarEditar.getTm().getRowCount();
            // Overflow of the file alone is tested first so the user gets the more specific
            // message; in both cases nothing has been added yet.
            if (numeroCoordenadasLeidasMayorQueMaximo) {
                mostrarMensajeNuevosElementosSuperanMaximo(vc.size());
                return -1; 
            } else if (numeroCoordenadasEnTablaMayorQueMaximo) {
                mostrarMensajeElementosTotalesSuperanMaximo();
                return -1;
            }
            int count = 0;
            for (Coordenadas c : vc) {
                ((CoordenadaNotificarCrud) tablaAgregarEditar.getNotificarCrud()).notificarPreAgregar(c);
                tablaAgregarEditar.getTm().addNewElement(c);
                count++;
            }
            return count;
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            DialogoCerrar cd = new DialogoCerrar(
                    Arqueo.getInstancia().getPantallaPrincipal(),
                    true, "El archivo no es un archivo de coordenadas válido.");
            cd.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogoCerrar cd = new DialogoCerrar(
                    Arqueo.getInstancia().getPantallaPrincipal(),
                    true, "El archivo no es un archivo de coordenadas válido.");
            cd.setVisible(true);
        } finally {
            // Runs on every exit, including the early -1 returns, so the reader is closed whatever
            // happens.
            UtilidadesArchivos.cerrar(reader);
        }
        return -1;
    }
}
