/*
 * Builds the list of year strings used for year choices, with the current year first and 1900
 * last.
 */
package cl.talvorix.arqueo.comun;

import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

public class UtilidadesFechas {

    public static Vector<String> desdeHoyAl1900() 
    {
        
        Vector<String> r = new Vector<String>();
        Calendar c = Calendar.getInstance();

        int annoActual = c.get(Calendar.YEAR);

        c.clear();
        c.set(1900, 1, 1);
        
        // Each pass records the calendar's year and moves it on by one. The loop stops once the
        // year passes the current one, so the list grows upward and is reversed at the end.
        while(true)
        {
            int anno = c.get(Calendar.YEAR);
            if(anno > annoActual)
            {
                break;
            }
            
            r.add(""+anno);
                
            c.set(anno+1, 1, 1);
            
        }
        
        Collections.reverse(r);
        return r;
    }
}
