/*
 * Breaks the text into lines and draws them one below another inside the insets. dividirLineas
 * does the breaking for both getPreferredSize, which multiplies the line count by the font height,
 * and paintComponent, which draws the lines. Both measure against anchoTexto, so they get the same
 * lines as long as the width holds. setText also revalidates, because a new line count changes the
 * preferred height.
 */
package cl.talvorix.controles.etiquetaMultilinea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Label that wraps its text between words to fit the available width, and keeps the text's "\n"
 * line breaks. The text takes the labels' colour unless one is set: white on the accessible
 * edition's black.
 */
public class EtiquetaMultilinea extends JComponent {

    /**
     * Values for setAlignConstant; any other value draws left-aligned, since paintComponent tests
     * only the centre and right ones.
     */
    public static final int ALINEAR_IZQUIERDA = 0;
    public static final int ALINEAR_CENTRO = 1;
    public static final int ALINEAR_DERECHA = 2;

    /**
     * Width assumed while the component has no size yet, such as before its first layout.
     */
    private static final int ANCHO_POR_OMISION = 200;

    private String text = "";
    private int alignConstant = ALINEAR_IZQUIERDA;
    private Color fColor = UIManager.getColor("Label.foreground");

    public EtiquetaMultilinea() {
        // Not opaque, so paintComponent fills no background until setOpaque(true) is called.
        setOpaque(false);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        revalidate();
        repaint();
    }

    /**
     * 0 aligns left, 1 centre, 2 right.
     */
    public void setAlignConstant(int alignConstant) {
        this.alignConstant = alignConstant;
        repaint();
    }

    public Color getFColor() {
        return fColor;
    }

    public void setFColor(Color fColor) {
        this.fColor = fColor;
        repaint();
    }

    /**
     * Splits the text into the lines that fit in the given width.
     */
    protected List<String> dividirLineas(FontMetrics fm, int ancho) {
        // Greedy fill: a word joins the current line while the joined text still fits. Example:
        // with "hola mundo\nfin" and room only for "hola", "hola" starts the line. "hola mundo" is
        // then too wide, so "hola" is emitted and "mundo" starts the next line, giving "hola",
        // "mundo", "fin".
        List<String> lineas = new ArrayList<String>();
        // The -1 limit keeps trailing empty paragraphs, so a final "\n" adds a blank line; any
        // empty paragraph yields one empty line.
        for (String parrafo : text.split("\n", -1)) {
            StringBuilder linea = new StringBuilder();
            for (String palabra : parrafo.split(" ")) {
                String candidata = linea.length() == 0 ? palabra : linea + " " + palabra;
                // The first word of a line is always taken, so a word wider than ancho stands
                // alone on a line wider than the width.
                if (linea.length() > 0 && fm.stringWidth(candidata) > ancho) {
                    lineas.add(linea.toString());
                    linea = new StringBuilder(palabra);
                } else {
                    linea = new StringBuilder(candidata);
                }
            }
            lineas.add(linea.toString());
        }
        return lineas;
    }

    private int anchoTexto() {
        Insets insets = getInsets();
        int ancho = getWidth() > 0 ? getWidth() : ANCHO_POR_OMISION;
        // At least 1, even when the insets take the whole width.
        return Math.max(1, ancho - insets.left - insets.right);
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        FontMetrics fm = getFontMetrics(getFont());
        Insets insets = getInsets();
        int ancho = anchoTexto();
        int lineas = dividirLineas(fm, ancho).size();
        return new Dimension(ancho + insets.left + insets.right,
                lineas * fm.getHeight() + insets.top + insets.bottom);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawing goes to a copy so the hint, font and colour set here stay off the caller's
        // Graphics; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (isOpaque()) {
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        g2.setFont(getFont());
        g2.setColor(isEnabled() ? fColor : Color.GRAY);
        FontMetrics fm = g2.getFontMetrics();
        Insets insets = getInsets();
        int ancho = anchoTexto();
        int y = insets.top + fm.getAscent();
        for (String linea : dividirLineas(fm, ancho)) {
            int x = insets.left;
            if (alignConstant == ALINEAR_CENTRO) {
                x += (ancho - fm.stringWidth(linea)) / 2;
            } else if (alignConstant == ALINEAR_DERECHA) {
                x += ancho - fm.stringWidth(linea);
            }
            g2.drawString(linea, x, y);
            y += fm.getHeight();
        }
        g2.dispose();
    }
}
