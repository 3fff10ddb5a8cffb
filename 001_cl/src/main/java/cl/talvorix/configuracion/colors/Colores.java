/*
 * Holds shared colour settings: six MenuColor entries plus single colours for backgrounds,
 * selection, intros and disabled or text-field states. Callers reach the one instance through
 * getInstance, which builds it on first call. Because that instance is shared, every setter change
 * is seen by all later getters anywhere in the program.
 */
package cl.talvorix.configuracion.colors;

import java.awt.Color;

import javax.swing.UIManager;

public class Colores {

    /**
     * Entries built with two colours reuse the dark colour as their plain colour; commercial,
     * financing and taxes pass a separate third colour.
     */
    private MenuColor identification = new MenuColor(new Color(103,137,162),new Color(181,198,210));
    private MenuColor stategic = new MenuColor(new Color(215,89,85),new Color(221,171,172));
    private MenuColor commercial = new MenuColor(new Color(141,117,153),new Color(207,196,213)
    ,new Color(190,175,196));
    private MenuColor operations = new MenuColor(new Color(224,174,98),new Color(234,213,182));
    private MenuColor financing = new MenuColor(new Color(69,158,114),new Color(193,215,202)
    ,new Color(146,195,166));
    private MenuColor taxes = new MenuColor(new Color(102,174,186),new Color(209,223,226)
    ,new Color(101,211,224));

    private Color backgrounGray = new Color(196,196,194);
    private Color selectionColor;

    private Color smallIntro1 = new Color(101,118,161);
    private Color smallIntro2 = new Color(231,235,245);

    private Color textFieldBackground;

    private static Colores instance = null;

    /**
     * The first call creates the instance, so UIManager is read at that moment and look-and-feel
     * changes made afterwards do not alter textFieldBackground.
     */
    public static Colores getInstance() {
        
        if (instance == null) instance = new Colores();
        
        return instance;
    }

    /**
     * The installed look and feel must define TextField.inactiveBackground, otherwise getColor
     * returns null and construction fails. Copying through getRGB yields an opaque plain Color,
     * and Swing UI delegates only replace UIResource values, so a component given this colour
     * keeps it when the look and feel is reinstalled.
     */
    private Colores() {
        selectionColor = new Color(189,209,234);
        disabledFontColor = new Color(108,102,99);
        disabledColor = new Color(238,238,238);
        
        //copia el color de fondo inactivo del look and feel actual
        textFieldBackground = new Color(UIManager.getColor("TextField.inactiveBackground").
                getRGB());
    }

    public MenuColor getIdentification() {
        return identification;
    }

    public void setIdentification(MenuColor identification) {
        this.identification = identification;
    }

    public MenuColor getStategic() {
        return stategic;
    }

    public void setStategic(MenuColor stategic) {
        this.stategic = stategic;
    }

    public MenuColor getCommercial() {
        return commercial;
    }

    public void setCommercial(MenuColor commercial) {
        this.commercial = commercial;
    }

    public MenuColor getOperations() {
        return operations;
    }

    public void setOperations(MenuColor operations) {
        this.operations = operations;
    }

    public MenuColor getFinancing() {
        return financing;
    }

    public void setFinancing(MenuColor financing) {
        this.financing = financing;
    }

    public MenuColor getTaxes() {
        return taxes;
    }

    public void setTaxes(MenuColor taxes) {
        this.taxes = taxes;
    }

    
    public Color getBackgrounGray() {
        return backgrounGray;
    }

    public Color getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(Color selectionColor) {
        this.selectionColor = selectionColor;
    }

    public Color getSmallIntro1() {
        return smallIntro1;
    }

    public Color getSmallIntro2() {
        return smallIntro2;
    }

    private Color disabledColor;

    public Color getDisabledColor() {
        return disabledColor;
    }

    private Color disabledFontColor;
    public Color getTextFieldBackground() {
        return textFieldBackground;
    }

    public void setTextFieldBackground(Color textFieldBackground) {
        this.textFieldBackground = textFieldBackground;
    }


}
