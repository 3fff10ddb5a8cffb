package cl.talvorix.arqueo.comun.renderers.fichaPostulacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.curriculum.FracasoNegocio;

/**
 * Table cell renderer for FracasoNegocio rows. Columns 0 to 2 show the name, the year and the
 * description, with tooltips matching the text.
 */
public class FracasosRenderer extends RendererTablaVector<FracasoNegocio> {

	@Override
	public void setValuesFromObject(FracasoNegocio object, int rowIndex, int columnIndex) {
		if(columnIndex==0){
			this.setText(object.getNombre());
			this.setToolTipText(object.getNombre());
		}else if(columnIndex==1){
			// Concatenating with "" turns the year into text for setText.
			this.setText(""+object.getAnno());
			this.setToolTipText(""+object.getAnno());
		}else if(columnIndex==2){
			this.setText(object.getDescripcion());
			this.setToolTipText(object.getDescripcion());
		}

	}

}
