/*
 * Stand-in for JFlashPlayer's FlashPanel (a Flash renderer no registry serves).
 * The program only hands it its registration key; no Flash content is played.
 */
package com.jpackages.jflashplayer;

public class FlashPanel {

    private FlashPanel() {
    }

    public static void setRegistrationKey(String key) {
        // Nothing plays Flash here, so the key is not kept.
    }
}
