/*
 * Labels list cells for ModalidadPrecision items with the modality text, or the placeholder
 * constant when the item is null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;

public class ModalidadPrecisionRenderer extends GenericListRenderer<ModalidadPrecision> {

    @Override
    public void dibujar(ModalidadPrecision t) {
        if (t == null) {
            setText(Constantes.SELECCIONE_UNA_OPCION);
        } else {
            setText(t.getModalidad());
        }
    }

}
