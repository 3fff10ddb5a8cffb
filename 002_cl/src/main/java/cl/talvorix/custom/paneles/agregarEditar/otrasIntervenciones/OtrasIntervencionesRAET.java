/*
 * Fills one table cell from an OtrasIntervenciones row, choosing the value by a column index from
 * 0 to 6.
 */
package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;

/**
 * Renderer for the Otras Intervenciones table.
 */
public class OtrasIntervencionesRAET extends RendererTablaVector<OtrasIntervenciones> {

    /**
     * Columns: type, title, author, medium, year, commissioning body and funding.
     */
    @Override
    public void setValuesFromObject(OtrasIntervenciones object, int rowIndex, int columnIndex) {
        // Columns 0 and 6 show a descriptive text read from the referenced type objects rather
        // than the references themselves.
        if (columnIndex == 0) {
            setTextAndTooltip(object.getTipoOtraIntervencionId().getIntervencion());
        } else if (columnIndex == 1) {
            setTextAndTooltip(object.getNombreDeLaFuente());
        } else if (columnIndex == 2) {
            setTextAndTooltip(object.getResponsable());
        } else if (columnIndex == 3) {
            setTextAndTooltip(object.getMedioPublicacionEntrega());
        } else if (columnIndex == 4) {
            // Concatenating with an empty string turns the numeric year into text, so 1998 becomes
            // "1998".
            setTextAndTooltip("" + object.getAnnoFuente());
        } else if (columnIndex == 5) {
            setTextAndTooltip(object.getNombreOrganismoMandante());
        } else if (columnIndex == 6) {
            setTextAndTooltip(object.getTipoOtroProyectoFinanciamientoId().getTipoProyecto());
        }
    }
}
