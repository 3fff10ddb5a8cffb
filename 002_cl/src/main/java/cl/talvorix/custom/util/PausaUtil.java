/*
 * Blocks the calling thread for a whole number of seconds, printing a message before and after the
 * pause.
 */
package cl.talvorix.custom.util;

public class PausaUtil {

    public static void pausa(long tiempoEnSegundos,String mensaje) {
        try {
            System.out.println("inicio pausa " + mensaje);
            // Seconds become milliseconds here: a value of 3 sleeps 3000 ms.
            Thread.sleep(tiempoEnSegundos*1000);
            System.out.println("fin pausa "+mensaje);

        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

    }
}
