/*
 * Validates a cell number typed into a formatted field and shows the outcome in an error label
 * below it. The panel listens to the field's "value" property, so each committed value runs
 * through propertyChange, which sets the message, the text and the background colour. Empty input
 * is allowed without a message, while null, non-numeric or out-of-range values show an error.
 */
package cl.talvorix.specialControl.celular;

import cl.talvorix.specialControl.Constants;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * class meant for handling with easy the input of cellular data.
 *
 */
public class CelularPanel extends JPanel implements PropertyChangeListener {

    private JFormattedTextField celularFTF;
    private JLabel errorLabel;

    public CelularPanel() {
	initComponents();
	// The listener is added before setValue, so the initial empty value also passes through
	// propertyChange.
	celularFTF.addPropertyChangeListener("value", this);
	celularFTF.setValue(new String(""));
	celularFTF.setBackground(Constants.requiredColor);
	errorLabel.setVisible(false);
    }

    private void initComponents() {

	errorLabel = new JLabel();
	celularFTF = new JFormattedTextField();

	setOpaque(false);
	setLayout(new BorderLayout());

	errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png")));
	errorLabel.setText("jLabel1");
	errorLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
	add(errorLabel, BorderLayout.PAGE_END);
	add(celularFTF, BorderLayout.CENTER);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
	celularFTF.setBackground(Constants.requiredColor);
	if (celularFTF.getValue() == null){
	    errorLabel.setVisible(true);
	    errorLabel.setText( "El numero del celular esta incompleto");
	    return;
	}
	// The cast expects the field's value to be a String, as set in the constructor.
	String aux = (String) celularFTF.getValue();
	aux = aux.trim();
	if ( aux.trim().isEmpty() ){
	    errorLabel.setVisible(false);
	    celularFTF.setText("");
	    return;
	}
	long number;
	try {
	    number = Long.parseLong(aux);
	} catch (NumberFormatException nfex){
	    errorLabel.setVisible(true);
	    errorLabel.setText( "El numero del celular esta incorrecto");
	    celularFTF.setText("");
	    return;
	}
	// Accepts only 8 or 9 digit values: 912345678 passes and 1234567 fails, while "-12345678"
	// parses but falls below the lower bound.
	if (number > 999999999 || number < 10000000){
	    errorLabel.setVisible(true);
	    errorLabel.setText( "El numero del celular esta incorrecto");
	    celularFTF.setText("");
	    return;
	}
	errorLabel.setVisible(false);
	celularFTF.setText(aux);
	celularFTF.setBackground(Constants.filledColor);

    }
}
