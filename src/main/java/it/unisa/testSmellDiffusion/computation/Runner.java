/*
 * Walks every visible subfolder of a fixed root and treats each one as a project, with production
 * sources under src/ and generated tests in a sibling test folder. For each project it parses both
 * trees into packages and sums LOC and NOM per tree. It then pairs each test suite with its
 * production class, runs nine smell detectors on the pair, and adds one row to a per-suite CSV.
 * After all suites it adds one summary row to a per-project CSV. Both CSVs are kept as growing
 * strings in memory and written out again after each addition.
 */
package it.unisa.testSmellDiffusion.computation;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;
import it.unisa.testSmellDiffusion.metrics.CKMetrics;
import it.unisa.testSmellDiffusion.testMutation.TestMutationUtilities;
import it.unisa.testSmellDiffusion.testSmellRules.AssertionRoulette;
import it.unisa.testSmellDiffusion.testSmellRules.DuplicateCode;
import it.unisa.testSmellDiffusion.testSmellRules.EagerTest;
import it.unisa.testSmellDiffusion.testSmellRules.ForTestersOnly;
import it.unisa.testSmellDiffusion.testSmellRules.IndirectTesting;
import it.unisa.testSmellDiffusion.testSmellRules.LazyTest;
import it.unisa.testSmellDiffusion.testSmellRules.MysteryGuest;
import it.unisa.testSmellDiffusion.testSmellRules.ResourceOptimistism;
import it.unisa.testSmellDiffusion.testSmellRules.SensitiveEquality;
import it.unisa.testSmellDiffusion.utility.FileUtility;
import it.unisa.testSmellDiffusion.utility.FolderToJavaProjectConverter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;

/**
 * This class calculates LOC and NOM metrics and detects test smells
 * for each project found in the root folder.
 * 
 */
public class Runner {
	
	/**
	 * Ignores args; one pass over the root does all the work, and each project gets its own
	 * counters and detector instances.
	 */
	@SuppressWarnings("unused")
	public static void main(String[] args) {
		// listFiles returns null when this path is not a readable directory, so the for-each below
		// would then throw NullPointerException.
		File root = new File("/Users/researcher/Desktop/SF110-20130704-src/");
		TestMutationUtilities utilities = new TestMutationUtilities();
		// A 1-based progress counter, printed against a fixed total of 110.
		int index = 1;
		
		// Header of the per-suite CSV, 18 semicolon-separated columns; each matched suite adds one
		// row in this order.
		String output = "project;test-suite;production-class;number-of-classes;number-of-junit-classes;loc-ts;nom-ts;loc-pc;nom-pc;"
				+ "isAssertionRoulette;isEagerTest;isLazyTest;isMysteryGuest;isSensitiveEquality;"
				+ "isResourceOptimism;isForTestersOnly;isIndirectTesting;isDuplicateCode\n";
		// Header of the per-project CSV, 16 columns; Lazy Test has no column here.
		String output2 = "project;number-of-classes;number-of-junit-classes;number-of-smelly-junit;LOC;NOM;LOC-TS;NOM-TS;"
				+ "AssertionRoulette;EagerTest;MysteryGuest;SensitiveEquality;ResourceOptimism;ForTestersOnly;IndirectTesting;DuplicateCode\n";
		for(File  project : root.listFiles()) {
			// Plain files and hidden folders are skipped, so they never get a progress line or a
			// row.
			if(project.isDirectory() && !project.isHidden()) {
				// System statistics
				int numberOfClasses = 0;
				int numberOfTestClasses = 0;
				int locProject = 0;
				int nomProject = 0;
				int locJUnit = 0;
				int nomJUnit = 0;
				int smellyJUnit = 0;
				int ar = 0;
				int et = 0;
				int mg = 0;
				int se = 0;
				int ro = 0;
				int fto = 0;
				int it = 0;
				int dc = 0;
				
				File evoSuiteProject = new File(project.getAbsolutePath() + "/src/");
				File evoSuiteTest = new File(project.getAbsolutePath() + "/evosuite-tests/");
				System.out.println(index + "/110" + " => " + project.getName());
				index++;
				
				// If parsing fails, the rest of this project's work is skipped, but the summary
				// row below is still written with whatever counts were reached.
				try {
					// Getting information regarding production java classes
					Vector<PackageBean> packages = FolderToJavaProjectConverter.convert(evoSuiteProject.getAbsolutePath());
					for(PackageBean packageBean : packages) {
						for(ClassBean classBean : packageBean.getClasses()) {
							numberOfClasses++;
							
							// Calculate LOC and NOM for the production classes
							locProject = locProject + CKMetrics.getLOC(classBean);
							nomProject = nomProject + CKMetrics.getNOM(classBean);
						}
					}
					
					// Getting information regarding test suites
					Vector<PackageBean> evoSuitePackages = FolderToJavaProjectConverter.convert(evoSuiteTest.getAbsolutePath());
					for(PackageBean packageBean : evoSuitePackages) {
						for(ClassBean classBean : packageBean.getClasses()) {
							numberOfTestClasses++;
							
							// Calculate LOC and NOM for the test suites
							locJUnit = locJUnit + CKMetrics.getLOC(classBean);
							nomJUnit = nomJUnit + CKMetrics.getNOM(classBean);
						}
					}
					
					// Getting the test cases under analysis
					ArrayList<ClassBean> testSuites = utilities.getTestCases(evoSuitePackages);
					// Built once per project from the production packages and shared by the
					// ForTestersOnly and IndirectTesting checks of every suite.
					Collection<MethodBean> methodsInTheProject = IndirectTesting.findInvocations(packages);
					
					System.out.println("\t" + testSuites.size() + " test suites found.");
					
					// Start test smell analysis
					AssertionRoulette assertionRoulette = new AssertionRoulette();
					EagerTest eagerTest = new EagerTest();
					LazyTest lazyTest = new LazyTest();
					MysteryGuest mysteryGuest = new MysteryGuest();
					SensitiveEquality sensitiveEquality = new SensitiveEquality();
					ResourceOptimistism resourceOptimism = new ResourceOptimistism();
					ForTestersOnly forTestersOnly = new ForTestersOnly();
					IndirectTesting indirectTesting = new IndirectTesting();
					DuplicateCode duplicateCode = new DuplicateCode();
					for(ClassBean testSuite : testSuites) {
						// The production class is found from the suite's name; a null result skips
						// the suite entirely, with no CSV row, no counters and no smelly count.
						ClassBean productionClass = TestMutationUtilities.getProductionClassBy(testSuite.getName(), packages);
						
						if(productionClass != null) {
							// Checking test smells...
							boolean isAssertionRoulette = assertionRoulette.isAssertionRoulette(testSuite);
							if(isAssertionRoulette) {
								ar++;
							}
							boolean isEagerTest = eagerTest.isEagerTest(testSuite, productionClass);
							if(isEagerTest) {
								et++;
							}
							// This flag goes into the row and into smellyJUnit, but it has no
							// per-project counter.
							boolean isLazyTest = lazyTest.isLazyTest(testSuite, productionClass);
							// TODO: Lazy Test is not considered in the general numbers
							boolean isMysteryGuest = mysteryGuest.isMysteryGuest(testSuite);
							if(isMysteryGuest) {
								mg++;
							}
							boolean isSensitiveEquality = sensitiveEquality.isSensitiveEquality(testSuite);
							if(isSensitiveEquality) {
								se++;
							}
							boolean isResourceOptimistism = resourceOptimism.isResourceOptimistism(testSuite);
							if(isResourceOptimistism) {
								ro++;
							}
							boolean isForTestersOnly = forTestersOnly.isForTestersOnly(testSuite, productionClass, methodsInTheProject);
							if(isForTestersOnly) {
								fto++;
							}
							boolean isIndirectTesting = indirectTesting.isIndirectTesting(testSuite, productionClass, methodsInTheProject);
							if(isIndirectTesting) {
								it++;
							}
							// This check gets the whole test folder path, not just this suite.
							boolean isDuplicateCode = duplicateCode.isCodeDuplication(testSuite, evoSuiteTest.getAbsolutePath());
							if(isDuplicateCode) {
								dc++;
							}
							
							// Calculate LOC and NOM for every test suite and for their production classes
							int loc = CKMetrics.getLOC(testSuite);
							int productionClassLOC = CKMetrics.getLOC(productionClass);
							int nom = CKMetrics.getNOM(testSuite);
							int productionClassNOM = CKMetrics.getNOM(productionClass);
							
							// numberOfClasses and numberOfTestClasses are already project totals
							// here, so every row of a project repeats them; flags print as true or
							// false.
							output = output + project.getName() + ";" + testSuite.getBelongingPackage() + "." + testSuite.getName() 
									+ ";" + productionClass.getBelongingPackage() + "." + productionClass.getName() 
									+ ";" + numberOfClasses + ";" + numberOfTestClasses + ";" + loc + ";" + nom + ";" 
									+ productionClassLOC + ";" + productionClassNOM + ";" 
									+ isAssertionRoulette + ";" + isEagerTest + ";" + isLazyTest + ";" + isMysteryGuest + ";" 
									+ isSensitiveEquality + ";" + isResourceOptimistism + ";"
									+ isForTestersOnly + ";"+ isIndirectTesting + ";" + isDuplicateCode + "\n";
							// The whole accumulated string is passed each time, so it holds the
							// header and every row of all projects so far.
							FileUtility.writeFile(output, "/Users/researcher/Desktop/test-smell-diffusion.csv");
							
							// A suite counts as smelly if any of the nine flags is true, Lazy Test
							// included.
							if(isAssertionRoulette || isEagerTest || isLazyTest || isMysteryGuest || isSensitiveEquality ||
									isResourceOptimistism || isForTestersOnly || isIndirectTesting || isDuplicateCode) {
								smellyJUnit++;
							}
						}
					}
				} catch (CoreException e) {
					// Errors are only reported, and the outer loop goes on to the next project.
					e.printStackTrace();
				} catch (IOException ex) {
					Logger.getLogger(Runner.class.getName()).log(Level.SEVERE, null, ex);
				}
				
				// Saving project statistics
				output2 = output2 + project.getName() 
						+ ";" + numberOfClasses + ";" + numberOfTestClasses + ";" + smellyJUnit + ";"
						+ locProject + ";" + nomProject + ";" + locJUnit + ";" + nomJUnit 
						+ ";" + ar + ";" + et + ";" + mg + ";" + se + ";" + ro + ";" + fto + ";" + it + ";" + dc +"\n";
				// As with the per-suite file, the full summary string so far is passed on every
				// project.
				FileUtility.writeFile(output2, "/Users/researcher/Desktop/test-smell-diffusion-statistics.csv");
			}
		}
	}
}
