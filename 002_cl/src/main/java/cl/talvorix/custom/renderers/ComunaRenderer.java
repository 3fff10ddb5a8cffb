/*
 * Labels list cells for Comuna items by name, using the placeholder constant when the list passes
 * null, as for no selection.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.Comuna;

public class ComunaRenderer extends GenericListRenderer<Comuna> {


    @Override
    public void dibujar(Comuna t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getNombre());
        }
    }

}
