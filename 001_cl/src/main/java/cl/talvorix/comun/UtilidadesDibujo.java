/*
 * Holds one BufferedImage loaded from a classpath resource beside a given class, from a file, or
 * set directly, and draws it onto a Graphics2D either at natural size or stretched into a
 * rectangle. A failed load prints the error and leaves the image null, so the two scaled-drawing
 * methods return early in that case.
 */
package cl.talvorix.comun;

import cl.talvorix.util.UtilidadesArchivos;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class UtilidadesDibujo {

    private BufferedImage image = null;

    //es para cargar desde un paquete la imagen
    public UtilidadesDibujo(String imagefile,Class c) {
        InputStream is = null;
        is = c.getResourceAsStream(imagefile);
        try {
            image = ImageIO.read(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilidadesArchivos.cerrar(is);
        }
    }

    /**
     * Chooses one of two fixed resources in c's package by the flag, then decodes it the same way
     * as the other loading constructor.
     */
    public UtilidadesDibujo(boolean logo,Class c) {

        InputStream is;

        if (logo) {
            is = c.getResourceAsStream("sombra927.png");
        } else {
            is = c.getResourceAsStream("sombra927Sinlogo.png");
        }
        
        try {
            image = ImageIO.read(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilidadesArchivos.cerrar(is);
        }

    }

    public UtilidadesDibujo(Class  c) {}

    public UtilidadesDibujo() {}

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public int getImageHeight() {
        return image.getHeight();
    }

    public void dibujarEn(Graphics2D g2d, int deltaX, int deltaY) {
        g2d.drawImage(image, deltaX, deltaY, null);
    }

    /**
     * The four ints are destination corners, not a size: with a 100x50 image, (0,0,200,100)
     * stretches the whole picture to twice its width and height.
     */
    public void dibujarEscaladoEn(Graphics2D g2d, int x1, int y1,int x2, int y2) {
        
        if (image == null) return;

        g2d.drawImage(image, x1, y1, x2,y2,
                0, 0, image.getWidth(), image.getHeight(), null);
    }
    public void dibujarEscaladoEn(Graphics2D g2d, int dx1, int dy1,int dx2, int dy2,int sx1, int sy1,int sx2, int sy2) {

        if (image == null) return;

        g2d.drawImage(image, dx1, dy1, dx2,dy2,sx1, sy1, sx2,sy2
                , null);
    }

    /**
     * ImageIO.read throws before the assignment, so an IOException keeps the previous image.
     */
    public void cargar(File f) {
        try {
            image = ImageIO.read(f);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
