package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.metrics.CKMetrics;

/** Complex Class: a class whose WMC is 47 or more. */
public class ComplexClassRule {

	public boolean isComplexClass(ClassBean cb) {
		return CKMetrics.getWMC(cb) >= 47;
	}
}
