/*
 * Renders a combo-box table cell as an HTML select list and passes every other cell type to the
 * inherited table-cell renderer. It reads the cell's data value first. When that value contains
 * the cell's delimiter, it is loaded as the option list and the selection is taken from it.
 * Otherwise the value is looked up among the option values. The options are copied into a new
 * WComboBox, which receives the column's data styles and the per-cell reserved attributes from the
 * owning WTable. A change script then names the table's form and "action" component. The private
 * getStyleInfo helper is the single place where styles get attached to the combo box.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultComboBoxCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;
import java.util.Vector;

public class HTMLTableComboBoxCellRenderer extends HTMLTableCellRenderer {

	public static final String Copyright = "(C) Copyright Sample Corp. 2002, 2004  All Rights Reserved.";

	public IOutput renderCell(RenderingContext renderingContext, AWCell awcell, CellInfo cellinfo) throws RendererException {
		if (awcell instanceof DefaultComboBoxCell) {
			DefaultComboBoxCell defaultcomboboxcell = (DefaultComboBoxCell) awcell;
			int row = ((TableCellInfo) cellinfo).getRow();
			int column = ((TableCellInfo) cellinfo).getColumn();
			// Name built like the checkbox cell's: cell ID "opt" at row 5, column 0 gives "COMBO"
			// + "opt_5_0".
			String comboId = "COMBO" + defaultcomboboxcell.getID() + "_" + row + "_" + column;
			WTable wtable = (WTable) cellinfo.getOwnerComponent();

			String actionName = wtable.getTableComponent("action").getName();
			WForm wform = wtable.getForm();
			// The data value must be a String, and a null value fails at the indexOf call below.
			String value = (String) cellinfo.getValue();
			int selectedIndex = -1;
			// A delimited value carries the option list itself
			if (value.indexOf(defaultcomboboxcell.getDelimiter()) >= 0) {
				// The whole delimited value is handed to the cell to parse, and the selection
				// comes from what the cell reports after parsing.
				defaultcomboboxcell.setOptions(value);
				selectedIndex = defaultcomboboxcell.getSelection();
			}
			// Reached both for undelimited values and when parsing gave no selection. The plain
			// value is matched against the option values.
			if (selectedIndex == -1)
				selectedIndex = defaultcomboboxcell.indexOfOptVals(value);
			// The option list is copied element by element into a Vector, because that is the form
			// the WComboBox constructor takes.
			int optionCount = defaultcomboboxcell.getListModel().getSize();
			Vector vector = new Vector();
			for (int index = 0; index < optionCount; index++)
				vector.addElement(defaultcomboboxcell.getListModel().getElementAt(index));

			WComboBox wcombobox = new WComboBox(comboId, vector);
			AStyleInfo astyleinfo = wtable.getFieldDataStyleInfoAt(column);
			if (astyleinfo != null) {
				StyleDescriptor styledescriptor = null;
				// Table feature 8 chooses between the two column descriptors, and each style found
				// is written under the combo box's "iwCb" class.
				if (wtable.isFeatureEnabled(8))
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDat");
				else
					styledescriptor = astyleinfo.getStyleDescriptor("iwTbDatNoGrd");
				Iterator iterator = styledescriptor.getAllStyles();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					Object obj = styledescriptor.getStyleValue(key);
					// Only the first pass creates the style info, and later keys are added to the
					// same object.
					BaseComponentStyleInfo basecomponentstyleinfo = getStyleInfo(wcombobox);
					basecomponentstyleinfo.setStyleValue("iwCb", key, obj);
				}
			}
			// Reserved attributes are independent flags, and bold and underline are written after
			// the column styles, so they win over any font-weight or text-decoration copied from
			// the column.
			if (wtable.findSubfileCellReservedAttr(row, column, "*PR"))
				wcombobox.setEnabled(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*HI"))
				getStyleInfo(wcombobox).setStyleValue("iwCb", "font-weight", "bold");
			if (wtable.findSubfileCellReservedAttr(row, column, "*ND"))
				wcombobox.setVisible(false);
			if (wtable.findSubfileCellReservedAttr(row, column, "*UL"))
				getStyleInfo(wcombobox).setStyleValue("iwCb", "text-decoration", "underline");
			// Applied after the box is built from the copied options, so the index refers to the
			// same ordering as the list model.
			wcombobox.setSelectedIndex(selectedIndex);
			String scriptArgs = "'" + renderingContext.encodeName(wform.getName()) + "', '" + actionName + "', '"
					+ "user(2)" + "', '" + renderingContext.encodeName(wtable.makeUnique(comboId)) + "', '" + renderingContext.encodeName(actionName) + "', '"
					+ renderingContext.encodeName("wh") + "', " + "null";
			// Uses onChange rather than onClick, with the same argument list as the checkbox cell.
			String onChangeScript = "doSFInputOnCheckComboChange(this, 'iwclhidden', " + scriptArgs + ");";
			wcombobox.setOnChange(onChangeScript);
			return wcombobox.getOutput(renderingContext);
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
