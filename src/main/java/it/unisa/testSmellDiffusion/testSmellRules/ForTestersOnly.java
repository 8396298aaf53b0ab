package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

/** For Testers Only: the suite calls a method of the production class that the project itself never calls. */
public class ForTestersOnly {

	public boolean isForTestersOnly(ClassBean testSuite, ClassBean productionClass, Collection<MethodBean> methodsInTheProject) {
		Set<String> calledInTheProject = methodsInTheProject.stream().flatMap(mb -> mb.getMethodCalls().stream()).collect(Collectors.toSet());
		Set<String> calledByTheSuite = testSuite.getMethods().stream().flatMap(mb -> mb.getMethodCalls().stream()).collect(Collectors.toSet());
		return productionClass.getMethods().stream().map(MethodBean::getName)
				.anyMatch(name -> calledByTheSuite.contains(name) && !calledInTheProject.contains(name));
	}
}
