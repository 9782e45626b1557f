/*
 * Renders a hyperlink table cell as a WHyperlink and passes every other cell type to the inherited
 * table-cell renderer. It starts from the URL and text configured on the cell and lets the cell's
 * data value override or fill them in. It then copies the column's data styles onto the link and
 * applies the per-cell reserved attributes from the owning WTable. Unlike the form-control cells,
 * no script is attached.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultHyperlinkCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;

public class HTMLTableHyperlinkCellRenderer extends HTMLTableCellRenderer {

	public static final String Copyright = "(C) Copyright Sample Corp. 2002, 2004  All Rights Reserved.";

	public IOutput renderCell(RenderingContext renderingContext, AWCell awcell, CellInfo cellinfo) throws RendererException {
		if (awcell instanceof DefaultHyperlinkCell) {
			DefaultHyperlinkCell defaulthyperlinkcell = (DefaultHyperlinkCell) awcell;
			// Cell defaults, which the data value may replace below.
			String url = defaulthyperlinkcell.getUrl();
			String text = defaulthyperlinkcell.getText();
			String value = (String) cellinfo.getValue();
			int delimiterIndex = value.indexOf(defaulthyperlinkcell.getDelimiter());
			// A delimited value holds "url<delimiter>text"; otherwise the value fills any missing part
			if (delimiterIndex != -1) {
				// Only one character after the delimiter is skipped. With delimiter '|', the value
				// "help.html|Help" gives URL "help.html" and text "Help", while "a|b|c" gives text
				// "b|c".
				url = value.substring(0, delimiterIndex);
				text = value.substring(delimiterIndex + 1);
			} else {
				// Only blank parts are filled in. With URL "view.jsp", empty text and the value
				// "Orders", the link points to "view.jsp" and reads "Orders".
				if (text == null || text.trim().length() < 1)
					text = value;
				if (url == null || url.trim().length() < 1)
					url = value;
			}
			WHyperlink whyperlink = new WHyperlink(url, text);
			WTable wtable = (WTable) cellinfo.getOwnerComponent();
			// Column styles come first, and reserved attributes are written later, so bold and
			// underline override the matching column keys.
			AStyleInfo astyleinfo = wtable.getFieldDataStyleInfoAt(((TableCellInfo) cellinfo).getColumn());
			if (astyleinfo != null) {
				StyleDescriptor styledescriptor = null;
				if (wtable.isFeatureEnabled(8))
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDat");
				else
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDatNoGrd");

				Iterator iterator = styledescriptor.getAllStyles();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					Object obj = styledescriptor.getStyleValue(key);
					// The helper reuses the style info after the first key, so all styles are
					// written to one "iwHyp" class.
					getStyleInfo(whyperlink).setStyleValue("iwHyp", key, obj);
				}
			}
			int row = ((TableCellInfo) cellinfo).getRow();
			int column = ((TableCellInfo) cellinfo).getColumn();
			// Each reserved attribute is checked separately, and a cell can match more than one.
			if (wtable.findSubfileCellReservedAttr(row, column, "*PR"))
				whyperlink.setEnabled(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*HI"))
				getStyleInfo(whyperlink).setStyleValue("iwHyp", "font-weight", "bold");
			if (wtable.findSubfileCellReservedAttr(row, column, "*ND"))
				whyperlink.setVisible(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*UL"))
				getStyleInfo(whyperlink).setStyleValue("iwHyp", "text-decoration", "underline");

			return whyperlink.getOutput(renderingContext);
		} else {
			return super.renderCell(renderingContext, awcell, cellinfo);
		}
	}

	// Returns the component's style info, creating and attaching one if it has none.
	private BaseComponentStyleInfo getStyleInfo(WComponent wcomponent) {
		BaseComponentStyleInfo basecomponentstyleinfo = (BaseComponentStyleInfo) wcomponent.getStyleInfo();
		if (basecomponentstyleinfo == null) {
			basecomponentstyleinfo = new BaseComponentStyleInfo();
			wcomponent.setStyleInfo(basecomponentstyleinfo);
		}
		return basecomponentstyleinfo;
	}
}
