/*
 * Labels list cells for CoberturaEspacialVegetacional items, after GenericListRenderer has set the
 * selection colors.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.CoberturaEspacialVegetacional;

public class CoberturaVegetacionalRenderer extends GenericListRenderer<CoberturaEspacialVegetacional> {

    @Override
    public void dibujar(CoberturaEspacialVegetacional t) {
        // A null item, such as an empty combo box selection, shows the select-an-option
        // placeholder.
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getCoberturaEspacialVegetacional());
        }
    }

}
