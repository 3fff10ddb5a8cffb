/*
 * Labels list items with their getTipoInstrumentoProteccion text. A null item is handled before
 * any getter call and shows Constantes.SELECCIONE_UNA_OPCION as its label.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;

public class TipoInstrumentoProteccionRenderer extends GenericListRenderer<TipoInstrumentoProteccion> {

    @Override
    public void dibujar(TipoInstrumentoProteccion t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
             setText(t.getTipoInstrumentoProteccion());

        }
    }

}
