/*
 * Keeps the action buttons of the record selection panel in step with the table selection. When a
 * selection settles, it collects the selected rows and reads each row's state from the panel's
 * entity model. A button is enabled only when every selected row is in the state that button
 * needs. Viewing a record is enabled only when exactly one row is selected.
 */
package cl.talvorix.arqueo.pantallas.flujo.seleccion;

import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.pantallas.flujo.SeleccionarRegistroPanel;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults.ESTADO_FLUJO;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListenerSeleccionIniciador implements ListSelectionListener {

    private JTable table;
    private final SeleccionarRegistroPanel seleccionarRegistroPanel;

    /**
     * Registers this listener on the selection model the table holds at construction, so selection
     * changes made through that model reach valueChanged.
     */
    public ListenerSeleccionIniciador(JTable table, SeleccionarRegistroPanel panelSeleccion) {
        this.table = table;
        this.seleccionarRegistroPanel = panelSeleccion;
        // Listen for changes in the selection
        this.table.getSelectionModel().addListSelectionListener(this);

        // Multiple interval selection allows gaps, such as rows 1 and 4 without 2 and 3, which is
        // why SeleccionRegistros tests each index in the range.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public void valueChanged(ListSelectionEvent e) {
        int firstIndex = -1;
        int lastIndex = -1;

        // ignore adjusting events
        if (e.getValueIsAdjusting()) {
            // While the user is still dragging, intermediate events return here, so the buttons
            // are recomputed once, when the selection settles.
            return;
        }

        if (e.getSource() == table.getSelectionModel() && table.getRowSelectionAllowed()) {
            firstIndex = e.getFirstIndex();
            lastIndex = e.getLastIndex();
        }
        // The full selection is read from the table on every event, because the event's first and
        // last index cover only the rows whose selection changed.
        List<Integer> filasSeleccionadas = SeleccionRegistros.getFilasSeleccionadas(table);

        ESTADO_FLUJO sinEvaluadores = ESTADO_FLUJO.SinEvaluadoresAsignados;
        ESTADO_FLUJO rechazadoArqueologo = ESTADO_FLUJO.RechazadoArqueologo;
        ESTADO_FLUJO aprobadoGeografo = ESTADO_FLUJO.RegistroAprobado;
        ESTADO_FLUJO identificadorAsignado = ESTADO_FLUJO.IdentificadorAsignado;
        ESTADO_FLUJO rechazadoGeografo = ESTADO_FLUJO.RegistroRechazado;

        // Each call ties one required state to one button. For example, two rows both in
        // SinEvaluadoresAsignados enable the assign-evaluators button and disable the assign-ID
        // and publish buttons.
        fijarEstadoBotonSegunEstadoSeleccionado(filasSeleccionadas, sinEvaluadores, seleccionarRegistroPanel.getAsignarEvaluadoresBoton());
        fijarEstadoBotonSegunEstadoSeleccionado(filasSeleccionadas, aprobadoGeografo, seleccionarRegistroPanel.getBotonAsignarId());
        fijarEstadoBotonSegunEstadoSeleccionado(filasSeleccionadas, identificadorAsignado, seleccionarRegistroPanel.getBotonPublicar());
        // the reject notification applies to rows rejected by either reviewer
        boolean rechazoNotificable = tienenMismoEstado(filasSeleccionadas, rechazadoArqueologo.getDescripcion())
                || tienenMismoEstado(filasSeleccionadas, rechazadoGeografo.getDescripcion());
        // Each check needs all rows to share one description, so a selection mixing an
        // archaeologist rejection with a geographer rejection fails both checks and leaves the
        // button disabled.
        seleccionarRegistroPanel.getNotificarRechazoBoton().setEnabled(rechazoNotificable);

        // ver registro
        if (filasSeleccionadas.size() == 1) {
            seleccionarRegistroPanel.getVerRegistroBoton().setEnabled(true);
        } else {
            seleccionarRegistroPanel.getVerRegistroBoton().setEnabled(false);
        }

    }

    /**
     * Enables the button exactly when tienenMismoEstado holds for the state's description, and
     * disables it otherwise, including when nothing is selected.
     */
    public void fijarEstadoBotonSegunEstadoSeleccionado(List<Integer> filasSeleccionadas, ESTADO_FLUJO estadoDado, JButton botonARestringir) {
        if (tienenMismoEstado(filasSeleccionadas, estadoDado.getDescripcion())) {
            botonARestringir.setEnabled(true);
        } else {
            botonARestringir.setEnabled(false);
        }
    }

    /**
     * Returns false for an empty list, so with no selection every state-driven button is disabled.
     * Column 1 of each row holds the state description, compared with equals. Table row indices
     * are used directly as positions in getElements().
     */
    public boolean tienenMismoEstado(List<Integer> filasSeleccionadas, String estado) {
        if (filasSeleccionadas.isEmpty()) {
            return false;
        }
        for (Integer i : filasSeleccionadas) {
            ModeloTablaVector modeloEntidades = seleccionarRegistroPanel.getModeloEntidades();
            List<String> seleccionado = (List<String>) modeloEntidades.getElements().get(i);
            // The first row whose state differs ends the scan with false, so the remaining rows
            // are not read.
            if (!seleccionado.get(1).equals(estado)) {
                return false;
            }
        }
        return true;
    }
}
