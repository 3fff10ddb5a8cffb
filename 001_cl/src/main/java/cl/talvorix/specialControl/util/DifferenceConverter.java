/*
 * Turns text of the form "a:b" into a minus the length of b. The reverse conversion returns its
 * input unchanged.
 */
package cl.talvorix.specialControl.util;

import org.jdesktop.beansbinding.Converter;

public class DifferenceConverter extends Converter<String, String> {

	@Override
	public String convertForward(String source) {
		String[] numeros = source.split(":");
		if(numeros.length == 1 ){
			return numeros[0];
		}
		Integer first =Integer.parseInt(numeros[0]);
		// For example, "10:abc" gives 10 - 3 = "7".
		Integer second =numeros[1].length();
		return "" + (first - second);
	}

	@Override
	public String convertReverse(String value) {
		return value;
	}

}
