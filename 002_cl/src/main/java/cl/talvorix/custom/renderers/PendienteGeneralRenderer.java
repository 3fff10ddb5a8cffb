/*
 * Labels list cells for PendienteGeneral items with the slope text, or the placeholder constant
 * when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;

public class PendienteGeneralRenderer extends GenericListRenderer<PendienteGeneral>{

    @Override
    public void dibujar(PendienteGeneral t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getPendienteGeneral());
        }
    }

}
