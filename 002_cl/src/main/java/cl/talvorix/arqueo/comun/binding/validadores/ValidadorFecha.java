/*
 * Turns ConversorFecha's "##" marker into an invalid-date error and a null value into a
 * missing-date error. Anything else, including "#", passes.
 */
package cl.talvorix.arqueo.comun.binding.validadores;

import cl.talvorix.controles.preguntaPequena.InformacionDesligar;

import org.jdesktop.beansbinding.Validator;

public class ValidadorFecha extends Validator<String> {
 
    public ValidadorFecha(){
       
    }
    @Override
   public Result validate(String t) {
        // Comparing the literal first keeps this check safe for null, which is handled next.
        if("##".equals(t)){
            InformacionDesligar id=new InformacionDesligar("","","La fecha no es una fecha válida");
            return new Result(id,"error#La fecha no es una fecha válida");
        }
        if(t==null){
            InformacionDesligar id=new InformacionDesligar("","","Falta ingresar la fecha");
            return new Result(id,"error#Falta ingresar la fecha");
        }
        return null;
    }
   
}
