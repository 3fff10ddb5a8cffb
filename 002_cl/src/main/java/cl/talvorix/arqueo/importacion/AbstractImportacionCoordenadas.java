/*
 * Base for the coordinate importers: it turns one text line or one array of fields into a
 * Coordenadas whose X and Y come from the first two values, and shows the error dialogs used when
 * an import would pass Constantes.MAX_COORDENADAS. Subclasses read a file, call processLine for
 * each record, and call one of the message methods before returning -1 when a limit check fails.
 */
package cl.talvorix.arqueo.importacion;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.controles.mensajes.DialogoCerrar;

public abstract class AbstractImportacionCoordenadas {

    /**
     * Trims the line and splits on runs of whitespace, so "  12,5   40 " becomes ["12,5", "40"]
     * before parsing.
     */
    public Coordenadas processLine(String line) throws NumberFormatException {
        String[] coordenada = line.trim().split("\\s+");
        return processLine(coordenada);
    }

    public Coordenadas processLine(String[] coordenada) throws NumberFormatException {
        try {
            Coordenadas c = new Coordenadas();
            for (int i = 0; i < coordenada.length; i++) {
                // Commas are rewritten to dots in place, so "6300000,1" parses as 6300000.1; the
                // caller's array is changed too.
                coordenada[i] = coordenada[i].replaceAll("\\,", ".");
            }
            // Only the first two fields are read and any extra fields are ignored; fewer than two
            // fields, or a non-numeric value, ends up in the catch.
            Double d1 = Double.parseDouble(coordenada[0]); //may throw an exception
            Double d2 = Double.parseDouble(coordenada[1]);
            c.setEjeX(d1);
            c.setEjeY(d2);
            return c;
        } catch (Exception e) {
            System.out.println(">>una linea del archivo no se puede procesar " + coordenada);
            for (String s : coordenada) {
                System.out.println("\t" + s);
            }
        }
        return null;
    }

    public void mostrarMensajeNuevosElementosSuperanMaximo(int numeroCoordenadasLeidas) {
        String msg = "El archivo contiene " + numeroCoordenadasLeidas + " coordenadas y supera el máximo de " + Constantes.MAX_COORDENADAS + ".";
        DialogoCerrar cd = new DialogoCerrar(
                Arqueo.getInstancia().getPantallaPrincipal(),
                true, "Error", msg, DialogoCerrar.Type.ERROR);
        cd.setVisible(true);
    }

    public void mostrarMensajeElementosTotalesSuperanMaximo() {
        String msg = "La cantidad de coordenadas del archivo sumado a las ya agregadas supera el máximo de " + Constantes.MAX_COORDENADAS + ".";
        DialogoCerrar cd = new DialogoCerrar(
                Arqueo.getInstancia().getPantallaPrincipal(),
                true, "Error", msg, DialogoCerrar.Type.ERROR);
        cd.setVisible(true);
    }
}
