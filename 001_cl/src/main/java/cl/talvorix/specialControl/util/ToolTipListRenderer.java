package cl.talvorix.specialControl.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renderer de lista (y de combo) cuyo tooltip es el texto del elemento, para leer los textos que
 * no caben en el ancho del control.
 */
public class ToolTipListRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        String texto = value == null ? null : value.toString();
        setToolTipText(texto);
        list.setToolTipText(texto);
        return c;
    }
}
