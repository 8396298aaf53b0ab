package smellDetector;

import it.unisa.testSmellDiffusion.beans.ClassBean;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Misplaced Class: most of the imports of a class, two at least, come from one other package. */
public class MisplacedClassRule {

	public boolean isMisplacedClass(ClassBean cb) {
		List<String> imports = cb.getImports().stream().filter(name -> !name.startsWith("java.") && !name.startsWith("javax."))
				.collect(Collectors.toList());
		Map<String, Long> importsByPackage = imports.stream().map(name -> name.replaceAll("\\.[^.]*$", ""))
				.filter(name -> !name.equals(cb.getBelongingPackage())).collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
		return importsByPackage.values().stream().anyMatch(count -> count >= 2 && count * 2 > imports.size());
	}
}
