/*
 * Labels TipoOtroProyectoFinanciamiento list items with their getTipoProyecto text. A null item is
 * checked before the getter call and shows Constantes.SELECCIONE_UNA_OPCION.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoOtroProyectoFinanciamiento;

public class TipoOtroProyectoFinanciamientoRenderer extends GenericListRenderer<TipoOtroProyectoFinanciamiento> {

    @Override
    public void dibujar(TipoOtroProyectoFinanciamiento t) {
        if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoProyecto());
        }
    }

}
