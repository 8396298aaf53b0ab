package it.unisa.testSmellDiffusion.beans;

import java.util.ArrayList;

/** A package of the analysed sources and the classes declared in it. */
public class PackageBean {

	private String name;
	private ArrayList<ClassBean> classes = new ArrayList<ClassBean>();

	public PackageBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<ClassBean> getClasses() {
		return classes;
	}
}
