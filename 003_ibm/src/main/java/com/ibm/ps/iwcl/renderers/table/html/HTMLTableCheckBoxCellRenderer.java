/*
 * Renders a checkbox table cell as an HTML checkbox form control and passes every other cell type
 * to the inherited table-cell renderer. For a checkbox cell it builds a new WCheckBox on each call
 * and names it from the cell ID, row and column. It copies the column's data styles onto the box
 * and its label, then applies the per-cell reserved attributes read from the owning WTable. Last
 * it sets a click script that names the table's form and its "action" component. The owner
 * component must be a WTable and the cell info a TableCellInfo, because both are cast without a
 * check.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultCheckBoxCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;

public class HTMLTableCheckBoxCellRenderer extends HTMLTableCellRenderer {

	public static final String Copyright = "(C) Copyright Sample Corp. 2002, 2004  All Rights Reserved.";

	/**
	 * Returns the checkbox's own output for a DefaultCheckBoxCell, so a subclass that changes the
	 * checkbox must do so before getOutput is called at the end.
	 */
	public IOutput renderCell(RenderingContext renderingContext, AWCell awcell, CellInfo cellinfo) throws RendererException {
		if (awcell instanceof DefaultCheckBoxCell) {
			DefaultCheckBoxCell defaultcheckboxcell = (DefaultCheckBoxCell) awcell;
			int row = ((TableCellInfo) cellinfo).getRow();
			int column = ((TableCellInfo) cellinfo).getColumn();
			// Row and column make the name unique per cell: for example, cell ID "sel" at row 2,
			// column 4 gives "CHECKBOXsel_2_4".
			String checkBoxId = "CHECKBOX" + defaultcheckboxcell.getID() + "_" + row + "_" + column;
			// The cell's value string is the one the box submits, and the one compared with the
			// data value to decide whether the box starts checked.
			String checkedValue = defaultcheckboxcell.getValue();
			WCheckBox wcheckbox = new WCheckBox(checkBoxId, checkedValue, defaultcheckboxcell.getText(), null, false);
			WTable wtable = (WTable) cellinfo.getOwnerComponent();
			String actionName = wtable.getTableComponent("action").getName();
			WForm wform = wtable.getForm();
			// The column's field data styles are optional, and a null result skips the style copy.
			// Table feature 8 picks which of the two descriptors is read.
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
					// The first call attaches a new style info and later calls reuse it, so every
					// key lands on one object.
					BaseComponentStyleInfo basecomponentstyleinfo = getStyleInfo(wcheckbox);
					basecomponentstyleinfo.setStyleValue("iwChk", key, obj);
					basecomponentstyleinfo.setStyleValue("iwCmpLbl", key, obj);
				}
			}
			// Each reserved attribute is tested on its own, so one cell can be disabled, bold,
			// hidden and underlined at once.
			if (wtable.findSubfileCellReservedAttr(row, column, "*PR"))
				wcheckbox.setEnabled(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*HI"))
				getStyleInfo(wcheckbox).setStyleValue("iwCmpLbl", "font-weight", "bold");
			if (wtable.findSubfileCellReservedAttr(row, column, "*ND"))
				wcheckbox.setVisible(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*UL"))
				getStyleInfo(wcheckbox).setStyleValue("iwCmpLbl", "text-decoration", "underline");

			// Case is ignored, so a data value "y" checks a box whose checked value is "Y". The
			// data value must be a String.
			wcheckbox.setChecked(((String) cellinfo.getValue()).equalsIgnoreCase(checkedValue));
			// The element name passes through makeUnique and encodeName, so the script refers to
			// the same name the table generates for this control.
			String scriptArgs = "'" + renderingContext.encodeName(wform.getName()) + "', '" + actionName + "', '"
					+ "user(2)" + "', '" + renderingContext.encodeName(wtable.makeUnique(checkBoxId)) + "', '" + renderingContext.encodeName(actionName) + "', '"
					+ renderingContext.encodeName("wh") + "', " + "null";
			String onClickScript = "doSFInputOnCheckComboChange(this, 'iwclhidden', " + scriptArgs + ");";
			wcheckbox.setOnClick(onClickScript);
			return wcheckbox.getOutput(renderingContext);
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
