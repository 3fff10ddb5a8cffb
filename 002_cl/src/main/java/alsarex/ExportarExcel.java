/*
 * Exports archaeological entities, loaded by id through a named JPA query, to a one-sheet .xls
 * workbook. generarReporte resets the row and id counters, then, for each entity, runs either the
 * multi-row path (one row per coordinate) or the single-line path (one row per entity with
 * centroid values). It then writes the workbook to disk. For each entity,
 * ExportadorPDF.configurarMap fills a map of field texts and a map of field types, and
 * OrdenCabeceras orders the keys. Special keys expand into several columns through the helpers for
 * columns and headers. Every data row ends with Id, Id_F and two coordinate cells, and the header
 * row is written while filaActual is still 1.
 */
package alsarex;

import cl.talvorix.arqueo.acciones.exportacionPDF.ExportadorPDF;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFHyperlink;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The row and id counters are instance fields shared by both processing paths and by
 * generarReporte, so one instance builds one report at a time.
 */
public class ExportarExcel {

    /**
     * These keys are compared with each ordered header key to decide which fields expand into
     * several columns instead of one.
     */
    public static String KEY_COORDENADAS = "coordenadas";
    public static String KEY_EMPLAZAMIENTO = "emplazamiento";
    public static String KEY_CUBIERTA_Y_COBERTURA = "cubiertacobertura";
    public static String KEY_TIPOLOGIA = "tipologia";
    public static String KEY_USOS_SUELO = "usosuelo";
    public static String KEY_INMUEBLES = "inmuebles";
    public static String KEY_MUEBLES = "muebles";
    /**
     * Index of the next sheet row to write. Row 0 holds the header, so data starts at 1, and the
     * value 1 also means that no header has been written yet.
     */
    public int filaActual = 1;
    /**
     * Sequential entity number written in the "Id" column. It only advances for entities that
     * produced a row, and generarReporte resets it, like filaActual.
     */
    public int idColumna = 1;
    /**
     * Set from the Arqueo singleton at the start of each generarReporte call.
     */
    public EntityManager entityManager;
    /**
     * True selects one row per coordinate, false selects one row per entity. The value is unboxed
     * in generarReporte, so null there throws a NullPointerException.
     */
    private final Boolean exportarMultiplesFilas;

    public ExportarExcel(Boolean exportarMultiplesFilas) {
        this.exportarMultiplesFilas = exportarMultiplesFilas;
    }

    /**
     * Rows follow the order of the named query's result for the given ids. An IOException is thrown
     * as a RuntimeException, so the caller can tell that the file was not written.
     */
    public void generarReporte(File f, String consulta, List<Integer> investigaciones) {

        entityManager = Arqueo.getInstancia().getEntityManager();
        List<Integer> list = investigaciones;
        filaActual = 1;
        idColumna = 1;

        // The ids list is bound to the query parameter "lista", and the result order sets the row
        // order.
        Query query = entityManager.createNamedQuery("EntidadArqueologica.findEntidadesPorId");
        query.setParameter("lista", list);

        List<EntidadArqueologica> resultado = query.getResultList();

        try {

            HSSFWorkbook libroDeCalculo = new HSSFWorkbook();
            HSSFSheet hoja = libroDeCalculo.createSheet("Entidad arqueologica");


            // If no entity has coordinates, neither path writes any row, and the saved workbook
            // has only an empty sheet.
            for (EntidadArqueologica entidadArqueologica : resultado) {
                if (exportarMultiplesFilas) {
                    this.procesarEntidadArqueologica(entidadArqueologica, libroDeCalculo, hoja);
                } else {
                    this.procesarEntidadArqueologicaUnicaLinea(entidadArqueologica, libroDeCalculo, hoja);
                }
            }

            //Escribimos en un fichero
            if (!f.getName().toLowerCase().endsWith(".xls")) {
                f = new File(f.getAbsolutePath() + ".xls");
            }

            FileOutputStream fileOut = new FileOutputStream(f);
            // The finally block closes the stream even when write throws, and the IOException
            // still reaches the catch below.
            try {
                libroDeCalculo.write(fileOut);
            } finally {
                fileOut.close();
            }

        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Builds header cells from the same key set and the same OrdenCabeceras ordering that the data
     * rows use, so header and data columns match. Each special key delegates to a helper that
     * returns its column count, and the running column index advances by that count. The four
     * fixed headers come last, in the same order as the four cells that end every data row.
     */
    public void generarCabecera(HSSFSheet hoja, HSSFRow fila, Set<String> cabeceras) {
        int numeroColumna = 0;
        ExportadorCabecerasExpeciales exportadorCabeceras =
                new ExportadorCabecerasExpeciales();
        OrdenCabeceras orden = new OrdenCabeceras();
        List<InformacionCabecera> ordenCabecera = orden.getStrings(cabeceras);

        for (InformacionCabecera informacion : ordenCabecera) {
            String s = informacion.getClaveMapOriginal();
            if (s.equals(KEY_EMPLAZAMIENTO)) {
                // Cada método de cabecera especial devuelve el número de columnas que creó

                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraEmplazamiento(fila, numeroColumna);

                numeroColumna += numeroNuevasColumnas;


            } else if (s.equals(KEY_TIPOLOGIA)) {
                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraTipologia(fila, numeroColumna);

                numeroColumna += numeroNuevasColumnas;
            } else if (s.equals(KEY_USOS_SUELO)) {
                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraUsosSuelo(fila, numeroColumna);
                numeroColumna += numeroNuevasColumnas;
            } else if (s.equals(KEY_CUBIERTA_Y_COBERTURA)) {
                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraCubiertaCobertura(fila, numeroColumna);
                numeroColumna += numeroNuevasColumnas;
            } else if (s.equals(KEY_INMUEBLES)) {
                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraInmuebles(fila, numeroColumna);
                numeroColumna += numeroNuevasColumnas;
            } else if (s.equals(KEY_MUEBLES)) {
                int numeroNuevasColumnas = exportadorCabeceras.
                        generarCabeceraMuebles(fila, numeroColumna);
                numeroColumna += numeroNuevasColumnas;
            } else {
                // An ordinary field gets one header cell containing the text that OrdenCabeceras
                // supplies for it.
                HSSFCell celda = fila.createCell(numeroColumna);
                celda.setCellValue("" + informacion.getTextoEnCabeceraExcel());
                fila.setHeightInPoints(35);

                // autoSizeColumn measures only the cells that exist at this moment, so the width
                // follows the header text and not the data rows written later.
                hoja.autoSizeColumn(numeroColumna);
                numeroColumna++;
            }


        }

        // generar id
        HSSFCell celdaId = fila.createCell(numeroColumna);
        celdaId.setCellValue("Id");
        fila.setHeightInPoints(35);

        hoja.autoSizeColumn(numeroColumna);
        numeroColumna++;

        // generar Id_F
        HSSFCell celdaIdInvestigacion = fila.createCell(numeroColumna);
        celdaIdInvestigacion.setCellValue("Id_F");
        fila.setHeightInPoints(35);

        hoja.autoSizeColumn(numeroColumna);
        numeroColumna++;

        // id para X
        HSSFCell celdaX = fila.createCell(numeroColumna);
        celdaX.setCellValue("X");
        fila.setHeightInPoints(35);


        hoja.autoSizeColumn(numeroColumna);
        numeroColumna++;

        // id para Y
        HSSFCell celdaY = fila.createCell(numeroColumna);
        celdaY.setCellValue("Y");
        fila.setHeightInPoints(35);


        hoja.autoSizeColumn(numeroColumna);
        numeroColumna++;

    }

    /**
     * Writes one row per coordinate of the entity. Every row repeats the full set of attribute
     * columns, and only Id_F and the X and Y cells change from row to row.
     */
    public void procesarEntidadArqueologica(EntidadArqueologica entidadArqueologica, HSSFWorkbook wb, HSSFSheet hoja) {

        // map holds each field's text, and tipoElemento records a value type for the keys where
        // configurarMap provides one.
        HashMap<String, String> map = new HashMap<String, String>();
        HashMap<String, Class> tipoElemento = new HashMap<String, Class>();

        ExportadorPDF exportadorPdf = new ExportadorPDF();
        exportadorPdf.setPasarTextosAHtml(false);

        exportadorPdf.configurarMap(entidadArqueologica, map, tipoElemento);
        ExportadorColumnasEspeciales exportadorColumnas = new ExportadorColumnasEspeciales();

        // Only the first entity's keys shape the header. If that entity then returns early for
        // lack of coordinates, filaActual stays 1 and the next entity writes row 0 again.
        if (filaActual == 1) {
            HSSFRow fila0 = hoja.createRow(0);
            generarCabecera(hoja, fila0, map.keySet());
        }

        // A missing representation and a missing coordinate collection both leave this empty list,
        // so the entity produces no row.
        List<Coordenadas> coordenadas = new ArrayList<Coordenadas>();
        if (entidadArqueologica.getRepresentacion() != null) {
            if (entidadArqueologica.getRepresentacion().getCoordenadasCollection() != null) {
                coordenadas = (List) entidadArqueologica.getRepresentacion().
                        getCoordenadasCollection();
            }
        }

        // Returning here also skips the filaActual and idColumna increments.
        if (coordenadas.isEmpty()) {
            return;
        }

        for (int i = 0; i < coordenadas.size(); i++) {

            // Crear filas
            HSSFRow fila = hoja.createRow(filaActual);

            int columna = 0;


            // Haciendo una instancia para poder ordenar las cabeceras
            OrdenCabeceras orden = new OrdenCabeceras();

            // Entregando el Set para ordenarlo y cacharlo en una lista de cabeceras
            List<InformacionCabecera> cabeceras = orden.getStrings(map.keySet());


            for (InformacionCabecera informacion : cabeceras) {
                String s = informacion.getClaveMapOriginal();
                if (s.trim().equals(KEY_EMPLAZAMIENTO)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarEmplazamiento(fila, columna, map, entidadArqueologica);

                    columna += columnasNuevas;
                } else if (s.trim().equals(KEY_TIPOLOGIA)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarTipologia(fila, columna, map, entidadArqueologica);
                    columna += columnasNuevas;
                } else if (s.trim().equals(KEY_USOS_SUELO)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarUsosDeSuelo(fila, columna, map, entidadArqueologica);
                    columna += columnasNuevas;
                } else if (s.trim().equals(KEY_CUBIERTA_Y_COBERTURA)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarCubiertaYCobertura(fila, columna, map, entidadArqueologica);
                    columna += columnasNuevas;
                } else if (s.trim().equals(KEY_INMUEBLES)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarInmuebles(fila, columna, map, entidadArqueologica);

                    columna += columnasNuevas;
                } else if (s.trim().equals(KEY_MUEBLES)) {
                    int columnasNuevas = exportadorColumnas.
                            procesarMuebles(fila, columna, map, entidadArqueologica);
                    columna += columnasNuevas;
                } else {

                    HSSFCell celda = fila.createCell(columna);

                    // Keys without a type, or with a null type, are written as text. For a type
                    // other than Double, the cell is created but given no value and stays blank.
                    if (!tipoElemento.containsKey(s)) {
                        celda.setCellValue(map.get(s));
                    } else {

                        if (tipoElemento.get(s) == null) {
                            // Sin defnición
                            celda.setCellValue(map.get(s));

                        } else if (tipoElemento.get(s) == Double.class) {
                            // If parsing fails, the cell gets 0.0. For example, a value of "abc"
                            // is written as 0.0 instead of the text.
                            Double d = 0.0;

                            try {
                                System.out.println("el elemento antes " + s + " " + map.get(s));
                                d = Double.parseDouble(map.get(s));
                            } catch (Exception e) {
                                System.out.println("[Error] No se pudo parsear elemento");
                            }

                            System.out.println("elemento despues " + s + " " + d);
                            celda.setCellValue(d);
                        }
                    }

                    columna++;

                }


            }

            HSSFCell celda = fila.createCell(columna);
            celda.setCellValue(idColumna);

            columna++;

            // Id_F joins the coordinate number, the entity id and the coordinate number again as
            // digits. With idColumna 12, the first coordinate gives "1121" and the second gives
            // "2122". parseInt throws a NumberFormatException once the digits go past the int
            // range.
            String idFString = "" + (i + 1) + idColumna + (i + 1);
            Integer idF = Integer.parseInt(idFString);
            celda = fila.createCell(columna);
            celda.setCellValue(idF);

            columna++;

            // X and Y come from the coordinate that matches this row's index.
            Double x = coordenadas.get(i).getEjeX();
            celda = fila.createCell(columna);
            celda.setCellValue(x);
            columna++;

            Double y = coordenadas.get(i).getEjeY();
            celda = fila.createCell(columna);
            celda.setCellValue(y);
            columna++;

            filaActual++;

        }


        // Advances once per entity, after all of its coordinate rows, so every row of one entity
        // shares the same Id.
        idColumna++;

    }

    /**
     * Creates or replaces the cell at the given column with an in-workbook hyperlink to linkHoja,
     * then sets the visible text to valor.
     */
    public void crearLink(String linkHoja, int celda, HSSFRow rw, String valor) {
        //Link para ir a una hoja de la plantilla
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress(linkHoja);
        rw.createCell(celda).setHyperlink(link);
        rw.getCell(celda).setCellValue(valor);
    }

    /**
     * Writes every map value on one row in the HashMap's iteration order, with no header ordering
     * and no expansion of special columns.
     */
    private void procesarEntidadSinCoordenadas(HashMap<String, String> map, HSSFSheet hoja) {
        HSSFRow fila = hoja.createRow(filaActual);
        int columna = 0;
        for (String s : map.keySet()) {
            HSSFCell celda = fila.createCell(columna);
            celda.setCellValue(map.get(s));
            columna++;
        }

        filaActual++;
    }

    /**
     * Writes at most one row per entity. The last two cells hold the centroid values read from the
     * map instead of a coordinate. The coordinate collection only decides whether a row is written
     * at all.
     */
    private void procesarEntidadArqueologicaUnicaLinea(EntidadArqueologica entidadArqueologica, HSSFWorkbook libroDeCalculo, HSSFSheet hoja) {

        // The centroids stay 0.0 unless the map has keys "centroideE" or "centroideN" typed as
        // Double.
        double centroideE = 0.0;
        double centroideN = 0.0;
        HashMap<String, String> map = new HashMap<String, String>();
        HashMap<String, Class> tipoElemento = new HashMap<String, Class>();

        ExportadorPDF exportadorPdf = new ExportadorPDF();
        exportadorPdf.setPasarTextosAHtml(false);

        exportadorPdf.configurarMap(entidadArqueologica, map, tipoElemento);
        ExportadorColumnasEspeciales exportadorColumnas = new ExportadorColumnasEspeciales();

        if (filaActual == 1) {
            HSSFRow fila0 = hoja.createRow(0);
            generarCabecera(hoja, fila0, map.keySet());
        }

        List<Coordenadas> coordenadas = new ArrayList<Coordenadas>();
        if (entidadArqueologica.getRepresentacion() != null) {
            if (entidadArqueologica.getRepresentacion().getCoordenadasCollection() != null) {
                coordenadas = (List) entidadArqueologica.getRepresentacion().
                        getCoordenadasCollection();
            }
        }

        if (coordenadas.isEmpty()) {
            return;
        }


        // i stays 0, so Id_F is always "1", then idColumna, then "1". For example, entity 7 gets
        // 171.
        int i = 0;

        // Crear filas
        HSSFRow fila = hoja.createRow(filaActual);

        int columna = 0;


        // Haciendo una instancia para poder ordenar las cabeceras
        OrdenCabeceras orden = new OrdenCabeceras();

        // Entregando el Set para ordenarlo y cacharlo en una lista de cabeceras
        List<InformacionCabecera> cabeceras = orden.getStrings(map.keySet());


        for (InformacionCabecera informacion : cabeceras) {
            String s = informacion.getClaveMapOriginal();
            if (s.trim().equals(KEY_EMPLAZAMIENTO)) {
                int columnasNuevas = exportadorColumnas.
                        procesarEmplazamiento(fila, columna, map, entidadArqueologica);

                columna += columnasNuevas;
            } else if (s.trim().equals(KEY_TIPOLOGIA)) {
                int columnasNuevas = exportadorColumnas.
                        procesarTipologia(fila, columna, map, entidadArqueologica);
                columna += columnasNuevas;
            } else if (s.trim().equals(KEY_USOS_SUELO)) {
                int columnasNuevas = exportadorColumnas.
                        procesarUsosDeSuelo(fila, columna, map, entidadArqueologica);
                columna += columnasNuevas;
            } else if (s.trim().equals(KEY_CUBIERTA_Y_COBERTURA)) {
                int columnasNuevas = exportadorColumnas.
                        procesarCubiertaYCobertura(fila, columna, map, entidadArqueologica);
                columna += columnasNuevas;
            } else if (s.trim().equals(KEY_INMUEBLES)) {
                int columnasNuevas = exportadorColumnas.
                        procesarInmuebles(fila, columna, map, entidadArqueologica);

                columna += columnasNuevas;
            } else if (s.trim().equals(KEY_MUEBLES)) {
                int columnasNuevas = exportadorColumnas.
                        procesarMuebles(fila, columna, map, entidadArqueologica);
                columna += columnasNuevas;
            } else {

                HSSFCell celda = fila.createCell(columna);

                if (!tipoElemento.containsKey(s)) {
                    celda.setCellValue(map.get(s));
                } else {

                    if (tipoElemento.get(s) == null) {
                        // Sin defnición
                        celda.setCellValue(map.get(s));

                    } else if (tipoElemento.get(s) == Double.class) {
                        Double d = 0.0;

                        try {
                            System.out.println("el elemento antes " + s + " " + map.get(s));
                            d = Double.parseDouble(map.get(s));
                        } catch (Exception e) {
                            System.out.println("[Error] No se pudo parsear elemento");
                        }

                        System.out.println("elemento despues " + s + " " + d);
                        celda.setCellValue(d);
                        // The centroid takes the same value that was written to the cell,
                        // including 0.0 when parsing failed.
                        if ("centroideE".equals(s)) {
                            centroideE = d;
                        }
                        if ("centroideN".equals(s)) {
                            centroideN = d;
                        }
                    }
                }

                columna++;

            }


        }

        HSSFCell celda = fila.createCell(columna);
        celda.setCellValue(idColumna);

        columna++;

        String idFString = "" + (i + 1) + idColumna + (i + 1);
        Integer idF = Integer.parseInt(idFString);
        celda = fila.createCell(columna);
        celda.setCellValue(idF);

        columna++;

        // The centroid values fill the columns headed X and Y.
        celda = fila.createCell(columna);
        celda.setCellValue(centroideE);
        columna++;

        celda = fila.createCell(columna);
        celda.setCellValue(centroideN);
        columna++;


        filaActual++;


        // This path only reaches here for entities that have coordinates, so numbering skips the
        // entities that returned early.
        idColumna++;
    }
}
