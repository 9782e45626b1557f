/*
 * Runs each example's main with System.out swapped for an in-memory buffer, then puts the old
 * stream back and returns what was printed. Each check looks only for text fragments, so the order
 * of output lines and any extra lines are not checked. Any output that contains "Exception" fails,
 * even when main returns normally.
 */
package com.ibm.record.examples;

import static org.junit.Assert.*;

import com.ibm.record.examples.variableLength.*;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Runs each example program as its user does and checks what it prints. */
public class ExamplesTest {

  /**
   * Lets a static main that throws checked exceptions be passed as a method reference, such as
   * PackTest::main.
   */
  private interface Main {
    void run(String[] args) throws Exception;
  }

  private static String run(Main main, String... args) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      main.run(args);
    } finally {
      // This runs in finally, so an example that throws does not leave later runs printing into a
      // stale buffer.
      System.setOut(old);
    }
    String s = out.toString();
    // This catches an example that prints an exception message or stack trace instead of throwing.
    // The whole output is the failure message, which makes it easy to see what went wrong.
    assertFalse(s, s.contains("Exception"));
    return s;
  }

  private static void has(String out, String... lines) {
    // This is a plain substring test, so each fragment may appear anywhere in the output. A
    // fragment can include "\n" to pin down where a line ends.
    for (String l : lines) assertTrue(l + " in\n" + out, out.contains(l));
  }

  @Test
  public void examplesPrintWhatTheirHeadersSay() throws Exception {
    has(run(PackTest::main), "Long:  8\n", "IntOne:  248", "Char:  H", "Long:  135792468", "Short:  177", "IntTwo:  69");
    has(run(PackTest::main, "1"), "Long:  5\n", "IntTwo:  69");
    has(run(testAlignment::main), "Case 0: the 48 bytes match", "Case 1: the 40 bytes match", "Case 2: the 400 bytes match",
      "Case 3: the 4800 bytes match");
    has(run(testAlignment::main, "2"), "Case 0: the 34 bytes match", "Case 3: the 3400 bytes match");
    String one = run(OneDimArrayTest::main);
    has(one, "Harry\t\t\t8\n", "Chris\t\t\t69\n");
    // The column-based variant must print exactly the same text as the row-based one, not just the
    // same names.
    assertEquals(one, run(OneDimArrayColumnTest::main));
    has(run(NDimArrayTest::main), "Harry\t\t\tSmith\t\t\tPatty\t\t\tTaylor", "Harry\t\t\tTaylor\t\t\tPatty\t\t\tSmith", "32\t\t\t31");
    has(run(OverlayTest::main), "empFirst 40\n", "empFirst Frank\n");
    has(run(PersonTestApp::main), "Doe (25) Doe", "NEW> DarylLLSmith       20Marg   Jones       32",
      "Smith (35) Simpson", "NEW> DarylLLSmith       55Marg   Hill        32");
    has(run(PossibleValueTest::main), "Record Size: 144 bytes", "4 : is a possible value", "5 : is NOT a possible value");
    has(run(VariableSizeArrayTest::main), "Record Size: 152 bytes", "Record Size: 64 bytes");
    has(run(DelimRecTest::main), "One\nTwo\nThree", "Hne\nTwo\nThree");
    has(run(DelimSubRecTest::main), "One Gumby/Pokey/Wallace/Grommit Three%", "|Gumby|\n|Pokey|\n|Wallace|\n|Grommit|");
    has(run(LengthPrefixTest::main), "One\nTwo\nThree", "Hne\nTwo\nThree");
  }
}
