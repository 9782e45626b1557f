/*
 * Builds the paging footer and the data-row body of a table as HTML DOM nodes through the fragment
 * wrapper, overriding the inherited versions of both steps. The footer is a tbody holding one cell
 * that spans all columns and wraps a nested borderless layout table: previous and next links
 * around a page count, and, for the detailed footer, a page-entry box and a line of row counts.
 * Data rows emit one tr per visible row and one td per visible column, with a selection column
 * drawn as images in anchors or as form inputs. For each cell the component's style info and CSS
 * class are swapped for per-cell versions while that cell is styled, then put back.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.psw.uil.util.UilMessageFormat;
import com.ibm.psw.wcl.components.table.ITableColumnModel;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.cell.html.HTMLDefaultCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;
import java.util.ResourceBundle;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;
import org.w3c.dom.html.HTMLTableSectionElement;

public class HTMLTableRenderer extends com.ibm.psw.wcl.renderers.table.html.HTMLTableRenderer {
    public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

    protected Node createTableFooter(RenderingContext context, HTMLDocumentFragmentWrapper wrapper, WTable component) throws RendererException {
	// The detailed footer is on by default and is only turned off by the package's own WTable
	// subclass; other WTable types always get it.
	boolean showDetailedFooter=true;
	if(component instanceof com.ibm.ps.iwcl.components.table.WTable)
	    showDetailedFooter = ((com.ibm.ps.iwcl.components.table.WTable)component).isShowDetailedFooter();

	ResourceBundle bundle = getResourceBundle(context, component);

	HTMLTableSectionElement tFoot = null;
	HTMLTableRowElement tr = null;
	HTMLTableCellElement td1 = null;
	HTMLTableElement table1 = null;
	HTMLTableRowElement tr2 = null;
	HTMLTableCellElement td1_1 = null;
	HTMLTableCellElement td1_2 = null;
	HTMLTableCellElement td1_3 = null;
	
	int currentPage = component.getCurrentPage();
	int rows = component.getRowCount();
	int maxPages = component.getPageCount();
	// The last visible row is exclusive, as the data-row loop shows: first 10 and last 20 give 10
	// rows on this page.
	int rowsOnThisPage = (component.getLastVisibleRow() - component.getFirstVisibleRow());
	
	// format message for page nr/nr of pages:
	StringBuffer pageCount = new StringBuffer();
	// Page numbers are zero-based in the component and one-based in the text: currentPage 0 with 5
	// pages gives "1" and "5".
	Object[] messageArgs = new Object[2];
	messageArgs[0] = String.valueOf(currentPage + 1);
	messageArgs[1] = String.valueOf(maxPages);
	
	tFoot = wrapper.createTBODYElement();	
	tr = wrapper.createTRElement();
	td1 = wrapper.createTDElement();
	
	// Spanning the component's full column count lets the single footer cell stretch across the
	// whole data table.
	td1.setColSpan(component.getColumnCount());
	renderCssStyles(context, component, td1, "iwTbFt");
	table1 = wrapper.createTABLEElement();
	table1.setBorder("0");
	table1.setWidth("100%");
	table1.setCellPadding("0");
	table1.setCellSpacing("0");
	tFoot.appendChild(tr);
	tr.appendChild(td1);
	td1.appendChild(table1);
	
	// navigation
	tr2 = wrapper.createTRElement();

	wrapper.createTDElement();
	table1.appendChild(tr2);
	// hidden dummy field
	HTMLInputElement hiddenField = wrapper.createINPUTElement();
	hiddenField.setName("iwclhidden");
	hiddenField.setAttribute("type", "hidden");
	hiddenField.setValue("");
	tr2.appendChild(hiddenField);
	
	td1_1 = wrapper.createTDElement();
	if(showDetailedFooter){
	    td1_1.setWidth("10%");
	    td1_1.setAlign("center");
	}
	td1_1.setVAlign("middle");
	td1_1.setNoWrap(true);
	tr2.appendChild(td1_1);
	// Paging controls appear only when feature 4 is enabled and there is at least one page;
	// otherwise a non-breaking space keeps the cell from collapsing.
	if (component.isFeatureEnabled(4) && maxPages > 0) {
	    
            if ( currentPage != 0 ) {
            // The page(n) argument is one-based, so currentPage (zero-based) already names the
            // previous page: currentPage 2, the third page, links to page(2).
            HTMLAnchorElement a = createAnchorTag(context, wrapper, component, "page("+currentPage+")", "WTablePrevious"); // prev page
            a.appendChild(createImageTag(context, wrapper, component, "IMG_TABLE_PREVIOUS", "ALT_TAG_IMAGE_PREVIOUS", "absmiddle", true));
            td1_1.appendChild(a);
            } else if(showDetailedFooter) {
		// On the first page the detailed footer puts in a spacer as wide as the previous image, so
		// the page text does not shift between pages.
		HTMLImageElement spacer = createImageTag(context, wrapper, component, "IMG_TABLE_SPACER", "", "absmiddle", false);
                spacer.setWidth(getImageWidth(context, component, "IMG_TABLE_PREVIOUS"));
                td1_1.appendChild(spacer);
            } else {
            // Without the detailed footer the previous arrow still shows on the first page, but it
            // fires user(0) instead of a page link.
            HTMLAnchorElement a = createAnchorTag(context, wrapper, component, "user(0)", "WTablePrevious");
            a.appendChild(createImageTag(context, wrapper, component, "IMG_TABLE_PREVIOUS", "ALT_TAG_IMAGE_PREVIOUS", "absmiddle", true));
            td1_1.appendChild(a);
            }
	    if(showDetailedFooter)
		td1_1.appendChild(wrapper.createTextNode(UilMessageFormat.format(bundle.getString("TEXT_PAGE_COUNT"), messageArgs)));
	    
	    // currentPage+1 equals maxPages only on the last page; elsewhere the link goes to
	    // currentPage+2, so currentPage 2 links to page(4).
	    if (currentPage+1 != maxPages) {
            HTMLAnchorElement a = createAnchorTag(context, wrapper, component, "page("+(currentPage+2)+")", "WTableNext"); // next page
            a.appendChild(createImageTag(context, wrapper, component, "IMG_TABLE_NEXT", "ALT_TAG_IMAGE_NEXT", "absmiddle", true));
            td1_1.appendChild(a);
            } else if(showDetailedFooter) {
		HTMLImageElement spacer = createImageTag(context, wrapper, component, "IMG_TABLE_SPACER", "", "absmiddle", false);
                spacer.setWidth(getImageWidth(context, component, "IMG_TABLE_NEXT"));
                td1_1.appendChild(spacer);
            } else {
            // As with the previous arrow, the last page without the detailed footer keeps a next
            // arrow that fires user(1).
            HTMLAnchorElement a = createAnchorTag(context, wrapper, component, "user(1)", "WTableNext");
            a.appendChild(createImageTag(context, wrapper, component, "IMG_TABLE_NEXT", "ALT_TAG_IMAGE_NEXT", "absmiddle", true));
            td1_1.appendChild(a);
	    }
	} else {
	    td1_1.appendChild(wrapper.createMarkupTextNode("&nbsp;"));
	}
	
	    // page number box goes here
	
	if(showDetailedFooter){
		HTMLImageElement divider = createImageTag(context, wrapper, component, "IMG_TABLE_DIVIDER", "", "center", false);
		td1_2 = wrapper.createTDElement();
		td1_2.setWidth("1%");
		td1_2.appendChild(divider);
		tr2.appendChild(td1_2);
		
		td1_2 = wrapper.createTDElement();
		td1_2.setWidth("10%");
		td1_2.setAlign("center");
		td1_2.setVAlign("middle");
		td1_2.setNoWrap(true);
		tr2.appendChild(td1_2);
		
		// The page-entry box and its button are only worth showing when there is more than one
		// page to jump between.
		if (component.isFeatureEnabled(4) && maxPages > 1) {
		    getTableComponentOutput(context, component, "bottomPageTextEntry").appendContentFragment(td1_2);
		    td1_2.appendChild(wrapper.createMarkupTextNode("&nbsp;"));
		    getTableComponentOutput(context, component, "bottomPageButton").appendContentFragment(td1_2);
		} else {
		    td1_2.appendChild(wrapper.createMarkupTextNode("&nbsp;"));
		}
		
		divider = createImageTag(context, wrapper, component, "IMG_TABLE_DIVIDER", "", "center", false);
		td1_3 = wrapper.createTDElement();
		td1_3.setWidth("1%");
		td1_3.appendChild(divider);
		tr2.appendChild(td1_3);
		
		td1_3 = wrapper.createTDElement();
		td1_3.setVAlign("middle");
		td1_3.setNoWrap(true);
		tr2.appendChild(td1_3);
		
		// messageArgs is reused: each status message overwrites only index 0, so index 1 still
		// holds the page count from above.
		messageArgs[0] = String.valueOf(component.getTotalRows());
		pageCount.append(UilMessageFormat.format(bundle.getString("TEXT_STATUS_TOTAL"), messageArgs));
		
		// The filtered message uses getRowCount, while the total message above uses getTotalRows.
		if ( component.isFeatureEnabled(2) ) {
		    messageArgs[0] = String.valueOf(rows);
		    pageCount.append(UilMessageFormat.format(bundle.getString("TEXT_STATUS_FILTERED"), messageArgs));
		}
		
		if ( component.isFeatureEnabled(4)  &&  ! component.isCollapsed() ) {
		    messageArgs[0] = String.valueOf(rowsOnThisPage);
		    pageCount.append(UilMessageFormat.format(bundle.getString("TEXT_STATUS_DISPLAYED"), messageArgs));
		}

		// The selected count is added only when feature 32 is on and the model's selection mode is
		// not -1.
		if ( component.isFeatureEnabled(32) && component.getModel().getSelectionMode() != -1) {
		    messageArgs[0] = String.valueOf(component.getSelectedRowCount());
		    pageCount.append(UilMessageFormat.format(bundle.getString("TEXT_STATUS_SELECTED"), messageArgs));
		}
		    
		// All status messages are joined into one text node, in the order total, filtered,
		// displayed, selected.
		td1_3.appendChild(wrapper.createTextNode(pageCount.toString()));
	}
	
	return tFoot;
  }
  
  protected Node createTableDataRows(RenderingContext context, HTMLDocumentFragmentWrapper wrapper, WTable component) throws RendererException {

    HTMLTableSectionElement tBody = null;
    HTMLTableRowElement tr = null;
    HTMLTableCellElement td = null;

    // Both indexes stay -1 when no row is selected, so neither the selectedRow anchor nor the
    // action bar test below can match any row.
    int selectedViewRowIndex = -1;
    int selectedModelRowIndex = -1;
    
    CellInfo cellInfo = null;
    ICellRenderer renderer = null;
    IOutput out = null;
    WTableColumn column = null;
    
    HTMLDivElement cellDiv = null;

    ITableColumnModel columnModel = component.getColumnModel();
    
    // For actionbar
    selectedModelRowIndex = component.getLastSelectedModelRow();
    if ( selectedModelRowIndex != -1 )
        selectedViewRowIndex = component.getViewRowIndex(selectedModelRowIndex);

    int firstVisibleRow = component.getFirstVisibleRow();
    int lastVisibleRow = component.getLastVisibleRow();
    
    tBody = wrapper.createTBODYElement();

    // Rows run from the first visible row up to, but not including, the last; columns are walked
    // by model index and invisible ones are skipped, so j stays the model column index.
    for (int i=firstVisibleRow; i < lastVisibleRow; i++) {
      tr = wrapper.createTRElement();
      for (int j=0; j < component.getColumnCount(); j++) {
	column = columnModel.getColumn(j);
	
	if (column.isVisible()) {
	  renderer = component.getCellRenderer(context.getRendererInfo(), i, j);
	  AWCell cell = component.getCell(i,j);
	  cellInfo = component.getCellInfo(i, j);
	  
	  td = wrapper.createTDElement();

	  // custom div element for RTL support
	  if (renderer instanceof HTMLDefaultCellRenderer) {
	      // default cell renderer: right-to-left cells are wrapped in a span
	      if (!cell.getComponentOrientation().isLeftToRight()) {
		  // For the default cell renderer, a right-to-left cell gets a span with dir RTL around
		  // its div; every other case gets a bare div in the td.
		  HTMLElement span = wrapper.createSPANElement();
		  span.setDir("RTL");
		  cellDiv = wrapper.createDIVElement();
		  
		  span.appendChild(cellDiv);
		  td.appendChild(span);
	      } else {
		  cellDiv = wrapper.createDIVElement();
		  td.appendChild(cellDiv);
	      }
	      
	  }else{
	      cellDiv = wrapper.createDIVElement();
	      td.appendChild(cellDiv);
	  }
	  
	  // Only the first column places the row markers, so each row gets at most one.
	  if ( j == 0 ) {
	      // see if the selected row is two rows after this row
	      if ( selectedViewRowIndex-i == 2 ) {
		  HTMLAnchorElement a = wrapper.createAElement(); 
		  a.setName(makeUnique(context, "selectedRow", component));
		  td.appendChild(a);
	      } else if ( component.isActionbarVisible() && component.getSelectedRowCount() > 0 && (i-firstVisibleRow > 1) && i == selectedViewRowIndex ) {
		  // if row is selected, put actionbar under it
		  tBody.appendChild(createTableActionBar(context, wrapper, component));
	      }
	  }
	  
	  // The headers attribute ties the cell to its column's ID.
	  td.setHeaders(column.getID());
	  
	  if (j==0 && component.selectionColumnExists()) { // if there is a selection column, render it
	      // The selection column's cell value must be a Boolean; anything else fails at this cast.
	      boolean isSelected = ((Boolean)cellInfo.getValue()).booleanValue();
	      // Selection mode 0 draws radio buttons; every other mode draws checkboxes.
	      boolean isCurrentOneRadio = (component.getModel().getSelectionMode() == 0)?true:false;
	      HTMLImageElement img;
	      
	      if ( component.isFeatureEnabled(32) ) { //support inline checkbox
		  
		  if (isCurrentOneRadio) {
		      if (isSelected) {
			  img = createImageTag(context, wrapper, component, "IMG_TABLE_RADIO_ON", "ALT_TAG_IMAGE_RADIO_ON", "absmiddle", false);
		      } else {
			  img = createImageTag(context, wrapper, component, "IMG_TABLE_RADIO_OFF", "ALT_TAG_IMAGE_RADIO_OFF", "absmiddle", false);
		      }
		  } else {
		      if (isSelected) {
			  img = createImageTag(context, wrapper, component, "IMG_TABLE_SELECT_ON", "ALT_TAG_IMAGE_SELECT_ON", "absmiddle", false);
		      } else {
			  img = createImageTag(context, wrapper, component, "IMG_TABLE_SELECT_OFF", "ALT_TAG_IMAGE_SELECT_OFF", "absmiddle", false);
		      }
		  }

		  // apply the subfile cell attributes to unselected cells
		  if ( component instanceof com.ibm.ps.iwcl.components.table.WTable && ! cellInfo.getSelected() ) {
		      String attr = ((com.ibm.ps.iwcl.components.table.WTable)component).getSubfileCellAttr(i,j);
		      if(attr != null)
			  img.setClassName(attr);
		      if (((com.ibm.ps.iwcl.components.table.WTable)component).findSubfileCellReservedAttr(i,j, "*RI"))
			  img.setAttribute("style", "background-color: red");
		  }

		  // The anchor is named tableTop when the row is in the first two visible rows, or is the
		  // only selected row; otherwise it is named selectedRow. makeUnique scopes the name to
		  // this component.
		  HTMLAnchorElement anchor = createAnchorTag(context, wrapper, component, "select("+i+")", isCurrentOneRadio?"WTableSingleSelection":"WTableMultiSelect", makeUnique(context, i-firstVisibleRow<2 || component.isRowSelected(i)&&component.getSelectedRowCount()==1 ? "tableTop":"selectedRow", component));
		  anchor.appendChild(img);
		  
		  cellDiv.appendChild(anchor);
		  cell.setHorizontalAlignment(1);

	      } else {  //standard checkbox support
		  //Emit a static checkbox/radio button here
		  
		  HTMLInputElement input = wrapper.createINPUTElement();
		  
		  input.setChecked(isSelected);
		  // The value is the view row index i, so the submitted form names the row that was
		  // checked; the name is the same for every row of this component.
		  input.setAttribute("type", isCurrentOneRadio?"Radio":"CheckBox");
		  input.setName(makeUnique(context , "client-select", component));
		  input.setValue(""+i);
		  input.setAttribute("onClick", isCurrentOneRadio?"return doRTgl(this);":"return doTgl(this);");
		  input.setAttribute("onFocus", getFDAOnFocus(context, component, isCurrentOneRadio?"WTableSingleSelection":"WTableMultiSelect"));
		  input.setAttribute("onBlur",getFDAOnBlur(context, component));
		  
		  // apply the subfile cell attributes to unselected cells
		  if ( component instanceof com.ibm.ps.iwcl.components.table.WTable && ! cellInfo.getSelected() ) {
		      String attr = ((com.ibm.ps.iwcl.components.table.WTable)component).getSubfileCellAttr(i,j);
		      if(attr != null)
			  input.setClassName(attr);
		      if (((com.ibm.ps.iwcl.components.table.WTable)component).findSubfileCellReservedAttr(i,j, "*RI"))
			  input.setAttribute("style", "background-color: red");
		  }

		  cellDiv.appendChild(input);
		  cell.setHorizontalAlignment(1);

	      }
	      
	  } else { // normal cell rendering
	      // A null output leaves the div empty; otherwise the renderer's content goes into the div
	      // and its head content is merged into the wrapper's head fragment.
	      out = renderer.renderCell(context, cell, cellInfo);
	      if (out != null) {
		  (( IHTMLDocumentFragmentOutput )out).appendContentFragment(cellDiv);
		  (( IHTMLDocumentFragmentOutput )out).appendHeadFragment(wrapper.getHeadFragment());
	      }
	  }
	  
	  // Apply any attributes that may be set for the cell.
	  td.setNoWrap(cell.getNoWrap());

	  // Change font color of data per column
	  AStyleInfo styleInfoTmp = component.getStyleInfo();
	  String cssClassTmp = component.getCSSClass();
	  AStyleInfo backupStyle = null;
	  // The clone is changed in place of the component's own style object, which stays untouched.
	  if(styleInfoTmp != null) backupStyle = (AStyleInfo)styleInfoTmp.clone();
	  // The blanking runs only for the package's WTable, when column j has field data style info
	  // and the component has style info to clone.
	  if(component instanceof com.ibm.ps.iwcl.components.table.WTable && 
	     ((com.ibm.ps.iwcl.components.table.WTable)component).getFieldDataStyleInfoAt(j) != null &&
	     backupStyle != null) {
	      StyleDescriptor sdat=null, sdatsel=null;

	      // Feature 8 chooses the grid descriptor names; otherwise the NoGrd names are used, and
	      // the same choice picks the class passed to renderCssStyles below.
	      if(component.isFeatureEnabled(8)){
		  sdat = (backupStyle.getStyleDescriptor("iwTbDat"));
		  sdatsel = (backupStyle.getStyleDescriptor("iwTbSelDat"));
	      }else{
		  sdat = backupStyle.getStyleDescriptor("iwTbDatNoGrd");
		  sdatsel = backupStyle.getStyleDescriptor("iwTbSelDatNoGrd");
	      }

	      //reset the font-related css styles to "" for iwTbDat(sel)
	      Iterator iter = sdat.getAllStyles();
	      // Only style names found in the unselected descriptor are checked; each font-related
	      // match is set to an empty value in both the unselected and selected descriptors of the
	      // clone.
	      while(iter.hasNext()){
		  String astyle = (String)iter.next();
		  String astyleValue = sdat.getStyleValue(astyle);
		  if(astyle.compareTo("text-decoration") == 0 ||
		     astyle.compareTo("font-style") == 0 ||
		     astyle.compareTo("line-height") == 0 ||
		     astyle.compareTo("font-family") == 0 ||
		     astyle.compareTo("color") == 0 ||
		     astyle.compareTo("font-size") == 0 ||
		     astyle.compareTo("font-weight") == 0){
		      if(component.isFeatureEnabled(8)){
			  backupStyle.setStyleValue("iwTbDat", astyle,"");
			  backupStyle.setStyleValue("iwTbSelDat", astyle,"");
		      }else{
			  backupStyle.setStyleValue("iwTbDatNoGrd", astyle,"");
			  backupStyle.setStyleValue("iwTbSelDatNoGrd", astyle,"");
		      }
		  }
	      }
		  
	  }
	  // The subfile class replaces the component's CSS class only until the restore below, so only
	  // this cell's td picks it up.
	  if ( component instanceof com.ibm.ps.iwcl.components.table.WTable && ! cellInfo.getSelected() ) {
	      String attr = ((com.ibm.ps.iwcl.components.table.WTable)component).getSubfileCellAttr(i,j);
	      if(attr != null)
		component.setCSSClass(attr);
	      if (((com.ibm.ps.iwcl.components.table.WTable)component).findSubfileCellReservedAttr(i,j, "*RI")){
		  if(backupStyle == null)
		      backupStyle  = new BaseComponentStyleInfo();
		  if(component.isFeatureEnabled(8)){
		      backupStyle.setStyleValue("iwTbDat", "background-color", "red");
		  }else{
		      backupStyle.setStyleValue("iwTbDatNoGrd", "background-color", "red");
		  }
	      }
		  
	  }
	  // The swapped style info must be in place before renderCssStyles runs, and the originals
	  // must be restored after it, or the next cell would inherit this cell's styles.
	  component.setStyleInfo(backupStyle);
	  if(component.isFeatureEnabled(8))
	      renderCssStyles(context, component, td, cellInfo.getSelected()?"iwTbSelDat":"iwTbDat");
	  else
	      renderCssStyles(context, component, td, cellInfo.getSelected()?"iwTbSelDatNoGrd":"iwTbDatNoGrd");
	  component.setStyleInfo(styleInfoTmp);
	  component.setCSSClass(cssClassTmp);
	  // Cell-level styles go on the inner div under iwCel, separate from the table-level classes
	  // on the td.
	  renderCssStyles(context, cell, cellDiv, "iwCel");
	  
	  
	  tr.appendChild(td);
	}
      }
      tBody.appendChild(tr);
    }    
    
    // fill unused rows with blanks so there are enough rows rendered to 
    // match the minimum number of rows displayed
    for (int i=lastVisibleRow - firstVisibleRow; i < component.getMinimumRowsDisplayed() ; i++) {
      tr = wrapper.createTRElement();
      for (int j=0; j < component.getColumnCount(); j++) {
	column = columnModel.getColumn(j);
	if (column.isVisible()) {
	  td = wrapper.createTDElement();
	  td.appendChild(wrapper.createMarkupTextNode("&nbsp;"));
	  // Blank cells use the same unselected data class as real rows, so the padding matches the
	  // grid setting.
	  renderCssStyles(context, component, td, component.isFeatureEnabled(8)?"iwTbDat":"iwTbDatNoGrd");
	  tr.appendChild(td);
	}
      }
      tBody.appendChild(tr);
    }
    return tBody;
  }
  

}
