/*
 * Sets the default locale to Spanish and gives buttons a flat gradient, either a standard gray or
 * an accessible yellow. Both methods write the same keys, so whichever runs later wins.
 */
package cl.talvorix.arqueo.acciones.inicializacion;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.UIManager;

public class OpcionesGenerales {
    public static void definirOpcionesGenerales(){
       Locale loc=new Locale("es");
       Locale.setDefault(loc);
       // Button.gradient takes two float ratios followed by three colours. With all three colours
       // equal, buttons paint as one solid gray (131,131,131).
       List<Object> gradients = new ArrayList<Object>(5);
       float thumbHeight=0f;
       gradients.add(thumbHeight);
       gradients.add(0.1f);
       gradients.add(new Color(131,131,131));
       gradients.add(new Color(131,131,131));
       gradients.add(new Color(131,131,131));
       UIManager.put("Button.gradient",gradients);
    }

     public static void definirOpcionesGeneralesAccesibilidad(){
       Locale loc=new Locale("es");
       Locale.setDefault(loc);
       Color amarilloAccesible=new Color(255,204,0);
       // Same layout as the standard variant, with accessible yellow (255,204,0) for all three
       // colours.
       List<Object> gradients = new ArrayList<Object>(4);
       float thumbHeight=0f;
       gradients.add(thumbHeight);
       gradients.add(0.1f);
       gradients.add(amarilloAccesible);
       gradients.add(amarilloAccesible);
       gradients.add(amarilloAccesible);
       UIManager.put("Button.gradient",gradients);
    }

}
