/*
 * Table cell renderer for AntecedenteEducacional rows. Columns 0 to 3 show activity name,
 * institution, city and year, and each tooltip repeats the cell text so truncated values can be
 * read in full.
 */
package cl.talvorix.arqueo.comun.renderers.fichaPostulacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.curriculum.AntecedenteEducacional;

public class AntecedentesEducacionalesRenderer extends
		RendererTablaVector<AntecedenteEducacional> {

	@Override
	public void setValuesFromObject(AntecedenteEducacional object,
			int rowIndex, int columnIndex) {
		if(columnIndex==0){
			this.setText(object.getNombreActividad());
			this.setToolTipText(object.getNombreActividad());
		}else if(columnIndex==1){
			this.setText(object.getInstitucion());
			this.setToolTipText(object.getInstitucion());
		}else if(columnIndex==2){
			this.setText(object.getCiudad());
			this.setToolTipText(object.getCiudad());
		}else if(columnIndex==3){
			// Concatenating with "" turns the year into text for setText.
			this.setText(""+object.getAnno());
			this.setToolTipText(""+object.getAnno());
		}

	}

}
