/*
 * Supplies source texts as path/text pairs for write, built so that the design-smell rules and the
 * test-smell rules each find their own classes.
 */
package it.unisa.testSmellDiffusion;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Small sources shared by the tests: production classes with and without design smells, a smelly suite and a clean one. */
public class Fixture {

	/**
	 * Cart has a public field and imports two classes from q, 2 of 2 from one other package. Util
	 * has only a static method. Big is 21 methods of 25 lines, 527 non-blank lines in all.
	 * Tangled's single parameterless method has 103 lines, and each of its 101 if(a && b) lines
	 * adds 2 to its WMC of 203.
	 */
	public static final String[] PRODUCTION = {"p/Cart.java", """
			package p;

			import q.A;
			import q.B;

			public class Cart {
				public int total;

				public void add(int x) {
					if(x > 0 && total < 100) {
						total += x;
					}
				}

				public int size() {
					return total;
				}
			}
			""", "p/Shop.java", """
			package p;

			public class Shop {
				private int n;

				public void open() {
					close();
					new Cart().add(1);
				}

				public void close() {
					n = 0;
				}
			}
			""", "p/Util.java", """
			package p;

			public class Util {
				public static String format() {
					return "";
				}
			}
			""",
			"p/Big.java", "public class Big {\n" + ("void m() {\n" + "x++;\n".repeat(23) + "}\n").repeat(21) + "}\n",
			"p/Tangled.java", "public class Tangled {\nvoid m() {\n" + "if(a && b) x++;\n".repeat(101) + "}\n}\n"};

	/**
	 * Both CartTest methods share five identical lines, hold two unexplained assertions and
	 * compare a toString() result. testAdd also calls two Cart methods and creates a File it never
	 * checks. Extra.java declares OrphanTest and CartTest_scaffolding to exercise name pairing.
	 */
	public static final String[] TESTS = {"p/CartTest.java", """
			package p;

			import java.io.File;

			public class CartTest {
				public void testAdd() {
					Cart cart = new Cart();
					cart.add(1);
					cart.size();
					assertEquals(1, cart.size());
					assertTrue(cart.toString().isEmpty());
					new File("cart").getName();
				}

				public void testSize() {
					Cart cart = new Cart();
					cart.add(1);
					cart.size();
					assertEquals(1, cart.size());
					assertTrue(cart.toString().isEmpty());
					Util.format();
				}
			}
			""", "p/ShopTest.java", """
			package p;

			public class ShopTest {
				public void testClose() {
					new Shop().close();
					assertEquals("closed", 0, 0);
					assertTrue("still closed", true);
				}
			}
			""", "p/Extra.java", "package p;\nclass OrphanTest {\n}\nclass CartTest_scaffolding {\n}\n"};

	/**
	 * Arguments alternate between a path relative to folder and its text, so an odd count throws
	 * at the last name. Parent folders are created, and an existing file is overwritten.
	 */
	public static void write(Path folder, String... namesAndTexts) throws IOException {
		for(int i = 0; i < namesAndTexts.length; i += 2) {
			Path file = folder.resolve(namesAndTexts[i]);
			Files.createDirectories(file.getParent());
			Files.writeString(file, namesAndTexts[i + 1]);
		}
	}
}
