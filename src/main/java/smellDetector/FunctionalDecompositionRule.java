package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

/** Functional Decomposition: a class with no instance variables whose methods are all static. */
public class FunctionalDecompositionRule {

	public boolean isFunctionalDecomposition(ClassBean cb) {
		return cb.getInstanceVariables().isEmpty() && !cb.getMethods().isEmpty() && cb.getMethods().stream().allMatch(MethodBean::isStatic);
	}
}
