/*
 * Fills the cells of one data row for an archaeological entity's multi-valued attributes. Each
 * method starts at the given column and returns how many cells it wrote, so the caller can move
 * its column counter past them. Four of the methods write one cell per entry in a catalog list
 * from the Arqueo singleton's maintenance helper, and put "X" where the entity's own collection
 * contains that entry. procesarCubiertaYCobertura instead always writes three cells of paired
 * vegetation values. A data row only lines up with the header row if the header was built from
 * catalog lists of the same length.
 */
package alsarex;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;

import java.util.HashMap;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;

public class ExportadorColumnasEspeciales {

    /**
     * Writes one cell per condition in the catalog list, in list order, and leaves the cell empty
     * when the entity does not have that condition. An empty catalog writes no cells and returns
     * 0.
     */
    public int procesarEmplazamiento(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica ea) {

        String valor = map.get(ExportarExcel.KEY_EMPLAZAMIENTO);


        // The catalog is fetched on every call, and its order sets the column order for this
        // block.
        List<CondicionEmplazamiento> condiciones =
                Arqueo.getInstancia().getMantenedorUtil().
                getListaCondicionDelEmplazamiento();


        int columnasAgregadas = 0;

        for (int i = 0; i < condiciones.size(); i++) {

            HSSFCell celda = fila.createCell(columna);

            // Membership is decided by the collection's contains, so it depends on how
            // CondicionEmplazamiento defines equals.
            if (ea.getDescripcionAmbiental().
                    getCondicionEmplazamientoCollection().contains(condiciones.get(i))) {

                celda.setCellValue("X");
            } else {
                // An empty string is still written, so every catalog entry gets a real cell and
                // later columns keep their position.
                celda.setCellValue("");
            }
            columna++;
            columnasAgregadas++;

        }

        // Always equals condiciones.size(). For example, 5 conditions starting at column 10 fill
        // columns 10 to 14 and return 5.
        return columnasAgregadas;

    }

    /**
     * Same marking scheme as procesarEmplazamiento, applied to the catalog of predominant
     * functional typologies and the entity description's typology collection.
     */
    public int procesarTipologia(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica entidadArqueologica) {

        String valor = map.get(ExportarExcel.KEY_TIPOLOGIA);

        List<TipologiaFuncional> tipologias =
                Arqueo.getInstancia().getMantenedorUtil().
                getListaTipologiaFuncionalPreponderante();

        int columnasAgregadas = 0;


        int numeroColumnasAgregadas = 0;
        for (TipologiaFuncional t : tipologias) {
            HSSFCell celda = fila.createCell(columna);
            if (entidadArqueologica.getDescripcion().getTipologiaFpCollection().contains(t)) {
                celda.setCellValue("X");
            } else {
                celda.setCellValue("");
            }
            columna++;
            columnasAgregadas++;

        }

        return columnasAgregadas;
    }

    /**
     * Writes exactly three cells, from columna to columna+2, whatever the entity holds. Cell i
     * shows the i-th element's vegetation cover and spatial coverage joined by " / ". Elements
     * after the third are not exported.
     */
    int procesarCubiertaYCobertura(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica entidadArqueologica) {

        int numeroCeldas = 3;

        for (int i = 0; i < numeroCeldas; i++) {
            HSSFCell celda = fila.createCell(columna + i);

            // The collection is read again on every pass and cast to List so that get(i) works.
            // The object at runtime must really be a List.
            List<CubiertaYCobertura> cubiertaYCobertura = (List) entidadArqueologica.
                    getDescripcionAmbiental().
                    getCubiertaYCoberturaCollection();


            // A null list, an empty list and a list shorter than the cell index all leave a blank
            // cell. With 2 elements, cells 0 and 1 are filled and cell 2 is blank.
            if (cubiertaYCobertura == null) {
                celda.setCellValue("");
            } else if (cubiertaYCobertura.isEmpty()) {
                celda.setCellValue("");
            } else if (cubiertaYCobertura.size() <= i) {
                celda.setCellValue("");
            } else {
                CubiertaYCobertura cc = cubiertaYCobertura.get(i);
                celda.setCellValue("" + cc.getCubiertaVegetacional().getCubiertaVegetacional()
                        + " / " + cc.getCoberturaEspacialVegetacional().getCoberturaEspacialVegetacional());
            }

        }

        // Returns the fixed width of 3 rather than a count of entries, because the block is always
        // three columns wide.
        return numeroCeldas;

    }

    /**
     * Marks one column per catalog entry of immovable evidence, checked against the entity's
     * cultural-evidence collection of the same type.
     */
    public int procesarInmuebles(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica entidadArqueologica) {

        List<EvidenciaInmueble> inmuebles =
                Arqueo.getInstancia().getMantenedorUtil().
                getListaEvidenciasInmuebles();
        int columnasAgregadas = 0;
        for (EvidenciaInmueble t : inmuebles) {
            HSSFCell celda = fila.createCell(columna);
            List<EvidenciaInmueble> evidenciasDeEntidad = (List) entidadArqueologica.
                    getEvidenciasCulturales().getEvidenciaInmuebleCollection();

            if (evidenciasDeEntidad.contains(t)) {
                celda.setCellValue("X");
            } else {
                celda.setCellValue("");
            }
            columna++;
            columnasAgregadas++;

        }

        return columnasAgregadas;
    }

    /**
     * Marks one column per catalog entry of movable evidence, checked against the entity's
     * cultural-evidence collection of movable items.
     */
    public int procesarMuebles(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica entidadArqueologica) {

        List<EvidenciaMueble> muebles =
                Arqueo.getInstancia().getMantenedorUtil().
                getListaEvidenciasMuebles();
        int columnasAgregadas = 0;
        for (EvidenciaMueble t : muebles) {
            HSSFCell celda = fila.createCell(columna);
            List<EvidenciaMueble> evidenciasDeEntidad = (List) entidadArqueologica.
                    getEvidenciasCulturales().getEvidenciaMuebleCollection();

            if (evidenciasDeEntidad.contains(t)) {
                celda.setCellValue("X");
            } else {
                celda.setCellValue("");
            }
            columna++;
            columnasAgregadas++;

        }

        return columnasAgregadas;
    }
    
        /**
         * Marks one column per land-use catalog entry, checked against the land-use collection in
         * the entity's conservation data.
         */
        public int procesarUsosDeSuelo(HSSFRow fila, int columna, HashMap<String, String> map, EntidadArqueologica entidadArqueologica) {

        String valor = map.get(ExportarExcel.KEY_TIPOLOGIA);

        List<UsoSuelo> usosSuelo =
                Arqueo.getInstancia().getMantenedorUtil().
                getListaUsosDelSuelo();

        int columnasAgregadas = 0;

        for (UsoSuelo t : usosSuelo) {
            HSSFCell celda = fila.createCell(columna);
            if (entidadArqueologica.getConservacion().getUsoSueloCollection().contains(t)) {
                celda.setCellValue("X");
            } else {
                celda.setCellValue("");
            }
            columna++;
            columnasAgregadas++;

        }

        return columnasAgregadas;
    }


}
