// Stand-in for the outside component library's table texts and images, written here from its callers (003_ibm).
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/** Table texts (TEXT_, ALT_TAG_), field help (FDA_) and images (IMG_, paths under the web application). */
public class TableResources extends ListResourceBundle {
    public Object[][] getContents() {
        return new Object[][] {
            {"ALT_TAG_IMAGE_PREVIOUS", "Previous page"},
            {"ALT_TAG_IMAGE_NEXT", "Next page"},
            {"ALT_TAG_IMAGE_RADIO_ON", "Selected"},
            {"ALT_TAG_IMAGE_RADIO_OFF", "Not selected"},
            {"ALT_TAG_IMAGE_SELECT_ON", "Selected"},
            {"ALT_TAG_IMAGE_SELECT_OFF", "Not selected"},
            {"TEXT_PAGE_COUNT", " Page {0} of {1} "},
            {"TEXT_STATUS_TOTAL", "Total: {0}"},
            {"TEXT_STATUS_FILTERED", "  Filtered: {0}"},
            {"TEXT_STATUS_DISPLAYED", "  Displayed: {0}"},
            {"TEXT_STATUS_SELECTED", "  Selected: {0}"},
            {"TEXT_GO", "Go"},
            {"TEXT_COLLAPSE", "[-]"},
            {"TEXT_EXPAND", "[+]"},
            {"FDA_WTablePrevious", "Shows the previous page"},
            {"FDA_WTableNext", "Shows the next page"},
            {"FDA_WTableSingleSelection", "Selects this row"},
            {"FDA_WTableMultiSelect", "Selects or deselects this row"},
            {"FDA_WTableSort", "Sorts the table by this column"},
            {"FDA_WTableCollapse", "Hides or shows the rows"},
            {"IMG_TABLE_PREVIOUS", "wcl/images/previous.gif"},
            {"IMG_TABLE_NEXT", "wcl/images/next.gif"},
            {"IMG_TABLE_SPACER", "wcl/images/blank.gif"},
            {"IMG_TABLE_DIVIDER", "wcl/images/divider.gif"},
            {"IMG_TABLE_RADIO_ON", "wcl/images/radio_on.gif"},
            {"IMG_TABLE_RADIO_OFF", "wcl/images/radio_off.gif"},
            {"IMG_TABLE_SELECT_ON", "wcl/images/select_on.gif"},
            {"IMG_TABLE_SELECT_OFF", "wcl/images/select_off.gif"},
            {"IMG_BLANK", "wcl/images/blank.gif"},
            {"IMG_ERROR", "wcl/images/error.gif"},
        };
    }
}
