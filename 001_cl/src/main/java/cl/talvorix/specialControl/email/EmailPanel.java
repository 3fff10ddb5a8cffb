/*
 * Checks an email typed into a formatted field and reports the first failed rule in an error label
 * below it. Committed values reach propertyChange through a "value" listener, which tests in
 * order: null, blank, a space, the number of '@' parts, then the length of each part. Only a value
 * passing all of them hides the label and switches the background to the filled colour.
 */
package cl.talvorix.specialControl.email;

import cl.talvorix.specialControl.Constants;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.MaskFormatter;

/**
 * class meant for handling the input of email data
 */
public class EmailPanel extends JPanel implements PropertyChangeListener {
    
    private MaskFormatter formatter;
    private JFormattedTextField emailFTF;
    private JLabel errorLabel;
    
    public EmailPanel() {
	initComponents();
	// Added before setValue, so the initial empty value runs through propertyChange; the
	// setVisible(false) that follows hides the "vacío" message this raises.
	emailFTF.addPropertyChangeListener("value", this);
	emailFTF.setValue(new String(""));
	emailFTF.setBackground(Constants.requiredColor);
	errorLabel.setVisible(false);
    }
    
    private void initComponents() {
	
	emailFTF = new JFormattedTextField();
	errorLabel = new JLabel();
	
	setOpaque(false);
	setLayout(new BorderLayout());
	
	emailFTF.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent evt) {
		emailFTFActionPerformed(evt);
	    }
	});
	add(emailFTF, BorderLayout.CENTER);
	
	errorLabel.setIcon(new ImageIcon(getClass().getResource("/cl/talvorix/sercotec/specialControl/images/dialog-error.png")));
	errorLabel.setText("jLabel1");
	add(errorLabel, BorderLayout.PAGE_END);
    }
    
    private void emailFTFActionPerformed(ActionEvent evt) {
	
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
	emailFTF.setBackground(Constants.requiredColor);
	if (emailFTF.getValue() == null){
	    errorLabel.setVisible(true);
	    errorLabel.setText("Email incompleto");
	    return;
	}
	
	String aux = (String) emailFTF.getValue();
	if ( aux.trim().isEmpty() ){
	    errorLabel.setVisible(true);
	    errorLabel.setText("Email vacío");
	    return;
	}
	
	if (aux.contains(" ")) {
	    errorLabel.setVisible(true);
	    errorLabel.setText("El email contiene un espacio en blanco");
	    return;
	}
	System.out.println("el string antes " + aux);
	
	// split drops trailing empty strings, so "ab@" gives one part and is reported incomplete,
	// while two '@' give three parts.
	String[] section = aux.split("@");
	
	if (section.length == 1) {
	    errorLabel.setVisible(true);
	    errorLabel.setText("El email esta incompeto");
	    return;
	}
	
	if ( section.length != 2 ) {
	    errorLabel.setVisible(true);
	    errorLabel.setText("El email debe tener solo un caracter @");
	    return;
	}
	
	System.out.println(section[0] + "\n" + section[1]);
	// The part before '@' needs at least 2 characters and the part after it at least 5, so a
	// 1-character local part or a 4-character domain is rejected.
	if (section[0].length() < 2) {
	    errorLabel.setVisible(true);
	    errorLabel.setText("El nombre antes de la @ debe tener tamaño mayor a 1");
	    return;
	}
	
	if (section[1].length() < 5) {
	    errorLabel.setVisible(true);
	    errorLabel.setText("El nombre despues de la @ debe tener tamaño mayor a 4");
	    return;
	}
	
	
	errorLabel.setVisible(false);
	emailFTF.setBackground(Constants.filledColor);
    }
}
