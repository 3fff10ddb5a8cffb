/*
 * Swing question panel where the user chooses the cultural component of the current entity's
 * description from a combo box. The constructor fills the combo with the catalog and sets its
 * renderer. iniciar then binds the description's componentesCulturalesId property to the combo's
 * selected item through a new BindingGroup, so a choice is written back to the record.
 * errorAlLlenar checks that property for null, and getComponenteImpresion returns the combo for
 * printing.
 */
package cl.talvorix.custom.paneles.descripcion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.ComponentesCulturales;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.renderers.ComponentesCulturalesRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ComponentesCulturalesPregunta extends AbstractPanelPregunta {

    public ComponentesCulturalesPregunta() {
        initComponents();
        // The items are filled here rather than in iniciar, so repeated iniciar calls keep the
        // same item list and only rebind the selection.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getComponentesCulturales());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new ComponentesCulturalesRenderer());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        comboGenericoPreguntaPequena1.setText("Componentes (*)");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(61, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);

        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();


        // Unbinding the previous group on each repeated iniciar leaves only one binding attached
        // to the combo and the property.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        
        // With no converter, the selected item object is written to componentesCulturalesId
        // unchanged, and the stored value is selected in the combo, so the combo items must be of
        // the property's type, ComponentesCulturales.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getDescripcion(), "${componentesCulturalesId}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);


        // The group is bound only after the listener is added, so the listener is in place when
        // the initial sync runs.
        grupo.addBindingListener(this);
        grupo.bind();

        
    }

    public void terminar() {
        
    }

    public void activar() {
    }

    public void desactivar() {
        // Only the combo is disabled; the header keeps its state.
        comboGenericoPreguntaPequena1.setEnabled(false);
        
    }

    /**
     * Reads the record, not the combo: a null componentesCulturalesId yields the message, and any
     * value yields null.
     */
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        ComponentesCulturales seleccionado = ea.getDescripcion().getComponentesCulturalesId();
        if (seleccionado == null) {
            return "Se debe seleccionar un componente cultural";
        }
        return null;
    }

    public Object getComponenteImpresion() {
        Vector v = new Vector();
        v.add(comboGenericoPreguntaPequena1);
        return v;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    // End of variables declaration//GEN-END:variables

    @Override
    public void setEnabled(boolean state) {
        // Only the header and the combo change; super.setEnabled is not called, so the panel's own
        // enabled property keeps its old value.
        cabeceraPregunta1.setEnabled(state);
        comboGenericoPreguntaPequena1.setEnabled(state);
    }
}
