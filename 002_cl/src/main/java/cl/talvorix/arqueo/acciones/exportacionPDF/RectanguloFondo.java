/*
 * Paints a solid coloured band 20 points high on a PDF canvas, starting at the left page edge, as
 * a background for content placed over it.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;

public class RectanguloFondo {
     private Color baseColor;
     private final int deltaY;
     public RectanguloFondo(Color color, int deltaY) {
       this.baseColor=color;
       this.deltaY=deltaY;
     }
     /**
      * The band starts at x 0, is 65 wider than urx-llx and sits deltaY below y. For example, llx
      * 36, urx 559, y 700 and deltaY 5 give a 588-wide band from y 695 to 715.
      */
     public void draw(PdfContentByte canvas, float llx, float lly, float urx, float ury, float y) {
         float w=urx-llx+65;
         float h=20;
         canvas.setColorFill(baseColor);
         canvas.rectangle(0,y-deltaY,w,h);
         canvas.fill();
    }
}
