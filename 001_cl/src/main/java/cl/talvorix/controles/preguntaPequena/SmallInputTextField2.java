/*
 * Specializes SmallInputPanel2 with a single text field added at construction, which becomes the
 * component getRigthComponent returns. The panel listens to its own field's focus, and leaving the
 * field clears its text while any feedback line is showing. A "lengthError" result truncates the
 * text instead of showing a message.
 */
package cl.talvorix.controles.preguntaPequena;

import cl.talvorix.configuracion.colors.Colores;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.jdesktop.beansbinding.Validator;

public class SmallInputTextField2 extends SmallInputPanel2 implements FocusListener {

  private JTextField textField = new JTextField();
  
  private boolean updateTickets;

  /** Creates new form SmallInputTextField2 */
  public SmallInputTextField2() {
    super.addToContainer(textField);
    textField.addFocusListener(this);
    
  }

  public void disableAll() {
    textField.setBackground(Colores.getInstance().getDisabledColor());
    textField.setEnabled(false);
  }

  public void enableAll() {
    textField.setBackground(Color.WHITE);
    textField.setEnabled(true);
  }

  /**
   * Trims first, so "   " counts as empty here but as filled in isFilled.
   */
  public boolean filled() {
    return !textField.getText().trim().isEmpty();
  }

  public JTextField getTextField() {
    return textField;
  }

  public boolean isFilled() {
    return !textField.getText().isEmpty();
  }

  public void reset() {
    System.out.println("reiniciando!!!!!!");
    textField.setText("");
  }

  public void setTextField(JTextField textField) {
    this.textField = textField;
  }

  @Override
  public void focusGained(FocusEvent e) {
    // Setting a space and then clearing it fires a document insertion and a removal, so document
    // listeners see a change even though the field stays empty.
    if (textField.getText().isEmpty()) {
      textField.setText(" ");
      textField.setText("");
    }
  }

  @Override
  public void focusLost(FocusEvent e) {
    // Clearing the text does not hide the feedback lines; only a later feedback call changes them.
    if (!isFilledRigth()) {
      getTextField().setText("");
    }
  }
  
  public void setInputValue(String s) {
    textField.setText(s.trim());
  }
  
  /**
   * For "lengthError" the description must hold an integer no larger than the text length: text
   * "abcdefgh" with description "5" becomes "abcde". Other codes go to the parent's handling.
   */
  @Override
  public void setFeedback(Validator.Result validationResult) {
    if (!(validationResult.getErrorCode() instanceof String)) {
      return;
    }
    String s = (String) validationResult.getErrorCode();
    if (s.equalsIgnoreCase("lengthError")) {
      Integer i = Integer.parseInt(validationResult.getDescription());
      textField.setText(textField.getText().substring(0, i.intValue()));
      return;
    }
    
    super.setFeedback(validationResult);
  }

  public boolean isUpdateTickets() {
    return updateTickets;
  }

  public void setUpdateTickets(boolean updateTickets) {
    this.updateTickets = updateTickets;
  }

  public void setTestName(String s) {
    textField.setName(s);
  }
  
  public String getTestName() {
    return textField.getName();
  }

  @Override
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    textField.setEnabled(b);
  }

}
