/*
 * Base Swing cell renderer that paints every cell of a table with one reused JLabel:
 * getTableCellRendererComponent sets the selection colors, casts the cell value to T and hands it,
 * with its row and column, to the subclass's setValuesFromObject, which sets the text. The shared
 * static colors and number formats apply to all subclasses at once.
 */
package cl.talvorix.arqueo.comun.renderers.tablaVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public abstract class RendererTablaVector<T> extends JLabel implements TableCellRenderer {

    protected Font bold = new Font("Arial",Font.BOLD, 12);
    protected Font normal = new Font("Arial",Font.PLAIN, 12);

    /**
     * At least two integer digits, grouped by three with the default locale's separator: 5 formats
     * as 05 and 1234567 as 1,234,567 under a comma locale, while the two-decimal form turns 3.5
     * into 03.50.
     */
    private static final DecimalFormat integerDecimalFormat = new DecimalFormat(",#00");
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat(",#00.00");

    public static Color colorFondoSeleccion = new Color(255,108,39);
    public static Color colorFondoNormal = Color.WHITE;
    public static Color colorFuenteSeleccion = Color.BLACK;
    public static Color colorFuenteNormal = Color.BLACK;


    public static DecimalFormat getIntegerDecimalFormat() {
		return integerDecimalFormat;
	}

	public static DecimalFormat getTwoDecimalFormat() {
		return twoDecimalFormat;
	}

	public RendererTablaVector() {
    	// JLabel is transparent by default, so without this the background chosen for each cell
    	// would not be painted.
    	setOpaque(true);
        setForeground(colorFuenteNormal);
        setFont(new Font("Arial",Font.PLAIN, 12));
        setBorder(BorderFactory.createEmptyBorder(0,10,0,0));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {

		if(isSelected){
        	this.setBackground(colorFondoSeleccion);
        	setForeground(colorFuenteSeleccion);
        }else{
        	this.setBackground(colorFondoNormal);
        	setForeground(colorFuenteNormal);
        }

		@SuppressWarnings("unchecked")
		T object = (T)value;

		setValuesFromObject(object,rowIndex,columnIndex);

		return this;
	}

	public abstract void setValuesFromObject(T object, int rowIndex, int columnIndex);

    protected void setTextAndTooltip(String s){
    	setText(s);
    	setToolTipText(s);
    }

}
