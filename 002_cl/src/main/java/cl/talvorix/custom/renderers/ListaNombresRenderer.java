/*
 * Labels list cells for Nombre items with the name; items must be non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.Nombre;

public class ListaNombresRenderer extends GenericListRenderer<Nombre>{

    @Override
    public void dibujar(Nombre t) {
        setText(t.getNombre());
    }

}
