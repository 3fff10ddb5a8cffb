/*
 * Labels list items with their getTipoTransformacionDatum text. A null item is checked before the
 * getter call and shows Constantes.SELECCIONE_UNA_OPCION.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;

public class TipoTransformacionDatumRenderer extends GenericListRenderer<TipoTransformacionDatum> {

    @Override
    public void dibujar(TipoTransformacionDatum t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoTransformacionDatum());
        }
    }

}
