/*
 * Labels list cells for Region items by name, or the placeholder constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.Region;

public class RegionRenderer extends GenericListRenderer<Region>{


    @Override
    public void dibujar(Region t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getNombre());
        }
    }

}
