/*
 * Counts every five-line window of every .java file under the test folder. It then reports the
 * suite if any of its own windows occurs two or more times in that count, which includes the
 * suite's own file when it lies under the folder.
 */
package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Duplicate Code: five consecutive lines of the suite stand at least twice in the test folder. */
public class DuplicateCode {

	public boolean isCodeDuplication(ClassBean testSuite, String testFolder) throws IOException {
		// Every run of five consecutive non-blank lines of a text, trimmed
		Function<String, List<String>> runsOf = text -> {
			// Trimming and dropping blank lines make indentation and empty lines irrelevant to a
			// match.
			List<String> lines = text.lines().map(String::trim).filter(line -> !line.isEmpty()).collect(Collectors.toList());
			List<String> runs = new ArrayList<String>();
			// Windows overlap, one for each start index. A text of fewer than five lines yields
			// none, so it can never match.
			for(int i = 0; i + 5 <= lines.size(); i++) {
				runs.add(String.join("\n", lines.subList(i, i + 5)));
			}
			return runs;
		};
		Map<String, Integer> occurrences = new HashMap<String, Integer>();
		try(Stream<Path> walk = Files.walk(Paths.get(testFolder))) {
			for(Path file : (Iterable<Path>) walk.filter(file -> file.toString().endsWith(".java"))::iterator) {
				for(String run : runsOf.apply(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))) {
					// A window repeated inside one file adds up too. The five identical lines in
					// both methods of the fixture's CartTest reach 2 on their own.
					occurrences.merge(run, 1, Integer::sum);
				}
			}
		}
		return runsOf.apply(testSuite.getTextContent()).stream().anyMatch(run -> occurrences.getOrDefault(run, 0) >= 2);
	}
}
