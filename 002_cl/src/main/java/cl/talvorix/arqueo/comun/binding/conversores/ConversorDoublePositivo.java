/*
 * Converts a Double to two-decimal text and reads it back, with '.' as a thousands mark and ',' as
 * the decimal mark. Reverse answers with plain values for clean text and with coded values
 * otherwise. ValidadorDouble decodes those codes by comparing them with this class's max and min.
 * Both bounds and the formatter are public mutable statics, so changing them affects every
 * instance and the validator.
 */
package cl.talvorix.arqueo.comun.binding.conversores;

import java.text.DecimalFormat;

import org.jdesktop.beansbinding.Converter;

public class ConversorDoublePositivo extends Converter<Double, String> {
 
    public static Double max=999999999.0;
    public static Double min=-999999999.0;
    public  static DecimalFormat formatter = new DecimalFormat("0.00");

    @Override
    public String convertForward(Double valor) {
        return formatter.format(valor);
        }
    
 
   
  
    public Double convertReverse(String texto) {
        
        
        // Any character other than digits, '.', ',' and '-', or a second '-', sends the text to
        // salvage. For example, "12a3,5" becomes "123,5".
        if( !isParseable(texto)){
             String s=removeNoNumberChars(texto); 
             
             
             // Nothing numeric left, for example "abc", is coded as Double.MAX_VALUE.
             if(s.trim().isEmpty()){
                 return Double.MAX_VALUE;
             }else{
                 Double d;
                 try{
                     // Salvaged text can still fail. For example, "a1,2,3" becomes "1.2.3" after
                     // process, and this is reported the same way as having no digits.
                     d=process(s);
                 }catch(NumberFormatException nfe){
                     return Double.MAX_VALUE;
                 }
                 // Shifting by max or min puts the salvaged value outside the valid range. The
                 // validator subtracts max or min again to show it, so 123.5 travels as
                 // 1000000122.5.
                 if(d>0){
                     return max+d;
                 }else if(d<0){
                     return min+d;
                 }else{
                      return -7777.00;//para indicar que es cero
                 }                
             }       
         }
 
        // Text of allowed characters can still fail, for example "" or "5-". Failures containing
        // '-' give min and the rest give max, and both are reported as out of range.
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
     * Removes thousands dots and converts ',' to '.', so "1.234,5" gives 1234.5. The result is
     * then clamped to [min, max].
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
       * Keeps only digits, ',' and a single leading '-' when the input began with '-'. A lone "-"
       * becomes "-1".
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
