package cl.talvorix.arqueo.pantallas.creditos;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Credits label. Its text uses colorForeground, which the accessibility option sets to white.
 */
public class CreditosLabel extends JLabel {

    public static Color colorForeground = Color.BLACK;

    public CreditosLabel() {
        setForeground(colorForeground);
    }
}
