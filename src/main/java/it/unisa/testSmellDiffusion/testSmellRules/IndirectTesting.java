package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/** Indirect Testing: the suite calls a method that another class of the project declares and its production class does not. */
public class IndirectTesting {

	public boolean isIndirectTesting(ClassBean testSuite, ClassBean productionClass, Collection<MethodBean> methodsInTheProject) {
		for(MethodBean mb : testSuite.getMethods()) {
			for(String call : mb.getMethodCalls()) {
				if(methodsInTheProject.stream().anyMatch(method -> method.getName().equals(call))
						&& productionClass.getMethods().stream().noneMatch(method -> method.getName().equals(call))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Every method of every class in the packages, each with the calls it makes. */
	public static Collection<MethodBean> findInvocations(Vector<PackageBean> packages) {
		Collection<MethodBean> methods = new ArrayList<MethodBean>();
		for(PackageBean packageBean : packages) {
			for(ClassBean cb : packageBean.getClasses()) {
				methods.addAll(cb.getMethods());
			}
		}
		return methods;
	}
}
