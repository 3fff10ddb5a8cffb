/*
 * Mutable holder of three related colours; the two-argument constructor reuses dark as plain.
 * Instances are shared by reference, so a setter call changes the colours for every holder of the
 * object.
 */
package cl.talvorix.configuracion.colors;

import java.awt.Color;

public class MenuColor {

    private Color dark;
    private Color ligth;
    private Color plain;

    public MenuColor(Color dark,Color ligth,Color plain) {
        this.dark = dark;
        this.ligth = ligth;
        this.plain = plain;
    }

    public MenuColor(Color dark,Color ligth) {
        this.dark = dark;
        this.ligth = ligth;
        this.plain = dark;
    }


    public Color getDark() {
        return dark;
    }

    public void setDark(Color dark) {
        this.dark = dark;
    }

    public Color getLigth() {
        return ligth;
    }

    public void setLigth(Color ligth) {
        this.ligth = ligth;
    }

    public Color getPlain() {
        return plain;
    }

    public void setPlain(Color plain) {
        this.plain = plain;
    }
}
