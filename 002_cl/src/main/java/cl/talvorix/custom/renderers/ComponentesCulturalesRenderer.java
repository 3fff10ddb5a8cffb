/*
 * Labels list cells for ComponentesCulturales items with their components text, in the colors
 * GenericListRenderer chose for the selection state.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.ComponentesCulturales;

public class ComponentesCulturalesRenderer extends GenericListRenderer<ComponentesCulturales> {


    @Override
    public void dibujar(ComponentesCulturales t) {
        // Null gets the placeholder instead of a getter call.
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getComponentes());
        }
    }

}
