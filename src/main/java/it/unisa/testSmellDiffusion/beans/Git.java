package it.unisa.testSmellDiffusion.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Runs the git command line. */
public class Git {

	/** Clones url at branch into workingDir/projectName; a failed clone leaves what is on disk. */
	public static void clone(String url, boolean bare, String projectName, String workingDir, String branch)
			throws IOException, InterruptedException {
		ArrayList<String> command = new ArrayList<String>(Arrays.asList("git", "clone", "--branch", branch));
		if(bare) {
			command.add("--bare");
		}
		command.add(url);
		command.add(workingDir + "/" + projectName);
		new ProcessBuilder(command).inheritIO().start().waitFor();
	}
}
