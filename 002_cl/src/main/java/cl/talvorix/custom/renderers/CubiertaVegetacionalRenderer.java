/*
 * Labels list cells for CubiertaVegetacional items with their cover text, or the placeholder
 * constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.CubiertaVegetacional;

public class CubiertaVegetacionalRenderer extends GenericListRenderer<CubiertaVegetacional> {

    @Override
    public void dibujar(CubiertaVegetacional t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getCubiertaVegetacional());
        }
    }

}
