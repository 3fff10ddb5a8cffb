/*
 * Maps empty text to true, and null or non-empty text to false. The reverse conversion always
 * returns an empty string.
 */
package cl.talvorix.specialControl.util;

import org.jdesktop.beansbinding.Converter;

public class EmptyStringToBoolean extends Converter<String, Boolean> {

	@Override
	public Boolean convertForward(String value) {
		if(value == null){
			return false;
		}
		 return value.isEmpty();
	}

	@Override
	public String convertReverse(Boolean value) {
		return "";
	}

}
