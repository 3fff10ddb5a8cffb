/*
 * Labels list cells for Cronologia items with their text; items must be non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.Cronologia;

public class ListaCronologiaRenderer extends GenericListRenderer<Cronologia>{

    @Override
    public void dibujar(Cronologia t) {
        setText(t.getCronologia());
    }

}
