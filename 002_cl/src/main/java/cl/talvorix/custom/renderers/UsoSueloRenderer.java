/*
 * Labels each UsoSuelo list item with its getUsoSuelo text, without a null placeholder.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.UsoSuelo;

public class UsoSueloRenderer extends GenericListRenderer<UsoSuelo> {

    @Override
    public void dibujar(UsoSuelo t) {
       setText(t.getUsoSuelo());
    }

}
