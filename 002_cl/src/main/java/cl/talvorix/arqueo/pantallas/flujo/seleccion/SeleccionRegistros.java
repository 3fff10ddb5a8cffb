/*
 * Collects a JTable's selected row indices in ascending order, even when the selection has gaps.
 */
package cl.talvorix.arqueo.pantallas.flujo.seleccion;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

public class SeleccionRegistros {

    public static List<Integer> getFilasSeleccionadas(JTable table) {
        int rowIndexStart = table.getSelectedRow();
        int rowIndexEnd = table.getSelectionModel().getMaxSelectionIndex();
        List<Integer> filasSeleccionadas = new ArrayList<>();
        // Scans from the lowest to the highest selected index, keeping only selected rows: rows 2
        // and 5 give [2, 5], and an empty selection yields an empty list.
        for (int r = rowIndexStart; r <= rowIndexEnd; r++) {
            boolean seleccionada = table.isRowSelected(r);
            if (seleccionada) {
                filasSeleccionadas.add(r);
            }
        }
        return filasSeleccionadas;
    }

}
