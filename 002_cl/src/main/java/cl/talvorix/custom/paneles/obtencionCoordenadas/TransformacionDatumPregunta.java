/*
 * Shows the datum transformation question for the current archaeological entity: a combo box bound
 * to the tipoTransformacionDatum of its coordinate data, and a text area bound to
 * medioTransformacion that is shown only when the chosen option reads "Sí". The constructor loads
 * the options and subscribes the panel to the combo's action events, so each selection reruns
 * validarControles, which hides and empties the text area for any other choice. iniciar reads the
 * entity from the Arqueo singleton and rebuilds the bindings on every call, so it must run after
 * that entity is in place. errorAlLlenar demands a choice, and getComponenteImpresion picks the
 * controls to print.
 */
package cl.talvorix.custom.paneles.obtencionCoordenadas;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.TipoTransformacionDatumRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class TransformacionDatumPregunta extends AbstractPanelPregunta implements ActionListener{

    public TransformacionDatumPregunta() {
        initComponents();
         // The options come from the shared maintenance lists, and the renderer set next decides
         // how each TipoTransformacionDatum is drawn in the list.
         comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaTransformacionDatum());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoTransformacionDatumRenderer());

         // Registered last, once the options and renderer exist; from here on every action event
         // of the combo box reruns validarControles.
         comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);
    }

    @Override
    public void iniciar(){
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, this.nodo);
        AutoBinding binding = null;
        // Unbinding first stops the previous group from still syncing the old entity's coordinate
        // object when the panel is reused; grupo is null only on the first call.
        if(grupo != null) grupo.unbind();
        // This first call sets visibility once the old bindings are gone, so clearing the text
        // cannot reach the previous entity. The second call, after bind(), reapplies it to the
        // values the binding has just loaded.
        validarControles();
        grupo = new BindingGroup();
        EntidadArqueologica entidad = Arqueo.getInstancia().getEntidadArqueologica();
        // Ties the selected item of the combo box to tipoTransformacionDatum, the value that
        // validarControles and errorAlLlenar read back from the entity.
        binding = UtilidadesBinding.getBindingTextoSinConversor(entidad.getObtencionCoordenadas(),
                "${tipoTransformacionDatum}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(binding);
        // The 255 passed here matches setMaxValue(255) on the same control in initComponents.
        binding = UtilidadesBinding.getBindingTextoConMaximo(entidad.getObtencionCoordenadas(),
                "${medioTransformacion}", preguntaDesarrolloReducida1, "${questionArea.text}", 255, true);
        grupo.addBinding(binding);

        // Added before bind() so the panel is listening from the first synchronization onward.
        grupo.addBindingListener(this);
        grupo.bind();
        validarControles();
    }

    @Override
    public void terminar(){
        
    }
    
    @Override
    public void activar(){
        
    }
     @Override
    public void desactivar() {
       // Disables both inputs so the stored answer stays on screen but cannot be edited.
       comboGenericoPreguntaPequena1.setEnabled(false);
       preguntaDesarrolloReducida1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar(){
        EntidadArqueologica entidad = Arqueo.getInstancia().getEntidadArqueologica();
        // Checks the entity rather than the combo box, so an answer counts only once the binding
        // has written it. A null type yields the message; anything else yields null, meaning no
        // error. The transformation means text is never required, even for "Sí".
        TipoTransformacionDatum seleccionadas = entidad.getObtencionCoordenadas().getTipoTransformacionDatum();
        if( seleccionadas == null) return  "Se debe seleccionar transformación del datum";
        else return null;  
    }

    public void validarControles(){
        //El medio de transformación solo se muestra cuando la transformación del datum es "Sí"; si no, se limpia.
        EntidadArqueologica entidad = Arqueo.getInstancia().getEntidadArqueologica();
        TipoTransformacionDatum tipo = entidad.getObtencionCoordenadas().getTipoTransformacionDatum();
        if( tipo == null)   {
            preguntaDesarrolloReducida1.setVisible(false);
            preguntaDesarrolloReducida1.getQuestionArea().setText("");
        }else{
            // The comparison ignores case, so "SÍ" or "sí" also show the text area. For example,
            // choosing "Sí" keeps any typed text, and switching to "No" afterwards hides the area
            // and empties it.
            boolean x = tipo.getTipoTransformacionDatum().equalsIgnoreCase("Sí");
            preguntaDesarrolloReducida1.setVisible(x);
            if(!x) preguntaDesarrolloReducida1.getQuestionArea().setText("");
        }   
    }

    @Override
     public Object getComponenteImpresion(){
        Vector componentes = new Vector();
        // Reads the choice from the combo box itself, not from the entity as errorAlLlenar does.
        TipoTransformacionDatum seleccionado = (TipoTransformacionDatum)comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();
        componentes.add(comboGenericoPreguntaPequena1);
        // The combo box is always printed; the text area is added only when the selected option
        // equals "Sí" exactly, so a null selection prints a single component.
        if(seleccionado != null   && seleccionado.getTipoTransformacionDatum().equals("Sí")) componentes.add(preguntaDesarrolloReducida1);
           return componentes;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every action event of the combo box lands here and reapplies the visibility rule.
        validarControles();
    }
    

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        preguntaDesarrolloReducida1.setMaxValue(255);
        preguntaDesarrolloReducida1.setQuestion("Medio de transformación");

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        // The (*) in the label marks the answer that errorAlLlenar requires.
        comboGenericoPreguntaPequena1.setText("Transformación del datum (*)");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Header and text area stretch with the panel width from 493 pixels, while the combo box
        // keeps its preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
        );
        // Top to bottom: a fixed 75 pixel header, the combo box, a wider unrelated gap, the text
        // area, then at least 90 pixels of free space that absorbs extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(90, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
    // End of variables declaration//GEN-END:variables


}
