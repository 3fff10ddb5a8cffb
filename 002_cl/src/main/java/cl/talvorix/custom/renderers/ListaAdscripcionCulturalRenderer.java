/*
 * Labels list cells for AdscripcionCultural items with their text; items must be non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.AdscripcionCultural;

public class ListaAdscripcionCulturalRenderer extends GenericListRenderer<AdscripcionCultural>{

    @Override
    public void dibujar(AdscripcionCultural t) {
        setText(t.getAdscripcionCultural());
    }

}
