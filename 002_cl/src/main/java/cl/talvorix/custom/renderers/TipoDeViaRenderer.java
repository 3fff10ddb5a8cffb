/*
 * Labels list items with their getTipoVia text. A null item shows
 * Constantes.SELECCIONE_UNA_OPCION, so an empty choice still has text.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoVia;

public class TipoDeViaRenderer extends GenericListRenderer<TipoVia> {

    @Override
    public void dibujar(TipoVia t) {

        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoVia());
        }
    }

}
