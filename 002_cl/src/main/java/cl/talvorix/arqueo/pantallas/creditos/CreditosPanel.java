package cl.talvorix.arqueo.pantallas.creditos;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Credits panel. Its background is colorFondo, which the accessibility option sets to black.
 */
public class CreditosPanel extends JPanel {

    public static Color colorFondo = Color.WHITE;

    public CreditosPanel() {
        setBackground(colorFondo);
    }
}
