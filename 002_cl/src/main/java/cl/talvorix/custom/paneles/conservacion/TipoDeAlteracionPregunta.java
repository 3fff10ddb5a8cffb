/*
 * Swing question panel where the user picks alteration types for the current archaeological
 * entity's conservation record and writes a free-text observation. iniciar loads the catalog of
 * types, drops those already in the record and shows the two groups in a ListaConPrioridad. It
 * also binds the observation text area to the record through a new BindingGroup. errorAlLlenar
 * then checks the record's alteration collection, and getComponenteImpresion hands the list out
 * for printing. The lists show record data only after iniciar runs, since the constructor installs
 * fresh no-argument models.
 */
package cl.talvorix.custom.paneles.conservacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.custom.listeners.ActualizaTicketsDataListener;
import cl.talvorix.custom.renderers.TipoAlteracionRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class TipoDeAlteracionPregunta extends AbstractPanelPregunta {

    public TipoDeAlteracionPregunta() {
        initComponents();

        // setDisponibles receives the catalog here, but the next two lines put new no-argument
        // models on both JLists, so what is shown comes from those models until iniciar replaces
        // them.
        listaConPrioridad1.setDisponibles(Arqueo.getInstancia().getMantenedorUtil().getListaTipoDeAlteracion());
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector());
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector());
    }

    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        listaConPrioridad1 = new cl.talvorix.controles.listaConPrioridad.ListaConPrioridad();
        preguntaDesarrolloReducida1 = new cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida();

        setOpaque(false);

        preguntaDesarrolloReducida1.setLabelText("Describa el estado de conservación");
        // 255 matches the limit passed to getBindingTextoConMaximo in iniciar; keep both values in
        // step if either changes.
        preguntaDesarrolloReducida1.setMaxValue(255);
        preguntaDesarrolloReducida1.setQuestion("Describa el estado de conservación");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 422, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 742, Short.MAX_VALUE)
            .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 742, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(38, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);

        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<TipoAlteracion> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaTipoDeAlteracion();
        List<TipoAlteracion> seleccionadas = (List<TipoAlteracion>) ea.getConservacion().getTipoAlteracionCollection();

        // removeAll depends on TipoAlteracion equality: any catalog entry equal to one already in
        // the record is taken out, so no type is offered in both lists. With a catalog of 5 types
        // and 2 selected, 3 remain available.
        disponibles.removeAll(seleccionadas);
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector(disponibles));
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector(seleccionadas));
        listaConPrioridad1.getListaSeleccionadas().setCellRenderer(new TipoAlteracionRenderer());
        listaConPrioridad1.getListaDisponibles().setCellRenderer(new TipoAlteracionRenderer());
        // Only the available list's model gets this listener, so it is told of changes that model
        // reports, and not of changes made directly to the selected model.
        listaConPrioridad1.getListaDisponibles().getModel().addListDataListener(new ActualizaTicketsDataListener());


        // Each iniciar call builds a new group; unbinding the old one first stops it from still
        // syncing the same text area and property.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        // Keeps the conservation record's observacionTipoAlteracion and the text area's text in
        // sync, capped at 255 characters.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getConservacion(),
                "${observacionTipoAlteracion}", preguntaDesarrolloReducida1, "${questionArea.text}",
                255, true);

        grupo.addBinding(b);

        


        // The panel listens to the group's binding events; bind() comes last so the listener and
        // the binding are both in place when the initial sync runs.
        grupo.addBindingListener(this);
        grupo.bind();


    }

    public void terminar() {
    }

    public void activar() {
    }

    /**
     * Only the list is disabled; the observation text area stays editable.
     */
    public void desactivar() {
        listaConPrioridad1.setEnabled(false);

    }

    /**
     * Returns a message when the record holds no alteration type and null when it has at least
     * one; the observation text is not checked.
     */
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<TipoAlteracion> seleccionadas = (List<TipoAlteracion>) ea.getConservacion().getTipoAlteracionCollection();
        if (seleccionadas.size() == 0) {
            return "Se debe seleccionar unos del suelo";
        }
        return null;
    }

    /**
     * The print set holds just the list, not the header or the observation area.
     */
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        v.add(listaConPrioridad1);
        return v;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.listaConPrioridad.ListaConPrioridad listaConPrioridad1;
    private cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
    // End of variables declaration//GEN-END:variables
}
