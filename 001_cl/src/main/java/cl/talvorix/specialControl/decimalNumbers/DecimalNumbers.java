/*
 * Text field whose mask allows up to thirteen characters, each a digit or a comma.
 */
package cl.talvorix.specialControl.decimalNumbers;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * class used to take decimal numbers with a JFormattedText
 */
public class DecimalNumbers extends JFormattedTextField {
    
    public DecimalNumbers() throws ParseException {
	super( imitate(new MaskFormatter("*************")) );
    }
    
    /**
     * Static so it can run inside the super call, before the instance exists.
     */
    static MaskFormatter imitate( MaskFormatter mask) {
	mask.setValidCharacters("0123456789,");
	return mask;
    }
}
