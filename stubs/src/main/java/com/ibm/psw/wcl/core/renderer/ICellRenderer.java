// Stand-in for the outside component library's cell renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

public interface ICellRenderer {
    IOutput renderCell(RenderingContext context, AWCell cell, CellInfo cellInfo) throws RendererException;
}
