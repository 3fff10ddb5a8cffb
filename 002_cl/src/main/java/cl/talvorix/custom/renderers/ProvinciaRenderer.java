/*
 * Labels list cells for Provincia items by name, or the placeholder constant when the item is
 * null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.Provincia;

public class ProvinciaRenderer extends GenericListRenderer<Provincia>{

    @Override
    public void dibujar(Provincia t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getNombre());
        }
    }

}
