package it.unisa.testSmellDiffusion.metrics;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.HashSet;
import java.util.regex.Pattern;

/** The Chidamber and Kemerer metrics of a class. */
public class CKMetrics {

	/** The non-blank lines of the class text. */
	public static int getLOC(ClassBean cb) {
		return (int) cb.getTextContent().lines().filter(line -> !line.isBlank()).count();
	}

	/** The methods of the class, constructors included. */
	public static int getNOM(ClassBean cb) {
		return cb.getMethods().size();
	}

	/** The sum of McCabe's complexity of the methods: 1 plus each decision point of a method. */
	public static int getWMC(ClassBean cb) {
		Pattern decision = Pattern.compile("\\b(if|for|while|case|catch)\\b|&&|\\|\\|");
		int wmc = 0;
		for(MethodBean mb : cb.getMethods()) {
			wmc += 1 + (int) decision.matcher(mb.getTextContent()).results().count();
		}
		return wmc;
	}

	/** The distinct names among the methods of the class and the methods they call. */
	public static int getRFC(ClassBean cb) {
		HashSet<String> responses = new HashSet<String>();
		for(MethodBean mb : cb.getMethods()) {
			responses.add(mb.getName());
			responses.addAll(mb.getMethodCalls());
		}
		return responses.size();
	}
}
