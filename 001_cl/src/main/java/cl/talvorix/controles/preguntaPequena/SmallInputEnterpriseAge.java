/*
 * Fills the inherited input container with a PanelEdad at construction and forwards disableAll and
 * enableAll to it. setAgePanel changes only the field, not the component already added.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.controles.edad.PanelEdad;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class SmallInputEnterpriseAge extends PanelPreguntaPequena  {
   private PanelEdad agePanel = new PanelEdad() ;

    public SmallInputEnterpriseAge() {
       super.addToContainer(agePanel);
    }

    public void disableAll() {
       agePanel.disableAll();
    }

    public void enableAll() {
        agePanel.enableAll();
    }

    public PanelEdad getAgePanel() {
        return agePanel;
    }

    public void setAgePanel(PanelEdad agePanel) {
        this.agePanel = agePanel;
    }

    /**
     * Both interface callbacks have empty bodies, so validation results never reach this control.
     */
    @Override
    public void fijarFeedback(Validator.Result result) {
        
    }

    @Override
    public void desligar(Binding binding, Validator.Result result) {

    }

}
