/*
 * Holds one parsed method or constructor: its simple name, source slice, the names of the methods
 * it invokes, its parameter texts and whether it is static.
 */
package it.unisa.testSmellDiffusion.beans;

import java.util.List;

/** A method or constructor of a class, with the names of the methods it calls. */
public class MethodBean {

	private String name;
	private String textContent;
	/**
	 * Simple names only, one entry per invocation with repeats kept, so the rules can match them
	 * against method names with contains or disjoint.
	 */
	private List<String> methodCalls;
	private List<String> parameters;
	private boolean isStatic;

	public MethodBean(String name, String textContent, List<String> methodCalls, List<String> parameters, boolean isStatic) {
		this.name = name;
		this.textContent = textContent;
		this.methodCalls = methodCalls;
		this.parameters = parameters;
		this.isStatic = isStatic;
	}

	public String getName() {
		return name;
	}

	public String getTextContent() {
		return textContent;
	}

	public List<String> getMethodCalls() {
		return methodCalls;
	}

	public List<String> getParameters() {
		return parameters;
	}

	public boolean isStatic() {
		return isStatic;
	}
}
