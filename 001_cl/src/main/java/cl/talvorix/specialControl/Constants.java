package cl.talvorix.specialControl;

import java.awt.Color;

/**
 * class meant only for static variable,
 * they are to use throughout all the application
 * they should not be a lot, so the place is enough
 */
public class Constants {

    /**
     * These are public and not final, so any code may reassign these shared colors.
     */
    public static Color requiredColor = new Color(255,255,255),
	    filledColor = new Color(255,255,255),
	    linkColor = new Color(0, 51, 153);

}
