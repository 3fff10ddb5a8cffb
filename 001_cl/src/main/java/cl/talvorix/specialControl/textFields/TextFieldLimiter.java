/*
 * Swing PlainDocument that caps its length: each insertion is cut to the room left under max, and
 * is dropped once the document is full or the text is null.
 */
package cl.talvorix.specialControl.textFields;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that holds at most max characters; longer input is cut to fit.
 */
public class TextFieldLimiter extends PlainDocument {

    private final int max;

    public TextFieldLimiter(int max) {
        this.max = max;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null) {
            return;
        }
        // This is the room left. With max 5 and 3 characters held, a 4-character paste keeps only
        // its first 2.
        int disponibles = max - getLength();
        if (disponibles <= 0) {
            return;
        }
        super.insertString(offset, str.length() > disponibles ? str.substring(0, disponibles) : str, attr);
    }
}
