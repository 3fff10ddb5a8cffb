/*
 * Shows a RUT number with '.' grouping and reads it back with the dots removed. Forward inserts
 * dots only into the part before '-'.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import java.text.DecimalFormat;
import java.util.Locale;

import org.jdesktop.beansbinding.Converter;

public class ConversorRutString extends Converter<String, String> {
 
    
    private DecimalFormat nf; 

    public ConversorRutString(){
        // The German locale groups with '.', so "12345678-5" is shown as "12.345.678-5".
        nf= (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
        nf.applyPattern("###,###,###");
        
    }
    
    @Override
    public String convertForward(String textoRut) {
        
       if(!textoRut.contains("-")) return textoRut;
        String[] ss=textoRut.split("-");
        // Text without a '-', or with a number of parts other than two, is shown unchanged. A body
        // that is not a plain long makes Long.parseLong throw.
        if(ss.length!=2) return textoRut;
        Long l= Long.parseLong(ss[0]);
        String sConPuntos=nf.format(l);
        return sConPuntos+"-"+ss[1];
       
        
    }

   
  
    public String convertReverse(String texto) {
         
           String s=texto;
           s=s.replaceAll("\\.","");
        return s;
      
    }
     
}
