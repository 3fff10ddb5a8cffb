/*
 * Formats long amounts with German-locale grouping, so 1234567 becomes 1.234.567, with an optional
 * dollar sign in front. Only format follows the showDollar flag. setValue, setFormat and the long
 * constructor always add the sign and keep the text in value.
 */
package cl.talvorix.arqueo.comun;

import java.text.DecimalFormat;
import java.util.Locale;

public class FormateadorNumeros {

    /**
     * Replacing this through setNf changes the output of every later call, including format and
     * formatWithoutDollar.
     */
    private DecimalFormat nf =  (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
    private String value;
    private boolean showDollar;

    public FormateadorNumeros(long number)
    {
        this.value="$"+nf.format(number);
        showDollar=true;
    }

    /**
     * value stays null until setValue or setFormat is called.
     */
    public FormateadorNumeros() {
        showDollar=true;
    }

    public String format(long number)
    {
        if(showDollar){
            return "$"+nf.format(number);
        }
        else {
                return nf.format(number);
        }
    }
    
    public String formatWithoutDollar(long number)
    {
        return nf.format(number);
    }

    public DecimalFormat getNf() {
        return nf;
    }

    public void setNf(DecimalFormat nf) {
        this.nf = nf;
    }


    public String getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = "$"+nf.format(value);
    }
    
    public String setFormat(long value)
    {
        this.value="$"+nf.format(value);
        return this.value;
    }

    public boolean isShowDollar() {
        return showDollar;
    }

    public void setShowDollar(boolean showDollar) {
        this.showDollar = showDollar;
    }
    
    
}
