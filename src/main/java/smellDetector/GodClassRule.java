package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.metrics.CKMetrics;

/** God Class: a class of more than 500 lines and more than 20 methods. */
public class GodClassRule {

	public boolean isGodClass(ClassBean cb) {
		return CKMetrics.getLOC(cb) > 500 && CKMetrics.getNOM(cb) > 20;
	}
}
