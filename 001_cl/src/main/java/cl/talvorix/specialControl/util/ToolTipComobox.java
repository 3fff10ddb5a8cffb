/*
 * A combo box whose tooltips always appear at its own top-left corner, point (0,0).
 */
package cl.talvorix.specialControl.util;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

public class ToolTipComobox extends JComboBox {

	@Override
	public Point getToolTipLocation(MouseEvent event) {
		return new Point(0,0);
	}

}
