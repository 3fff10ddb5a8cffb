/*
 * Writes a progress line to the install4j launcher splash screen: one dot per completed step,
 * padded with spaces to 16 columns, then a space and the message.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import com.install4j.api.launcher.SplashScreen;

public class DibujarProgreso {

    private static int max = 16;        
    
    public static void dibujar(int total,String message){
        try {
            String s="";
            for(int i=0;i<total;i++){
                s += "·";
            }
            // Example: a total of 5 gives 11 padding spaces plus one more, so the message starts
            // at column 17. Totals above 16 clamp delta to 0.
            int delta = max - total;
            if(delta < 0)
                delta = 0;
            for(int z=0;z<delta; z++){
                s += " ";
            }
            s += " ";
            s+=message;
            SplashScreen.writeMessage(s);
        } catch (SplashScreen.ConnectionException ex) {
            ex.printStackTrace();
        } 
    }
}
