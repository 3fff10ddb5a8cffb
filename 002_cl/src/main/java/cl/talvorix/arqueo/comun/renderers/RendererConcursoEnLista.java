/*
 * List cell renderer for ContestFile entries. It keeps the default selection and focus styling,
 * then replaces the text with the file name followed by a count of plans in development.
 */
package cl.talvorix.arqueo.comun.renderers;

import cl.talvorix.arqueo.modelo.concurso.ContestFile;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class RendererConcursoEnLista extends DefaultListCellRenderer {

    private JLabel label = new JLabel();

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        // The default renderer supplies the colours and borders for selection and focus, and only
        // the text is overwritten below.
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Assumes every list value is a ContestFile; any other type throws ClassCastException.
        ContestFile cf = (ContestFile) value;
        String numberDescription = "";
        // One plan gets the singular wording. Three plans give "[3 planes en desarrollo]", and
        // zero or fewer leave the suffix empty.
        if (cf.getNumberOfPlans() == 1) {
            numberDescription = "[Un plan en desarrollo]";
        } else if (cf.getNumberOfPlans() > 1) {
            numberDescription = "[" + cf.getNumberOfPlans() + " planes en desarrollo]";
        }
        ((JLabel) c).setText("  "+cf.getName() + "    " + numberDescription);
        return c;
    }

}
