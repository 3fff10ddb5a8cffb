/*
 * Imports coordinates from a plain text file in which each non-blank line holds values separated
 * by whitespace. It reuses the inherited line parsing and limit messages but reads the file line
 * by line with a BufferedReader. Parsed coordinates are collected first and added to the table
 * only after the whole file has been read within the limit. Returns the number added, or -1 on
 * cancel, exception or limit breach.
 */
package cl.talvorix.arqueo.importacion;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.crud.CoordenadaNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.util.UtilidadesArchivos;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

public class ImportacionCoordenadasTextoPlano  extends ImportacionCoordenadasCSV {

    @Override
    public int importar(TablaAgregarEditar<Coordenadas> tablaAgregarEditar) {
        // A plain chooser with no file filter, limited to files, so any file type can be picked.
        JFileChooser fc = new JFileChooser();
        List<Coordenadas> vc = new ArrayList<Coordenadas>();

        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = fc.showOpenDialog(Arqueo.getInstancia().getPantallaPrincipal());
        if (returnVal != JFileChooser.APPROVE_OPTION) {
            return -1;
        }
        
        File archivo = fc.getSelectedFile();
        String s = null;
        String categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria();
        boolean error=false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(archivo));
            while ((s = in.readLine()) != null) {
                System.out.println("aaaa "+s);
                // Blank or whitespace-only lines are skipped and never reach processLine.
                if(!s.trim().isEmpty()){
                     // processLine(String) trims and splits on whitespace, so "
                     // 345678,9\t6300000,1" gives X 345678.9 and Y 6300000.1; a line that fails
                     // yields null and is dropped.
                     Coordenadas coordenadas = processLine(s);
                    if (coordenadas != null) {
                        vc.add(coordenadas);
                    }

                    if (categoria.equalsIgnoreCase("Hallazgo Aislado") && vc.size() == 1) {
                        // si es hallazgo aislado, agregar solo el primer elemento
                        break;
                    }
                }
                
                // The limit is checked after every line, so reading stops as soon as the collected
                // list passes either bound. With a limit of 100 and 95 rows already in the table,
                // the sixth valid line triggers the message.
                boolean numeroCoordenadasLeidasMayorQueMaximo = vc.size() > Constantes.MAX_COORDENADAS;
                boolean numeroCoordenadasEnTablaMayorQueMaximo = vc.size() > Constantes.MAX_COORDENADAS - tablaAgregarEditar.getTm().getRowCount();
                if (numeroCoordenadasLeidasMayorQueMaximo) {
                    mostrarMensajeNuevosElementosSuperanMaximo(vc.size());
                    return -1;
                } else if (numeroCoordenadasEnTablaMayorQueMaximo) {
                    mostrarMensajeElementosTotalesSuperanMaximo();
                    return -1;
                }
            }
            int count = 0;
            // Rows reach the table only here, after the loop has finished within the limits, so an
            // aborted import adds nothing.
            for (Coordenadas c : vc) {
                ((CoordenadaNotificarCrud) tablaAgregarEditar.getNotificarCrud()).notificarPreAgregar(c);
                tablaAgregarEditar.getTm().addNewElement(c);
                count++;
            }
            return count;

        } catch (NumberFormatException ex) {
            error = true;
            ex.printStackTrace();
            DialogoCerrar cd = new DialogoCerrar(
                    Arqueo.getInstancia().getPantallaPrincipal(),
                    true, "El archivo no es un archivo de coordenadas válido.");
            cd.setVisible(true);
        } catch (Exception ex) {
            error = true;
            ex.printStackTrace();
            DialogoCerrar cd = new DialogoCerrar(
                    Arqueo.getInstancia().getPantallaPrincipal(),
                    true, "El archivo no es un archivo de coordenadas válido.");
            cd.setVisible(true);
        } finally {
            // Closes the reader on every exit, including the early returns inside the loop.
            UtilidadesArchivos.cerrar(in);
        }
        return -1;
    }
    
}
