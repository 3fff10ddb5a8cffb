/*
 * Presents an integer question whose OnlyNumbers formatted field sits in the inherited
 * PanelPreguntaPequena container. If building the field throws ParseException, the exception is
 * printed and the panel has no field. Length feedback arrives through the setFeedback overload:
 * "lengthError" results trim the text, and other String codes go to the superclass. The
 * fijarFeedback and desligar hooks and both focus handlers are empty.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.specialControl.onlyNumbers.OnlyNumbers;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Validator;

public class IntegerNumberInput extends PanelPreguntaPequena
        implements FocusListener {

    private JFormattedTextField textField;

    public IntegerNumberInput() {
        try {
            textField = new OnlyNumbers();
            super.addToContainer(textField);
            textField.addFocusListener(this);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No trim, so a field holding only spaces counts as filled.
     */
    public boolean isFilled() {
        return !textField.getText().isEmpty();
    }

    public void disableAll() {

        textField.setBackground(Colores.getInstance().getDisabledColor());
        textField.setEnabled(false);
    }

    public void enableAll() {
        textField.setBackground(Color.WHITE);
        textField.setEnabled(true);
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * Non-String codes are ignored. For "lengthError", the description must be an integer within
     * the text length: with description "4", "123456" becomes "1234". Any other String code is
     * handed to the superclass.
     */
    public void setFeedback(Validator.Result validationResult) {
        if (!(validationResult.getErrorCode() instanceof String)) {
            return;
        }
        String s = (String) validationResult.getErrorCode();
        if (s.equalsIgnoreCase("lengthError")) {
            Integer i = Integer.parseInt(validationResult.getDescription());
            textField.setText(textField.getText().substring(0, i));
            return;
        }
        super.setFeedback(validationResult);
    }

    public JFormattedTextField getTextField() {
        return textField;
    }

    public void setTextField(JFormattedTextField textField) {
        this.textField = textField;
    }

    @Override
    public void fijarFeedback(Validator.Result validationResult) {
    }

    @Override
    public void desligar(Binding b, Validator.Result r) {
    }
    /**
     * Also toggles the field, without the background change made by disableAll and enableAll.
     */
    public void setEnabled(boolean b){
        super.setEnabled(b);
        textField.setEnabled(b);
    }
}
