/*
 * Question panel with a header and one combo box for choosing a coordinate-registration condition
 * for the current archaeological entity. The constructor fills the combo from the list the Arqueo
 * singleton's maintenance helper provides and installs its renderer. iniciar then sets up the
 * header from the inherited nodo and binds the combo's selected item to the
 * condicionRegistroCoordenadasId property of the entity's representation. Calling iniciar again
 * drops the earlier binding group before building a new one.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.CondicionRegistroCoordenadasRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class CondicionRegistroCoordenadasPregunta extends AbstractPanelPregunta {
    
    private CabeceraPreguntaArqueo cabeceraPregunta1;
  
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;

    
    /**
     * initComponents has to run first because it creates the combo the next two lines configure.
     */
    public CondicionRegistroCoordenadasPregunta() {
        initComponents();
          comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaCondicionRegistoCoordenadas());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new CondicionRegistroCoordenadasRenderer());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Header on top, then after an 18-pixel gap the 156-wide combo, both aligned to the
        // leading edge.
        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        comboGenericoPreguntaPequena1.setText("Condición registro");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(337, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(181, Short.MAX_VALUE))
        );
    }

    @Override
    public void iniciar(){
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // Unbinding the previous group first keeps repeated iniciar calls from leaving two live
        // bindings on the same combo.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo=new BindingGroup();
        
        AutoBinding b = null;

        // Links the representation's condicionRegistroCoordenadasId to the combo's selected item;
        // the entity is fetched from Arqueo on each call, so the binding follows whichever entity
        // is current when iniciar runs.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getRepresentacion(),
                "${condicionRegistroCoordenadasId}",
                comboGenericoPreguntaPequena1,
                "${combobox.selectedItem}");
        grupo.addBinding(b);
         // The panel is registered as a listener before bind() so it is in place from the first
         // synchronisation.
         grupo.addBindingListener(this);
        grupo.bind();
     
    }

    @Override
    public void terminar(){
        
    }

    @Override
    public void activar(){
        
    }
    
    @Override
     public void desactivar(){
         // Disables only the combo; the header is left as it is.
         comboGenericoPreguntaPequena1.setEnabled(false);
    }
    
    @Override
    public String errorAlLlenar(){
        // Reports no error for this question in every case.
        return null;
    }
    
       @Override
    public Object getComponenteImpresion(){
        // For printing, hands back a Vector holding only the combo, without the header.
        Vector v=new Vector();
        v.add(comboGenericoPreguntaPequena1);
        return v;
    }

}
