/*
 * Labels list cells for CondicionRegistroCoordenadas items with their getValor text, falling back
 * to the placeholder constant for a null item.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;

public class CondicionRegistroCoordenadasRenderer extends GenericListRenderer<CondicionRegistroCoordenadas> {

    @Override
    public void dibujar(CondicionRegistroCoordenadas t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getValor());
        }
    }

}
