package cl.talvorix.arqueo.pantallas.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel with a vertical gradient background: color1 at the top, color2 at the bottom.
 */
public class PantallaGradiente extends JPanel {

    private Color color1;
    private Color color2;

    public PantallaGradiente(Color color1, Color color2) {
        this.color1 = color1;
        this.color2 = color2;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(new GradientPaint(0, 0, color1, 0, getHeight(), color2));
        g2d.fillRect(0, 0, getWidth(), getHeight());
    }
}
