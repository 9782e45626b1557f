// Stand-in for the outside component library's text cell renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers.cell.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/** Shows a cell's value as text, through the text component of a {@link DefaultCell}. */
public class HTMLDefaultCellRenderer implements ICellRenderer {
    public IOutput renderCell(RenderingContext context, AWCell cell, CellInfo cellInfo) throws RendererException {
        String text = cellInfo.getValue() == null ? "" : cellInfo.getValue().toString();
        if (cell instanceof DefaultCell) {
            ((DefaultCell) cell).setText(text);
            return ((DefaultCell) cell).getTextComponent().getOutput(context);
        }
        return new WTextComponent(text).getOutput(context);
    }
}
