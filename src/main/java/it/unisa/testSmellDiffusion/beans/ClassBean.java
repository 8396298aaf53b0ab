/*
 * Holds one parsed top-level type: its simple name, package, source text, imports, non-static
 * field declarations and methods. FolderToJavaProjectConverter builds it, and the rules and
 * metrics only read it.
 */
package it.unisa.testSmellDiffusion.beans;

import java.util.List;

/** A top-level class or interface of the analysed sources. */
public class ClassBean {

	private String name;
	private String belongingPackage;
	/**
	 * The slice of the file from the type's first to last character; CKMetrics counts its
	 * non-blank lines for LOC.
	 */
	private String textContent;
	/**
	 * Every type declared in one file shares the same list instance, and on-demand imports keep a
	 * trailing .* as in q.*.
	 */
	private List<String> imports;
	private List<String> instanceVariables;
	private List<MethodBean> methods;

	public ClassBean(String name, String belongingPackage, String textContent, List<String> imports,
			List<String> instanceVariables, List<MethodBean> methods) {
		this.name = name;
		this.belongingPackage = belongingPackage;
		this.textContent = textContent;
		this.imports = imports;
		this.instanceVariables = instanceVariables;
		this.methods = methods;
	}

	public String getName() {
		return name;
	}

	public String getBelongingPackage() {
		return belongingPackage;
	}

	public String getTextContent() {
		return textContent;
	}

	/**
	 * The stored list itself is returned, so any change made through it reaches the bean.
	 */
	public List<String> getImports() {
		return imports;
	}

	public List<String> getInstanceVariables() {
		return instanceVariables;
	}

	public List<MethodBean> getMethods() {
		return methods;
	}
}
