/*
 * Converts a Double to two-decimal text and reads typed text back, with '.' as a thousands mark
 * and ',' as the decimal mark. Reverse never throws for letters. It returns coded values:
 * Double.MAX_VALUE when no digits survive, the salvaged number shifted past
 * ConversorDoublePositivo's max or min, -7777.00 for a salvaged zero, and min or max when text
 * that passes isParseable still will not parse.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import java.text.DecimalFormat;

import org.jdesktop.beansbinding.Converter;

public class ConversorCoordenadas extends Converter<Double, String> {
 
    public static Double max=999999999.0;
    public static Double min=-999999999.0;
    public  static DecimalFormat formatter = new DecimalFormat("0.00");

    @Override
    public String convertForward(Double valor) {
        return formatter.format(valor);
        }
    
 
   
  
    public Double convertReverse(String texto) {
        
        
        // Text with any character other than digits, '.', ',' and '-', or with two or more '-', is
        // salvaged here. For example, "12a3,5" becomes "123,5", then 123.5, and the method returns
        // 999999999.0+123.5.
        if( !isParseable(texto)){
             String s=removeNoNumberChars(texto); 
             
             
             if(s.trim().isEmpty()){
                 return Double.MAX_VALUE;
             }else{
                 Double d=process(s);
                 if(d>0){
                     return ConversorDoublePositivo.max+d;
                 }else if(d<0){
                     return ConversorDoublePositivo.min+d;
                 }else{
                      return -7777.00;//para indicar que es cero
                 }                
             }       
         }
 
        // An empty string counts as parseable, fails to parse, and gives max. "1-2" fails too and
        // gives min.
        try{
            return process(texto);
        
        }catch(NumberFormatException nfe){
             if(texto.contains("-")){
                 return min;
             }else{
                 return max;
             }
        } 
    }
    
    /**
     * Drops every '.' and turns ',' into the decimal point, so "1.234,5" gives 1234.5. The result
     * is then clamped into [min, max].
     */
    public Double process(String texto){
            texto=texto.replaceAll("\\.","");
            texto=texto.replaceAll("\\,",".");
            Double result= Double.parseDouble(texto);
            if(result>max){
                return max;
            }else if(result<min){
                return min;
            }else{
                return result;
            }
    }
    
    public int count(String s, char c){
        int count=0;
        for(int i=0;i<s.length();i++){
            if(s.charAt(i)==c){
                count++;
            }
        }
        return count;
    }
    /**
     * Allows digits, '.', ',' and at most one '-', in any position.
     */
    public boolean isParseable(String s){
        for(int i=0;i<s.length();i++){
            if( (s.charAt(i)!='-') && (s.charAt(i)!='.') && (s.charAt(i)!=',') && (s.charAt(i)!='-') &&(!Character.isDigit(s.charAt(i)))){
                return false;
            }
        }
        if(count(s,'-')>1){
            return false;
        }
        return true;
    }
    
    
      /**
       * Keeps digits, ',' and one '-', but the '-' is kept only in front and only when the input
       * began with it. "-a" reduces to "-", which is returned as "-1".
       */
      public String removeNoNumberChars(String texto){
             String number="";
             char dot=',';
            for(int i=0;i<texto.length();i++){
                char x=texto.charAt(i);
                if(x=='-'){
                    number+=x;
                }else if(Character.isDigit(x)){
                    number+=x;
                }else if(x==dot) number+=x;
            }
         if(!texto.startsWith("-")){
            number=number.replaceAll("-","");
         }else{
             number=number.replaceAll("-","");
             number="-"+number;
         }
         if(number.trim().equals("-")) return "-1";
         else{
                return number;
         }
         
        
    }
        public static void main(String[] args){
            String s="-";
            s=s.replaceAll("-","");
        }

  
     
}
