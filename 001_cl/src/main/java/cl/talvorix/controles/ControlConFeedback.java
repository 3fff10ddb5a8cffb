/*
 * Contract for controls that receive beansbinding Validator.Result feedback, clear it, carry an
 * actualizarTickets flag and handle a Binding through desligar.
 */
package cl.talvorix.controles;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public interface ControlConFeedback {

    public void quitarFeedback();

    public void fijarFeedback(Validator.Result validationResult);
    public boolean isActualizarTickets();
    public void setActualizarTickets(boolean b);

    public void desligar(Binding b, Validator.Result r);
}
