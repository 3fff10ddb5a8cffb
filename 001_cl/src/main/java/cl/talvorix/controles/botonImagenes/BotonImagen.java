/*
 * A label that works as an image button: it shows imagenNormal, switches to imagenHover while the
 * mouse is over it, and switches back when the mouse leaves. A click calls notificar(null) on the
 * stored Notificacion, so setNotificacion must be called before the label can be clicked. Setting
 * the normal icon also displays it at once, while setting the hover icon only stores it.
 */
package cl.talvorix.controles.botonImagenes;

import cl.talvorix.notificacion.Notificacion;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

public class BotonImagen extends JLabel{

    private Icon imagenNormal;
    private Icon imagenHover;
    private Notificacion notificacion;

    public BotonImagen(){
        // bi lets the adapter call the outer instance's private no-argument setters rather than
        // the public Icon overloads.
        BotonImagen bi  = this;
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                notificacion.notificar(null);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                bi.setImagenHover();
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                bi.setImagenNormal();
            }
        });
    }

    /**
     * Shows the stored hover icon; the public setImagenHover(Icon) only stores it.
     */
    private void setImagenHover(){
        setIcon(getImagenHover());
    }

    private void setImagenNormal(){
        setIcon(getImagenNormal());
    }

    public Icon getImagenNormal() {
        return imagenNormal;
    }

    /**
     * Displaying the icon here makes the label show the normal image before any mouse event
     * occurs.
     */
    public void setImagenNormal(Icon imagenNormal) {
        this.imagenNormal = imagenNormal;
        setIcon(imagenNormal);
    }

    public Icon getImagenHover() {
        return imagenHover;
    }

    public void setImagenHover(Icon imagenHover) {
        this.imagenHover = imagenHover;
    }

    public Notificacion getNotificacion() {
        return notificacion;
    }

    public void setNotificacion(Notificacion notificacion) {
        this.notificacion = notificacion;
    }
}
