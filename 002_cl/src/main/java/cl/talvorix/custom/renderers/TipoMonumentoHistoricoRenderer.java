/*
 * Labels list items with their getTipoMonumentoHistorico text. A null item is checked before the
 * getter call and shows Constantes.SELECCIONE_UNA_OPCION.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;

public class TipoMonumentoHistoricoRenderer extends GenericListRenderer<TipoMonumentoHistorico> {

    @Override
    public void dibujar(TipoMonumentoHistorico t) {
       if(t == null){
            setText(Constantes.SELECCIONE_UNA_OPCION);
        }
        else{
            setText(t.getTipoMonumentoHistorico());
        }
    }

}
