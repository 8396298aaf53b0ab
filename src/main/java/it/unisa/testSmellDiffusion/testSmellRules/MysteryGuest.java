package it.unisa.testSmellDiffusion.testSmellRules;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;

import java.util.regex.Pattern;

/** Mystery Guest: a test method creates an outside resource, a file, a socket or a database connection. */
public class MysteryGuest {

	public boolean isMysteryGuest(ClassBean testSuite) {
		Pattern resource = Pattern.compile("\\bnew\\s+(File|FileInputStream|FileOutputStream|FileReader|FileWriter"
				+ "|RandomAccessFile|Socket)\\s*\\(|\\bDriverManager\\s*\\.\\s*getConnection\\s*\\(");
		for(MethodBean mb : testSuite.getMethods()) {
			if(resource.matcher(mb.getTextContent()).find()) {
				return true;
			}
		}
		return false;
	}
}
