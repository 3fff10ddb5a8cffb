package cl.talvorix.arqueo.comun.binding.validadores;

import org.jdesktop.beansbinding.Validator;

public class ValidadorMail extends Validator<String> {
 
 private int max;
 
    public ValidadorMail(){
        max=-1;
    }
    
    public ValidadorMail(int max){
        this.max=max;
    }
     
    public Result validate(String s) {
        if(s.trim().isEmpty()) return new Result("error","correo electrónico vacio"); 
        if(max!=-1) if(s.length()>max) return new Result("lengthError",""+max);
        
        if(!s.contains("@")) return new Result("warning", "por ejemplo: emprendedor@gmail.com"); 
        // String.split drops trailing empty strings, so "a@" yields one part and is reported as
        // incomplete.
        String[] section=s.split("@");
         if(section.length==1) return new Result("error","correo incompleto");  
        if(section.length!=2) return new Result("error","correo incompleto");  
        
        if(section[0].length()==0||section[1].length()==0) return new Result("error","correo incompleto"); 
       if(section[0].contains(" "))            return new Result("error","correo con espacios en blanco"); 
        if(section[1].contains(" "))           return new Result("error","correo con espacios en blanco"); 
        if(!section[1].contains(".")) return new Result("error","correo incorrecto");
        // "a@b." splits into just "b" and fails the next check.
        String[] derecha=section[1].split("\\.");
        if(derecha.length!=2) return new Result("error","correo incorrecto");
        if(derecha[0].length()==0||derecha[1].length()==0)  return new Result("error","correo incorrecto");  
        return null;    
    }
    
}
