/*
 * Labels list cells for EscalaCartografica items with their scale text, or the placeholder
 * constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.EscalaCartografica;

public class EscalaCartograficaRenderer extends GenericListRenderer<EscalaCartografica> {

    @Override
    public void dibujar(EscalaCartografica t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getEscala());
        }
    }

}
