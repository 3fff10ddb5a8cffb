/*
 * Passes text through unchanged in both directions. The constructors only store a max value, which
 * defaults to -1.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import org.jdesktop.beansbinding.Converter;

public class ConversorStringString extends Converter<String, String> {
 
    private int max;
    public ConversorStringString(){
        max=-1;
    }
    
    public ConversorStringString(int max){
        this.max=max;
    }
    
       @Override
    public String convertForward(String texto) {
        return texto;}
    
  
    public String convertReverse(String texto) {
           String s=texto;
        return s;
      
    }
     
}
