/*
 * Fills each cell of a table whose rows are ResumenBusqueda objects, choosing a column layout by
 * the row's runtime type. setValuesFromObject is called per cell; it ignores rowIndex and hands
 * the column to one of two drawing methods. Each method writes exactly one string per handled
 * column through the inherited setTextAndTooltip.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.custom.pantallasIniciales.ResumenBusqueda;
import cl.talvorix.custom.pantallasIniciales.ResumenEntidad;
import cl.talvorix.custom.pantallasIniciales.ResumenEntidadAdministrador;

public class TablaRegistrosRenderer extends RendererTablaVector<ResumenBusqueda> {

    @Override
    public void setValuesFromObject(ResumenBusqueda object, int rowIndex, int columnIndex) {

        // The administrator check runs first; an object matching neither type gets no text set by
        // this method.
        if(object instanceof ResumenEntidadAdministrador){
            dibujarResumenAdministrador(object, columnIndex);
        }
        else if(object instanceof ResumenEntidad){
            dibujarResumenEntidad(object, columnIndex);
        }

    }

    public void dibujarResumenAdministrador(ResumenBusqueda object, int columnIndex){
        ResumenEntidadAdministrador resumen = (ResumenEntidadAdministrador)(object);
        // Eight columns, 0 to 7. The nullable columns 0, 1, 2 and 7 show "-" for null, while
        // columns 3 to 6 pass their values straight through. Any other index sets nothing.
        if (columnIndex == 0) {
            if(resumen.getFechaImportacion() != null){
                // The date text comes from the object's own toString, so its format depends on the
                // date type.
                super.setTextAndTooltip(resumen.getFechaImportacion().toString());
            }
            else{
                super.setTextAndTooltip("-");
            }
            
        } else if (columnIndex == 1) {
            if(resumen.getCodigoIngreso() != null){
                super.setTextAndTooltip(resumen.getCodigoIngreso());
            }
            else{
                super.setTextAndTooltip("-");
            }
            
        } else if (columnIndex == 2) {
            if(resumen.getFechaIngreso() != null){
                super.setTextAndTooltip(resumen.getFechaIngreso().toString());
            }
            else{
                super.setTextAndTooltip("-");
            }
           
        } else if (columnIndex == 3) {
            super.setTextAndTooltip(resumen.getNombreProyecto());
        }
        else if (columnIndex == 4) {

            super.setTextAndTooltip(resumen.getNombre());
        }

        else if (columnIndex == 5) {
            super.setTextAndTooltip(resumen.getRemitente());
        }

        else if (columnIndex == 6) {
            super.setTextAndTooltip(resumen.getArqueologo());
        }
        else if (columnIndex == 7) {
            if(resumen.getEstado() != null){
                super.setTextAndTooltip(resumen.getEstado());
            }
            else {
                super.setTextAndTooltip("-");
            }
            
        }
    }

    public void dibujarResumenEntidad(ResumenBusqueda object, int columnIndex){

        ResumenEntidad obj = (ResumenEntidad)(object);
        // Seven columns, 0 to 6. Any other index sets nothing.
        if (columnIndex == 0) {
            String nombre = obj.getNombre();
            // Precondition: the name must not be null. A blank or whitespace-only name, for
            // example "   ", shows the placeholder text instead.
            if(nombre.trim().isEmpty()){
                super.setTextAndTooltip("Sin nombre definido");
            }
            else{
            super.setTextAndTooltip(nombre);
            }
        } else if (columnIndex == 1) {
            
            
             // A null category becomes an empty cell, not "-" as in the date columns.
             String categoria = "";
            if(obj.getCategoria() != null){
                categoria = obj.getCategoria();
            }
            super.setTextAndTooltip(""+categoria);
        } 
         else if (columnIndex == 2) {
            if(obj.getFechaImportacion() == null){
                super.setTextAndTooltip("-");
            }
            else{
                // The "" + concatenation converts the value through String.valueOf.
                super.setTextAndTooltip(""+obj.getFechaImportacion());
            }

        } 
        else if (columnIndex == 3) {
            if(obj.getFechaIngreso() == null){
                super.setTextAndTooltip("-");
            }
            else{
                super.setTextAndTooltip(""+obj.getFechaIngreso());
            }
        } else if (columnIndex == 4) {
            // Columns 4 and 5 have no "-" substitute and pass null values straight through.
            super.setTextAndTooltip(obj.getCodigoIngreso());
        } else if (columnIndex == 5) {
            super.setTextAndTooltip(obj.getRemitente());
        } else if (columnIndex == 6) {

            if(obj.getCorrelativoIngreso() == null){
                super.setTextAndTooltip("-");
            }
            else{
                super.setTextAndTooltip(""+obj.getCorrelativoIngreso());
            }
            
        }
    }

}
