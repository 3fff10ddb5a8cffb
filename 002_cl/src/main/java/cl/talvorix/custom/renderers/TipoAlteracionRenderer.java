/*
 * Labels each TipoAlteracion list item with its getTipoAlteracion text; a null item gets no
 * placeholder.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.TipoAlteracion;

public class TipoAlteracionRenderer extends GenericListRenderer<TipoAlteracion> {

    @Override
    public void dibujar(TipoAlteracion t) {
        setText(t.getTipoAlteracion());
    }

}
