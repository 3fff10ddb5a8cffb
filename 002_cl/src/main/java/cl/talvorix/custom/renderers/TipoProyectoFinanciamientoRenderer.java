/*
 * Labels TipoProyectoFinanciamiento list items with their getTipoProyecto text. A null item is
 * checked before the getter call and shows Constantes.SELECCIONE_UNA_OPCION.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoProyectoFinanciamiento;

public class TipoProyectoFinanciamientoRenderer extends GenericListRenderer<TipoProyectoFinanciamiento> {

    @Override
    public void dibujar(TipoProyectoFinanciamiento t) {

        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoProyecto());
        }
    }
}
