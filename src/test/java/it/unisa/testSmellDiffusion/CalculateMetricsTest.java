/*
 * Builds a throwaway git repository holding the Fixture sources and runs
 * CalculateMetrics.calculateMetrics on its main branch. It checks all twenty-four figures against
 * fixed values, and checks that a repository with no sources gives null.
 */
package it.unisa.testSmellDiffusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.unisa.testSmellDiffusion.main.CalculateMetrics;
import it.unisa.testSmellDiffusion.main.StaticAnalysisOutput;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CalculateMetricsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call makes a new subfolder. The README is always committed, so branch main exists even
	 * when no sources are written.
	 */
	private String repository(boolean withSources) throws Exception {
		File repository = folder.newFolder();
		Fixture.write(repository.toPath(), "README", "fixture");
		if(withSources) {
			Fixture.write(repository.toPath().resolve("src/main/java"), Fixture.PRODUCTION);
			Fixture.write(repository.toPath().resolve("src/test/java"), Fixture.TESTS);
		}
		// Commands are split on single spaces, so no argument may contain one. The identity is
		// passed with -c so the commit works without a global git setup, and every command must
		// exit with 0.
		for(String command : new String[] {"init -b main", "add .", "-c user.name=t -c user.email=t@t commit -m fixture"}) {
			assertEquals(0, new ProcessBuilder(("git " + command).split(" ")).directory(repository).start().waitFor());
		}
		return repository.getPath();
	}

	@Test
	public void sumsTheFiguresOfTheClonedBranch() throws Exception {
		StaticAnalysisOutput o = CalculateMetrics.calculateMetrics(folder.getRoot().getPath(), "app", repository(true), "main", "d1");
		// The expected values follow the getter order. assertArrayEquals names the first differing
		// index, so count positions to find the failing figure.
		assertArrayEquals(new int[] {5, 4, 1, 658, 29, 231, 3, 8, 14, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, new int[] {
				o.getNumberOfClasses(), o.getNumberOfTestClasses(), o.getSmellyJUnit(), o.getLocProject(), o.getLocJUnit(),
				o.getWmcProject(), o.getWmcJUnit(), o.getEcProject(), o.getEcJUnit(), o.getAr(), o.getEt(), o.getMg(), o.getLt(),
				o.getSe(), o.getRo(), o.getFto(), o.getIt(), o.getDc(), o.getIsGodClass(), o.getIsCDSBP(), o.getIsComplexClass(),
				o.getIsFuctionalDecomposition(), o.getIsMisplacedClass(), o.getIsSpaghettiCode()});
	}

	@Test
	public void returnsNullForACheckoutWithoutSrc() throws Exception {
		// The README commit still lets the branch be cloned, so the only difference from the first
		// test is the missing sources.
		assertNull(CalculateMetrics.calculateMetrics(folder.getRoot().getPath(), "app", repository(false), "main", "d1"));
	}
}
