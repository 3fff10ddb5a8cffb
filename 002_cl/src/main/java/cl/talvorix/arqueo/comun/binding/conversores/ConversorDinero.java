/*
 * Shows a Long through FormateadorNumeros and reads it back after removing '.', ',' and '$'. For
 * example, "$1.250" gives 1250. Text that still fails to parse returns -1, and ValidadorDinero
 * reports that as an error.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import cl.talvorix.arqueo.comun.FormateadorNumeros;

import org.jdesktop.beansbinding.Converter;

public class ConversorDinero extends Converter<Long, String> {
 
    private FormateadorNumeros tnf=new FormateadorNumeros();
    @Override
    public String convertForward(Long valor) {
      
         return tnf.format(valor);
       
        
    }

   
  
    public Long convertReverse(String texto) {
        
       texto=texto.replaceAll("\\.","");
       texto=texto.replaceAll("\\,","");
       texto=texto.replaceAll("\\$","");
        try{
            return Long.parseLong(texto);
        
        }catch(NumberFormatException nfe){
           
                 return -1L;
           
           
        }  
        
    }
     
}
