/*
 * List cell renderer that shows each String value in one shared multi-line label with a fixed 50
 * by 50 size.
 */
package cl.talvorix.arqueo.comun.renderers;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class RendererValidacion implements ListCellRenderer {

    private EtiquetaMultilinea label = new EtiquetaMultilinea();

    public RendererValidacion() {
        super();
        label.setSize(50, 10);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Values must be Strings, or the cast throws.
        String s = (String) value;
        label.setText(s);
        // The size and preferred size are reset on every call, so each list row is laid out at 50
        // by 50.
        label.setSize(50, 50);
        label.setPreferredSize(new Dimension(50, 50));
        return label;
    }
}
