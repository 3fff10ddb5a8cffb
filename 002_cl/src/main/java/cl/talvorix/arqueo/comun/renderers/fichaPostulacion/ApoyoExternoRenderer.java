package cl.talvorix.arqueo.comun.renderers.fichaPostulacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.ideaDeNegocio.ApoyoExterno;

/**
 * Table cell renderer for ApoyoExterno rows. Columns 0 to 2 show the institution name, the support
 * type name and the year, each with a matching tooltip.
 */
public class ApoyoExternoRenderer extends RendererTablaVector<ApoyoExterno> {

	@Override
	public void setValuesFromObject(ApoyoExterno object, int rowIndex,
			int columnIndex) {
		if(columnIndex==0){
			// The institution and support type are objects, so their getNombre text is shown
			// rather than the objects themselves.
			this.setText(object.getNombreInstitucion().getNombre());
			this.setToolTipText(object.getNombreInstitucion().getNombre());
		}else if(columnIndex==1){
			this.setText(object.getTipoApoyo().getNombre());
			this.setToolTipText(object.getTipoApoyo().getNombre());
		}else if(columnIndex==2){
			this.setText(""+object.getAnno());
			this.setToolTipText(""+object.getAnno());
		}

	}

}
