/*
 * Labels list items with their getTipoColeccion text. A null item shows
 * Constantes.SELECCIONE_UNA_OPCION, so an empty choice still has text.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoColeccion;

public class TipoColeccionRenderer extends GenericListRenderer<TipoColeccion> {

    @Override
    public void dibujar(TipoColeccion t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoColeccion());
        }
    }

}
