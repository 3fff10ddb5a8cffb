package cl.talvorix.arqueo.comun;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Cambia el tamaño de la ventana principal y la deja centrada en la pantalla. El cambio se hace en
 * el hilo de eventos de Swing.
 */
public class HebraCambiaTamano extends Thread {

    private final JFrame ventana;
    private final Dimension tamano;

    public HebraCambiaTamano(JFrame ventana, Dimension tamano) {
        this.ventana = ventana;
        this.tamano = tamano;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ventana.setSize(tamano);
                ventana.setPreferredSize(tamano);
                Dimension centro = UtilidadesPantalla.getCentro(Toolkit.getDefaultToolkit().getScreenSize(), tamano);
                ventana.setLocation(centro.width, centro.height);
                ventana.validate();
            }
        });
    }
}
