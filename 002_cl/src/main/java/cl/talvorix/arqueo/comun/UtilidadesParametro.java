/*
 * Helpers over vectors of Parametro. They find one parameter by name, list the names in order, and
 * sort the regions that key a region-to-commune map.
 */
package cl.talvorix.arqueo.comun;

import cl.talvorix.arqueo.comun.comparators.ComparadorParametroOrden;
import cl.talvorix.arqueo.modelo.curriculum.Parametro;

import java.text.Collator;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class UtilidadesParametro 
{
    
    public static Parametro buscarParametroConNombre(Vector<Parametro> parametros, String nombreParametro)
    {
        for (Parametro p : parametros) 
        {
            // Only the stored name is trimmed. The search text is compared as given, ignoring
            // case, so a search text with surrounding spaces never matches.
            if(p.getNombre().trim().equalsIgnoreCase(nombreParametro))
            {
                return p;
            }
        }   
        
        // An empty vector, or a vector with no matching name, ends in an unchecked exception
        // instead of a null result.
        throw new RuntimeException("El parametro no se encuentra");
    }    
	
	
        
    public static Vector<String> obtenerNombres(Vector<Parametro> parametro)
    {
        Vector<String> resultado = new Vector<String>();
        
        for (Parametro p : parametro) 
        {
            resultado.add(p.getNombre());            
        }
        
        return resultado;
    }
    
    public static Vector<Parametro> ordenarRegiones(HashMap<Parametro, Vector<Parametro>>  region2Comuna)
    {
        Vector<Parametro> regiones = new Vector<Parametro>();
        // Only the map's keys are kept and the commune vectors are ignored. Their order comes
        // entirely from ComparadorParametroOrden.
        regiones.addAll(region2Comuna.keySet()); 
        Collator.getInstance(new Locale("es"));
        Collections.sort(regiones, new ComparadorParametroOrden());
        return regiones;
    }    
}
