/*
 * Text field masked to exactly ten digits; MaskFormatter's ParseException passes up through the
 * constructor.
 */
package cl.talvorix.specialControl.onlyNumbers;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class OnlyNumbers extends JFormattedTextField {

    public OnlyNumbers() throws ParseException {
        super(new MaskFormatter("##########"));
    }

}
