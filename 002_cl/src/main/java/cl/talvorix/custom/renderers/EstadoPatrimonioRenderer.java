/*
 * Labels list cells for EstadoPatrimonio items with their description, or the placeholder constant
 * when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.EstadoPatrimonio;

public class EstadoPatrimonioRenderer extends GenericListRenderer<EstadoPatrimonio> {

    @Override
    public void dibujar(EstadoPatrimonio t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getDescripcion());
        }
    }

}
