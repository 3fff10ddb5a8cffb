package cl.talvorix.arqueo.comun.binding.conversores;

import cl.talvorix.arqueo.comun.FormateadorNumeros;

import org.jdesktop.beansbinding.Converter;

public class ConversorNumeroPositivo extends Converter<Integer, String> {
 
     private FormateadorNumeros tnf=new FormateadorNumeros();
     public static Integer max=999999999;
    @Override
    public String convertForward(Integer valor) {
     
         return ""+valor;
       
        
    }

   
  
   /**
    * Values above max come back as -max. Failed parses keep only the digits and return them
    * negated, e.g. "12a3" gives -123. No digits gives -2147483646. Too many digits gives
    * -2147483645. Only zero digits, e.g. "0a", gives Integer.MIN_VALUE. A typed negative like
    * "-5" also stays negative. ValidadorEntero reads every negative as an error.
    */
   public Integer convertReverse(String texto) {
        
      
        try{
            Integer result= Integer.parseInt(texto);
            if(result<=max){
                return result;
            }else{
                
                 result=(0-max);
               
                return result;
            }
        
        }catch(NumberFormatException nfe){
            String number="";
                for(int i=0;i<texto.length();i++){
                char x=texto.charAt(i);
                if(Character.isDigit(x)){
                    number+=x;
                }
            }
                if(number.isEmpty()){
                     return -2147483646;//valor especial para denotar que no hay numeros encontrados
                }
               try{
                   Integer result= Integer.parseInt(number);
                   result=0-result;
                   if(result==0){
                       return Integer.MIN_VALUE;
                   }
                   return result;
               }catch(NumberFormatException nfe2){
                    Integer result= -2147483645;// estamos indicando que  HAY DIGITOS PERO EL NUMERO ES MUUUY GRANDE!
                   return result;
                   
               }
            
            
            
           
           
        }  
        
    }
     
}
