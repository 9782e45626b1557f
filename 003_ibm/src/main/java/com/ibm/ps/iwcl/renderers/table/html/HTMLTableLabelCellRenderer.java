/*
 * Renders a text table cell by adjusting the cell value and styles before each render and then
 * calling the inherited renderer. The value becomes a string with its decimal symbol swapped, and
 * under the non-display attribute it is masked. Styles go onto the cell's text component when it
 * has one, otherwise onto the cell itself. They are cleared again after output, because both
 * objects belong to the cell and are reused. Any other cell type goes straight to the inherited
 * renderer.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultTextCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseCellStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseTextComponentStyleInfo;

import java.math.BigDecimal;
import java.util.Iterator;

public class HTMLTableLabelCellRenderer extends HTMLTableCellRenderer {

	public HTMLTableLabelCellRenderer() {
	}

	public static final String Copyright = "(C) Copyright Sample Corp. 2002, 2004  All Rights Reserved.";

	public IOutput renderCell(RenderingContext renderingContext, AWCell awcell, CellInfo cellinfo) throws RendererException {
		if (awcell instanceof DefaultTextCell) {
			DefaultTextCell defaulttextcell = (DefaultTextCell) awcell;
			int row = ((TableCellInfo) cellinfo).getRow();
			int column = ((TableCellInfo) cellinfo).getColumn();
			WTable wtable = (WTable) cellinfo.getOwnerComponent();
			// A value that is neither a String nor a BigDecimal, including null, leaves the text
			// empty, so the cell value is not rewritten and masking yields an empty string.
			String text = "";
			if (cellinfo.getValue() instanceof String)
				text = (String) cellinfo.getValue();
			else if (cellinfo.getValue() instanceof BigDecimal)
				text = ((BigDecimal) cellinfo.getValue()).toString();
			// numbers show the table's (job's) decimal symbol in place of the period, as WLabel does
			if (text.indexOf('.') >= 0 && !"character".equals(defaulttextcell.getDataType())) {
				// Every period is replaced, not just the first: "1234.50" with a ',' symbol
				// becomes "1234,50". The result is stored back in the cell info because the
				// inherited renderer reads the value from there.
				text = text.replace('.', defaulttextcell.getDecimalSymbolChar());
				cellinfo.setValue(text);
			}
			AStyleInfo astyleinfo = wtable.getFieldDataStyleInfoAt(column);
			WTextComponent wtextcomponent = defaulttextcell.getTextComponent();
			Iterator iterator = null;
			StyleDescriptor styledescriptor = null;
			if (astyleinfo != null) {
				if (wtable.isFeatureEnabled(8))
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDat");
				else
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDatNoGrd");
				// A missing descriptor here just leaves the iterator null, and the style copy
				// below is skipped.
				if (styledescriptor != null)
					iterator = styledescriptor.getAllStyles();
			}
			if (wtextcomponent != null) {
				AStyleInfo textStyleInfo = wtextcomponent.getStyleInfo();
				if (textStyleInfo == null) {
					textStyleInfo = new BaseTextComponentStyleInfo();
					wtextcomponent.setStyleInfo(textStyleInfo);
				}
				// Set before the column styles, so a column that defines white-space overrides it.
				textStyleInfo.setStyleValue("iwLbl", "white-space", "pre");
				if (iterator != null && styledescriptor != null)
					while (iterator.hasNext()) {
						String styleName = (String) iterator.next();
						textStyleInfo.setStyleValue("iwLbl", styleName, styledescriptor.getStyleValue(styleName));
					}
				// Written after the column styles, so bold takes precedence over a column
				// font-weight.
				if (wtable.findSubfileCellReservedAttr(row, column, "*HI"))
					textStyleInfo.setStyleValue("iwLbl", "font-weight", "bold");
				// Non-display field: show one asterisk per character of the trimmed value
				if (wtable.findSubfileCellReservedAttr(row, column, "*ND")) {
					// The masked text replaces any value stored above. "  ab1 " trims to "ab1" and
					// becomes "***".
					String masked = "";
					for (int index = 0; index < text.trim().length(); index++)
						masked = masked + '*';

					cellinfo.setValue(masked);
				}
				if (wtable.findSubfileCellReservedAttr(row, column, "*UL"))
					textStyleInfo.setStyleValue("iwLbl", "text-decoration", "underline");
			} else {
				AStyleInfo cellStyleInfo = defaulttextcell.getStyleInfo();
				if (null == cellStyleInfo) {
					cellStyleInfo = new BaseCellStyleInfo();
					defaulttextcell.setStyleInfo(cellStyleInfo);
				}
				cellStyleInfo.setStyleValue("iwCel", "white-space", "pre");
				if (iterator != null && styledescriptor != null)
					while (iterator.hasNext()) {
						String styleName = (String) iterator.next();
						cellStyleInfo.setStyleValue("iwCel", styleName, styledescriptor.getStyleValue(styleName));
					}

				// Only this branch sets a CSS class, taken from the table's cell attribute for
				// this row and column.
				defaulttextcell.setCSSClass(wtable.getSubfileCellAttr(row, column));

				if (wtable.findSubfileCellReservedAttr(row, column, "*HI"))
					cellStyleInfo.setStyleValue("iwCel", "font-weight", "bold");
				// Non-display field: show one asterisk per character of the trimmed value
				if (wtable.findSubfileCellReservedAttr(row, column, "*ND")) {
					String masked = "";
					for (int index = 0; index < text.trim().length(); index++)
						masked = masked + '*';

					cellinfo.setValue(masked);
				}
				if (wtable.findSubfileCellReservedAttr(row, column, "*UL"))
					cellStyleInfo.setStyleValue("iwCel", "text-decoration", "underline");
			}
			// The inherited renderer sees the rewritten value and the styles attached above.
			IOutput ioutput = super.renderCell(renderingContext, defaulttextcell, cellinfo);
			// Drop the per-cell styles so they do not carry over to the next rendering
			if (wtextcomponent != null)
				wtextcomponent.setStyleInfo(null);
			else
				defaulttextcell.setStyleInfo(null);
			return ioutput;
		} else {
			// Non-text cells get no decimal, mask or style handling.
			return super.renderCell(renderingContext, awcell, cellinfo);
		}
	}
}
