package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;

/** Class Data Should Be Private: a class with a public instance variable. */
public class ClassDataShouldBePrivateRule {

	public boolean isClassDataShouldBePrivate(ClassBean cb) {
		return cb.getInstanceVariables().stream().anyMatch(variable -> variable.split("=")[0].matches("(?s).*\\bpublic\\b.*"));
	}
}
