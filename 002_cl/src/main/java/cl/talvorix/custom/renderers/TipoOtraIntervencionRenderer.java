/*
 * Labels TipoOtraIntervencion list items with their getIntervencion text. A null item shows
 * Constantes.SELECCIONE_UNA_OPCION, so an empty choice has text.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoOtraIntervencion;

public class TipoOtraIntervencionRenderer extends GenericListRenderer<TipoOtraIntervencion> {

    @Override
    public void dibujar(TipoOtraIntervencion t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getIntervencion());

        }
    }

}
