/*
 * Writes the header cells for multi-valued fields in a spreadsheet row, one cell per catalog
 * entry. Each generar method reads its catalog list through
 * Arqueo.getInstancia().getMantenedorUtil() and writes its cells starting at the column it is
 * given. It returns the number of columns used, so the caller can move its position forward before
 * calling the next method. Header text is a fixed prefix plus the entry's name passed through
 * normalizarCabeceraExcel.
 */
package alsarex;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;

/**
 *
 * Esta clase es usada para generar las columnas de listados donde se ingresará
 * la información de las entidad. Debido a que hay listados que aceptan n
 * valores es necesario generar una columna por cada valor posible. Esta clase
 * se encarga de hacer tal labor para: Emplazamiento (CondicionEmplazamiento),
 * Tipología Funcional Preponderante, Uso del Suelo (UsoSuelo), Cubierta y
 * Cobertura, Evidencias Inmuebles y Evidencias Muebles.
 *
 */
public class ExportadorCabecerasExpeciales {

    /**
     * Column indexes run upward from numeroColumna. Starting at column 12 with four conditions
     * fills columns 12 to 15 and returns 4. An empty list writes nothing and returns 0.
     */
    public int generarCabeceraEmplazamiento(HSSFRow fila, int numeroColumna) {
        List<CondicionEmplazamiento> condiciones = Arqueo.getInstancia()
                .getMantenedorUtil().getListaCondicionDelEmplazamiento();
        int numeroColumnasAgregadas = 0;
        for (CondicionEmplazamiento c : condiciones) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + numeroColumnasAgregadas);
            celda.setCellValue("Emplazamiento_"
                    + normalizarCabeceraExcel(c.getCondicionEmplazamiento()));
            // The row height is set to 35 points on every pass, though only the first one changes
            // anything; with no entries the height stays as it was.
            fila.setHeightInPoints((float) 35);
            numeroColumnasAgregadas++;

        }
        return numeroColumnasAgregadas;
    }

    /**
     * Same scheme as the emplacement header, with the prefix Tipologia_ and the functional
     * typology catalog.
     */
    public int generarCabeceraTipologia(HSSFRow fila, int numeroColumna) {
        List<TipologiaFuncional> tipologias = Arqueo.getInstancia()
                .getMantenedorUtil().getListaTipologiaFuncionalPreponderante();
        int numeroColumnasAgregadas = 0;
        for (TipologiaFuncional t : tipologias) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + numeroColumnasAgregadas);
            celda.setCellValue("Tipologia_"
                    + normalizarCabeceraExcel(t.getTipologia()));
            fila.setHeightInPoints((float) 35);
            numeroColumnasAgregadas++;

        }
        return numeroColumnasAgregadas;
    }

    /**
     * Package-private, unlike the other generators, so only classes in the alsarex package can
     * call it.
     */
    int generarCabeceraUsosSuelo(HSSFRow fila, int numeroColumna) {
        List<UsoSuelo> usosSuelo = Arqueo.getInstancia().getMantenedorUtil().getListaUsosDelSuelo();
        int numeroColumnasAgregadas = 0;
        for (UsoSuelo u : usosSuelo) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + numeroColumnasAgregadas);
            celda.setCellValue("Uso_Suelo_"
                    + normalizarCabeceraExcel(u.getUsoSuelo()));
            fila.setHeightInPoints((float) 35);
            numeroColumnasAgregadas++;
        }
        return numeroColumnasAgregadas;
    }

    /**
     * Runs the replacements one after another over the whole string. Accented and umlaut vowels
     * and ñ become plain letters, the degree sign is removed, and spaces and slashes become
     * underscores. For example, "Área protegida/Río" becomes "Area_protegida_Rio", and "N° 5"
     * becomes "N_5". Other characters are kept, and a null name throws NullPointerException.
     */
    public String normalizarCabeceraExcel(String s) {

        s = s.replaceAll("á", "a");
        s = s.replaceAll("Á", "A");
        s = s.replaceAll("é", "e");
        s = s.replaceAll("É", "E");
        s = s.replaceAll("í", "i");
        s = s.replaceAll("Í", "I");
        s = s.replaceAll("ó", "o");
        s = s.replaceAll("Ó", "O");
        s = s.replaceAll("ú", "u");
        s = s.replaceAll("Ú", "U");
        s = s.replaceAll("ñ", "n");
        s = s.replaceAll("Ñ", "N");

        s = s.replaceAll("ä", "a");
        s = s.replaceAll("ë", "e");
        s = s.replaceAll("ï", "i");
        s = s.replaceAll("ö", "o");
        s = s.replaceAll("ü", "u");

        s = s.replaceAll("Ä", "A");
        s = s.replaceAll("Ë", "E");
        s = s.replaceAll("Ï", "I");
        s = s.replaceAll("Ö", "O");
        s = s.replaceAll("Ü", "U");

        s = s.replaceAll("°", "");

        s = s.replaceAll(" ", "_");
        s = s.replaceAll("/", "_");

        return s;

    }

    /**
     * Unlike the other generators, this one reads no catalog. It always writes exactly three
     * headers, Cubierta_Cobertura_1 to Cubierta_Cobertura_3, and returns 3.
     */
    public int generarCabeceraCubiertaCobertura(HSSFRow fila, int numeroColumna) {
        int numeroColumnasAgregadas = 3;
        for (int i = 0; i < numeroColumnasAgregadas; i++) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + i);
            celda.setCellValue("Cubierta_Cobertura_" + (i + 1));
            fila.setHeightInPoints((float) 35);
        }
        return numeroColumnasAgregadas;
    }

    /**
     * Writes one Evidencia_Inmueble_ header per immovable evidence type, in catalog order.
     */
    public int generarCabeceraInmuebles(HSSFRow fila, int numeroColumna) {
        List<EvidenciaInmueble> inmuebles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasInmuebles();
        int numeroColumnasAgregadas = 0;
        for (EvidenciaInmueble u : inmuebles) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + numeroColumnasAgregadas);
            celda.setCellValue("Evidencia_Inmueble_"
                    + normalizarCabeceraExcel(u.getEvidenciaInmueble()));
            fila.setHeightInPoints((float) 35);
            numeroColumnasAgregadas++;
        }
        return numeroColumnasAgregadas;
    }

    /**
     * Writes one Evidencia_Mueble_ header per movable evidence type, in catalog order.
     */
    public int generarCabeceraMuebles(HSSFRow fila, int numeroColumna) {
        List<EvidenciaMueble> muebles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasMuebles();
        int numeroColumnasAgregadas = 0;
        for (EvidenciaMueble u : muebles) {
            HSSFCell celda = fila.createCell(numeroColumna
                    + numeroColumnasAgregadas);
            celda.setCellValue("Evidencia_Mueble_"
                    + normalizarCabeceraExcel(u.getEvidenciaMueble()));
            fila.setHeightInPoints((float) 35);
            numeroColumnasAgregadas++;
        }
        return numeroColumnasAgregadas;
    }
}
