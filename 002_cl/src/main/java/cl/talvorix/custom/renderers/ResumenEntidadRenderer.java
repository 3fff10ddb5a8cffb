/*
 * Fills table cells from rows held as lists of strings: column index n shows entry n of the row,
 * so each row needs an entry for every column.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;

import java.util.List;

public class ResumenEntidadRenderer extends RendererTablaVector<List<String>> {

    @Override
    public void setValuesFromObject(List<String> object, int rowIndex, int columnIndex) {
        String s = object.get(columnIndex);
        super.setTextAndTooltip(s);
    }

}
