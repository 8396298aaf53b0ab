/*
 * Walks a folder for .java files, parses each with the Eclipse JDT parser, and turns every
 * top-level class or interface into a ClassBean. Each ClassBean goes into the PackageBean shared
 * by all files declaring that package. Files are visited in sorted path order, which fixes both
 * the package order and the class order. Methods keep their source slices and the simple names of
 * the calls inside them.
 */
package it.unisa.testSmellDiffusion.utility;

import it.unisa.testSmellDiffusion.beans.ClassBean;
import it.unisa.testSmellDiffusion.beans.MethodBean;
import it.unisa.testSmellDiffusion.beans.PackageBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.TypeDeclaration;

/** Parses the Java files of a folder into packages, classes and methods. */
public class FolderToJavaProjectConverter {

	/** Groups the top-level classes of every .java file under path by package ("" for the default one). */
	public static Vector<PackageBean> convert(String path) throws CoreException, IOException {
		List<Path> files;
		try(Stream<Path> walk = Files.walk(Paths.get(path))) {
			// Sorting makes the result independent of the order in which the file system returns
			// entries.
			files = walk.filter(file -> file.toString().endsWith(".java")).sorted().collect(Collectors.toList());
		}
		Map<String, String> options = JavaCore.getOptions();
		// Compliance is raised to the newest level the JDT supports, so newer language syntax in
		// the sources is accepted.
		JavaCore.setComplianceOptions(JavaCore.latestSupportedJavaVersion(), options);
		Vector<PackageBean> packages = new Vector<PackageBean>();
		for(Path file : files) {
			String source = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
			ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
			parser.setKind(ASTParser.K_COMPILATION_UNIT);
			parser.setCompilerOptions(options);
			parser.setSource(source.toCharArray());
			CompilationUnit unit = (CompilationUnit) parser.createAST(null);
			// The fixture's Big.java and Tangled.java have no package line, so they land in "",
			// apart from p.
			String packageName = unit.getPackage() == null ? "" : unit.getPackage().getName().getFullyQualifiedName();
			// A linear search by name: the first file of a package creates its bean, and later
			// files reuse it.
			PackageBean packageBean = packages.stream().filter(bean -> bean.getName().equals(packageName)).findFirst().orElse(null);
			if(packageBean == null) {
				packageBean = new PackageBean(packageName);
				packages.add(packageBean);
			}
			List<String> imports = new ArrayList<String>();
			for(Object importDeclaration : unit.imports()) {
				ImportDeclaration declaration = (ImportDeclaration) importDeclaration;
				imports.add(declaration.getName().getFullyQualifiedName() + (declaration.isOnDemand() ? ".*" : ""));
			}
			for(Object type : unit.types()) {
				// Enums, annotation types and records are other node types and are skipped.
				if(!(type instanceof TypeDeclaration)) {
					continue;
				}
				TypeDeclaration typeDeclaration = (TypeDeclaration) type;
				List<String> instanceVariables = new ArrayList<String>();
				for(FieldDeclaration field : typeDeclaration.getFields()) {
					// Static fields are left out, so a class holding only constants has an empty
					// instanceVariables list.
					if(!Modifier.isStatic(field.getModifiers())) {
						// The slice keeps modifiers, type, all declared names and any initializer,
						// for example "public int total;".
						instanceVariables.add(source.substring(field.getStartPosition(), field.getStartPosition() + field.getLength()));
					}
				}
				List<MethodBean> methods = new ArrayList<MethodBean>();
				for(MethodDeclaration method : typeDeclaration.getMethods()) {
					List<String> calls = new ArrayList<String>();
					// The visitor walks the whole method, bodies of anonymous and local classes
					// included. Constructor calls and super.m() are other node types, so new
					// Cart() adds nothing.
					method.accept(new ASTVisitor() {
						public boolean visit(MethodInvocation invocation) {
							calls.add(invocation.getName().getIdentifier());
							return true;
						}
					});
					List<String> parameters = new ArrayList<String>();
					for(Object parameter : method.parameters()) {
						// SpaghettiCodeRule only tests this list for emptiness.
						parameters.add(parameter.toString());
					}
					String text = source.substring(method.getStartPosition(), method.getStartPosition() + method.getLength());
					methods.add(new MethodBean(method.getName().getIdentifier(), text, calls, parameters, Modifier.isStatic(method.getModifiers())));
				}
				// The class text is sliced by the node's offsets like the method text. Two types
				// in one file get separate texts but share one imports list.
				packageBean.getClasses().add(new ClassBean(typeDeclaration.getName().getIdentifier(), packageName,
						source.substring(typeDeclaration.getStartPosition(),
						typeDeclaration.getStartPosition() + typeDeclaration.getLength()), imports, instanceVariables, methods));
			}
		}
		return packages;
	}
}
