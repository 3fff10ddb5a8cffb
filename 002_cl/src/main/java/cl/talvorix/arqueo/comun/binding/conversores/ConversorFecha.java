/*
 * Passes date text through unchanged toward the field and checks typed text as a strict yyyyMMdd
 * date on the way back. Valid dates return reformatted. Eight-character text that fails returns
 * unchanged when it is all nines or has "99" as day or month or "9999" as year, and "##"
 * otherwise. Any other length gives "#", and ValidadorFecha flags only "##" as invalid.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jdesktop.beansbinding.Converter;

public class ConversorFecha extends Converter<String, String> {
 
  
    @Override
    public String convertForward(String s) {
        if(!s.isEmpty()) return s;
        return "";
       
       
        
    }

   
  
    public String convertReverse(String t) {
        String dia,mes,anio;
        SimpleDateFormat formatoDeFecha;
        try{
                formatoDeFecha = new SimpleDateFormat ("yyyyMMdd");
                // Strict parsing rejects out-of-range fields instead of rolling them over. For
                // example, "12345678" with month 56 fails and ends as "##".
                formatoDeFecha.setLenient(false);
                 Date date=formatoDeFecha.parse(t);
                 Calendar cal = Calendar.getInstance();
                 cal.setTime(formatoDeFecha.parse(t));
                
                return formatoDeFecha.format(date);
        }catch(ParseException ex){
            
            if(t.length()==8){
                dia=t.substring(6,8);
                mes=t.substring(4,6);
                anio=t.substring(0,4);
                if(t.equals("99999999")) return t;
                else if(dia.equals("99")||mes.equals("99")||anio.equals("9999")) return t;
                else return "##";
            }else{
                 return  "#";
            }
           
            
        }
        
    }
     
}
