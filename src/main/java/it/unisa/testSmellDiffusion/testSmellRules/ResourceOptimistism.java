package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Pattern;

/** Resource Optimism: a test method creates a file and never checks that it is there. */
public class ResourceOptimistism {

	public boolean isResourceOptimistism(ClassBean testSuite) {
		Pattern newFile = Pattern.compile("\\bnew\\s+File\\s*\\(");
		for(MethodBean mb : testSuite.getMethods()) {
			if(newFile.matcher(mb.getTextContent()).find()
					&& Collections.disjoint(mb.getMethodCalls(), Arrays.asList("exists", "isFile", "isDirectory", "canRead"))) {
				return true;
			}
		}
		return false;
	}
}
