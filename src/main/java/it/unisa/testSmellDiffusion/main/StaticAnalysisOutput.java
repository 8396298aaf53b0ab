/*
 * Carries the figures of one analysed project as plain ints, set once by the constructor and then
 * only read back through getters.
 */
package it.unisa.testSmellDiffusion.main;

/** The totals that CalculateMetrics finds for a project. */
public class StaticAnalysisOutput {

	private int numberOfClasses;
	private int numberOfTestClasses;
	private int smellyJUnit;
	/**
	 * The fixture test expects 658, which is the sum of CKMetrics.getLOC over the five production
	 * classes of Fixture: 11 for Cart, 10 for Shop, 5 for Util, 527 for Big and 105 for Tangled.
	 */
	private int locProject;
	private int locJUnit;
	/**
	 * The fixture test expects 231, which is the sum of the WMC of those classes: 4 + 2 + 1 + 21 +
	 * 203. The JUnit pair expects 29 lines (18 + 7 + 2 + 2) and WMC 3 over the four classes in
	 * Fixture.TESTS.
	 */
	private int wmcProject;
	private int wmcJUnit;
	private int ecProject;
	private int ecJUnit;
	private int ar;
	private int et;
	private int mg;
	private int lt;
	private int se;
	private int ro;
	private int fto;
	private int it;
	private int dc;
	/**
	 * These are ints rather than booleans. The fixture test expects 1 for each, and RulesTest
	 * shows each matching rule flagging exactly one fixture production class.
	 */
	private int isGodClass;
	private int isCDSBP;
	private int isComplexClass;
	private int isFuctionalDecomposition;
	private int isMisplacedClass;
	private int isSpaghettiCode;

	/**
	 * The arguments are stored in the order given, and that is the order the test reads the
	 * getters in. Two adjacent ints swapped by a caller would still compile.
	 */
	public StaticAnalysisOutput(int numberOfClasses, int numberOfTestClasses, int smellyJUnit, int locProject, int locJUnit, int wmcProject,
			int wmcJUnit, int ecProject, int ecJUnit, int ar, int et, int mg,
			int lt, int se, int ro, int fto, int it, int dc,
			int isGodClass, int isCDSBP, int isComplexClass, int isFuctionalDecomposition, int isMisplacedClass, int isSpaghettiCode) {
		this.numberOfClasses = numberOfClasses;
		this.numberOfTestClasses = numberOfTestClasses;
		this.smellyJUnit = smellyJUnit;
		this.locProject = locProject;
		this.locJUnit = locJUnit;
		this.wmcProject = wmcProject;
		this.wmcJUnit = wmcJUnit;
		this.ecProject = ecProject;
		this.ecJUnit = ecJUnit;
		this.ar = ar;
		this.et = et;
		this.mg = mg;
		this.lt = lt;
		this.se = se;
		this.ro = ro;
		this.fto = fto;
		this.it = it;
		this.dc = dc;
		this.isGodClass = isGodClass;
		this.isCDSBP = isCDSBP;
		this.isComplexClass = isComplexClass;
		this.isFuctionalDecomposition = isFuctionalDecomposition;
		this.isMisplacedClass = isMisplacedClass;
		this.isSpaghettiCode = isSpaghettiCode;
	}

	public int getNumberOfClasses() {
		return numberOfClasses;
	}

	public int getNumberOfTestClasses() {
		return numberOfTestClasses;
	}

	public int getSmellyJUnit() {
		return smellyJUnit;
	}

	public int getLocProject() {
		return locProject;
	}

	public int getLocJUnit() {
		return locJUnit;
	}

	public int getWmcProject() {
		return wmcProject;
	}

	public int getWmcJUnit() {
		return wmcJUnit;
	}

	public int getEcProject() {
		return ecProject;
	}

	public int getEcJUnit() {
		return ecJUnit;
	}

	public int getAr() {
		return ar;
	}

	public int getEt() {
		return et;
	}

	public int getMg() {
		return mg;
	}

	public int getLt() {
		return lt;
	}

	public int getSe() {
		return se;
	}

	public int getRo() {
		return ro;
	}

	public int getFto() {
		return fto;
	}

	public int getIt() {
		return it;
	}

	public int getDc() {
		return dc;
	}

	public int getIsGodClass() {
		return isGodClass;
	}

	public int getIsCDSBP() {
		return isCDSBP;
	}

	public int getIsComplexClass() {
		return isComplexClass;
	}

	public int getIsFuctionalDecomposition() {
		return isFuctionalDecomposition;
	}

	public int getIsMisplacedClass() {
		return isMisplacedClass;
	}

	public int getIsSpaghettiCode() {
		return isSpaghettiCode;
	}
}
