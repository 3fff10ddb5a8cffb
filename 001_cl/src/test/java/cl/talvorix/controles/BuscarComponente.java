package cl.talvorix.controles;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/**
 * Finds a control inside a container, as a user finds it: a button by its text.
 */
public final class BuscarComponente {

    private BuscarComponente() {
    }

    /** The first component of the type whose text is the given one (any, when null), or null. */
    public static <T extends Component> T buscar(Container c, Class<T> tipo, String texto) {
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo) && (texto == null
                    || hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText()))) {
                return tipo.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscar((Container) hijo, tipo, texto);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
