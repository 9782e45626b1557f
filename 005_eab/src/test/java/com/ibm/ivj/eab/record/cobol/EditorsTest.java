/*
 * Drives the COBOL and terminal property editors the way a bean builder does. It opens their
 * custom-editor dialogs through the launcher, changes the controls on the Swing event thread and
 * reads back the edited values. It then checks that the Java initialization strings produced by
 * the editors compile, both as field initializers and as setter arguments in a bean of another
 * package loaded from the test folder. The dialog test is skipped when no display is available.
 */
package com.ibm.ivj.eab.record.cobol;

import static org.junit.Assert.*;

import com.ibm.ivj.eab.record.terminal.PaddingPolicyPropertyEditor;
import com.ibm.record.util.BeanDialogLauncher;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import javax.swing.*;
import org.junit.Test;

/** Drives the editors as a bean builder does; run under Xvfb. */
public class EditorsTest {
	@org.junit.Rule
	public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();

	/**
	 * Depth-first search in component order, so an index in the other overload picks the nth match
	 * of that walk.
	 */
	static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				find((Container) child, type, found);
		}
		return found;
	}

	static <T extends Component> T find(Container c, Class<T> type, int index) {
		return find(c, type, new ArrayList<>()).get(index);
	}

	static JButton button(Container c, String text) {
		return find(c, JButton.class, new ArrayList<>()).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** Pushes the launcher button of the editor and returns the modal dialog it opens. */
	static JDialog open(PropertyEditor editor, CobolType type) throws Exception {
		assertTrue(editor.supportsCustomEditor());
		BeanDialogLauncher launcher = (BeanDialogLauncher) editor.getCustomEditor();
		launcher.setFrame(new JFrame());
		launcher.setType(type);
		// The click is queued with invokeLater because the modal dialog blocks the event thread
		// until it closes. The loop then polls up to 100 times at 50 ms, about five seconds, for a
		// showing dialog.
		SwingUtilities.invokeLater(find(launcher, JButton.class, 0)::doClick);
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	static String title(Component c) {
		// The title comes from the TitledBorder on the component's parent.
		return ((javax.swing.border.TitledBorder) ((JComponent) c.getParent()).getBorder()).getTitle();
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void editorsOpenAndSetValues() throws Exception {
		org.junit.Assume.assumeFalse("needs a display (xvfb-run)", java.awt.GraphicsEnvironment.isHeadless());
		AugEditor aug = new AugEditor();
		aug.setValue("COMP3");
		JDialog dialog = open(aug, new CobolType("S9(5):COMP3"));
		JComboBox usage = find(dialog, JComboBox.class, 0);
		// The stored usage COMP3 is shown in the combo box as COMP-3.
		assertEquals("COMP-3", usage.getSelectedItem());
		edt(() -> {
			usage.setSelectedItem("COMP-1"); // takes no picture: refused, the dialog stays
			button(dialog, "OK").doClick();
		});
		assertTrue(dialog.isShowing());
		assertEquals("COMP3", aug.getValue());
		edt(() -> {
			usage.setSelectedItem("BINARY");
			find(dialog, JCheckBox.class, 0).setSelected(true);
			button(dialog, "OK").doClick();
		});
		// BINARY with the alignment box checked is stored as COMP:ALIGN.
		assertEquals("COMP:ALIGN", aug.getValue());

		CobolInitialValueObjectEditor initial = new CobolInitialValueObjectEditor();
		JDialog ivDialog = open(initial, new CobolType("S9(3)V9:DISPLAY"));
		// the value's text field is framed "Value", the figurative controls "Figurative value"
		assertEquals("Value", title(find(ivDialog, JTextField.class, 0)));
		assertEquals("Figurative value", title(find(ivDialog, JComboBox.class, 0)));
		edt(() -> {
			// The first radio button selects a plain value instead of a figurative one.
			find(ivDialog, JRadioButton.class, 0).doClick();
			find(ivDialog, JTextField.class, 0).setText("12.5");
			button(ivDialog, "OK").doClick();
		});
		assertEquals("12.5", ((CobolInitialValueObject) initial.getValue()).initialValue_);
		// The type is set directly so setAsText validates against S9(3)V9, whose single decimal
		// rejects 12.55.
		initial.type_ = new CobolType("S9(3)V9:DISPLAY");
		assertThrows(IllegalArgumentException.class, () -> initial.setAsText("12.55,null"));
		// The round trip through the text form keeps the value.
		initial.setAsText(initial.getAsText());
		assertEquals("12.5", ((CobolInitialValueObject) initial.getValue()).initialValue_);

		PicEditor pic = new PicEditor();
		CobolType type = new CobolType("9(4):DISPLAY");
		pic.setIAnyType(type);
		pic.setAsText("9(4)V99");
		// The picture editor updates the type it was given: six DISPLAY digits take 6 bytes.
		assertEquals(6, type.getSize());
		assertThrows(IllegalArgumentException.class, () -> pic.setAsText("9V9V9"));

		MachineEditor machine = new MachineEditor();
		machine.setAsText("MVSCUSTOM");
		assertEquals(4, machine.getValue());
		PaddingPolicyPropertyEditor padding = new PaddingPolicyPropertyEditor();
		padding.setAsText("Leading pads");
		// "Leading pads" maps to the policy value 2, LEADING_PADS.
		assertEquals(2, padding.getValue());
		com.ibm.ivj.eab.record.terminal.PreferredTypePropertyEditor terminalType = new com.ibm.ivj.eab.record.terminal.PreferredTypePropertyEditor();
		terminalType.setAsText("java.lang.Long");
		PreferredTypePropertyEditor cobolType = new PreferredTypePropertyEditor();
		cobolType.setAsText("int");
		assertEquals(int.class, cobolType.getValue());
		CobolConstantValueObjectEditor constant = new CobolConstantValueObjectEditor();
		constant.setIAnyType(new CobolType("X(5):DISPLAY"));
		// The embedded quote checks that the initializer escapes it.
		constant.setAsText("a\"b");

		// the generated initializers compile as the values of their properties
		String source = "class Generated { String a = " + aug.getJavaInitializationString()
			+ "; Object v = " + initial.getJavaInitializationString()
			+ "; String p = " + pic.getJavaInitializationString()
			+ "; int m = " + machine.getJavaInitializationString()
			+ "; int pad = " + padding.getJavaInitializationString()
			+ "; Class t = " + terminalType.getJavaInitializationString()
			+ "; Class ct = " + cobolType.getJavaInitializationString()
			+ "; String c = " + constant.getJavaInitializationString() + "; }";
		// The import lets the generated class names resolve.
		compile("Generated.java", "import com.ibm.ivj.eab.record.cobol.*;\n" + source);
	}

	/** Compiles the source as the named file in the test's folder, which is returned. */
	java.nio.file.Path compile(String name, String source) throws Exception {
		java.nio.file.Path dir = tmp.getRoot().toPath();
		java.nio.file.Path file = java.nio.file.Files.writeString(dir.resolve(name), source);
		// The compiler runs with the test's class path so the editor classes resolve. The
		// assertion shows the source when the return code is not 0.
		int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null,
			"-cp", System.getProperty("java.class.path"), "-d", dir.toString(), file.toString());
		assertEquals(source, 0, rc);
		return dir;
	}

	@Test
	public void initialValueInitializationStringsCompile() throws Exception {
		CobolInitialValueObjectEditor editor = new CobolInitialValueObjectEditor();
		// The word QUOTE is converted to its figurative value, which the field is expected to
		// equal below as a one-character quote.
		editor.setValue(new CobolInitialValueObject(null, CobolInitialValueObjectEditorDialog.convertFigStrFromWord("QUOTE")));
		String quote = editor.getJavaInitializationString();
		editor.setValue(new CobolInitialValueObject("a\"b\\", null));
		String text = editor.getJavaInitializationString();
		// as field initializers and as setter arguments in a bean of another package
		String source = "package p; public class Bean { public Object q = " + quote + ", t = " + text
			+ "; void set(Object o) { } { set(" + quote + "); set(" + text + "); } }";
		java.nio.file.Path dir = compile("Bean.java", source);
		// The loader's parent is the test's loader, so the generated bean can reach the record
		// classes.
		Class<?> bean = new java.net.URLClassLoader(new java.net.URL[] { dir.toUri().toURL() }, getClass().getClassLoader()).loadClass("p.Bean");
		Object b = bean.getConstructor().newInstance();
		assertEquals(new CobolInitialValueObject(null, "\""), bean.getField("q").get(b));
		assertEquals(new CobolInitialValueObject("a\"b\\", null), bean.getField("t").get(b));
	}
}
