package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

/** Eager Test: a test method calls more than one distinct method of the production class. */
public class EagerTest {

	public boolean isEagerTest(ClassBean testSuite, ClassBean productionClass) {
		for(MethodBean mb : testSuite.getMethods()) {
			long tested = productionClass.getMethods().stream().map(MethodBean::getName).distinct()
					.filter(mb.getMethodCalls()::contains).count();
			if(tested > 1) {
				return true;
			}
		}
		return false;
	}
}
