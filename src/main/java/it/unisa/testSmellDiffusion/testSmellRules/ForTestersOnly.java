package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.Collection;

/** For Testers Only: the suite calls a method of the production class that the project itself never calls. */
public class ForTestersOnly {

	public boolean isForTestersOnly(ClassBean testSuite, ClassBean productionClass, Collection<MethodBean> methodsInTheProject) {
		for(MethodBean tested : productionClass.getMethods()) {
			String name = tested.getName();
			if(testSuite.getMethods().stream().anyMatch(mb -> mb.getMethodCalls().contains(name))
					&& methodsInTheProject.stream().noneMatch(mb -> mb.getMethodCalls().contains(name))) {
				return true;
			}
		}
		return false;
	}
}
