/*
 * Checks the bytes testAlignment builds for each case against the bytes the same C declarations
 * get from the C compiler (gcc, packing structs as the record did, which the struct's size shows):
 * a small C program filling the same struct or array with dots and the same values is compiled
 * once per packing and run for each case, and the two byte sequences are compared.
 */
package com.ibm.record.examples;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

public class testit {
  private static final String source =
    "#include <stdio.h>\n#include <stdlib.h>\n#include <string.h>\n"
    + "struct s { int IntOne; char Char; long long Long; short Short; int IntTwo; char Char2; double Double; float Float; };\n"
    + "struct s s0; int a1[10]; int a2[10][10]; struct s a3[10][10];\n"
    + "int main(int argc, char **argv) {\n"
    + "  int i, j; void *p; size_t n;\n"
    + "  switch (atoi(argv[1])) {\n"
    + "  case 0: p = &s0; n = sizeof s0; memset(p, '.', n); s0.IntOne = 248; s0.Char = 'H'; s0.Long = 135792468;\n"
    + "    s0.Short = 177; s0.IntTwo = 69; s0.Char2 = 'Q'; s0.Double = 395.478; s0.Float = 48.652f; break;\n"
    + "  case 1: p = a1; n = sizeof a1; memset(p, '.', n); for (i = 0; i < 10; i++) a1[i] = i * i; break;\n"
    + "  case 2: p = a2; n = sizeof a2; memset(p, '.', n); for (i = 0; i < 100; i++) a2[i / 10][i % 10] = i; break;\n"
    + "  default: p = a3; n = sizeof a3; memset(p, '.', n); for (i = 0; i < 100; i++) a3[i / 10][i % 10].IntTwo = i; break;\n"
    + "  }\n"
    + "  fwrite(p, 1, n, stdout);\n"
    + "  return 0;\n"
    + "}\n";

  private static final HashMap<Integer, File> programs = new HashMap<Integer, File>();

  public void foo(byte[] bytes, int caseNo) {
    try {
      // The struct takes 48 bytes under packing 8 (or more), 40 under 4, 34 under 2 and 32 under 1;
      // the int arrays of cases 1 and 2 are alike under every packing.
      int size = caseNo == 0 ? bytes.length : bytes.length / 100;
      byte[] c = cBytes(caseNo, size == 32 ? 1 : size == 34 ? 2 : size == 40 ? 4 : 8);
      int i = 0;
      while (i < bytes.length && i < c.length && bytes[i] == c[i]) {
        i++;
      }
      if (i == bytes.length && i == c.length) {
        System.out.println("Case " + caseNo + ": the " + i + " bytes match the C compiler's layout");
      } else {
        System.out.println("Case " + caseNo + ": MISMATCH at byte " + i + " (record " + bytes.length
          + " bytes, C " + c.length + " bytes)");
      }
    } catch (Exception e) {
      System.out.println("Case " + caseNo + ": cannot run the C compiler: " + e);
    }
  }

  private static synchronized byte[] cBytes(int caseNo, int packing) throws Exception {
    File program = programs.get(packing);
    if (program == null) {
      File dir = File.createTempFile("testit", "");
      dir.delete();
      dir.mkdir();
      dir.deleteOnExit();
      File c = new File(dir, "layout.c");
      c.deleteOnExit();
      FileWriter w = new FileWriter(c);
      w.write(source);
      w.close();
      File exe = new File(dir, "layout");
      exe.deleteOnExit();
      Process p = new ProcessBuilder("gcc", "-fpack-struct=" + packing, "-o", exe.getPath(), c.getPath()).inheritIO().start();
      if (p.waitFor() != 0) {
        throw new Exception("gcc failed");
      }
      program = exe;
      programs.put(packing, exe);
    }
    Process p = new ProcessBuilder(program.getPath(), Integer.toString(caseNo)).start();
    byte[] out = p.getInputStream().readAllBytes();
    p.waitFor();
    return out;
  }
}
