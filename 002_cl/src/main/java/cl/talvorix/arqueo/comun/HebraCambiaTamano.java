/*
 * Sets a window to a given size and centres it on the screen; run only queues the work with
 * SwingUtilities.invokeLater, so every change to the frame happens on the Swing event thread.
 */
package cl.talvorix.arqueo.comun;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Resizes the main window and centres it on the screen, on the Swing event thread.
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
                // The Dimension from getCentro carries the window's top-left corner: its width is
                // x and its height is y.
                ventana.setLocation(centro.width, centro.height);
                ventana.validate();
            }
        });
    }
}
