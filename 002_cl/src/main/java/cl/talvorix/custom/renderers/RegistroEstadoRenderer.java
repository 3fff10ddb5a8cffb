/*
 * Fills the first two columns of a table of EntidadArqueologica rows: column 0 joins the entity's
 * names with commas, and column 1 shows its state description, or the no-evaluators message when
 * the state is null. Any other column index sets nothing here.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;

public class RegistroEstadoRenderer extends RendererTablaVector<EntidadArqueologica>{

    public RegistroEstadoRenderer() {
    }


    @Override
    public void setValuesFromObject(EntidadArqueologica object, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {//es el nombre

            String nombre = "";
            // count only switches the separator on after the first name, so names A and B give
            // "A,B".
            int count = 0;
            for(Nombre n : object.getNombreCollection()){
                if (count == 0) {
                    nombre += n.getNombre();
                    count++;
                } else {
                    nombre += "," + n.getNombre();
                }
            }
            setTextAndTooltip(nombre);
        } else if (columnIndex == 1) {//es el estado
            if (object.getEstadoId() == null) {
                setTextAndTooltip("Sin evaluadores asignados");
            } else {
                setTextAndTooltip("" + object.getEstadoId().getDescripcion());
            }
        }
    }

}
