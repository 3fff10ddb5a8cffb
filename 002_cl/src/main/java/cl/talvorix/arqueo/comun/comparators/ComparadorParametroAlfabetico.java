/*
 * Orders Parametro objects by name using a Spanish-locale Collator, so names follow Spanish
 * alphabetical rules rather than raw character codes.
 */
package cl.talvorix.arqueo.comun.comparators;

import cl.talvorix.arqueo.modelo.curriculum.Parametro;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ComparadorParametroAlfabetico implements Comparator<Parametro> {

    /**
     * Built once per comparator instance and reused for every comparison.
     */
    private Collator esCollator = Collator.getInstance(new Locale("es"));

    public int compare(Parametro o1, Parametro o2) {

        return esCollator.compare(o1.getNombre(), o2.getNombre());
    }

}
