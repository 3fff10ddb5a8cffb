/*
 * Paints the image from a shared UtilidadesDibujo holder scaled to fit this panel, keeping its
 * aspect ratio and centring it along the axis with spare room. CargaImagen places one in its
 * enlarged-view dialog, so the sizing comes from that dialog. The calculation matches
 * CargaImagen.paintComponent but uses this panel's own width and height.
 */
package cl.talvorix.controles.cargaImagen;

import cl.talvorix.comun.UtilidadesDibujo;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class PanelImagen extends JPanel {
    private UtilidadesDibujo imagenInferior;
    /**
     * The holder must be non-null because paintComponent dereferences it; the reference is kept,
     * so later changes to its image appear on the next repaint.
     */
    public PanelImagen(UtilidadesDibujo imagenInferior){
        initComponents();
        this.imagenInferior = imagenInferior;
    }


    @Override
    protected void paintComponent(Graphics g){
        Graphics2D g2d  = (Graphics2D) g;
        // With no image, the holder's single-rectangle overload covers the whole panel.
        if (imagenInferior.getImage() == null){
            imagenInferior.dibujarEscaladoEn(g2d,0,0, getWidth(), getHeight());
            return;
        }

        int imgH    = imagenInferior.getImage().getHeight();
        int imgW    = imagenInferior.getImage().getWidth();

        int hm      = getHeight();
        int wm      = getWidth();

        // Razon entre largo y ancho de la imagen
        float razonImagen   = (float)imagenInferior.getImage().getWidth()/(float)imagenInferior.getImage().getHeight();

        int w       = 0;
        int h       = 0;

        // Razon entre largo y ancho del marco donde se dibujara la imagen
        float razonMarco        = (float)getWidth()/(float)getHeight();

        // Example: a 400x300 panel (1.33) with an 800x400 image (2.0) gives w=400, h=200, p=50,
        // drawn from y 50 to 250; a 300x600 image (0.5) gives h=300, w=150, p=75, drawn from x 75
        // to 225.
        if (razonImagen > razonMarco){
            //debo igualar el ancho
            w       = wm;
            h       = (int)(w/razonImagen);
            int p   = (int)((hm-h)/2.0);
            int ph  = p+h;
            imagenInferior.dibujarEscaladoEn(g2d,0,p,w,p+h,0,0,imgW,imgH);
        }
        else{
            h       = hm;
            w       = (int)(h*razonImagen);
            int p   = (int)((wm-w)/2.0);
            int pw  = p+w;
            imagenInferior.dibujarEscaladoEn(g2d,p,0,p+w,h,0,0,imgW,imgH);
        }
    }

    /**
     * The gaps give a preferred size of 400x300 while the maximum of Short.MAX_VALUE lets the
     * panel stretch to whatever size the dialog sets.
     */
    private void initComponents() {




                GroupLayout layout = new GroupLayout(this);
                setLayout(layout);
                layout.setHorizontalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 400, Short.MAX_VALUE)
                );
                layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 300, Short.MAX_VALUE)
                );
    }
}
