/*
 * Checks a text field for required content and maximum length. A max of -1 skips the length check.
 * Overflow returns "lengthError" with the limit as its message. The no-argument constructor sets
 * max to -1 and requerido to false.
 */
package cl.talvorix.arqueo.comun.binding.validadores;

import org.jdesktop.beansbinding.Validator;

public class ValidadorTamanoMaximo extends Validator<String> {
 
  int max=0;
  boolean requerido=false;
  public ValidadorTamanoMaximo(){
        max=-1;
    }
    
    public ValidadorTamanoMaximo(int max){
        this.max=max;
        this.requerido=false;
    }
    
    public ValidadorTamanoMaximo(int max,boolean required){
        this.max=max;
        requerido=required;
    }

     
    public Result validate(String texto) {
        // A blank value for a required field is reported before the length check.
        if(requerido)  if(texto.trim().isEmpty())    return new Result("error","este campo es obligatorio"); 
        if( max!=-1) if(texto.length()>max) return new Result("lengthError",""+max);
        return null;    
    }
}
