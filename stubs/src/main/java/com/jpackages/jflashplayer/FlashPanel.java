/*
 * Stand-in for JFlashPlayer's FlashPanel (a Flash renderer no registry serves).
 * The program only hands it its registration key; no Flash content is played.
 */
package com.jpackages.jflashplayer;

public class FlashPanel {

    private static String registrationKey;

    private FlashPanel() {
    }

    public static void setRegistrationKey(String key) {
        registrationKey = key;
    }
}
