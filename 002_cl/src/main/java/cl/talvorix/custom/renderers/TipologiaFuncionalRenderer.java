/*
 * Labels each TipologiaFuncional list item with its getTipologia text; a null item gets no
 * placeholder.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.TipologiaFuncional;

public class TipologiaFuncionalRenderer extends GenericListRenderer<TipologiaFuncional> {

    @Override
    public void dibujar(TipologiaFuncional t) {
        setText(t.getTipologia());

    }
}
