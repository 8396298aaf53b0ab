package it.unisa.testSmellDiffusion.metrics;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

/** Metrics of a test suite. */
public class TestSmellMetrics {

	/** The calls, over all methods of the suite, whose name starts with assert. */
	public static int getNumberOfAsserts(ClassBean testSuite) {
		int asserts = 0;
		for(MethodBean mb : testSuite.getMethods()) {
			asserts += (int) mb.getMethodCalls().stream().filter(call -> call.startsWith("assert")).count();
		}
		return asserts;
	}
}
