package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;
import it.unisa.testSmellDiffusion.testMutation.TestMutationUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

/** Indirect Testing: the suite calls a method that another class of the project declares and its production class does not. */
public class IndirectTesting {

	public boolean isIndirectTesting(ClassBean testSuite, ClassBean productionClass, Collection<MethodBean> methodsInTheProject) {
		Set<String> declaredElsewhere = methodsInTheProject.stream().map(MethodBean::getName).collect(Collectors.toSet());
		productionClass.getMethods().forEach(method -> declaredElsewhere.remove(method.getName()));
		return testSuite.getMethods().stream().anyMatch(mb -> !Collections.disjoint(mb.getMethodCalls(), declaredElsewhere));
	}

	/** Every method of every class in the packages, each with the calls it makes. */
	public static Collection<MethodBean> findInvocations(Vector<PackageBean> packages) {
		Collection<MethodBean> methods = new ArrayList<MethodBean>();
		for(ClassBean cb : new TestMutationUtilities().getClasses(packages)) {
			methods.addAll(cb.getMethods());
		}
		return methods;
	}
}
