package cl.talvorix.arqueo.comun;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Cabecera de columna que parte su texto en varias líneas al ancho de la columna (y en cada "\n"),
 * de modo que la cabecera crece en alto en vez de cortar el título.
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
        // Con el ancho fijado, el alto preferido es el de las líneas que caben en la columna.
        setSize(new Dimension(tabla.getColumnModel().getColumn(columna).getWidth(), Short.MAX_VALUE));
        return this;
    }
}
