package cl.talvorix.arqueo.comun.binding.validadores;

import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.controles.preguntaPequena.InformacionDesligar;

import org.jdesktop.beansbinding.Validator;

public class ValidadorEntero extends Validator<Integer> {
 

        public ValidadorEntero(){
       
    }
     public Result validate(Integer valor) {
      //ATENCION!!! EN EL CASO DE ESTE VALIDADOR SE SUPONE QUE YA SE INICIO UNA NEGOCIACION CON EL CONVERTIDOR
        System.out.println("el numero "+valor);
        Integer max=Integer.MAX_VALUE;
        // ConversorNumeroPositivo's marker for text with no digits.
        if(valor==-2147483646){
             Integer x=0;
             InformacionDesligar  id=new InformacionDesligar(x,"","Se debe ingresar un número");
             return  new Result(id,"error#Se debe ingresar un número"); 
            
        
        }
        if(valor==-2147483645){//codificación de digitos encontrados pero número muy grande
            Integer x=ConversorNumeroPositivo.max;
            // Shows the fixed value 2147483645, not the typed digits.
            InformacionDesligar  id=new InformacionDesligar(2147483645,"2147483645","El número es muy grande");
             return new Result(id,"error#El número es muy grande"); 
        
        }
       
        // Negatives come from the converter negating a salvaged or too-large value, or from typed
        // negatives. Negating back shows the digits, e.g. -123 shows 123; Integer.MIN_VALUE, the
        // marker for salvaged zero digits, shows 0.
        if(valor<0){//parte más importante de complejidad, existe el negativo?
           
            Integer x=valor==Integer.MIN_VALUE ? 0 : 0-valor;
            
            InformacionDesligar  id=new InformacionDesligar(x,x+"","El número contiene caracteres inválidos");
             return  new Result(id,"error#El número contiene caracteres inválidos"); 
        
        }
       
         return null;
        
        
       
    }
}
