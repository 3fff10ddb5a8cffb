package cl.talvorix.arqueo.pantallas.creditos;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * Panel de créditos. Su fondo es colorFondo, que la opción de accesibilidad pasa a negro.
 */
public class CreditosPanel extends JPanel {

    public static Color colorFondo = Color.WHITE;

    public CreditosPanel() {
        setBackground(colorFondo);
    }
}
