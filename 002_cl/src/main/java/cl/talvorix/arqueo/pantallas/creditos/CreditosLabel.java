package cl.talvorix.arqueo.pantallas.creditos;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Etiqueta de los créditos. Su texto usa colorForeground, que la opción de accesibilidad pasa a
 * blanco.
 */
public class CreditosLabel extends JLabel {

    public static Color colorForeground = Color.BLACK;

    public CreditosLabel() {
        setForeground(colorForeground);
    }
}
