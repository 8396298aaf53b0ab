/*
 * Parses Fixture sources from fresh temporary folders through FolderToJavaProjectConverter. It
 * checks that each design-smell rule flags exactly its expected production class, and how suites
 * are listed and paired by name.
 */
package it.unisa.testSmellDiffusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;
import it.unisa.testSmellDiffusion.testMutation.TestMutationUtilities;
import it.unisa.testSmellDiffusion.utility.FolderToJavaProjectConverter;

import java.nio.file.Path;
import java.util.Vector;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import smellDetector.ClassDataShouldBePrivateRule;
import smellDetector.ComplexClassRule;
import smellDetector.FunctionalDecompositionRule;
import smellDetector.GodClassRule;
import smellDetector.MisplacedClassRule;
import smellDetector.SpaghettiCodeRule;

public class RulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Every call gets its own subfolder, so production and test sources parsed in one test stay in
	 * separate package vectors.
	 */
	private Vector<PackageBean> parse(String... namesAndTexts) throws Exception {
		Path root = folder.newFolder().toPath();
		Fixture.write(root, namesAndTexts);
		return FolderToJavaProjectConverter.convert(root.toString());
	}

	/**
	 * Names are joined in parse order, so a rule flagging two classes fails with both names, such
	 * as "Big Tangled".
	 */
	private String smelly(Predicate<ClassBean> rule) throws Exception {
		return new TestMutationUtilities().getClasses(parse(Fixture.PRODUCTION)).stream().filter(rule).map(ClassBean::getName)
				.collect(Collectors.joining(" "));
	}

	@Test
	public void eachDesignSmellRuleFindsOnlyItsClasses() throws Exception {
		// Big alone has more than 500 lines (527) and more than 20 methods (21). Tangled has 105
		// lines but one method.
		assertEquals("Big", smelly(new GodClassRule()::isGodClass));
		// Tangled's WMC is 203, and the next highest is Big's 21, below 47.
		assertEquals("Tangled", smelly(new ComplexClassRule()::isComplexClass));
		assertEquals("Cart", smelly(new ClassDataShouldBePrivateRule()::isClassDataShouldBePrivate));
		assertEquals("Util", smelly(new FunctionalDecompositionRule()::isFunctionalDecomposition));
		// Cart's two q imports give 2 of 2. Shop and Util have none.
		assertEquals("Cart", smelly(new MisplacedClassRule()::isMisplacedClass));
		// Big's methods also take no parameters but span only 25 lines each.
		assertEquals("Tangled", smelly(new SpaghettiCodeRule()::isSpaghettiCode));
	}

	@Test
	public void suitesArePairedByNameLessTestOrESTest() throws Exception {
		Vector<PackageBean> production = parse(Fixture.PRODUCTION);
		Vector<PackageBean> tests = parse(Fixture.TESTS);
		// OrphanTest is listed and CartTest_scaffolding is not. The order follows the sorted
		// paths, with Extra.java between CartTest.java and ShopTest.java.
		assertEquals("CartTest OrphanTest ShopTest",
				new TestMutationUtilities().getTestCases(tests).stream().map(ClassBean::getName).collect(Collectors.joining(" ")));
		assertEquals("Cart", TestMutationUtilities.getProductionClassBy("Cart_ESTest", production).getName());
		// OrphanTest becomes Orphan, and no production class has that name.
		assertNull(TestMutationUtilities.getProductionClassBy("OrphanTest", production));
		assertEquals("ShopTest", TestMutationUtilities.getTestClassBy("Shop", tests).getName());
		assertNull(TestMutationUtilities.getTestClassBy("Util", tests));
	}
}
