/*
 * Sets the cell text and tooltip for a table row from an IntervencionCientifica, mapping column
 * indexes 0 to 6 to one property each. Any other index sets nothing.
 */
package cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;

/**
 * Clase via renderer para mostrar Intervenciones Científicas
 */
public class IntervencionesCientificasRAET extends RendererTablaVector<IntervencionCientifica> {

    @Override
    public void setValuesFromObject(IntervencionCientifica object, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            // The type id is dereferenced with no null check, as is the funding id in column 6.
            // The form's errorAlLlenar reports a null in either as an unfilled field.
            setTextAndTooltip(object.getTipoIntervencionId().getIntervencion());
        } else if (columnIndex == 1) {
            setTextAndTooltip(object.getNombreDeLaFuente());
        } else if (columnIndex == 2) {
            setTextAndTooltip(object.getResponsable());
        } else if (columnIndex == 3) {
            setTextAndTooltip(object.getMedioPublicacionEntrega());
        } else if (columnIndex == 4) {
            // Concatenating with an empty string turns the int year into text, so an unset year of
            // 0 shows as "0".
            setTextAndTooltip("" + object.getAnnoFuente());
        } else if (columnIndex == 5) {
            setTextAndTooltip(object.getNombreOrganismoMandante());
        } else if (columnIndex == 6) {
            setTextAndTooltip(object.getTipoProyectoFinanciamientoId().getTipoProyecto());
        }
    }
}
