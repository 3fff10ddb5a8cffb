/*
 * Labels list cells for EvidenciaMueble items with their evidence text; items must be non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.EvidenciaMueble;

public class EvidenciaMuebleRenderer extends GenericListRenderer<EvidenciaMueble> {

    @Override
    public void dibujar(EvidenciaMueble t) {
        setText(t.getEvidenciaMueble());
    }

}
