package cl.talvorix.specialControl.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List (and combo box) renderer whose tooltip is the item's text, so texts too wide for the
 * control can still be read.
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
