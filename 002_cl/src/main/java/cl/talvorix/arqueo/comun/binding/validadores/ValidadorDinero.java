/*
 * Rejects -1, the value ConversorDinero returns for unreadable text, so a typed "-1" is rejected
 * as well. Returning null means the value is valid.
 */
package cl.talvorix.arqueo.comun.binding.validadores;

import org.jdesktop.beansbinding.Validator;

public class ValidadorDinero extends Validator<Long> {
 
      public ValidadorDinero(){
       
    }
   
     public Result validate(Long valor) {
         if(valor==-1) return new Result("error", "número invalido"); 
         return null;
       
    }
    
   
}
