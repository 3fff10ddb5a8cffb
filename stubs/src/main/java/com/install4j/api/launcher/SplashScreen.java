/*
 * Stand-in for the install4j launcher's SplashScreen, which no registry serves.
 * The launcher is the host that shows the start-up messages on its splash window;
 * here the message is written to standard output, where the user sees it.
 */
package com.install4j.api.launcher;

public class SplashScreen {

    private SplashScreen() {
    }

    public static void writeMessage(String message) throws ConnectionException {
        System.out.println(message);
    }

    public static class ConnectionException extends Exception {
    }
}
