/*
 * Exercises the record package's property editors, their dialogs, a table cell editor and the
 * BeanInfo classes of three packages. Modal dialogs block the thread that opens them, so each step
 * first starts a daemon script thread. That thread waits for the dialogs to show and clicks
 * buttons by their text on the event thread; only then does open press the launcher's button.
 */
package com.ibm.record;

import static org.junit.Assert.*;

import com.ibm.record.ctypes.*;
import com.ibm.record.util.BeanDialogLauncher;
import java.awt.*;
import java.beans.*;
import java.util.Vector;
import javax.swing.*;
import org.junit.Test;

/** Drives the property editors and their dialogs the way a bean builder does (needs a display). */
public class EditorsTest {

  /** Clicks, in the topmost dialog once depth dialogs show, each button named in steps: depth, text, ... */
  private static void script(Object... steps) {
    Thread t = new Thread(() -> {
      try {
        // Steps come in pairs, a dialog count followed by a button text, so the index moves by
        // two.
        for (int s = 0; s < steps.length; s += 2) {
          JButton b = null;
          // Polls up to 200 times, 50 ms apart, which is about ten seconds per step.
          for (int n = 0; b == null && n < 200; n++) {
            Thread.sleep(50);
            Vector<Window> shown = new Vector<>();
            for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) shown.add(w);
            // Searches only while exactly that many dialogs show, and only in a dialog whose owner
            // is not itself a showing dialog.
            for (Window w : shown) if (shown.size() == (Integer) steps[s] && !shown.contains(w.getOwner())) b = find(w, (String) steps[s + 1]);
          }
          JButton click = b;
          // Swing components are touched on the event dispatch thread; before the click, the first
          // row of every non-empty table in the button's window is selected.
          SwingUtilities.invokeLater(() -> {
            for (Component c : all(SwingUtilities.getWindowAncestor(click))) if (c instanceof JTable && ((JTable) c).getRowCount() > 0) ((JTable) c).setRowSelectionInterval(0, 0);
            click.doClick();
          });
        }
      } catch (InterruptedException e) {
      }
    });
    // A daemon thread cannot keep the JVM alive if a script never finishes.
    t.setDaemon(true);
    t.start();
  }

  /**
   * Lists all descendants depth-first; buttons are containers too, so their insides are searched
   * as well.
   */
  private static Vector<Component> all(Container c) {
    Vector<Component> v = new Vector<>();
    for (Component k : c.getComponents()) {
      v.add(k);
      if (k instanceof Container) v.addAll(all((Container) k));
    }
    return v;
  }

  private static JButton find(Container c, String text) {
    for (Component k : all(c)) if (k instanceof JButton && text.equals(((JButton) k).getText())) return (JButton) k;
    return null;
  }

  /** Gives the launcher its field and frame and presses its button; returns when the dialog closed. */
  private static void open(PropertyEditor pe, IAnyField field, Object... steps) throws Exception {
    BeanDialogLauncher l = (BeanDialogLauncher) pe.getCustomEditor();
    l.setField(field);
    l.setFrame(new JFrame());
    // The script must start before the click, since invokeAndWait does not return while the modal
    // dialog is open.
    script(steps);
    for (Component c : all(l)) if (c instanceof JButton) SwingUtilities.invokeAndWait(((JButton) c)::doClick);
  }

  @Test
  public void editorsAndDialogsGiveValues() throws Exception {
    Field f = new Field(new CInt(), "F");
    f.putPossibleValue("k", new Object[] {Integer.valueOf(7)});
    f.setBidiAttributes(new BidiAttributesObject());

    PropertyEditor pe = new BidiAttributesObjectEditor();
    pe.setValue(new BidiAttributesObject());
    open(pe, f, 1, "OK");
    assertTrue(pe.getValue() instanceof BidiAttributesObject);
    assertEquals("TYPE_IMPLICIT ORIENTATION_LTR SWAP_YES NUMERALS_NOMINAL TEXT_NOMINAL", pe.getAsText());
    assertTrue(pe.getJavaInitializationString().endsWith("NUMERALS_NOMINAL, com.ibm.record.IBidiAttributesObject.TEXT_NOMINAL)"));

    pe = new PossibleValueEditor();
    // Opens an item dialog from the first dialog, confirms it at depth two, then confirms the
    // first dialog.
    open(pe, f, 1, "Edit Item", 2, "OK", 1, "OK");
    assertEquals("k", pe.getAsText());
    assertEquals(Integer.valueOf(7), f.getPossibleValue("k")[0]);

    pe = new VectorOfStringArrayEditor();
    Vector v = new Vector();
    v.add(new String[] {"a", "b"});
    pe.setValue(v);
    open(pe, f, 1, "Edit Item", 2, "OK", 1, "OK");
    assertEquals("{\"a\", \"b\"}", pe.getAsText());
    assertTrue(pe.getJavaInitializationString().contains("addElement(new String[]{\"a\",\"b\"})"));
    // A string holding q, a quote and a backslash must come out with the quote escaped as \" and
    // the backslash escaped as \\.
    pe.setValue(new Vector(java.util.List.of((Object) new String[] {"q\"\\"})));
    assertEquals("(java.util.Vector) new java.util.Vector() { public synchronized Object clone() { addElement(new String[]{\"q\\\"\\\\\"});return this; } }.clone()", pe.getJavaInitializationString());

    pe = new IntArrayEditor();
    // With no value set, confirming the dialog yields an empty int array.
    open(pe, f, 1, "OK");
    assertArrayEquals(new int[0], (int[]) pe.getValue());
    pe.setValue(new int[] {2, 3});
    open(pe, f, 1, "OK");
    assertArrayEquals(new int[] {2, 3}, (int[]) pe.getValue());
    assertEquals("new int[]{2,3}", pe.getJavaInitializationString());

    IAnyTypeEditor te = new IAnyTypeEditor();
    te.setTypeSetInfo(new ITypeSetInfo[] {new CLanguageBaseTypeSetInfo()});
    // Each row holds the editor, the value to set, the expected text and the expected Java
    // initialization string; the control characters 10 and 13 appear as the octal escapes \12 and
    // \15.
    Object[][] simple = {{new CodePageEditor(), "Cp037", "Cp037", "\"Cp037\""},
      {new EndianEditor(), 1, "Little endian", "com.ibm.record.IRecordAttributes.LITTLEENDIAN"},
      {new FloatingPointEditor(), 0, "Hexadecimal", "com.ibm.record.IRecordAttributes.IBMFLOATINGPOINTFORMAT"},
      {new CByteInitialValueObjectEditor(), (byte) 65, "A", "new java.lang.Byte((byte)65)"},
      {new CCharInitialValueObjectEditor(), '\'', "'", "new java.lang.Character('\\'')"},
      {new CWCharInitialValueObjectEditor(), 'x', "x", "new java.lang.Character('x')"},
      {new CCharInitialValueObjectEditor(), '\n', "0xa", "new java.lang.Character('\\12')"},
      {new CWCharInitialValueObjectEditor(), '\r', "\r", "new java.lang.Character('\\15')"},
      {te, new CShort(), CShort.class.getName(), ""}};
    for (Object[] e : simple) {
      pe = (PropertyEditor) e[0];
      pe.setValue(e[1]);
      // Building the custom editor must leave the class of the value unchanged.
      pe.getCustomEditor();
      assertEquals(e[1].getClass(), pe.getValue().getClass());
      assertEquals(e[2], pe.getAsText());
      assertEquals(e[3], pe.getJavaInitializationString());
    }
    assertTrue(te.getCustomEditor() instanceof JComboBox);
    CInt c = new CInt();
    te.setValue(c);
    assertSame(c, te.getValue());

    JTable table = new JTable(1, 1);
    RecordTableCellEditor ce = new RecordTableCellEditor(new JTextField(), table);
    ce.getTableCellEditorComponent(table, "abc", true, 0, 0);
    assertEquals("abc", ce.getCellEditorValue());

    // Cancels the demo dialog that main shows, then waits up to about five seconds for it to
    // close.
    script(1, "Cancel");
    BidiAttributesObjectEditorDialog.main(new String[0]);
    for (int n = 0; n < 100 && java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()); n++) Thread.sleep(50);
    assertFalse(java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));

    // Finds the directory of the compiled classes from RecordBeanInfo's code source, so that the
    // BeanInfo classes can be listed from the file tree.
    java.io.File dir = new java.io.File(new java.io.File(RecordBeanInfo.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "com/ibm/record");
    for (String d : new String[] {"", "ctypes/", "examples/"}) {
      for (String n : new java.io.File(dir, d).list()) {
        if (n.endsWith("BeanInfo.class")) {
          // Drops the 6-character .class suffix and turns the subdirectory into a package name
          // before the class is loaded and instantiated.
          BeanInfo bi = (BeanInfo) Class.forName("com.ibm.record." + d.replace('/', '.') + n.substring(0, n.length() - 6)).getDeclaredConstructor().newInstance();
          // Each BeanInfo needs a short description that differs from its display name, and it
          // must have property descriptors.
          assertNotEquals(n, bi.getBeanDescriptor().getDisplayName(), bi.getBeanDescriptor().getShortDescription());
          assertNotNull(n, bi.getPropertyDescriptors());
        }
      }
    }
  }
}
