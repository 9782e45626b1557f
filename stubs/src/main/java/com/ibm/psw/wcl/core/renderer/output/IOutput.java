// Stand-in for the outside component library's rendered output, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.core.renderer.output;

public interface IOutput {
}
