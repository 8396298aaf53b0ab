/*
 * Flattens the parsed packages into one class list and pairs suites with production classes by
 * simple name only. Package and folder are ignored, so the first class with a matching name wins,
 * in package order and then class order.
 */
package it.unisa.testSmellDiffusion.testMutation;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;

import java.util.ArrayList;
import java.util.Vector;

/** Pairs suites (names ending with Test) with production classes (the name less Test or _ESTest). */
public class TestMutationUtilities {

	public ArrayList<ClassBean> getTestCases(Vector<PackageBean> packages) {
		ArrayList<ClassBean> testCases = new ArrayList<ClassBean>();
		for(ClassBean cb : getClasses(packages)) {
			// Only the suffix is checked, so OrphanTest counts as a suite with no Orphan class,
			// while CartTest_scaffolding does not.
			if(cb.getName().endsWith("Test")) {
				testCases.add(cb);
			}
		}
		return testCases;
	}

	public ArrayList<ClassBean> getClasses(Vector<PackageBean> packages) {
		ArrayList<ClassBean> classes = new ArrayList<ClassBean>();
		for(PackageBean packageBean : packages) {
			classes.addAll(packageBean.getClasses());
		}
		return classes;
	}

	public static ClassBean getProductionClassBy(String testSuiteName, Vector<PackageBean> packages) {
		// Both CartTest and Cart_ESTest become Cart. A name with neither suffix is left unchanged
		// and so must itself equal a class name.
		String productionClassName = testSuiteName.replaceFirst("(_ES)?Test$", "");
		for(ClassBean cb : new TestMutationUtilities().getClasses(packages)) {
			if(cb.getName().equals(productionClassName)) {
				return cb;
			}
		}
		// A missing match returns null rather than throwing.
		return null;
	}

	public static ClassBean getTestClassBy(String productionClassName, Vector<PackageBean> packages) {
		for(ClassBean cb : new TestMutationUtilities().getClasses(packages)) {
			if(cb.getName().equals(productionClassName + "Test") || cb.getName().equals(productionClassName + "_ESTest")) {
				return cb;
			}
		}
		return null;
	}
}
