/*
 * Orders Parametro objects by their numeric orden, ascending. For example, orden 2 against 5
 * returns -1, and equal values return 0.
 */
package cl.talvorix.arqueo.comun.comparators;

import cl.talvorix.arqueo.modelo.curriculum.Parametro;

import java.util.Comparator;

public class ComparadorParametroOrden implements Comparator<Parametro> {

	public int compare(Parametro o1, Parametro o2) {
		
		// Explicit comparisons rather than subtraction, so the result is always exactly -1, 0 or
		// 1.
		if(o1.getOrden()<o2.getOrden()){
			return -1;
		}else if(o1.getOrden()>o2.getOrden()){
                    return 1;
                }else{
                    return 0;
                }
	}

}
