// Stand-in for the outside component library's table, written here from its callers (003_ibm).
package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.nls.TableResources;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.tags.core.WJspPage;
import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;
import java.util.stream.IntStream;

/**
 * A table over a {@link DefaultExtendedTableModel}: view rows (filtered and sorted through a view-to-model
 * map), pages of rowsPerPage rows, a selection column (view column 0) when the model's selection mode isn't
 * -1, cell renderers per view column and user actions. Feature bits: 1 sort, 2 filter, 4 paging, 8 grid,
 * 0x10 collapse, 32 selection by images. Commands from the page: page(n) (1-based), select(i) (view row),
 * sort(j) (view column), filter(j) (view column j's filter field's text), collapse(1|0), user(n) (user
 * action n).
 */
public class WTable extends WContainer {
    private final DefaultExtendedTableModel model;
    private final ITableColumnModel columnModel;
    private final int features;
    private WTableColumn selectionColumn;
    private int rowsPerPage = 10;
    private int currentPage;
    private boolean collapsed;
    private final TreeSet<Integer> selected = new TreeSet<>();
    private int lastSelected = -1;
    private int sortColumn = -1;
    private boolean ascending = true;
    private int[] viewToModel;
    private int mappedRows;
    private final HashMap<Integer, String> filters = new HashMap<>();
    private transient ResourceBundle bundle;
    private boolean useDefaultLocale;
    private final Vector<UserAction> userActions = new Vector<>();
    private final HashMap<Integer, ICellRenderer> renderers = new HashMap<>();
    private final HashMap<Integer, AWCell> cells = new HashMap<>();
    private final HashMap<String, WComponent> tableComponents = new HashMap<>();
    private static final ICellRenderer DEFAULT_RENDERER = new HTMLTableCellRenderer();

    public WTable(DefaultExtendedTableModel model, ITableColumnModel columnModel, int features) {
        this.model = model;
        this.columnModel = columnModel;
        this.features = features;
    }

    public DefaultExtendedTableModel getModel() { return model; }
    public ITableColumnModel getColumnModel() { return columnModel; }
    public void addColumn(WTableColumn column) { columnModel.addColumn(column); }
    public boolean isFeatureEnabled(int feature) { return (features & feature) != 0; }

    /** Sets the model's selection mode; any mode but -1 puts a selection column first. */
    public void setSelectionMode(int mode) {
        model.setSelectionMode(mode);
        if (mode != -1 && selectionColumn == null)
            columnModel.addColumn(0, selectionColumn = new WTableColumn(-1));
    }
    public boolean selectionColumnExists() { return selectionColumn != null; }
    private int offset() { return selectionColumn != null ? 1 : 0; }

    /** View columns: the selection column and a column for each model column at least. */
    public int getColumnCount() {
        for (int n = columnModel.getColumnCount() - offset(); n < model.getColumnCount(); n++)
            columnModel.addColumn(new WTableColumn(n));
        return columnModel.getColumnCount();
    }
    public int getRowCount() {
        int[] m = map();
        return m == null ? model.getRowCount() : m.length;
    }
    public int getTotalRows() { return model.getRowCount(); }

    public Object getValueAt(int row, int column) {
        if (column < offset())
            return Boolean.valueOf(isRowSelected(row));
        return model.getValueAt(getModelRowIndex(row), column - offset());
    }
    public void setValueAt(Object value, int row, int column) {
        if (column >= offset())
            model.setValueAt(value, getModelRowIndex(row), column - offset());
    }

    // ---- cells
    public void setCellRenderer(int column, ICellRenderer renderer, AWCell cell) {
        renderers.put(column, renderer);
        cells.put(column, cell);
    }
    public ICellRenderer getCellRenderer(RendererInfo info, int row, int column) {
        return renderers.getOrDefault(column, DEFAULT_RENDERER);
    }
    public AWCell getCell(int row, int column) { return cells.computeIfAbsent(column, c -> new DefaultCell()); }
    public CellInfo getCellInfo(int row, int column) {
        return new TableCellInfo(getValueAt(row, column), isRowSelected(row), this, row, column);
    }

    // ---- sorting
    public void sort(int column, boolean ascending) {
        sortColumn = column;
        this.ascending = ascending;
        viewToModel = null;
    }
    public void clearSortedColumns() {
        sortColumn = -1;
        viewToModel = null;
    }
    public void clearAllFilters() {
        filters.clear();
        viewToModel = null;
    }
    /** The text view column j's filter field shows: the rows whose value there contains it (any case). */
    public String getFilter(int column) { return filters.getOrDefault(column, ""); }
    private int[] map() {
        boolean sorted = sortColumn >= offset() && sortColumn < getColumnCount();
        if (!sorted && filters.isEmpty())
            return null;
        if (viewToModel == null || mappedRows != model.getRowCount()) {
            IntStream rows = IntStream.range(0, mappedRows = model.getRowCount());
            for (Integer j : filters.keySet()) {
                String text = filters.get(j).toLowerCase();
                rows = rows.filter(r -> String.valueOf(model.getValueAt(r, j - offset())).toLowerCase().contains(text));
            }
            int c = sortColumn - offset();
            Comparator<Integer> cmp = (a, b) -> compare(model.getValueAt(a, c), model.getValueAt(b, c));
            viewToModel = sorted ? rows.boxed().sorted(ascending ? cmp : cmp.reversed()).mapToInt(Integer::intValue)
                .toArray() : rows.toArray();
        }
        return viewToModel;
    }
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass())
            return ((Comparable<Object>) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
    public int getModelRowIndex(int viewRow) {
        int[] m = map();
        return m == null || viewRow < 0 || viewRow >= m.length ? viewRow : m[viewRow];
    }
    public int getViewRowIndex(int modelRow) {
        int[] m = map();
        if (m == null)
            return modelRow;
        for (int i = 0; i < m.length; i++)
            if (m[i] == modelRow)
                return i;
        return -1;
    }
    void rowsChanged() {
        viewToModel = null;
        selected.tailSet(model.getRowCount()).clear();
        if (lastSelected >= model.getRowCount())
            lastSelected = -1;
    }

    // ---- paging
    public void setRowsPerPage(int rowsPerPage) { this.rowsPerPage = rowsPerPage; }
    private boolean paging() { return isFeatureEnabled(4) && rowsPerPage > 0; }
    public int getPageCount() {
        return paging() ? (getRowCount() + rowsPerPage - 1) / rowsPerPage : getRowCount() > 0 ? 1 : 0;
    }
    /** The current page (0-based), kept within the pages there are now. */
    public int getCurrentPage() { return Math.max(0, Math.min(currentPage, getPageCount() - 1)); }
    public void setCurrentPage(int page) { currentPage = Math.max(0, page); }
    public int getFirstVisibleRow() { return paging() ? getCurrentPage() * rowsPerPage : 0; }
    public int getLastVisibleRow() {
        if (isCollapsed())
            return getFirstVisibleRow();
        return paging() ? Math.min(getRowCount(), getFirstVisibleRow() + rowsPerPage) : getRowCount();
    }
    public int getMinimumRowsDisplayed() { return 0; }
    /** A collapsible table collapsed by collapse(1) shows no rows until collapse(0). */
    public boolean isCollapsed() { return isFeatureEnabled(0x10) && collapsed; }

    // ---- selection (kept by model row)
    public boolean isRowSelected(int viewRow) { return selected.contains(getModelRowIndex(viewRow)); }
    public int getSelectedRowCount() { return selected.size(); }
    public int[] getSelectedModelRows() { return selected.stream().mapToInt(Integer::intValue).toArray(); }
    public int[] getSelectedRows() {
        return selected.stream().mapToInt(this::getViewRowIndex).filter(i -> i >= 0).sorted().toArray();
    }
    public int getLastSelectedModelRow() { return lastSelected; }
    public void clearSelection() {
        selected.clear();
        lastSelected = -1;
    }
    public void addRowSelectionInterval(int from, int to) {
        for (int i = from; i <= to; i++) {
            if (model.getSelectionMode() == 0)
                selected.clear();
            selected.add(lastSelected = getModelRowIndex(i));
        }
    }
    /** A click on a row's selection: single selection selects it, multiple selection toggles it. */
    public void toggleRowSelection(int viewRow) {
        if (model.getSelectionMode() != 0 && isRowSelected(viewRow)) {
            selected.remove(getModelRowIndex(viewRow));
            lastSelected = selected.isEmpty() ? -1 : selected.last();
        } else if (model.getSelectionMode() != -1 && viewRow >= 0 && viewRow < getRowCount())
            addRowSelectionInterval(viewRow, viewRow);
    }

    // ---- resources
    public ResourceBundle getResourceBundle() {
        if (bundle == null)
            bundle = new TableResources();
        return bundle;
    }
    public void setResourceBundle(ResourceBundle bundle) { this.bundle = bundle; }
    public void setUseDefaultLocale(boolean useDefaultLocale) { this.useDefaultLocale = useDefaultLocale; }

    // ---- user actions
    /** An action the table's action bar offers; the page fires it as user(n), n its index. */
    public static class UserAction implements Serializable {
        private final String text, command;
        private final ICommandListener listener;
        private boolean visible = true;

        UserAction(String text, String command, ICommandListener listener) {
            this.text = text;
            this.command = command;
            this.listener = listener;
        }
        public String getText() { return text; }
        public String getCommand() { return command; }
        public boolean isVisible() { return visible; }
    }
    public void addUserAction(String text, String command, String type, ICommandListener listener) {
        userActions.add(new UserAction(text, command, listener));
    }
    public void setUserActionVisible(String command, boolean visible) {
        for (UserAction a : userActions)
            if (a.command.equals(command))
                a.visible = visible;
    }
    public Vector getUserActions() { return userActions; }
    public boolean isActionbarVisible() {
        for (Object a : getUserActions())
            if (((UserAction) a).visible)
                return true;
        return false;
    }

    // ---- page side
    public String makeUnique(String name) { return getName() + "_" + name; }
    /** The form of the page the table is on. */
    public WForm getForm() {
        for (WComponent c = getParent(); c != null; c = c.getParent())
            if (c instanceof WJspPage)
                return ((WJspPage) c).getForm();
        return WJspPage.DEFAULT_FORM;
    }
    /**
     * The table's own controls: "action" (the hidden field the page posts a command in),
     * "bottomPageTextEntry" and "bottomPageButton" (go to a page).
     */
    public WComponent getTableComponent(String name) {
        return tableComponents.computeIfAbsent(name, n -> {
            if (n.equals("action")) {
                WTextEntry action = new WTextEntry(makeUnique("action"), "");
                action.setHidden(true);
                return action;
            }
            if (n.equals("bottomPageTextEntry")) {
                WTextEntry page = new WTextEntry(makeUnique("page"), "");
                page.setSize(3);
                return page;
            }
            WButton go = new WButton();
            go.setName(makeUnique("go"));
            go.setText(getResourceBundle().getString("TEXT_GO"));
            go.setSubmit(false);
            go.setOnClick("wclTrigger(this.form, '" + makeUnique("action") + "', 'page(' + this.form['"
                + makeUnique("page") + "'].value + ')');");
            return go;
        });
    }

    /** Runs a command posted from the page. */
    public void handleCommand(String command, TriggerContext context) {
        int open = command.indexOf('('), close = command.indexOf(')');
        if (open < 0 || close < open)
            return;
        String verb = command.substring(0, open);
        int n;
        try {
            n = Integer.parseInt(command.substring(open + 1, close).trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (verb.equals("page"))
            setCurrentPage(n - 1);
        else if (verb.equals("select"))
            toggleRowSelection(n);
        else if (verb.equals("sort"))
            sort(n, sortColumn != n || !ascending);
        else if (verb.equals("collapse"))
            collapsed = n != 0;
        else if (verb.equals("filter") && n >= offset() && n < getColumnCount()) {
            String text = context.getRequest().getParameter(makeUnique("filter" + n));
            if (text == null || text.length() == 0)
                filters.remove(n);
            else
                filters.put(n, text);
            viewToModel = null;
            setCurrentPage(0);
        }
        else if (verb.equals("user") && n >= 0 && n < userActions.size()) {
            UserAction a = userActions.get(n);
            if (a.listener != null)
                a.listener.commandPerformed(new CommandEvent(this, a.command, context));
        }
    }
}
