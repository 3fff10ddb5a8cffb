package cl.talvorix.custom.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * esta es una clase generica que sirve para poder programar solamente con
 * objetos especificos, ahorrando el trabajo de tener que hacerse un cast cada
 * vez que se trabaja con esa clase, ademas de tener el comportamiento comun
 * general para todos
 *
 * @param <T> tipo de objeto que se dibuja en la lista
 */
public abstract class GenericListRenderer<T> extends JLabel implements ListCellRenderer {
    
    /**
     * These colors are public and static, so changing one affects every renderer built on this
     * class.
     */
    public static Color colorFondo = Color.WHITE;
    public static Color colorFuente = Color.BLACK;
    public static Color colorFondoSeleccionado = new Color(230, 230, 255);
    public static Color colorFuenteSeleccionado = Color.BLACK;


    public GenericListRenderer() {
        // A JLabel is transparent by default. Without this the background colors set below would
        // not be painted.
        setOpaque(true);

    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (isSelected) {
            setBackground(colorFondoSeleccionado);
            setForeground(colorFuenteSeleccionado);
        } else {
            setForeground(colorFuente);
            setBackground(colorFondo);
        }
        // Unchecked cast: every value in the list must be a T or null.
        dibujar((T) value);
        // The same label is reused for every cell, so dibujar must set the text on every call.
        return this;
    }

    public abstract void dibujar(T valor);
}
