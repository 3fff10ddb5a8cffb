/*
 * Table cell renderer for FichaPostulacion rows using Arial 12. It shows the business idea name in
 * column 0, the progress percentage in column 1, and the applicant's RUT in column 2.
 */
package cl.talvorix.arqueo.comun.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.modelo.FichaPostulacion;

import java.awt.Font;

public class FichasDePostulacionRenderer extends RendererTablaVector<FichaPostulacion> {
	
	public FichasDePostulacionRenderer(){
		super();
		super.setFont(new Font("Arial", Font.PLAIN, 12));
	}
	
	@Override
	public void setValuesFromObject(FichaPostulacion object, int rowIndex,
			int columnIndex) {
		if(columnIndex==0){
			this.setText(""+object.getIdeaDeNegocio().getNombreNegocio());
		}else if(columnIndex==1){
			// A progress of 75 is shown as "75%".
			this.setText(""+object.getMetadata().getPorcentajeAvance()+"%");
		}else if(columnIndex==2){
			String rut = object.getCurriculum().getDatosPersonales().getRut();
			// A null RUT, or one made only of whitespace, is shown as "Sin rut" instead of a blank
			// cell.
			if(rut!=null && !rut.trim().isEmpty()){
				this.setText(rut);
			}else{
				this.setText("Sin rut");
			}
		}
	}

}
