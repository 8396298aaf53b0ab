package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

/** Lazy Test: a method of the production class is called by more than one test method. */
public class LazyTest {

	public boolean isLazyTest(ClassBean testSuite, ClassBean productionClass) {
		for(MethodBean tested : productionClass.getMethods()) {
			long callers = testSuite.getMethods().stream().filter(mb -> mb.getMethodCalls().contains(tested.getName())).count();
			if(callers > 1) {
				return true;
			}
		}
		return false;
	}
}
