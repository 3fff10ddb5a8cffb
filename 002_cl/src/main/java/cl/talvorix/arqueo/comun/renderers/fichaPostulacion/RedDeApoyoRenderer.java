/*
 * Table cell renderer for RedDeApoyo rows spanning seven columns. Columns 0 to 6 show name,
 * grouping type, organisation goal, region, commune, locality and people in the organisation. Each
 * tooltip repeats the cell text.
 */
package cl.talvorix.arqueo.comun.renderers.fichaPostulacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.curriculum.RedDeApoyo;

public class RedDeApoyoRenderer  extends RendererTablaVector<RedDeApoyo>{

	@Override
	public void setValuesFromObject(RedDeApoyo object, int rowIndex,
			int columnIndex) {
		if(columnIndex==0){
			this.setText(object.getNombre());
			this.setToolTipText(object.getNombre());
		}else if(columnIndex==1){
			// Grouping type, region, commune and people count are objects whose getNombre text is
			// displayed.
			this.setText(object.getTipoDeAgrupacion().getNombre());
			this.setToolTipText(object.getTipoDeAgrupacion().getNombre());
		}else if(columnIndex==2){
			this.setText(object.getObjetivoOrganizacion());
			this.setToolTipText(object.getObjetivoOrganizacion());
		}else if(columnIndex==3){
			this.setText(object.getRegion().getNombre());
			this.setToolTipText(object.getRegion().getNombre());
		}else if(columnIndex==4){
			this.setText(object.getComuna().getNombre());
			this.setToolTipText(object.getComuna().getNombre());
		}else if(columnIndex==5){
			// Locality is plain text and is shown as-is.
			this.setText(object.getLocalidad());
			this.setToolTipText(object.getLocalidad());
		}else if(columnIndex==6){
			this.setText(object.getPersonasEnOrganizacion().getNombre());
			this.setToolTipText(object.getPersonasEnOrganizacion().getNombre());
		}
	}

}
