/*
 * Text field for money amounts, with an error label and a warning label stacked below it. On focus
 * loss the typed text is stripped of '.', ',' and '$', parsed as a long and written back either as
 * plain digits or through MoneyFormater, with 0 used when parsing fails. External validation
 * results come in through setFeedback, which shows at most one of the two labels or truncates the
 * text, and records the invalidData flag that removeFeedback clears.
 */
package cl.talvorix.specialControl.moneyControl;

import cl.talvorix.configuracion.colors.Colores;
import cl.talvorix.specialControl.util.MoneyFormater;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Validator;

/**
 * class used to do a special money control
 *
 */
public class MoneyControl extends JPanel implements FocusListener {

    private MoneyFormater mf;
    /**
     * When setNoDollar is true, focusLost writes plain digits instead of the MoneyFormater output.
     */
    private boolean setNoDollar,
	    invalidData, updateTickets;
    private JLabel errorLabel;
    private JTextField textField;
    private JLabel warningLabel;

    public MoneyControl() {
	initComponents();
	mf = new MoneyFormater();
	textField.addFocusListener(this);
	warningLabel.setVisible(false);
	errorLabel.setVisible(false);
    }

    public void setNoDollar(boolean setNoDollar) {
	this.setNoDollar = setNoDollar;
    }

    private void initComponents() {

	errorLabel = new JLabel();
	warningLabel = new JLabel();
	textField = new JTextField();

	setOpaque(false);

	errorLabel.setFont(new Font("Arial", 0, 11));
	errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png")));
	errorLabel.setText("jLabel1");

	warningLabel.setFont(new Font("Arial", 0, 11));
	warningLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-warning.png")));
	warningLabel.setText("jLabel1");

	textField.setHorizontalAlignment(JTextField.RIGHT);

	GroupLayout layout = new GroupLayout(this);
	setLayout(layout);
	layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(errorLabel, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
		.addComponent(warningLabel, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
		.addComponent(textField, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
	);
	layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		    .addComponent(textField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
		    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    .addComponent(errorLabel)
		    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		    .addComponent(warningLabel)
		)
	);
    }

    @Override
    public void focusGained(FocusEvent e) {
	// An empty field is filled with "0" when it gains focus.
	if (textField.getText().isEmpty()) {
	    textField.setText(" ");
	    textField.setText("0");
	}
    }

    @Override
    public void focusLost(FocusEvent e) {
	try {
	    String s = textField.getText();
	    // Example: "$1.234" becomes "1234" and gives 1234; "1,5" becomes "15", so commas are not
	    // treated as decimal marks.
	    s = s.replaceAll("\\.", ""); //replace all '.' with empty string
	    s = s.replaceAll("\\,", ""); //replace all ',' with empty string
	    s = s.replaceAll("\\$", ""); //replace all '$' with empty string
	    Long i = Long.parseLong(s);
	    if (setNoDollar) {
		textField.setText("" + i);
	    } else {
		textField.setText(mf.format(i.longValue()));
	    }
	} catch (NumberFormatException nfe) {
	    // Reached for empty text, letters, or digits beyond the long range; the field then shows
	    // zero.
	    Integer i = 0;
	    if (setNoDollar) {
		textField.setText("" + i);
	    } else {
		textField.setText(mf.setFormat(i));
	    }
	}
    }

    public void disableAll() {
	textField.setBackground(Colores.getInstance().getDisabledColor());
	textField.setEnabled(false);
    }

    public void enableAll() {
	textField.setBackground(Color.WHITE);
	textField.setEnabled(true);
    }

    public void removeFeedback() {
	warningLabel.setVisible(false);
	errorLabel.setVisible(false);
	invalidData = false;
    }

    public void setFeedback(Validator.Result validationResult) {
	// Set before the error code is checked, so any result, even one with a non-String or unknown
	// code, leaves the control marked invalid until removeFeedback.
	invalidData = true;
	if (!(validationResult.getErrorCode() instanceof String)) {
	    return;
	}
	String s = (String) validationResult.getErrorCode();
	if (s.equalsIgnoreCase("lengthError")) {
	    // The description must hold an integer no larger than the current text length; the text is
	    // cut to that many characters, so 3 turns "12345" into "123".
	    Integer i = Integer.parseInt(validationResult.getDescription());
	    textField.setText(textField.getText().substring(0, i));
	    return;
	}
	// Error and warning are exclusive: showing one hides the other, and any other code changes
	// nothing visible.
	if (s.equalsIgnoreCase("error")) {
	    errorLabel.setVisible(true);
	    warningLabel.setVisible(false);
	    errorLabel.setText(validationResult.getDescription());

	} else if (s.equalsIgnoreCase("warning")) {
	    errorLabel.setVisible(false);
	    warningLabel.setVisible(true);
	    warningLabel.setText(validationResult.getDescription());
	}
    }

    public JTextField getTextField() {
	return textField;
    }

    /**
     * Only the field changes; the focus listener and the layout stay on the original text field.
     */
    public void setTextField( JTextField textField ){
    	this.textField = textField;
    }
    
	public boolean isInvalidData() {
		return invalidData;
	}

	public void setInvalidData(boolean invalidData) {
		this.invalidData = invalidData;
	}

	public boolean isUpdateTickets() {
		return updateTickets;
	}

	public void setUpdateTickets(boolean updateTickets) {
		this.updateTickets = updateTickets;
	}

    @Override
    public void setEnabled(boolean b) {
    	super.setEnabled(b);
    	textField.setEnabled(b);
    }
}
