/*
 * Combines an area-code field and a phone-number field into one panel and checks the pair whenever
 * either field's value changes. Both fields send their "value" property changes to propertyChange.
 * It resets both backgrounds to the required color, then trims, parses and range-checks the two
 * texts. On failure it shows an error icon and message at the right.
 */
package cl.talvorix.specialControl.telefono;

import cl.talvorix.specialControl.Constants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TelefonoPanel extends JPanel implements PropertyChangeListener{

	private JFormattedTextField codeFTF;
	private JLabel errorLabel;
	private JFormattedTextField telefonoFTF;

	public TelefonoPanel() {
		initComponents();
		// Listeners are added before setValue, so the initial empty values also pass through
		// propertyChange.
		codeFTF.addPropertyChangeListener("value",this);
		codeFTF.setValue(new String(""));
		codeFTF.setBackground(Constants.requiredColor);

		telefonoFTF.addPropertyChangeListener("value",this);
		telefonoFTF.setValue(new String(""));
		telefonoFTF.setBackground(Constants.requiredColor);
		// Hidden here because the listener may have shown "incompleto" while the code field had a
		// value and the number field was still null.
		errorLabel.setVisible(false);
	}

	private void initComponents() {
		this.errorLabel = new JLabel();
		this.telefonoFTF = new JFormattedTextField();
		this.codeFTF = new JFormattedTextField();

		setOpaque(false);
		setLayout(new BorderLayout());


		// The icon is loaded from the classpath, so the image must be packaged at this path.
		errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png"))); // NOI18N
		errorLabel.setText("jLabel1");
		add(errorLabel, BorderLayout.LINE_END);


		add(telefonoFTF, BorderLayout.CENTER);

		// A fixed 55×27 size keeps the code field narrow at the left while the number field takes
		// the remaining center width.
		codeFTF.setMinimumSize(new Dimension(55, 27));
		codeFTF.setPreferredSize(new Dimension(55, 27));
		add(codeFTF, BorderLayout.LINE_START);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		codeFTF.setBackground(Constants.requiredColor);
		telefonoFTF.setBackground(Constants.requiredColor);
		if((telefonoFTF.getValue() != null) && (codeFTF.getValue() != null)){
			String aux = (String)telefonoFTF.getValue();
			String aux2 = (String)codeFTF.getValue();
			aux = aux.trim();
			aux2 = aux2.trim();
			// A blank field is not treated as an error: the label is hidden and both fields keep
			// the required color.
			if(aux.isEmpty() || aux2.isEmpty() ){
				errorLabel.setVisible(false);
				errorLabel.setText("");
				return;
			}
			long codeNumber = 0;
			long number = 0;
			try{
				// The code is parsed before the number, so a pair where both are non-numeric
				// reports the area code.
				codeNumber = Long.parseLong(aux2);
			}catch(NumberFormatException ex){
				errorLabel.setVisible(true);
				errorLabel.setText("Codigo de area incorrecto");
				return;
			}
			try{
				number = Long.parseLong(aux);
			}catch(NumberFormatException ex){
				errorLabel.setVisible(true);
				errorLabel.setText("Numero telefonico incorrecto");
				return;
			}
			// The area code must be 1 to 99: "2" passes, while "0" and "100" fail.
			if((codeNumber < 1) || (codeNumber > 99) ){
				errorLabel.setVisible(true);
				errorLabel.setText("Codigo de area incorrecto");
				return;
			}
			// The number's value must be 10000 to 999999999. Parsing drops leading zeros, so
			// "02345" becomes 2345 and fails.
			if((number > 999999999) || (number < 10000 )){
				errorLabel.setVisible(true);
				errorLabel.setText("Numero telefonico incorrecto");
				return;
			}
			errorLabel.setVisible(false);
			// Writes the trimmed text back, so the field loses any surrounding spaces.
			telefonoFTF.setText(aux);
			// Only a valid pair keeps the filled color; every other value shows the required one.
			codeFTF.setBackground(Constants.filledColor);
			telefonoFTF.setBackground(Constants.filledColor);
		}else{
			errorLabel.setVisible(true);
			errorLabel.setText("Numero telefonico incompleto");
		}
	}
}
