/*
 * Validates a RUT string of the form number-check. Blank text passes. Dots are removed and letters
 * lowercased, then the check character computed by getDigit must equal the part after the first
 * '-'.
 */
package cl.talvorix.arqueo.comun.binding.validadores;

import org.jdesktop.beansbinding.Validator;

public class ValidadorRut extends Validator<String> {
 
    public Result validate(String s) {
       
           if(s.trim().isEmpty()) return null;
          s= s.replaceAll("\\.","");
          s= s.toLowerCase();
          String[]   section= s.split("-");
          // Text such as "-" or "--" splits to no parts at all.
          if(section.length==0) return new Result("error","rut vacio");
          if(section.length==1) return new Result("warning","escriba el rut como 77.777.777-7");
          String verifier="";
          try{
              // An empty body, as in "-5", fails here.
              long x=Long.parseLong(section[0]);
          }catch(NumberFormatException e){
              return new Result("error","rut incompleto");
          }
          try{
              // getDigit parses as int, so a body that fits in a long but not in an int is
              // reported as too long.
              verifier=""+getDigit(section[0]);
          }catch(NumberFormatException e){
              return new Result("error","rut muy extenso");
          }
          
          if(!verifier.toLowerCase().equals(section[1]) ){
              return new Result("error","rut y verificador no concuerdan");
          }
            
         return null;
    }
    
     /**
      * Computes the modulo-11 check character. Digits from the right are weighted 2 through 7 in a
      * cycle. S starts at 1, so S+47 maps to '0'..'9' and S==0 maps to 'K'. For example, "1" gives
      * S=(1+1*9)%11=10, which is '9'.
      */
     public  static char getDigit(final String rut) {
        int M = 0;
        int S = 1;
        int T = Integer.parseInt(rut);
        
        for (; T != 0; T=(int)Math.floor(T/=10)) {
            S = (S + T % 10 * (9 - M++ % 6)) % 11;
        }
        return (char) (S != 0 ? S + 47 : 75);
      
    }
    
}
