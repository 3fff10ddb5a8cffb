/*
 * Labels list cells for PotencialEstratigrafico items with the potential text, or the placeholder
 * constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;

public class PotencialEstratigraficoRenderer extends GenericListRenderer<PotencialEstratigrafico>{
 
    @Override
    public void dibujar(PotencialEstratigrafico t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getPotencial());
        }
    }

}
