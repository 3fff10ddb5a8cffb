/*
 * Fills a four-column user table with full name, role, a fixed masked string and email. rowIndex
 * is unused, and other column indexes set nothing.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.Usuario;

public class UsuarioRenderer extends RendererTablaVector<Usuario>{

    /**
     * Column 2 always shows this constant, so no user field is read for that column.
     */
    private static final String CLAVE_OCULTA = "********";

    @Override
    public void setValuesFromObject(Usuario object, int rowIndex, int columnIndex) {
         if(columnIndex == 0){
            super.setTextAndTooltip(object.getNombrecompletoUsuario());
        }
        else if(columnIndex == 1){
            super.setTextAndTooltip(object.getRolUsuario());
        }

        else if(columnIndex == 2){
            super.setTextAndTooltip(CLAVE_OCULTA);
        }
        else if(columnIndex == 3){

            super.setTextAndTooltip(object.getCorreoUsuario());

        }
    }

}
