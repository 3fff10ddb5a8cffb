/*
 * Table cell renderer for DescripcionExperiencia rows. Columns 0 to 3 show description, company
 * name, city and year, and each tooltip repeats the cell text.
 */
package cl.talvorix.arqueo.comun.renderers.fichaPostulacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.curriculum.DescripcionExperiencia;

public class DescripcionExperienciaRenderer extends
		RendererTablaVector<DescripcionExperiencia> {

	@Override
	public void setValuesFromObject(DescripcionExperiencia object,
			int rowIndex, int columnIndex) {
		if(columnIndex==0){
			this.setText(object.getDescripcion());
			this.setToolTipText(object.getDescripcion());
		}else if(columnIndex==1){
			this.setText(object.getNombreEmpresa());
			this.setToolTipText(object.getNombreEmpresa());
		}else if(columnIndex==2){
			this.setText(object.getCiudad());
			this.setToolTipText(object.getCiudad());
		}else if(columnIndex==3){
			// The year is passed straight to setText, so here getAnno must already return a
			// String.
			this.setText(object.getAnno());
			this.setToolTipText(object.getAnno());
		}

	}

}
