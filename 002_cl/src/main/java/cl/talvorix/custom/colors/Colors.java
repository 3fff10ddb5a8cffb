/*
 * Builds a lookup from fixed names to AWT colors, choosing one of two palettes when the object is
 * constructed, based on the accessibility mode reported by Ambiente.
 */
package cl.talvorix.custom.colors;

import cl.talvorix.arqueo.configuracion.Ambiente;

import java.awt.Color;
import java.util.HashMap;

public class Colors {

    private HashMap<String, Color> nombreToColor = new HashMap<>();

    public Colors() {
        // The palette is fixed at construction, so a later change of accessibility mode only takes
        // effect in a new Colors instance.
        if (Ambiente.isAccesibilidadNormal()) {
            nombreToColor.put("naranjoCorporativo", new Color(196, 121, 4));
            nombreToColor.put("MenuFondoGradiente1", new Color(191, 184, 167));
            nombreToColor.put("MenuFondoGradiente2", new Color(225, 216, 205));
            nombreToColor.put("MenuItemGradiente1", new Color(226, 226, 226));
            nombreToColor.put("MenuItemGradiente2", new Color(226, 226, 226));
            nombreToColor.put("MenuSeccionGradiente1", new Color(202, 194, 179));
            nombreToColor.put("MenuSeccionGradiente2", new Color(235, 230, 222));
        } else {
            // The accessible palette swaps the corporate orange for a yellow and sets both ends of
            // every menu gradient pair to the same black.
            Color amarilloAccesible = new Color(255, 204, 0);
            nombreToColor.put("naranjoCorporativo", amarilloAccesible);
            nombreToColor.put("MenuFondoGradiente1", Color.BLACK);
            nombreToColor.put("MenuFondoGradiente2", Color.BLACK);
            nombreToColor.put("MenuItemGradiente1", Color.BLACK);
            nombreToColor.put("MenuItemGradiente2", Color.BLACK);
            nombreToColor.put("MenuSeccionGradiente1", Color.BLACK);
            nombreToColor.put("MenuSeccionGradiente2", Color.BLACK);
        }
    }

    public Color getColor(String name) {
        // Returns null for any name not put in the constructor, including names that differ only
        // in letter case.
        return nombreToColor.get(name);
    }
}
