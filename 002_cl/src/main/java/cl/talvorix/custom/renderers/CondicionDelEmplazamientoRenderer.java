/*
 * Labels list cells for CondicionEmplazamiento items with their condition text.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;

public class CondicionDelEmplazamientoRenderer extends GenericListRenderer<CondicionEmplazamiento>{

    @Override
    public void dibujar(CondicionEmplazamiento t) {
        // There is no null branch here: the item must be non-null, since its getter is called
        // directly.
        setText(t.getCondicionEmplazamiento());
    }

}
