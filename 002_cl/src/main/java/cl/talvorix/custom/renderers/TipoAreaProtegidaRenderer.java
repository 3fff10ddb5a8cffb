/*
 * Labels list items with their getTipoAreaProtegida text. A null item shows
 * Constantes.SELECCIONE_UNA_OPCION instead, so an empty choice has readable text.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;

public class TipoAreaProtegidaRenderer extends GenericListRenderer<TipoAreaProtegida> {

    @Override
    public void dibujar(TipoAreaProtegida t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoAreaProtegida());

        }

    }
}
