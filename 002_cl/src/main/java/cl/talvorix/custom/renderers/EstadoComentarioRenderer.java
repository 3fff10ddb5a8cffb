/*
 * Fills the cells of a table of EntidadArqueologica rows, choosing the text by column index: 0
 * joins the entity's names, 1 shows its state, 2 the most recent comment's text, and 3 and 4 the
 * date and time from ComentarioUtil.getFecha. Columns 2 to 4 first ask
 * ComentarioUtil.tieneComentario and show a dash when there is none, so the comment lookups only
 * run for entities that have one. Each cell's text goes through setTextAndTooltip from
 * RendererTablaVector.
 */
package cl.talvorix.custom.renderers;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.persistencia.Comentario;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.util.ComentarioUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EstadoComentarioRenderer extends RendererTablaVector<EntidadArqueologica> {

    /**
     * Shared static formatters, day-month-year for column 3 and 24-hour time for column 4, both
     * applied to the same Date.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");

    public EstadoComentarioRenderer() {
    }

    @Override
    public void setValuesFromObject(EntidadArqueologica entidadArqueologica, int rowIndex, int columnIndex) {
        if (columnIndex == 0) {//es el nombre

            String nombre = "";
            // count marks whether a name has been written yet, so a comma goes only between names:
            // names A, B, C give "A,B,C", and no names give an empty cell.
            int count = 0;
            for (Nombre n : entidadArqueologica.getNombreCollection()) {
                if (count == 0) {
                    nombre += n.getNombre();
                    count++;
                } else {
                    nombre += "," + n.getNombre();
                }
            }

            setTextAndTooltip(nombre);
        } else if (columnIndex == 1) {//es el estado
            // A null state is shown as the no-evaluators message rather than a description.
            if (entidadArqueologica.getEstadoId() == null) {
                setTextAndTooltip("Sin evaluadores asignados");
            } else {
                setTextAndTooltip("" + entidadArqueologica.getEstadoId().getDescripcion());
            }
        } else if (columnIndex == 2) {//el comentario
            if (!ComentarioUtil.tieneComentario(entidadArqueologica)) {
                setTextAndTooltip("-");
                return;
            }
            Comentario c = ComentarioUtil.getComentarioMasReciente(entidadArqueologica);
            if (c == null) {
                setTextAndTooltip("");
            } else {
                setTextAndTooltip(c.getTexto());
            }
        } else if (columnIndex == 3) {
            //es la fecha
            if (!ComentarioUtil.tieneComentario(entidadArqueologica)) {
                setTextAndTooltip("-");
                return;
            }
            Date fecha = ComentarioUtil.getFecha(entidadArqueologica);
            // A comment that exists but yields no date still shows a dash.
            if (fecha == null) {
                setTextAndTooltip("-");
            } else {
                setTextAndTooltip("" + dateFormat.format(fecha));
            }
        } else if (columnIndex == 4) {
            //es la hora
            if (!ComentarioUtil.tieneComentario(entidadArqueologica)) {
                setTextAndTooltip("-");
                return;
            }
            Date fecha = ComentarioUtil.getFecha(entidadArqueologica);
            if (fecha == null) {
                setTextAndTooltip("-");
            } else {
                setTextAndTooltip("" + hourFormat.format(fecha));
            }

        } else if (columnIndex == 5) {
            System.out.println("el objeto es de este tipo " + entidadArqueologica.getClass());
        }
    }

}
