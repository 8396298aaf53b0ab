/*
 * Reports the suite when any method has an assertion whose text, before the next semicolon, calls
 * toString() with no arguments, as assertTrue(cart.toString().isEmpty()) does.
 */
package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.regex.Pattern;

/** Sensitive Equality: an assertion compares the result of toString(). */
public class SensitiveEquality {

	public boolean isSensitiveEquality(ClassBean testSuite) {
		Pattern assertion = Pattern.compile("\\bassert\\w*\\s*\\([^;]*\\.\\s*toString\\s*\\(\\s*\\)");
		for(MethodBean mb : testSuite.getMethods()) {
			if(assertion.matcher(mb.getTextContent()).find()) {
				return true;
			}
		}
		return false;
	}
}
