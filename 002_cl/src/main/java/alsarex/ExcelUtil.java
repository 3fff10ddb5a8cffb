/*
 * Exports archaeological-entity records into an HSSF (.xls) workbook, with one sheet per record
 * section and one row appended per record. Each crear method gets or creates its sheet by name
 * through crearUObtenerHoja and writes a bold header row when the sheet has none yet. It then
 * reloads the entity by id through the shared Arqueo entity manager and appends a data row after
 * the current last row. Column 0 of every row a crear method writes is a document hyperlink back
 * to row cta of the 'Entidad arqueologica' sheet. All state lives in the passed workbook, so
 * repeated calls on one workbook keep stacking rows under a single header, and multi-valued
 * relations are flattened into comma-separated text.
 */
package alsarex;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.RegistroDatos;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.Collection;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFHyperlink;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Holds only static methods and no fields; each call works solely on the workbook it is given, so
 * several workbooks can be filled independently.
 */
public class ExcelUtil {

    /**
     * Builds a wrapped, aligned style with an 11-point Arial font of weight 700. Each call
     * registers one new font and one new style in the workbook passed in.
     */
    private static CellStyle bold(HSSFWorkbook workBook) {
        HSSFFont font = workBook.createFont();
        font.setFontHeightInPoints((short) 11);
        font.setFontName("Arial");
        font.setBoldweight((short) 700);

        HSSFCellStyle style = workBook.createCellStyle();
        style.setWrapText(true);
        style.setAlignment((short) 2);
        style.setVerticalAlignment((short) 1);
        style.setFont(font);

        return style;
    }

    /**
     * Header style used by every sheet here: a 12-point bold font with wrapped text. Each call
     * registers a new font and a new style in the workbook, so a header of eleven columns adds
     * eleven of each. A style belongs to the workbook that created it and is meant for cells of
     * that workbook.
     */
    public static CellStyle negrita(HSSFWorkbook excel) {
        HSSFCellStyle style = excel.createCellStyle();
        HSSFFont font = excel.createFont();
        font.setFontHeightInPoints((short) 12);
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        style.setFont(font);
        style.setWrapText(true);
        style.setAlignment((short) 2);
        return style;
    }
    /**
     * Appends one representation row to the 'Datos de Coordenadas' sheet. rep is used only for its
     * id; every value comes from the entity reloaded by find, so relations can be navigated. The
     * centroid coordinates and the buffer radius are read without null checks and must be present.
     * A missing one throws NullPointerException after the data row has been created, leaving that
     * row partly filled.
     */
    public static void crearRepresentacion(Representacion rep, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Datos de Coordenadas", excel);
        // Index of the sheet's last row. On a sheet just created no row exists at this index, and
        // the header check below relies on that.
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        // The header is written only when the last index holds no row. Later calls on the same
        // workbook therefore add data under the existing header instead of repeating it.
        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            // Header labels by column index; the data cells below use the same indexes, so adding
            // or reordering a label means moving the matching data cell too.
            String[] cabeceras = new String[]{
                "Identificador interno",
                "Identificador único nacional",
                "Geometría de representación",
                "Criterios selección de entidad geométrica",
                "Coordenadas X del centroide",
                "Coordenadas Y del centroide",
                "Radio de amortiguación o buffer",
                "Criterios de selección del buffer",
                "Huso UTM local de la coordenada",
                "Condición de registro de coordenadas"
            };
            // asignarValorACelda writes each label and applies a new bold style per cell.
            for (int i = 0; i < cabeceras.length; i++) {
                asignarValorACelda(fila, excel, i, cabeceras[i]);
            }
        }
        // Reloads through the shared entity manager so lookups run against the managed entity.
        // find returns null for an unknown id, and the first getter below then throws
        // NullPointerException.
        Representacion r = (Representacion) Arqueo.getInstancia().getEntityManager().find(Representacion.class, rep.getIdRepresentacion());
        // Data goes one below the last row. On a fresh sheet the header sits at the last index and
        // the data goes right under it. With rows up to index 3 present, the new row is index 4.
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(r.getEntidadArqueologica().getIdNacional());
        // Lookup values are optional: when absent, the cell is not created and stays empty in the
        // output.
        if (r.getGeometriaRepresentacionId() != null) {
            filaDeDatos.createCell(2).setCellValue(r.getGeometriaRepresentacionId().getValor());
        }
        filaDeDatos.createCell(3).setCellValue(r.getCriterioSeleccionGeometrica());
        filaDeDatos.createCell(4).setCellValue(r.getCentroideEjeX().doubleValue());
        filaDeDatos.createCell(5).setCellValue(r.getCentroideEjeY().doubleValue());
        // intValue drops any fractional part the stored radius has before it reaches the cell.
        filaDeDatos.createCell(6).setCellValue(r.getRadioAmortiguacion().intValue());
        filaDeDatos.createCell(7).setCellValue(r.getCriterioBuffer());

        if (r.getHusoUtmId() != null) {
            filaDeDatos.createCell(8).setCellValue(r.getHusoUtmId().getValor().intValue());
        }
        if (r.getCondicionRegistroCoordenadasId() != null) {
            filaDeDatos.createCell(9).setCellValue(r.getCondicionRegistroCoordenadasId().getValor());
        }

        // Column 0 links inside the workbook to column A, row cta, of the 'Entidad arqueologica'
        // sheet. With cta = 7 the address becomes 'Entidad arqueologica'!A7; the sheet name is
        // quoted because it contains a space.
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        // The link cell's visible text is the internal entity id turned into a string by
        // concatenation.
        filaDeDatos.getCell(0).setCellValue("" + r.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizing runs once for every appended row and covers column indexes 0 through 10.
        for (int i = 0; i < 11; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Returns the category text when c is a Categoria, and null otherwise. Because instanceof is
     * false for null, a null c also returns null.
     */
    public static String obtenerCategoria(Object c) {
        if (!(c instanceof Categoria)) {
            return null;
        }
        Categoria cat = (Categoria) c;
        return cat.getCategoria();
    }

    /**
     * Joins the names by appending ", " after each one and then cutting the last two characters.
     * For names A and B this builds "A, B, " and returns "A, B". An empty collection returns an
     * empty string, and a null collection throws NullPointerException in the loop.
     */
    public static String obtenerNombres(Collection<Nombre> nombres) {
        String name = "";
        for (Nombre n : nombres) {
            name += n.getNombre() + ", ";
        }
        // The length check keeps substring from getting a negative end index when nothing was
        // appended.
        if (name.length() != 0) {
            name = name.substring(0, name.length() - 2);
        }
        return name;
    }

    /**
     * Appends one coordinate-acquisition row to the 'Obtención de coordenadas' sheet, writing its
     * header cells one by one instead of through asignarValorACelda.
     */
    public static void crearObtencionCoordenadas(ObtencionCoordenadas obC, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Obtención de coordenadas", excel);
        // The sheet is fetched before this check, so a null argument still leaves an empty sheet
        // with this name in the workbook; no header or row is written.
        if (obC == null) {
            return;
        }
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            // A 35-point height gives the wrapped, bold header labels room for more than one line.
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            // negrita is called once per header cell, so each header cell gets its own style
            // object.
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Fuente y caracteristicas");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Medio de obtención de coordenadas");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Especificar medio obtención de coordenadas");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Modalidad precisión de coordenadas");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Metros ");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Escala de la cartografia ");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Precisión en tamaño del pixel ");
            fila.getCell(8).setCellStyle(negrita(excel));
            fila.createCell(9).setCellValue("Transformación del datum");
            fila.getCell(9).setCellStyle(negrita(excel));
            fila.createCell(10).setCellValue("Medio de transformación");
            fila.getCell(10).setCellStyle(negrita(excel));
        }

        // Reloads the managed entity by its id; the passed object supplies nothing else.
        ObtencionCoordenadas ob = (ObtencionCoordenadas) Arqueo.getInstancia().getEntityManager().find(ObtencionCoordenadas.class, obC.getIdObtencionCoordenadas());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        // The national id and the source text are written unconditionally, so the archaeological
        // entity relation must be set.
        filaDeDatos.createCell(1).setCellValue(ob.getEntidadArqueologica().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(ob.getFuenteYCaracteristicas());
        // Each lookup relation and each numeric field is null-checked, so any of column 3 and
        // columns 5 through 10 may be left without a cell.
        if (ob.getMedioObtencionId() != null) {
            filaDeDatos.createCell(3).setCellValue(ob.getMedioObtencionId().getMedio());
        }
        filaDeDatos.createCell(4).setCellValue(ob.getEspecificarMedioObtencion());
        if (ob.getModalidadPrecisionId() != null) {
            filaDeDatos.createCell(5).setCellValue(ob.getModalidadPrecisionId().getModalidad());
        }
        if (ob.getMetros() != null) {
            // Metres and, below, pixel size are written as integers via intValue, which discards
            // any fraction.
            filaDeDatos.createCell(6).setCellValue(ob.getMetros().intValue());
        }
        if (ob.getEscalaCartograficaId() != null) {
            filaDeDatos.createCell(7).setCellValue(ob.getEscalaCartograficaId().getEscala());
        }
        if (ob.getTamanoPixel() != null) {
            filaDeDatos.createCell(8).setCellValue(ob.getTamanoPixel().intValue());
        }
        if (ob.getTipoTransformacionDatum() != null) {
            filaDeDatos.createCell(9).setCellValue(ob.getTipoTransformacionDatum().getTipoTransformacionDatum());
        }
        if (ob.getMedioTransformacion() != null) {
            filaDeDatos.createCell(10).setCellValue(ob.getMedioTransformacion());
        }

        // Same back-link as the other sheets: row cta of column A in 'Entidad arqueologica', shown
        // as the internal entity id.
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + ob.getEntidadArqueologica().getIdEntidadArqueologica());
        // Sizes column indexes 0 through 10, matching the eleven header labels written above.
        for (int i = 0; i < 11; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends one location row to the sheet named "Localización " with its trailing space. Every
     * call must use that exact name to land on the same sheet.
     */
    public static void crearLocalizacion(Localizacion loc, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Localización ", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Región");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Provincia");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Comuna");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Ciudad o pueblo");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Referencias de Localización");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Rol propiedad");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Nombre de vía");
            fila.getCell(8).setCellStyle(negrita(excel));
            fila.createCell(9).setCellValue("Tipo de vía");
            fila.getCell(9).setCellStyle(negrita(excel));
            fila.createCell(10).setCellValue("Numeración");
            fila.getCell(10).setCellStyle(negrita(excel));
        }

        // The reloaded location is the source of every value; loc contributes only its id.
        Localizacion lol = (Localizacion) Arqueo.getInstancia().getEntityManager().find(Localizacion.class, loc.getIdLocalizacion());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(lol.getEntidadArqueologica().getIdNacional());
        // Region, province and commune are reached through the commune's chain of parents, and
        // each level is checked before going up. A commune without a province fills column 4 only;
        // a province without a region fills columns 3 and 4.
        if (lol.getComunaId() != null) {
            filaDeDatos.createCell(4).setCellValue(lol.getComunaId().getNombre());
            if (lol.getComunaId().getProvinciaId() != null) {
                filaDeDatos.createCell(3).setCellValue(lol.getComunaId().getProvinciaId().getNombre());
                if (lol.getComunaId().getProvinciaId().getRegionId() != null) {
                    filaDeDatos.createCell(2).setCellValue(lol.getComunaId().getProvinciaId().getRegionId().getNombre());
                }
            }
        }
        // City, relative location, property role and street name are written without checks.
        filaDeDatos.createCell(5).setCellValue(lol.getCiudadPueblo());
        filaDeDatos.createCell(6).setCellValue(lol.getLocalizacionRelativa());
        filaDeDatos.createCell(7).setCellValue(lol.getRolPropiedad());
        filaDeDatos.createCell(8).setCellValue(lol.getNombreVia());
        // The street type is an optional lookup, and the street number is written as an integer
        // only when present.
        if (lol.getTipoViaId() != null) {
            filaDeDatos.createCell(9).setCellValue(lol.getTipoViaId().getTipoVia());
        }
        if (lol.getNumeracion() != null) {
            filaDeDatos.createCell(10).setCellValue(lol.getNumeracion().intValue());
        }

        // Back-link to the entity row; with cta = 12 the address is 'Entidad arqueologica'!A12.
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + lol.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 10 after each appended row.
        for (int i = 0; i < 11; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends a description row to the 'descripcion' sheet, flattening functional typologies,
     * period flags and specific periods into comma-separated text.
     */
    public static void crearHojaDescripcion(Descripcion desC, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("descripcion", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Tipología funcional preponderante");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Observaciones a la funcionalidad del contexto");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Potencial estatigráfico");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Componentes culturales");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Periodo");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Periodo especifico");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Superficie total del sitio arqueológico (m2)");
            fila.getCell(8).setCellStyle(negrita(excel));
            fila.createCell(9).setCellValue("Superficie escavada (m2)");
            fila.getCell(9).setCellStyle(negrita(excel));
        }

        Descripcion des = (Descripcion) Arqueo.getInstancia().getEntityManager().find(Descripcion.class, desC.getIdDescripcion());
        // Reads the last row number after any header was added. On a fresh sheet that is the
        // header's own index, so the data lands right below it, the same position ultimaFila + 1
        // gives elsewhere.
        HSSFRow filaDeDatos = hoja.createRow(hoja.getLastRowNum() + 1);
        filaDeDatos.createCell(1).setCellValue(des.getEntidadArqueologica().getIdNacional());
        String tipologia = "";
        // Typologies are joined with ", " and trimmed; with an empty collection column 2 gets no
        // cell.
        for (TipologiaFuncional tpf : des.getTipologiaFpCollection()) {
            tipologia += tpf.getTipologia() + ", ";
        }
        if (tipologia.length() != 0) {
            filaDeDatos.createCell(2).setCellValue(tipologia.substring(0, tipologia.length() - 2));
        }
        filaDeDatos.createCell(3).setCellValue(des.getObservacionesFuncionalidadContexto());
        if (des.getPotencialEstratigraficoId() != null) {
            filaDeDatos.createCell(4).setCellValue(des.getPotencialEstratigraficoId().getPotencial());
        }
        if (des.getComponentesCulturalesId() != null) {
            filaDeDatos.createCell(5).setCellValue(des.getComponentesCulturalesId().getComponentes());
        }
        // Period names are appended in a fixed order, each followed by ", ". With the prehispanic
        // and historic flags set, the text is "Prehispánico, Histórico, " before trimming.
        String periodos = "" + (des.getPeriodoPrehispanico() ? "Prehispánico, " : "");
        periodos += (des.getPeriodoHistorico() ? "Histórico, " : "");
        periodos += (des.getPeriodoSubactual() ? "Subactual, " : "");
        periodos += (des.getPeriodoActual() ? "Actual, " : "");
        // "Indeterminado" is used only when none of the four named periods is set; if any of them
        // is set, the indeterminate flag is ignored. With no flag set, the string stays empty and
        // column 6 gets no cell.
        periodos = periodos.length() == 0 && des.getPeriodoIndeterminado() ? "Indeterminado, " : periodos;

        // Trimming two characters removes the trailing ", " left by the last appended period.
        if (periodos.length() != 0) {
            filaDeDatos.createCell(6).setCellValue(periodos.substring(0, periodos.length() - 2));
        }
        String periodosEspecificos = "";
        // Specific periods follow the same append-then-trim join as the typologies, into column 7.
        for (PeriodoEspecifico p : des.getPeriodoEspecificoCollection()) {
            periodosEspecificos += p.getPeriodoEspecifico() + ", ";
        }
        if (periodosEspecificos.length() != 0) {
            filaDeDatos.createCell(7).setCellValue(periodosEspecificos.substring(0, periodosEspecificos.length() - 2));
        }
        // Both surfaces are converted without null checks, so a missing total or excavated surface
        // throws NullPointerException.
        filaDeDatos.createCell(8).setCellValue(des.getSuperficieTotalSa().doubleValue());
        filaDeDatos.createCell(9).setCellValue(des.getSuperficieExcabada().doubleValue());

        // The back-link cell is created last, after all data cells.
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + des.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 9, matching the ten header labels.
        for (int i = 0; i < 10; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends an environmental row to the sheet named with a trailing space. The altitude is
     * written as an integer and must be present; the landform fields are written as they are.
     */
    public static void crearHojaDescripcionAmbiental(DescripcionAmbiental descA, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Descripción ambiental del emplazamiento ", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Altitud");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Método o instrumento de obtención de la altitud");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Macroforma");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Mesoforma");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Microforma");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Cubierta vegetacional");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Cobertura espacial de la cubierta vegetacional");
            fila.getCell(8).setCellStyle(negrita(excel));
            fila.createCell(9).setCellValue("Pendiente general");
            fila.getCell(9).setCellStyle(negrita(excel));
            fila.createCell(10).setCellValue("Descripción del suelo");
            fila.getCell(10).setCellStyle(negrita(excel));
            fila.createCell(11).setCellValue("Observaciones sobre la geoforma");
            fila.getCell(11).setCellStyle(negrita(excel));
            fila.createCell(12).setCellValue("Observaciones a la descripción ambiental del desplazamamiento");
            fila.getCell(12).setCellStyle(negrita(excel));
        }

        // Reloads the entity so the vegetation collection and the slope lookup are read from the
        // managed instance.
        DescripcionAmbiental des = (DescripcionAmbiental) Arqueo.getInstancia().getEntityManager().find(DescripcionAmbiental.class, descA.getIdDescripcionAmbiental());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(des.getEntidadArqueologica().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(des.getAltitud().intValue());
        filaDeDatos.createCell(3).setCellValue(des.getMetodoMedicionAltitud());
        filaDeDatos.createCell(4).setCellValue(des.getMacroforma());
        filaDeDatos.createCell(5).setCellValue(des.getMesoforma());
        filaDeDatos.createCell(6).setCellValue(des.getMicroforma());

        String cubiertaVegetacional = "";
        String coberturaEspacial = "";
        // Each CubiertaYCobertura entry feeds two parallel lists, so the nth item in column 7 and
        // the nth item in column 8 come from the same entry. For example, entries (forest, dense)
        // and (scrub, sparse) give "forest, scrub" and "dense, sparse". Both nested lookups are
        // read unchecked and must be set on every entry.
        for (CubiertaYCobertura desVegetacional : des.getCubiertaYCoberturaCollection()) {
            cubiertaVegetacional += desVegetacional.getCubiertaVegetacional().getCubiertaVegetacional() + ", ";
            coberturaEspacial += desVegetacional.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional() + ", ";
        }

        // Each list is trimmed of its final ", " and written only when at least one entry existed.
        if (cubiertaVegetacional.length() != 0) {
            filaDeDatos.createCell(7).setCellValue(cubiertaVegetacional.substring(0, cubiertaVegetacional.length() - 2));
        }
        if (coberturaEspacial.length() != 0) {
            filaDeDatos.createCell(8).setCellValue(coberturaEspacial.substring(0, coberturaEspacial.length() - 2));
        }
        // The general slope is an optional lookup; the soil and the two observation fields are
        // written unconditionally.
        if (des.getPendienteGeneralId() != null) {
            filaDeDatos.createCell(9).setCellValue(des.getPendienteGeneralId().getPendienteGeneral());
        }
        filaDeDatos.createCell(10).setCellValue(des.getSuelo());
        filaDeDatos.createCell(11).setCellValue(des.getObservacionesGeoforma());
        filaDeDatos.createCell(12).setCellValue(des.getObservacionesAmbientalEmplazamiento());

        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + des.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 12, matching the thirteen header labels.
        for (int i = 0; i < 13; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends a cultural-evidence row, joining the movable and immovable evidence collections into
     * columns 4 and 5.
     */
    public static void crearEvidenciasCulturales(EvidenciasCulturales evC, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Evidencias culturales ", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Observaciones a las evidencias muebles");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Observaciones a las evidencias inmuebles");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Evidencias muebles");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Evidencias inmuebles");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("¿Pertenece a colección?");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Entidad depositaria");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Descripción de la colección");
            fila.getCell(8).setCellStyle(negrita(excel));
        }

        EvidenciasCulturales evc = (EvidenciasCulturales) Arqueo.getInstancia().getEntityManager().find(EvidenciasCulturales.class, evC.getIdEvidenciasCulturales());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(evc.getEntidadArqueologica().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(evc.getObservacionesEvidenciasMuebles());
        filaDeDatos.createCell(3).setCellValue(evc.getObservacionesEvidenciasInmuebles());

        // Both joins are built fully before either cell is written, each with the same
        // append-then-trim rule.
        String evcMuebles = "";
        for (EvidenciaMueble em : evc.getEvidenciaMuebleCollection()) {
            evcMuebles += em.getEvidenciaMueble() + ", ";
        }
        String evcInMuebles = "";
        for (EvidenciaInmueble em : evc.getEvidenciaInmuebleCollection()) {
            evcInMuebles += em.getEvidenciaInmueble() + ", ";
        }

        if (evcMuebles.length() != 0) {
            filaDeDatos.createCell(4).setCellValue(evcMuebles.substring(0, evcMuebles.length() - 2));
        }
        if (evcInMuebles.length() != 0) {
            filaDeDatos.createCell(5).setCellValue(evcInMuebles.substring(0, evcInMuebles.length() - 2));
        }
        // Column 6, headed as a yes/no question, receives the collection type's text, and stays
        // empty when no type is set.
        if (evc.getTipoColeccion() != null) {
            filaDeDatos.createCell(6).setCellValue(evc.getTipoColeccion().getTipoColeccion());
        }
        filaDeDatos.createCell(7).setCellValue(evc.getEntidadDepositaria());
        filaDeDatos.createCell(8).setCellValue(evc.getDescripcionColeccion());

        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + evc.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 8 for the nine header labels.
        for (int i = 0; i < 9; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Spreads a source record over three sheets by handing each child to its writer: other
     * interventions first, then scientific interventions, then field and office records. Every
     * child row links to the same row cta. An empty collection writes nothing for that kind, not
     * even its sheet or header, because the sheet is created only inside the called writer.
     */
    public static void crearRegistroFuentes(RegistroFuentes registroF, HSSFWorkbook excel, int cta) {
        for (OtrasIntervenciones otr : registroF.getOtrasIntervencionesCollection()) {
            crearOtrasIntervenciones(otr, excel, cta);
        }
        for (IntervencionCientifica ic : registroF.getIntervencionCientificaCollection()) {
            crearIntervencionCientifica(ic, excel, cta);
        }
        for (RegistroTerrenoGabinete rtg : registroF.getRegistroTerrenoGabineteCollection()) {
            crearRegistroEnTerrenoYGabinete(rtg, excel, cta);
        }
    }

    /**
     * Appends one data-record row to its sheet. Unlike the crear methods, it takes no row number,
     * adds no hyperlink and puts the national id in column 0; the entity is reached through the
     * source record.
     */
    public static void obtenerRegistroDatos(RegistroDatos regD, HSSFWorkbook excel) {
        HSSFSheet hoja = crearUObtenerHoja("Registro fuentes - Registro datos", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Entidad arqueologica ");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Responsable de la fuente");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Responsable del registro en terreno");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Fecha de registro en terreno");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Responsable del registro en gabinete");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Fecha de registro en gabinete");
            fila.getCell(5).setCellStyle(negrita(excel));
        }

        // Reloads by id; the national id then comes through the source record's entity, and both
        // links in that chain must be set.
        RegistroDatos reg = (RegistroDatos) Arqueo.getInstancia().getEntityManager().find(RegistroDatos.class, regD.getIdRegistroDatos());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(0).setCellValue(reg.getRegistroFuentesId().getEntidadArqueologicaId().getIdNacional());
        filaDeDatos.createCell(1).setCellValue(reg.getResponsableFuente());
        filaDeDatos.createCell(2).setCellValue(reg.getResponsableRegistroTerreno());
        // Dates are written only when present, while the responsible-person fields are written
        // unconditionally.
        if (reg.getFechaRegistroTerreno() != null) {
            filaDeDatos.createCell(3).setCellValue(reg.getFechaRegistroTerreno());
        }
        filaDeDatos.createCell(4).setCellValue(reg.getResponsableRegistroGabinete());
        if (reg.getFechaRegistroGabinete() != null) {
            filaDeDatos.createCell(5).setCellValue(reg.getFechaRegistroGabinete());
        }
        // The bound is inclusive, so column indexes 0 through 6 are sized, one more than the six
        // header labels.
        for (int i = 0; i <= 6; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends an "other intervention" row, reaching the entity through the source record. The
     * intervention type, the year and the financing project type are read without null checks and
     * must be present.
     */
    public static void crearOtrasIntervenciones(OtrasIntervenciones otrasA, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Registro fuentes - Otras intervenciones", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Intervención cientifica realizada");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Titulo");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Medio de publicación  o entrega");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Año de la fuente");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Nombre del organismo mandante");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Responsable o autor");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Tipo proyecto según financiamiento");
            fila.getCell(8).setCellStyle(negrita(excel));
        }

        // Reloads the managed entity by its id before reading any field.
        OtrasIntervenciones otr = (OtrasIntervenciones) Arqueo.getInstancia().getEntityManager().find(OtrasIntervenciones.class, otrasA.getIdOtrasIntervenciones());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(otr.getRegistroFuentesId().getEntidadArqueologicaId().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(otr.getTipoOtraIntervencionId().getIntervencion());
        filaDeDatos.createCell(3).setCellValue(otr.getNombreDeLaFuente());
        filaDeDatos.createCell(4).setCellValue(otr.getMedioPublicacionEntrega());
        // The year is written as an integer through intValue.
        filaDeDatos.createCell(5).setCellValue(otr.getAnnoFuente().intValue());
        filaDeDatos.createCell(6).setCellValue(otr.getNombreOrganismoMandante());
        filaDeDatos.createCell(7).setCellValue(otr.getResponsable());
        filaDeDatos.createCell(8).setCellValue(otr.getTipoOtroProyectoFinanciamientoId().getTipoProyecto());

        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        // The link text uses the internal id reached through the same source-record chain as
        // column 1.
        filaDeDatos.getCell(0).setCellValue("" + otr.getRegistroFuentesId().getEntidadArqueologicaId().getIdEntidadArqueologica());

        for (int i = 0; i < 9; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends a scientific-intervention row. The year and the financing project type must be
     * present; the intervention type is optional.
     */
    public static void crearIntervencionCientifica(IntervencionCientifica intC, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Registro fuentes - Intervencion cientifica", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Intervención cientifica realizada   ");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Titulo   ");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Autor  ");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue(" Medio de publicación o entrega  ");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue(" Año de la fuente  ");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue(" Nombre del organismo mandante ");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue(" Tipo proyecto según financiamiento");
            fila.getCell(8).setCellStyle(negrita(excel));
        }

        IntervencionCientifica intervencion = (IntervencionCientifica) Arqueo.getInstancia().getEntityManager().find(IntervencionCientifica.class, intC.getIdIntervencionCientifica());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(intervencion.getRegistroFuentesId().getEntidadArqueologicaId().getIdNacional());
        // A missing type writes an explicit empty string, so cell 2 always exists here, while the
        // other methods leave optional cells uncreated.
        if (intervencion.getTipoIntervencionId() != null) {
            filaDeDatos.createCell(2).setCellValue(intervencion.getTipoIntervencionId().getIntervencion());
        } else {
            filaDeDatos.createCell(2).setCellValue("");
        }

        filaDeDatos.createCell(3).setCellValue(intervencion.getNombreDeLaFuente());
        filaDeDatos.createCell(4).setCellValue(intervencion.getResponsable());
        filaDeDatos.createCell(5).setCellValue(intervencion.getMedioPublicacionEntrega());
        // The year is written as an integer, and the financing project type is read unchecked.
        filaDeDatos.createCell(6).setCellValue(intervencion.getAnnoFuente().intValue());
        filaDeDatos.createCell(7).setCellValue(intervencion.getNombreOrganismoMandante());
        filaDeDatos.createCell(8).setCellValue(intervencion.getTipoProyectoFinanciamientoId().getTipoProyecto());

        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + intervencion.getRegistroFuentesId().getEntidadArqueologicaId().getIdEntidadArqueologica());

        for (int i = 0; i < 9; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends a field-and-office record row. Unlike obtenerRegistroDatos, the dates here are
     * written without a null check.
     */
    public static void crearRegistroEnTerrenoYGabinete(RegistroTerrenoGabinete intregistro, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Registro fuentes - Registro en terreno y gabinete", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Responsable del registro en terreno");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Fecha");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Responsable del registro en gabinete");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Fecha");
            fila.getCell(5).setCellStyle(negrita(excel));
        }

        // Reloads by the key returned from getRegistroTerrenoGabineteId; the entity is then
        // reached through its source record.
        RegistroTerrenoGabinete registro = (RegistroTerrenoGabinete) Arqueo.getInstancia().getEntityManager().find(RegistroTerrenoGabinete.class, intregistro.getRegistroTerrenoGabineteId());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        filaDeDatos.createCell(1).setCellValue(registro.getRegistroFuentesId().getEntidadArqueologicaId().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(registro.getResponsableRegistroTerreno());
        filaDeDatos.createCell(3).setCellValue(registro.getFechaRegistroTerreno());
        filaDeDatos.createCell(4).setCellValue(registro.getResponsableRegistroGabinete());
        filaDeDatos.createCell(5).setCellValue(registro.getFechaRegistroGabinete());

        // Back-link to row cta of the entity sheet, labelled with the internal id.
        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + registro.getRegistroFuentesId().getEntidadArqueologicaId().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 5 for the six header labels.
        for (int i = 0; i < 6; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Appends a conservation row. The three protection types are optional lookups, while land uses
     * and alteration types are joined into columns 8 and 9.
     */
    public static void crearConservacion(Conservacion c, HSSFWorkbook excel, int cta) {
        HSSFSheet hoja = crearUObtenerHoja("Conservacion", excel);
        int ultimaFila = hoja.getLastRowNum();
        HSSFRow fila = null;

        if (hoja.getRow(ultimaFila) == null) {
            fila = hoja.createRow(ultimaFila);
            fila.setHeightInPoints(35);
            fila.createCell(0).setCellValue("Identificador interno");
            fila.getCell(0).setCellStyle(negrita(excel));
            fila.createCell(1).setCellValue("Identificador único nacional");
            fila.getCell(1).setCellStyle(negrita(excel));
            fila.createCell(2).setCellValue("Decreto");
            fila.getCell(2).setCellStyle(negrita(excel));
            fila.createCell(3).setCellValue("Nombre de la área protegida");
            fila.getCell(3).setCellStyle(negrita(excel));
            fila.createCell(4).setCellValue("Otro instrumento de protección");
            fila.getCell(4).setCellStyle(negrita(excel));
            fila.createCell(5).setCellValue("Tipo de área protegida");
            fila.getCell(5).setCellStyle(negrita(excel));
            fila.createCell(6).setCellValue("Tipo de instrumento de protección");
            fila.getCell(6).setCellStyle(negrita(excel));
            fila.createCell(7).setCellValue("Monumentos históricos");
            fila.getCell(7).setCellStyle(negrita(excel));
            fila.createCell(8).setCellValue("Uso de suelos");
            fila.getCell(8).setCellStyle(negrita(excel));
            fila.createCell(9).setCellValue("Tipo de alteraciones");
            fila.getCell(9).setCellStyle(negrita(excel));
        }

        Conservacion conservacion = (Conservacion) Arqueo.getInstancia().getEntityManager().find(Conservacion.class, c.getIdConservacion());
        HSSFRow filaDeDatos = hoja.createRow(ultimaFila + 1);

        // Decree, protected-area name and other instrument are written unconditionally; only the
        // lookups below are guarded.
        filaDeDatos.createCell(1).setCellValue(conservacion.getEntidadArqueologica().getIdNacional());
        filaDeDatos.createCell(2).setCellValue(conservacion.getDecreto());
        filaDeDatos.createCell(3).setCellValue(conservacion.getNombreAreaProtegida());
        filaDeDatos.createCell(4).setCellValue(conservacion.getOtroInstrumentoProteccion());

        if (conservacion.getTipoAreaProtegida() != null) {
            filaDeDatos.createCell(5).setCellValue(conservacion.getTipoAreaProtegida().getTipoAreaProtegida());
        }
        if (conservacion.getTipoInstrumentoProteccion() != null) {
            filaDeDatos.createCell(6).setCellValue(conservacion.getTipoInstrumentoProteccion().getTipoInstrumentoProteccion());
        }
        if (conservacion.getTipoMonumentoHistorico() != null) {
            filaDeDatos.createCell(7).setCellValue(conservacion.getTipoMonumentoHistorico().getTipoMonumentoHistorico());
        }
        // Land uses are joined with ", " and trimmed; an empty collection leaves column 8 without
        // a cell.
        String usoSuelos = "";
        for (UsoSuelo suelos : conservacion.getUsoSueloCollection()) {
            usoSuelos += suelos.getUsoSuelo() + ", ";
        }
        if (usoSuelos.length() != 0) {
            filaDeDatos.createCell(8).setCellValue(usoSuelos.substring(0, usoSuelos.length() - 2));
        }
        String alteraciones = "";
        // Alteration types use the same join into column 9.
        for (TipoAlteracion altera : conservacion.getTipoAlteracionCollection()) {
            alteraciones += altera.getTipoAlteracion() + ", ";
        }
        if (alteraciones.length() != 0) {
            filaDeDatos.createCell(9).setCellValue(alteraciones.substring(0, alteraciones.length() - 2));
        }

        HSSFHyperlink link = new HSSFHyperlink(HSSFHyperlink.LINK_DOCUMENT);
        link.setAddress("'Entidad arqueologica'!A" + cta);
        filaDeDatos.createCell(0).setHyperlink(link);
        filaDeDatos.getCell(0).setCellValue("" + conservacion.getEntidadArqueologica().getIdEntidadArqueologica());
        // Autosizes column indexes 0 through 9, matching the ten header labels.
        for (int i = 0; i < 10; i++) {
            hoja.autoSizeColumn(i);
        }
    }

    /**
     * Returns the sheet with this name, creating it when absent. Every writer funnels through
     * here, which lets successive calls append to one sheet. Names are used as given, trailing
     * spaces included, so "Localización " and "Localización" name two different sheets.
     */
    public static HSSFSheet crearUObtenerHoja(String nombre, HSSFWorkbook excel) {
        HSSFSheet hoja = excel.getSheet(nombre);
        if (hoja == null) {
            hoja = excel.createSheet(nombre);
        }
        return hoja;
    }

    public static void main(String[] asd) {

    }

    /**
     * Creates the cell at index cell, writes the text and applies a new bold style from negrita;
     * the Representacion header uses this for each label.
     */
    public static void asignarValorACelda(HSSFRow fila, HSSFWorkbook workbook, int cell, String cellValue) {
        (fila.createCell(cell)).setCellValue(cellValue);
        fila.getCell(cell).setCellStyle(ExcelUtil.negrita(workbook));
    }

    static void crearFilaCoordenadas(Representacion rep, HSSFWorkbook excel, int cta) {
        crearUObtenerHoja("Datos de Coordenadas", excel);
    }

}
