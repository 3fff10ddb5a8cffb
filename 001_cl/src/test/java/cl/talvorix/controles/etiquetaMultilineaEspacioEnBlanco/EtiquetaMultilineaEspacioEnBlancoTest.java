package cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Paints the multi-line labels into off-screen images and counts pixels to check what they draw.
 * The tests cover the filled or empty icon, the text even when a subclass paints only its
 * background, a label taking its text colour from the look-and-feel default, and a different
 * background when selected. The icons are replaced once with solid green and red squares, so each
 * one can be told apart by its exact colour.
 */
class EtiquetaMultilineaEspacioEnBlancoTest {

    /**
     * Every paint uses this fixed size, so pixel positions can be compared between paints.
     */
    private static final int ANCHO = 259;
    private static final int ALTO = 25;

    /** Like MenuItemEtiqueta: paints only the background, without super.paintComponent. */
    static class SoloFondo extends EtiquetaMultilineaEspacioEnBlanco {
        SoloFondo(Color fondo) {
            setBackground(fondo);
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Covers the whole area with the background, so any other colour found later was drawn
            // by the base class and not here.
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    private static ImageIcon icono(Color color) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        return new ImageIcon(img);
    }

    @BeforeAll
    static void iconos() {
        // These icons are static and shared by every instance, so all the tests below paint these
        // two squares.
        EtiquetaMultilineaEspacioEnBlanco.filled = icono(Color.GREEN);
        EtiquetaMultilineaEspacioEnBlanco.noFilled = icono(Color.RED);
    }

    private static BufferedImage pintar(JComponent e) {
        e.setSize(ANCHO, ALTO);
        e.doLayout();
        BufferedImage img = new BufferedImage(ANCHO, ALTO, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        e.paint(g);
        g.dispose();
        return img;
    }

    /**
     * Counts pixels of exactly this colour in columns desdeX up to, but not including, hastaX,
     * over the full height.
     */
    private static int contar(BufferedImage img, int desdeX, int hastaX, Color color) {
        int n = 0;
        for (int x = desdeX; x < hastaX; x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                if (img.getRGB(x, y) == color.getRGB()) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Whether any pixel right of desdeX differs from the background. */
    private static boolean hayTinta(BufferedImage img, int desdeX, Color fondo) {
        for (int x = desdeX; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                if (img.getRGB(x, y) != fondo.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void elIconoDiceSiElEspacioEstaLlenado() {
        SoloFondo e = new SoloFondo(Color.WHITE);
        e.setText("Nombres");

        e.setFilled(1);
        BufferedImage llenado = pintar(e);
        // The whole 16 by 16 icon, 256 pixels, lies within the first 30 columns. It is green when
        // filled and has no red.
        assertEquals(16 * 16, contar(llenado, 0, 30, Color.GREEN));
        assertEquals(0, contar(llenado, 0, 30, Color.RED));

        e.setFilled(-1);
        BufferedImage vacio = pintar(e);
        assertEquals(16 * 16, contar(vacio, 0, 30, Color.RED));
        assertEquals(0, contar(vacio, 0, 30, Color.GREEN));
    }

    @Test
    void elTextoSeDibujaAunqueLaSubclaseSoloPinteElFondo() {
        SoloFondo e = new SoloFondo(Color.WHITE);
        e.setFilled(1);

        // With empty text, only background lies right of column 30. The next check therefore shows
        // that the ink comes from the text.
        e.setText("");
        assertFalse(hayTinta(pintar(e), 30, Color.WHITE));

        e.setText("Localizaci\u00f3n del sitio");
        assertTrue(hayTinta(pintar(e), 30, Color.WHITE));
    }

    @Test
    void unaEtiquetaSinColorTomaElDeLasEtiquetasYSeLeeSobreNegro() {
        // As the accessible edition sets it before its screens are made.
        UIManager.put("Label.foreground", Color.WHITE);
        try {
            EtiquetaMultilinea e = new EtiquetaMultilinea();
            e.setOpaque(true);
            e.setBackground(Color.BLACK);
            e.setText("Sus datos han sido guardados exitosamente.");
            // Any non-black pixel means the text was drawn in a colour that shows on black.
            assertTrue(hayTinta(pintar(e), 0, Color.BLACK));
        } finally {
            // Clearing the key in finally keeps the white default out of later tests, even when
            // the assertion fails.
            UIManager.put("Label.foreground", null);
        }
    }

    @Test
    void seleccionadaPintaElFondoDeSeleccion() {
        EtiquetaMultilineaEspacioEnBlanco e = new EtiquetaMultilineaEspacioEnBlanco();
        e.setText("");
        e.setFilled(1);

        e.setSelected(false);
        // Samples a pixel near the bottom-right corner, away from the icon and the empty text, so
        // only the background is read.
        Color sinSeleccion = new Color(pintar(e).getRGB(ANCHO - 2, ALTO - 2));
        e.setSelected(true);
        Color conSeleccion = new Color(pintar(e).getRGB(ANCHO - 2, ALTO - 2));

        assertFalse(sinSeleccion.equals(conSeleccion));
    }
}
