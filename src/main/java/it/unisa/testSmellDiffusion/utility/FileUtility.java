package it.unisa.testSmellDiffusion.utility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Writes the result files. */
public class FileUtility {

	/** Writes content to path, replacing what was there; a failure is printed, not thrown. */
	public static void writeFile(String content, String path) {
		try {
			Files.write(Paths.get(path), content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
