/*
 * Turns lists of entity summaries into table rows of strings, and maps selected rows back to
 * entities. crearResumenEntidades walks each summary, calls one agregar helper per column, and
 * appends the finished row to the caller's list. Every helper adds exactly one cell, so each row
 * has ten cells: names, state, latest comment, import date, email, entry code, region, archive
 * place, correlative and, last, the id. Both getEntidadSeleccionada overloads depend on that
 * layout: they parse the last cell as the entity id and load the entity through
 * EntidadArqueologicaUtil.
 */
package cl.talvorix.custom.util;

import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.ComentarioUtil;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

public class ResumenEntidadesUtil {

    /**
     * Import dates are written as day-month-year separated by dashes.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Each element must be a List whose element 0 is an Integer entity id and whose optional
     * element 1 is an Integer state id; any other type throws ClassCastException. One row is
     * appended to listaTotal per element, after whatever rows it already holds.
     */
    public static void crearResumenEntidades(List<Object> entidadesEvaluadoresNull, List<List<String>> listaTotal) {
        for (Object o : entidadesEvaluadoresNull) {
            List<String> listaFila = new ArrayList<String>();

            List listaResumen = (List) o;
            Integer idEntidad = (Integer) listaResumen.get(0);

            agregarNombres(idEntidad, listaFila);

            // The order of these calls fixes the column order, so moving one shifts every later
            // column the table shows.
            agregarEstado(listaResumen, listaFila);

            Integer idEstado = null;
            // A summary holding only the id leaves idEstado null, so the comment cell stays empty;
            // the later cells use only idEntidad.
            if (listaResumen.size() > 1) {
                idEstado = (Integer) listaResumen.get(1); // TODO borrar este
                // magic number
            }
            agregarComentario(idEstado, idEntidad, listaFila);

            agregarFecha(idEstado, idEntidad, listaFila);

            agregarCorreo(idEstado, idEntidad, listaFila);

            agregarNumeroDeIngreso(idEstado, idEntidad, listaFila);

            agregarRegion(idEstado, idEntidad, listaFila);

            agregarLugarEnArchivo(idEstado, idEntidad, listaFila);

            agregarCorrelativoIngreso(idEstado, idEntidad, listaFila);

            // el ultimo es el id
            listaFila.add("" + idEntidad);

            // The id added just before is the row's final cell, which is what the selection
            // methods read back.
            listaTotal.add(listaFila);

        }
    }

    /**
     * Adds the import date formatted with dateFormat, or an empty cell when the id is null or no
     * date is found.
     */
    private static void agregarFecha(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        Date fecha = null;
        if (idEntidad != null) {
            fecha = EntidadArqueologicaUtil.getFechaImportacion(idEntidad);
        }
        if (fecha != null) {
            String fechaString = dateFormat.format(fecha);
            listaFila.add(fechaString);
        } else {
            listaFila.add("");
        }
    }

    /**
     * Looks up the most recent comment for this entity in this state; with no state id, or no
     * comment found, the cell is empty.
     */
    private static void agregarComentario(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        String comentarioString = null;
        if (idEstado != null) {

            comentarioString = ComentarioUtil.getTextoComentarioMasReciente(idEntidad, idEstado);
        }
        if (comentarioString != null) {

            listaFila.add(comentarioString);

        } else {

            listaFila.add("");
        }
    }

    /**
     * With a state id, e.g. summary [7, 3], the cell holds the description of state 3; with [7]
     * alone it holds the SinEvaluadoresAsignados description.
     */
    private static void agregarEstado(List listaResumen, List<String> listaFila) {
        if (listaResumen.size() > 1) {

            Integer idEstado = (Integer) listaResumen.get(1);

            String descripcionEstado = EstadoUtil.getDescripcionEstado(idEstado);

            listaFila.add(descripcionEstado);
        } else {
            EstadoDefaults.ESTADO_FLUJO sinEvaluadores = EstadoDefaults.ESTADO_FLUJO.SinEvaluadoresAsignados;
            listaFila.add(sinEvaluadores.getDescripcion());
        }
    }

    /**
     * Always the first cell of the row, holding the names as returned for the entity.
     */
    private static void agregarNombres(Integer idEntidad, List<String> listaFila) {
        // obtenemos los nombres
        String nombres = NombreUtil.getNombres(idEntidad);

        listaFila.add(nombres);
    }

    /**
     * Returns null when no row is selected; otherwise it parses the last cell of the selected row
     * as the entity id and loads that entity. A non-numeric last cell throws
     * NumberFormatException.
     */
    public static EntidadArqueologica getEntidadSeleccionada(JTable table, ModeloTablaVector modeloEntidades) {
        int index = table.getSelectedRow();
        if (index == -1) {
            return null;

        }
        List<String> seleccionado = (List<String>) modeloEntidades.getElements().get(index);
        String idEntidadString = seleccionado.get(seleccionado.size() - 1); // el id es el
        // ultimo!!
        Integer idEntidad = Integer.parseInt(idEntidadString);
        EntidadArqueologica ea = EntidadArqueologicaUtil.getEntidadArqueologica(idEntidad);
        return ea;

    }

    public static void agregarEntidadesConEstado2(List<Object> entidadesNotificadas, List<List<String>> listaTotal) {
        for (Object o : entidadesNotificadas) {
        }

    }

    /**
     * Both the email cell and the entry-code cell below fall back to an empty string when the id
     * is null or the lookup returns null.
     */
    private static void agregarCorreo(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        String correo = null;
        if (idEntidad != null) {
            correo = EntidadArqueologicaUtil.getEmailDeEntidadArqueologica(idEntidad);
        }
        if (correo != null) {
            listaFila.add(correo);
        } else {
            listaFila.add("");
        }

    }

    private static void agregarNumeroDeIngreso(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        String numIngreso = null;
        if (idEntidad != null) {
            numIngreso = EntidadArqueologicaUtil.getCodigoDeIngresoDeEntidadArqueologica(idEntidad);
        }
        if (numIngreso != null) {
            listaFila.add(numIngreso);
        } else {
            listaFila.add("");
        }

    }

    /**
     * Only a null id gives an empty cell; otherwise the region is added as returned.
     */
    private static void agregarRegion(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        if (idEntidad == null) {
            listaFila.add("");
            return;
        }

        String region = EntidadArqueologicaUtil.getRegion(idEntidad);
        listaFila.add(region);
    }

    private static void agregarCorrelativoIngreso(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        String correlativoIngreso = null;
        if (idEntidad == null) {
            listaFila.add("");
            return;
        }

        // String concatenation turns whatever getCorrelativoIngreso returns into its text form.
        String correlativo = "" + EntidadArqueologicaUtil.getCorrelativoIngreso(idEntidad);
        listaFila.add(correlativo);
    }

    /**
     * Always adds an empty cell, which keeps the correlative and id columns in their positions.
     */
    private static void agregarLugarEnArchivo(Integer idEstado, Integer idEntidad, List<String> listaFila) {
        listaFila.add("");
    }

    /**
     * For each model index in seleccionados, in the given order, reads the id from that row's last
     * cell and loads the entity; jTable1 is not read. An empty index list gives an empty result.
     */
    public static List<EntidadArqueologica> getEntidadSeleccionada(JTable jTable1, ModeloTablaVector modeloEntidades, List<Integer> seleccionados) {
        List<EntidadArqueologica> entidades = new ArrayList<EntidadArqueologica>();
        for (Integer i : seleccionados) {
            List<String> seleccionado = (List<String>) modeloEntidades.getElements().get(i);
            String idEntidadString = seleccionado.get(seleccionado.size() - 1); // el id es el
            // ultimo!!
            Integer idEntidad = Integer.parseInt(idEntidadString);
            EntidadArqueologica ea = EntidadArqueologicaUtil.getEntidadArqueologica(idEntidad);
            entidades.add(ea);

        }
        return entidades;

    }
}
