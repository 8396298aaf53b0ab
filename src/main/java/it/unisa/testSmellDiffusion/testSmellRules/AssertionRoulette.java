/*
 * Reports the suite as soon as one of its methods holds two or more assertions whose first
 * argument does not open with a string literal.
 */
package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Assertion Roulette: a test method has more than one assertion without an explanation. */
public class AssertionRoulette {

	public boolean isAssertionRoulette(ClassBean testSuite) {
		// Group 1 captures a quote right after the parenthesis. So assertEquals("closed", 0, 0)
		// counts as explained, and assertEquals(1, cart.size()) does not.
		Pattern assertion = Pattern.compile("\\bassert\\w*\\s*\\(\\s*(\"?)");
		for(MethodBean mb : testSuite.getMethods()) {
			int unexplained = 0;
			Matcher matcher = assertion.matcher(mb.getTextContent());
			while(matcher.find()) {
				if(matcher.group(1).isEmpty()) {
					unexplained++;
				}
			}
			if(unexplained > 1) {
				return true;
			}
		}
		return false;
	}
}
