/*
 * Labels list cells for EvidenciaInmueble items with their evidence text; the item must be
 * non-null.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;

public class EvidenciaInmuebleRenderer extends GenericListRenderer<EvidenciaInmueble>{

    @Override
    public void dibujar(EvidenciaInmueble t) {
        setText(t.getEvidenciaInmueble());
    }

}
