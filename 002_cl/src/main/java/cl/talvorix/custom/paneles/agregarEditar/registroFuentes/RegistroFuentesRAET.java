/*
 * Renders a RegistroTerrenoGabinete in table cells. Columns 0 to 3 show the terreno responsible,
 * terreno date, gabinete responsible and gabinete date, each as cell text and tooltip.
 */
package cl.talvorix.custom.paneles.agregarEditar.registroFuentes;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;

public class RegistroFuentesRAET extends RendererTablaVector<RegistroTerrenoGabinete>{

    @Override
    public void setValuesFromObject(RegistroTerrenoGabinete object, int rowIndex, int columnIndex) {
        try {
            // For any other column index, setTextAndTooltip is not called.
            if (columnIndex == 0) {
                setTextAndTooltip(object.getResponsableRegistroTerreno());
            } else if (columnIndex == 1) {
                setTextAndTooltip(object.getFechaRegistroTerreno());
            } else if (columnIndex == 2) {
                setTextAndTooltip(object.getResponsableRegistroGabinete());
            } else if (columnIndex == 3) {
                setTextAndTooltip(object.getFechaRegistroGabinete());
            } 
        } catch (Exception e) {
            // A failure while filling a cell is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
