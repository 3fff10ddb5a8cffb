package cl.talvorix.arqueo.comun.binding.validadores;

import cl.talvorix.arqueo.comun.binding.conversores.ConversorDoublePositivo;
import cl.talvorix.controles.preguntaPequena.InformacionDesligar;

import org.jdesktop.beansbinding.Validator;

/**
 * Decodes the marker values produced by ConversorDoublePositivo.convertReverse into
 * InformacionDesligar details.
 */
public class ValidadorDouble extends Validator<Double> {
 

        public ValidadorDouble(){
       
    }
     public Result validate(Double valor) {
      //ATENCION!!! EN EL CASO DE ESTE VALIDADOR SE SUPONE QUE YA SE INICIO UNA NEGOCIACION CON EL CONVERTIDOR
        if(valor==Double.MAX_VALUE){
             InformacionDesligar  id=new InformacionDesligar(0.0,ConversorDoublePositivo.formatter.format(0.0),"carácteres incorrectos");
             return new Result(id,"error#Carácteres invalidos"); 
        //Double.MAX_Value es codificación del convertidor de que no hay números que convertir
        }
        // Exactly max or min means the value was clamped or the parse failed.
        if(valor==ConversorDoublePositivo.max){
            Double x=ConversorDoublePositivo.max;
            InformacionDesligar  id=new InformacionDesligar(x,ConversorDoublePositivo.formatter.format(valor),"número fuera de rango");
             return new Result(id,"error#numero fuera de rango"); 
        
        }
         if(valor==ConversorDoublePositivo.min){
             Double x=ConversorDoublePositivo.min;
            InformacionDesligar  id=new InformacionDesligar(x,ConversorDoublePositivo.formatter.format(valor),"número fuera de rango");
             return  new Result(id,"error#numero fuera de rango"); 
        
        }
         // fuera de rango: el convertidor sumó el número rescatado a max/min para marcar caracteres incorrectos
         if(valor>ConversorDoublePositivo.max){
             // Example: max+12.5 yields 12.5, the number salvaged from the bad input.
             Double x=(valor-ConversorDoublePositivo.max);           
            InformacionDesligar  id=new InformacionDesligar(x,ConversorDoublePositivo.formatter.format(x),"Carácteres incorrectos");
             return  new Result(id,"error#Carácteres incorrectos"); 
        
        }
        if(valor<ConversorDoublePositivo.min){
              // Subtracting min recovers a negative salvaged number, e.g. min-3.0 gives -3.0.
              Double x=(valor-ConversorDoublePositivo.min);
               
            InformacionDesligar  id=new InformacionDesligar(x,ConversorDoublePositivo.formatter.format(x),"Carácteres incorrectos");
             return  new Result(id,"error#Carácteres incorrectos"); 
           
        
        }
        
         // The zero marker -7777 lies inside the range and passes.
         return null;
        
        
       
    }
}
