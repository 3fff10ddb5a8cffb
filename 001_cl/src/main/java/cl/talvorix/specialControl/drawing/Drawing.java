/*
 * Static helpers that draw stacked one-pixel lines at different alpha levels on a Graphics2D.
 * Every helper goes through drawLine, which sets an SRC_OVER AlphaComposite and the colour on the
 * passed graphics and leaves them set afterwards, so callers that draw more must restore their own
 * composite.
 */
package cl.talvorix.specialControl.drawing;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;

public class Drawing {

    /**
     * Draws four parallel lines shifted down one pixel each: black at 0.1 and 0.3 alpha, then
     * white at 0.7 and 0.3; w and h are the end point, not a size.
     */
    public static void drawForLines(Graphics2D g2d, int x, int y, int w, int h) {
	drawLine(g2d,x, y, w, h, Color.BLACK, 0.1f);
	drawLine(g2d,x, y+1, w, h+1, Color.BLACK, 0.3f);
	drawLine(g2d,x, y+2, w, h+2, Color.WHITE, 0.7f);
	drawLine(g2d,x, y+3, w, h+3, Color.WHITE, 0.3f);
    }

    /**
     * Same four-line pattern, shifted right one pixel each instead of down.
     */
    public static void drawForLinesY(Graphics2D g2d, int x, int y, int w, int h) {
	drawLine(g2d,x, y, w, h, Color.BLACK, 0.1f);
	drawLine(g2d,x+1, y, w+1, h, Color.BLACK, 0.3f);
	drawLine(g2d,x+2, y, w+2, h, Color.WHITE, 0.7f);
	drawLine(g2d,x+3, y, w+3, h, Color.WHITE, 0.3f);
    }

    public static void drawLine(Graphics2D g2d, int x1, int y1, int x2, int y2, Color c, float transparency) {
	int type = AlphaComposite.SRC_OVER;
	Composite alphaComp = AlphaComposite.getInstance(type, transparency);
	g2d.setComposite(alphaComp);
	g2d.setColor(c);
	g2d.drawLine(x1, y1, x2, y2);
    }

    /**
     * draw two lines with the following transparency:
     * transparency: 0.7 and 0.3.
     */
    public static void drawTwoLines(Graphics2D g2d, int x, int y, int w, int h, Color c){
	drawLine(g2d, x, y, w, h, c, 0.7f);
	drawLine(g2d, x, y+1, w, h+1, c, 0.3f);
    }

    /**
     * draw two lines with the following transparency:
     * transparency: f1 and f2.
     */
    public static void drawTwoLines(Graphics2D g2d, int x, int y, int w, int h, Color c, float f1, float f2){
        drawLine(g2d, x, y, w, h, c, f1);
        drawLine(g2d, x, y+1, w, h+1, c, f2);
    }

    /**
     * draw three lines with the following transparency:
     * transparency: 1, 0.5 and 0.3.
     */
    public static void drawThreeLines(Graphics2D g2d, int x, int y, int w, int h, Color c){
	drawLine(g2d, x, y, w, h, c, 1f);
	drawLine(g2d, x, y+1, w, h+1, c, 0.5f);
	drawLine(g2d, x, y+2, w, h+2, c, 0.3f);
    }

}
