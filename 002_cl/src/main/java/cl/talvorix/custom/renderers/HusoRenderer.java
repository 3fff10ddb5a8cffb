/*
 * Labels list cells for HusoUtm items as "Huso " plus the value, so a value of 19 shows "Huso 19";
 * null shows the placeholder.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.HusoUtm;

public class HusoRenderer extends GenericListRenderer<HusoUtm> {

    @Override
    public void dibujar(HusoUtm t) {
        if(t==null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }else{
            setText("Huso "+t.getValor());
        }
    }

}
