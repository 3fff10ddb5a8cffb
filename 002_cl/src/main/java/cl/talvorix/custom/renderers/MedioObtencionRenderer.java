/*
 * Labels list cells for MedioObtencion items with the medium text, or the placeholder constant
 * when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.MedioObtencion;

public class MedioObtencionRenderer extends GenericListRenderer<MedioObtencion>{

    @Override
    public void dibujar(MedioObtencion t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText(t.getMedio());
        }
    }

}
