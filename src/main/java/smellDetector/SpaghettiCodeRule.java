package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;

/** Spaghetti Code: a class with a method of more than 100 lines that takes no parameters. */
public class SpaghettiCodeRule {

	public boolean isSpaghettiCode(ClassBean cb) {
		return cb.getMethods().stream().anyMatch(mb -> mb.getParameters().isEmpty()
				&& mb.getTextContent().lines().filter(line -> !line.isBlank()).count() > 100);
	}
}
