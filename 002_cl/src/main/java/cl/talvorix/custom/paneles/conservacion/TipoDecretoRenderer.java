/*
 * Renders String list entries, showing the Constantes.SELECCIONE_UNA_OPCION prompt in place of an
 * empty string and other text unchanged.
 */
package cl.talvorix.custom.paneles.conservacion;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.custom.renderers.GenericListRenderer;

class TipoDecretoRenderer extends GenericListRenderer<String> {

    @Override
    public void dibujar(String texto) {
        if ("".equals(texto)) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(texto);
        }
    }
}
