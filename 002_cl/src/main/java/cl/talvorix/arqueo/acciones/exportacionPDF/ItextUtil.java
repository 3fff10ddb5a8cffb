/*
 * Static helpers that append formatted content to an iText (com.lowagie) Document: a bold heading,
 * a justified text block, a smaller indented text, an image scaled to the page, a table and a
 * blank gap. Each helper builds its own Paragraph or table and adds it at the current position, so
 * the order of the caller's calls is the order in the PDF. The font getters build a new Font on
 * every call and are used by the heading and text helpers. Most helpers print and swallow
 * DocumentException, so a failed add just leaves that element out and the export goes on.
 * dibujarImagen rethrows instead.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import cl.talvorix.controles.cargaImagen.CargaImagen;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;

public class ItextUtil {

    /**
     * Builds a 15-point, normal-weight Helvetica font in white (RGB 255,255,255).
     */
    public static Font getHelvetica16Blanca(){
         Color baseColor=new Color(255,255,255);
         return FontFactory.getFont(BaseFont.HELVETICA,15,Font.NORMAL,baseColor);
    }

    /**
     * Builds 15-point bold black Helvetica, the heading font used by dibujarTitulo.
     */
    public static Font getHelvetica16Negra(){
        Color baseColor=Color.BLACK;
        return FontFactory.getFont(BaseFont.HELVETICA,15,Font.BOLD,baseColor);
   }

     /**
      * Builds 10-point normal black Helvetica, the font used by dibujarPregunta.
      */
     public static Font getHelvetica11Negra(){
        Color baseColor=new Color(0,0,0);
        return FontFactory.getFont(BaseFont.HELVETICA,10,Font.NORMAL,baseColor);
    }

     /**
      * Builds 9-point normal black Helvetica, the smallest of these, used for the text added by
      * dibujarRespuesta.
      */
     public static Font getHelvetica9Negra(){
        Color baseColor=new Color(0,0,0);
        return FontFactory.getFont(BaseFont.HELVETICA,9,Font.NORMAL,baseColor);
    }

    /**
     * Adds the text as a heading in bold 15-point type, indented 15 points. The 18 points above
     * and 12 below set it apart from the blocks around it.
     */
    public static void dibujarTitulo(String nombre, Document document ){
            try {//titulo de seccion
                    Phrase phrase=new Phrase();
                    Chunk chunk=new Chunk(nombre);
                    chunk.setFont(getHelvetica16Negra());
                    phrase.add(chunk);
                    Paragraph paragraph=new Paragraph();
                    paragraph.setSpacingAfter(12);
                    paragraph.setSpacingBefore(18);
                    paragraph.setIndentationLeft(15);
                    paragraph.add(phrase);
                    document.add(paragraph);
            } catch (DocumentException ex) {
                ex.printStackTrace();
            }
    }

      /**
       * Adds one justified paragraph in 10-point type, indented 8 points with 5 points above. A
       * failing add is printed and skipped.
       */
      public static void dibujarPregunta(String question, Document document ){
            try
            {
                  Paragraph paragraph=new Paragraph();
                  paragraph.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                  Chunk chunk=new Chunk(question);
                  chunk.setFont(getHelvetica11Negra());
                  Phrase phrase=new Phrase();
                  phrase.add(chunk);
                  paragraph.add(phrase);
                  paragraph.setSpacingBefore(5);
                  paragraph.setIndentationLeft(8);
                  document.add(paragraph);
            } catch (DocumentException ex) {
                ex.printStackTrace();
            }
    }

     public static void dibujarRespuesta(String answer, Document document ){
        try{
            Paragraph para=new Paragraph();
            // A null answer becomes an empty chunk, so the paragraph and its spacing are still
            // added and the layout is the same whether or not there is text.
            if (answer==null)
                 answer="";
            Chunk cb1=new Chunk(answer);
            cb1.setFont(getHelvetica9Negra());
            Phrase p=new Phrase();
            p.add(cb1);
            para.add(p);
            para.setSpacingBefore(3);
            para.setSpacingAfter(5);
            para.setIndentationLeft(15);
            document.add(para);
        }catch (DocumentException ex) {
        ex.printStackTrace();
    }
    }
     /**
      * Adds the image held by the CargaImagen and shrinks it when it is wider than the page width
      * less 100 points. Any failure, such as a null image or bytes iText cannot decode, is wrapped
      * in iText's unchecked ExceptionConverter and reaches the caller, unlike the other helpers.
      */
     public static void dibujarImagen(CargaImagen ci,Document document){
           try {
                // The width tested here comes from the component's image, while the PDF image is
                // decoded from getBytes(), so both are expected to describe the same picture.
                int anchoImagen=ci.getImagenInferior().getImage().getWidth();
                int anchoPagina=(int) document.getPageSize().getWidth();
                byte[] b=ci.getBytes();
                Image novo=Image.getInstance(b);
                if (anchoImagen>anchoPagina-100){
                    int nuevoAncho=anchoPagina-100;
                    // The integer arithmetic runs before the float conversion, so the result is
                    // truncated. A 600-point page and a 1000-pixel image give nuevoAncho 500 and
                    // 500*100/1000 = 50 percent. An 800-pixel image gives 62, since 62.5 is cut
                    // down.
                    float porcentaje=(nuevoAncho*100)/anchoImagen;
                    novo.scalePercent(porcentaje);
                }
                document.add(novo);
            }
            catch (Exception e) {
                throw new ExceptionConverter(e);
            }
    }
     /**
      * Adds a table of cols columns, filled row by row from ss starting at ss[2], so the first two
      * entries are not drawn. The first headers cells drawn are centred; e.g. cols 3, headers 3
      * and an ss of length 8 give a centred row from ss[2..4] and a plain row from ss[5..7].
      */
     public static void drawTable( String[] ss, Document document , int cols, int headers ) {
         try{
            // An empty paragraph with 20 points after it puts a gap between the table and whatever
            // comes before it.
            Paragraph paragraph=new Paragraph();
            paragraph.setSpacingAfter(20);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(cols);
            int k=0;
            for (int i = 2; i < ss.length; ++i ) {
                PdfPCell cell = new PdfPCell(new Paragraph(ss[i]));
                if (k<headers){
                     cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                }
                table.addCell(cell);
                ++k;
            }
            document.add(table);
         }catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }
     /**
      * Adds vertical space: an empty paragraph with 30 points before it, followed by a line break.
      */
     public static void dibujarEspacio(Document document){
          try {
            Paragraph para=new Paragraph();
            para.setSpacingBefore(30);
            para.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            document.add(para);
           document.add(Chunk.NEWLINE);
          }catch (DocumentException ex) {
            ex.printStackTrace();
        }
     }
    
}
