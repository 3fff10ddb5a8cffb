/*
 * Returns the top-left point that centers a window on a screen. For example, a 1920x1080 screen
 * and an 800x600 window give (560, 240).
 */
package cl.talvorix.arqueo.comun;

import java.awt.Dimension;

public class UtilidadesPantalla 
{
    public static Dimension getCentro(Dimension screenSize, Dimension windowSize) {
    
        int cx = (int) (screenSize.width -windowSize.width) / 2;
        int cy = (int) (screenSize.height-windowSize.height)/2;
        return new Dimension(cx, cy);
    }    

}
