package cl.talvorix.custom.util;

public class PanelIntroduccionUtil {

    /**
     * Converts each two-character sequence of backslash and n into a real line break. A null input
     * is caught and returns null instead of throwing.
     */
    public static String procesarString(String s) {

        try

        {
            s = s.replaceAll("\\\\n", "\n"); // "\\\\" toma un backslash
            return s;

        } catch (NullPointerException e) {

            System.out.println("Handled error, en PanelIntroductionUtil s es null, probablemente se pidio ayuda en vacio: " + e);
            return null;
        }

    }

    /**
     * Este strig: hola\nmundo tendria que salir de esta manera:
     *
     * hola
     * mundo
     *
     *
     */
    public static void main(String[] args) {
        // The Java literal holds an actual backslash before the n, which is the case
        // procesarString converts.
        String texto = "hola\\nmundo";
        PanelIntroduccionUtil pi = new PanelIntroduccionUtil();
        procesarString(texto);
    }
}
