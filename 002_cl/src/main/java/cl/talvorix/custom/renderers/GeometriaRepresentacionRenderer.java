/*
 * Labels list cells for GeometriaRepresentacion items with their getValor text, or the placeholder
 * constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;

public class GeometriaRepresentacionRenderer extends GenericListRenderer<GeometriaRepresentacion> {

    @Override
    public void dibujar(GeometriaRepresentacion t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getValor());
        }
    }

}
