/*
 * Formats integers as a dollar sign followed by German-locale digit grouping, so 1234567 becomes
 * "$1.234.567". setValue and setFormat also store the result for getValue.
 */
package cl.talvorix.specialControl.util;

import java.text.DecimalFormat;
import java.util.Locale;

public class MoneyFormater {

	private DecimalFormat nf;
	private String value;

	public MoneyFormater() {
		nf = (DecimalFormat) DecimalFormat.getInstance(Locale.GERMAN);
	}

	public String format(int number) {
		return "$" + nf.format(number);
	}

	public String format(long number) {
		return "$" + nf.format(number);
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

	public void setValue(int value) {
		this.value = "$" + nf.format(value);
	}

	public String setFormat(int value) {
		this.value = "$" + nf.format(value);
		return this.value;
	}
}
