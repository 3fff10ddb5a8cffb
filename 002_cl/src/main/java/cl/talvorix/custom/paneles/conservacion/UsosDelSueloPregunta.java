/*
 * Swing question panel for choosing land uses for the current entity's conservation record.
 * iniciar fills a ListaConPrioridad with the land-use catalog minus the uses already recorded,
 * which go on the selected side. errorAlLlenar later requires at least one recorded use. The panel
 * has no binding group and no text field; what is selected is read straight from the record's use
 * collection.
 */
package cl.talvorix.custom.paneles.conservacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.custom.listeners.ActualizaTicketsDataListener;
import cl.talvorix.custom.renderers.UsoSueloRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;

public class UsosDelSueloPregunta extends AbstractPanelPregunta {

    public UsosDelSueloPregunta() {
        initComponents();

        // Both JLists get new no-argument models so the panel has models before iniciar installs
        // the filled ones.
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector());
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        listaConPrioridad1 = new cl.talvorix.controles.listaConPrioridad.ListaConPrioridad();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 398, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(62, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * May run more than once; each call rebuilds both models from the catalog and the record, and
     * adds one listener to the newly built available model.
     */
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<UsoSuelo> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaUsosDelSuelo();
        List<UsoSuelo> seleccionadas = (List<UsoSuelo>) ea.getConservacion().getUsoSueloCollection();
        // Entries equal to one already recorded are dropped, so a use never appears on both sides;
        // for example, 8 catalog uses with 3 recorded leave 5 available.
        disponibles.removeAll(seleccionadas);
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector(disponibles));
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector(seleccionadas));
        listaConPrioridad1.getListaSeleccionadas().setCellRenderer(new UsoSueloRenderer());
        listaConPrioridad1.getListaDisponibles().setCellRenderer(new UsoSueloRenderer());
        // The listener is on the available list's model only and is notified when that model
        // reports a change.
        listaConPrioridad1.getListaDisponibles().getModel().addListDataListener(new ActualizaTicketsDataListener());
    }

    public void terminar() {
    }

    public void activar() {
    }

    public void desactivar() {
        // Disabling touches only the list; the header keeps its state.
        listaConPrioridad1.setEnabled(false);
        
    }

    /**
     * Validation reads the record, not the JList: an empty use collection gives the message, and
     * one or more entries give null.
     */
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<UsoSuelo> seleccionadas = (List<UsoSuelo>) ea.getConservacion().getUsoSueloCollection();
        if (seleccionadas.size() == 0) {
            return "Se debe seleccionar alguna categoria en Usos del suelo";
        }
        return null;
    }

    public Object getComponenteImpresion() {
        // Only the list goes into the print set.
        Vector v = new Vector();
        v.add(listaConPrioridad1);
        return v;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.listaConPrioridad.ListaConPrioridad listaConPrioridad1;
    // End of variables declaration//GEN-END:variables
}
