package cl.talvorix.arqueo.comun;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Column header that wraps its text at the column width (and at each "\n"), so the header grows
 * taller instead of cutting the title.
 */
public class CabeceraMultilinea extends JTextArea implements TableCellRenderer {

    public CabeceraMultilinea() {
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable tabla, Object valor, boolean seleccionado, boolean conFoco, int fila, int columna) {
        JTableHeader cabecera = tabla.getTableHeader();
        if (cabecera != null) {
            setFont(cabecera.getFont());
            setForeground(cabecera.getForeground());
            setBackground(cabecera.getBackground());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setText(valor == null ? "" : valor.toString());
        // With the width fixed, the preferred height is that of the wrapped lines.
        setSize(new Dimension(tabla.getColumnModel().getColumn(columna).getWidth(), Short.MAX_VALUE));
        return this;
    }
}
