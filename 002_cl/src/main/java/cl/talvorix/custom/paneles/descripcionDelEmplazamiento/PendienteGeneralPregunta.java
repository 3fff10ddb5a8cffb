/*
 * A required single-choice question: a combo captioned "Pendiente (*)" holds the items from
 * getMantenedorUtil().getListaPendiente(), drawn by PendienteGeneralRenderer, and its selected
 * item is bound to pendienteGeneralId of the current entity's environmental description. The combo
 * is filled once in the constructor, so iniciar only rebuilds the binding, unbinding any earlier
 * group first. errorAlLlenar reports an error while no PendienteGeneral is stored, and desactivar
 * disables the combo.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.PendienteGeneralRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class PendienteGeneralPregunta extends AbstractPanelPregunta {

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;


    public PendienteGeneralPregunta() {
        initComponents();
        // Filled after initComponents has created the combo; getCombobox returns the inner combo
        // that both the renderer and the binding in iniciar use.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaPendiente());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new PendienteGeneralRenderer());
    }


    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        // The asterisk marks the answer as required, which errorAlLlenar enforces.
        comboGenericoPreguntaPequena1.setText("Pendiente (*)");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The combo is fixed at 216 wide, and a growable container gap of 277 makes up the
        // header's preferred 493.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(277, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(96, Short.MAX_VALUE))
        );
    }

   

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // Unbinds the group from a previous iniciar so the combo is not bound twice.
        if(grupo != null){
            grupo.unbind();
        }
        
        grupo = new BindingGroup();
        AutoBinding binding = null;

        // Binds the selected item straight to pendienteGeneralId, without the length arguments the
        // text questions pass; errorAlLlenar reads that property as a PendienteGeneral.
        binding = UtilidadesBinding.getBindingTextoSinConversor(ea.getDescripcionAmbiental(), "${pendienteGeneralId}",
                comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(binding);
        
        grupo.addBindingListener(this);
        grupo.bind();
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // The combo stays disabled, because activar is empty.
        comboGenericoPreguntaPequena1.setEnabled(false);
    }
    
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // Checks the model value rather than the combo, so only what the binding has stored
        // counts.
        PendienteGeneral seleccionado = ea.getDescripcionAmbiental().getPendienteGeneralId();

        // Any non-null PendienteGeneral passes; null, the case when no choice has been written,
        // returns the message.
        if (seleccionado == null) {
            return "Debe seleccionar pendiente general";
        }

        return null;
    }


    @Override
    public Object getComponenteImpresion() {
        Vector componentes = new Vector();

        // A new raw Vector on each call, holding the combo to print.
        componentes.add(comboGenericoPreguntaPequena1);

        return componentes;
    }
}
