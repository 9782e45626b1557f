/*
 * Renders an image table cell as a WImage and passes every other cell type to the inherited
 * table-cell renderer. The alt text, width and height come from the cell, and the image URL comes
 * from the cell's data value. The column's data styles go onto the image, and the non-display
 * reserved attribute can hide it. No bold or underline handling applies, because there is no text
 * to style.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultImageCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;

public class HTMLTableImageCellRenderer extends HTMLTableCellRenderer {

	public static final String Copyright = "(C) Copyright Sample Corp. 2002, 2004  All Rights Reserved.";

	public IOutput renderCell(RenderingContext renderingContext, AWCell awcell, CellInfo cellinfo) throws RendererException {
		if (awcell instanceof DefaultImageCell) {
			DefaultImageCell defaultimagecell = (DefaultImageCell) awcell;
			// A new image is built on every call, so settings from one row never carry over to the
			// next.
			WImage wimage = new WImage();
			wimage.setAltText(defaultimagecell.getAltText());
			wimage.setWidth(defaultimagecell.getWidth());
			wimage.setHeight(defaultimagecell.getHeight());
			// The data value is cast to String and used directly as the image source.
			wimage.setURL((String) cellinfo.getValue());
			WTable wtable = (WTable) cellinfo.getOwnerComponent();
			int row = ((TableCellInfo) cellinfo).getRow();
			int column = ((TableCellInfo) cellinfo).getColumn();
			// A null column style info skips the copy. Table feature 8 decides which descriptor is
			// read, and its styles go under the "iwCmpLbl" class.
			AStyleInfo astyleinfo = wtable.getFieldDataStyleInfoAt(column);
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
					// The helper creates the style info on the first key only, and the rest are
					// added to it.
					getStyleInfo(wimage).setStyleValue("iwCmpLbl", key, obj);
				}
			}
			// Of the reserved attributes the other cell renderers test, only this one applies to
			// images.
			if (wtable.findSubfileCellReservedAttr(row, column, "*ND"))
				wimage.setVisible(false);

			return wimage.getOutput(renderingContext);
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
