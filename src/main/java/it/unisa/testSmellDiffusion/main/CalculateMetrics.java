/*
 * Clones a repository branch into a dated subfolder, then parses its src/main and src/test trees
 * into packages and sums LOC, NOM, WMC and RFC for each tree. Every production class is paired
 * with a test class by name. Each pair that is found is checked by nine test smell detectors, and
 * every production class is checked by six design smell rules. The totals are packed into one
 * StaticAnalysisOutput. The clone must come first, and the production packages are parsed before
 * the loop because both the class list and the invocation index are built from them.
 */
package it.unisa.testSmellDiffusion.main;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.Git;
import it.unisa.testSmellDiffusion.beans.MethodBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;
import it.unisa.testSmellDiffusion.metrics.CKMetrics;
import it.unisa.testSmellDiffusion.metrics.TestSmellMetrics;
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
import it.unisa.testSmellDiffusion.utility.FolderToJavaProjectConverter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;

import smellDetector.ClassDataShouldBePrivateRule;
import smellDetector.ComplexClassRule;
import smellDetector.FunctionalDecompositionRule;
import smellDetector.GodClassRule;
import smellDetector.MisplacedClassRule;
import smellDetector.SpaghettiCodeRule;

/**
 * This class calculate the metrics (CK + {@link TestSmellMetrics}) 
 * and design smells for the given system.
 * 
 */
public class CalculateMetrics {

	/**
	 * Returns project-wide totals, or null when the cloned tree has no visible src folder;
	 * per-class values are computed inside the loop but only the totals leave this method.
	 */
	public static StaticAnalysisOutput calculateMetrics(String workingDir, String projectName, String gitUrl, 
			String branch, String date) throws IOException, InterruptedException{

		// The date becomes a subfolder, so projectName "app" with date "X" clones into
		// workingDir/app/X.
		projectName += "/" + date;
		// Clone the repository at the given branch
		Git.clone(gitUrl, false, projectName , workingDir, branch);
				

		File root = new File(workingDir+"/"+projectName);
		// Stays null unless the src check below passes.
		StaticAnalysisOutput output = null;

		TestMutationUtilities utilities = new TestMutationUtilities();
		// Assumes a layout with production code in src/main and tests in src/test.
		String mainFolderPath = root.getAbsolutePath()+  "/src";
		String srcPath = mainFolderPath+"/main";
		String testPath = mainFolderPath+"/test";

		File project = new File(mainFolderPath);
		// If src is missing or hidden, no counters are built and the method returns null.
		if(project.isDirectory() && !project.isHidden()) {
			// System structural information
			int numberOfClasses = 0;
			int numberOfTestClasses = 0;
			int locProject = 0;
			int nomProject = 0;
			int wmcProject = 0;
			// ecProject and ecJUnit are summed from CKMetrics.getRFC.
			int ecProject = 0;
			int locJUnit = 0;
			int nomJUnit = 0;
			int wmcJUnit = 0;
			int ecJUnit = 0;
			int smellyJUnit = 0;
			// System test smell information
			int ar = 0;
			int et = 0;
			int mg = 0;
			int lt = 0;
			int se = 0;
			int ro = 0;
			int fto = 0;
			int it=0;
			int dc = 0;
			// System design smell information
			int isGodClass = 0;
			int isCDSBP = 0;
			int isComplexClass = 0;
			int isFuctionalDecomposition = 0;
			int isMisplacedClass = 0;
			int isSpaghettiCode = 0;

			// Checking path for JUnit test suites
			File evoSuiteProject = new File(srcPath);
			File evoSuiteTest = new File(testPath);
			System.out.println(evoSuiteTest.getAbsolutePath());
			// If either exception is thrown, the counts reached so far are still packed into the
			// result below.
			try {
				// Getting information regarding production java classes
				Vector<PackageBean> packages = FolderToJavaProjectConverter.convert(evoSuiteProject.getAbsolutePath());
				for(PackageBean packageBean : packages) {
					for(ClassBean classBean : packageBean.getClasses()) {
						numberOfClasses++;

						// Calculate LOC and NOM for the production classes
						locProject += CKMetrics.getLOC(classBean);
						nomProject += CKMetrics.getNOM(classBean);
						wmcProject += CKMetrics.getWMC(classBean);
						ecProject += CKMetrics.getRFC(classBean);
					}
				}

				// Getting information regarding test suites
				Vector<PackageBean> evoSuitePackages = FolderToJavaProjectConverter.convert(evoSuiteTest.getAbsolutePath());
				for(PackageBean packageBean : evoSuitePackages) {
					for(ClassBean classBean : packageBean.getClasses()) {
						numberOfTestClasses++;

						// Calculate LOC and NOM for the test suites
						locJUnit += CKMetrics.getLOC(classBean);
						nomJUnit += CKMetrics.getNOM(classBean);
						wmcJUnit += CKMetrics.getWMC(classBean);
						ecJUnit += CKMetrics.getRFC(classBean);
					}
				}

				// Getting the test cases under analysis
				ArrayList<ClassBean> testSuites = utilities.getTestCases(evoSuitePackages);
				// This list of production classes drives the main loop, so every production class
				// is visited whether or not it has a test.
				ArrayList<ClassBean> classes = utilities.getClasses(packages);
				// Computed once from the production packages and shared by the ForTestersOnly and
				// IndirectTesting checks.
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
				
				// Design rule instances are created once and reused for every production class.
				ClassDataShouldBePrivateRule cdsbp = new ClassDataShouldBePrivateRule();
				GodClassRule godClass = new GodClassRule();
				ComplexClassRule complexClass = new ComplexClassRule();
				FunctionalDecompositionRule functionalDecomposition = new FunctionalDecompositionRule();
				MisplacedClassRule misplacedClass = new MisplacedClassRule();
				SpaghettiCodeRule spaghettiCode = new SpaghettiCodeRule();

				for(ClassBean productionClass :  classes) {
					// The test class is looked up by the production class name; null means the
					// class has no matching test suite.
					ClassBean testSuite = TestMutationUtilities.getTestClassBy(productionClass.getName(), evoSuitePackages);
					CKMetrics.getLOC(productionClass);
					CKMetrics.getNOM(productionClass);
					CKMetrics.getWMC(productionClass);
					CKMetrics.getRFC(productionClass);
					// NaN marks "no test suite": these values stay NaN for untested classes and
					// become 1 or 0 (or a metric) only when a suite exists.
					double isAssertionRoulette = Double.NaN;
					double isEagerTest = Double.NaN;
					double isLazyTest = Double.NaN;
					double isMysteryGuest = Double.NaN;
					double isSensitiveEquality = Double.NaN;
					double isResourceOptimistism = Double.NaN;
					double isForTestersOnly = Double.NaN;
					double isIndirectTesting = Double.NaN;
					double isDuplicateCode = Double.NaN;
					double t_loc = Double.NaN;
					double t_nom = Double.NaN;
					double assertionDensity = Double.NaN;
					double t_wmc = Double.NaN;
					double t_EC = Double.NaN;
					String testSuiteName = "NO-TEST";

					if(testSuite != null) {
						// Checking test smells...
						isAssertionRoulette = (assertionRoulette.isAssertionRoulette(testSuite) ? 1:0);
						if(isAssertionRoulette == 1) {
							ar++;
						}
						isEagerTest = (eagerTest.isEagerTest(testSuite, productionClass) ? 1:0);
						if(isEagerTest == 1) {
							et++;
						}
						// Unlike some other callers, Lazy Test is counted here, in lt.
						isLazyTest = (lazyTest.isLazyTest(testSuite, productionClass) ? 1:0);
						if(isLazyTest == 1) {
							lt++;
						}
						isMysteryGuest = (mysteryGuest.isMysteryGuest(testSuite) ? 1:0);
						if(isMysteryGuest == 1) {
							mg++;
						}
						isSensitiveEquality = (sensitiveEquality.isSensitiveEquality(testSuite) ? 1:0);
						if(isSensitiveEquality == 1) {
							se++;
						}
						isResourceOptimistism = (resourceOptimism.isResourceOptimistism(testSuite) ? 1:0);
						if(isResourceOptimistism == 1) {
							ro++;
						}
						isForTestersOnly = (forTestersOnly.isForTestersOnly(testSuite, productionClass, methodsInTheProject) ? 1:0);
						if(isForTestersOnly == 1) {
							fto++;
						}
						isIndirectTesting = (indirectTesting.isIndirectTesting(testSuite, productionClass, methodsInTheProject) ? 1:0);
						if(isIndirectTesting == 1) {
							it++;
						}
						// The duplicate check gets the whole test folder path rather than just
						// this suite.
						isDuplicateCode = (duplicateCode.isCodeDuplication(testSuite, evoSuiteTest.getAbsolutePath()) ? 1:0);
						if(isDuplicateCode == 1) {
							dc++;
						}

						// Calculate LOC and NOM for the test suite
						t_loc = CKMetrics.getLOC(testSuite);
						t_nom = CKMetrics.getNOM(testSuite);

						int asserts = TestSmellMetrics.getNumberOfAsserts(testSuite);
						// asserts is divided by the double t_loc, so this is floating-point: 3
						// asserts over 40 lines gives 0.075, times 100 is 7.5, rounded to 8. If
						// t_loc is 0 with asserts above 0, the result is Infinity and rounds to
						// Long.MAX_VALUE; 0 over 0 gives NaN, which rounds to 0.
						assertionDensity = Math.round((asserts/t_loc)*100);

						t_wmc = CKMetrics.getWMC(testSuite);
						t_EC = CKMetrics.getRFC(testSuite);


						// A suite is smelly if any of the nine flags equals 1.
						if(isAssertionRoulette == 1 || isEagerTest == 1 || isLazyTest == 1 || 
								isMysteryGuest == 1 || isSensitiveEquality == 1 ||
								isResourceOptimistism == 1 || isForTestersOnly == 1 || 
								isIndirectTesting == 1 || isDuplicateCode == 1) {
							smellyJUnit++;
						}
						testSuiteName = testSuite.getBelongingPackage() + "." + testSuite.getName();
					}

					// Check design smells
					isGodClass = godClass.isGodClass(productionClass) ? isGodClass+1: isGodClass;
					isCDSBP = cdsbp.isClassDataShouldBePrivate(productionClass) ? isCDSBP+1: isCDSBP;
					isComplexClass = complexClass.isComplexClass(productionClass) ? isComplexClass+1: isComplexClass;
					isFuctionalDecomposition = functionalDecomposition.isFunctionalDecomposition(productionClass) ? isFuctionalDecomposition+1: isFuctionalDecomposition;
					isMisplacedClass = misplacedClass.isMisplacedClass(productionClass) ? isMisplacedClass+1: isMisplacedClass;
					isSpaghettiCode = spaghettiCode.isSpaghettiCode(productionClass) ? isSpaghettiCode+1: isSpaghettiCode;
				}
			} catch (CoreException e) {
				e.printStackTrace();
			} catch (IOException ex) {
				Logger.getLogger(CalculateMetrics.class.getName()).log(Level.SEVERE, null, ex);
			}
			// The arguments are positional, so their order must match the constructor's
			// parameters.
			output = new StaticAnalysisOutput(numberOfClasses, numberOfTestClasses, smellyJUnit, locProject, locJUnit, wmcProject, wmcJUnit , ecProject,
					ecJUnit, ar, et, mg, lt, se, ro, fto, it, dc,
					isGodClass, isCDSBP, isComplexClass, isFuctionalDecomposition, isMisplacedClass, isSpaghettiCode);

		}

		// Null when the src folder check failed; otherwise holds the totals, which may be partial
		// if parsing threw.
		return output;
	}

}
