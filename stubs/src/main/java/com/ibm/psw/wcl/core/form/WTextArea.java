// Stand-in for the outside component library's text area, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.form;

public class WTextArea extends AWInputComponent {
    private String text, wrap;
    private int rows, columns;

    public WTextArea() {}
    public WTextArea(String name, int rows, int columns) {
        setName(name);
        this.rows = rows;
        this.columns = columns;
    }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getRows() { return rows; }
    public void setRows(int rows) { this.rows = rows; }
    public int getColumns() { return columns; }
    public void setColumns(int columns) { this.columns = columns; }
    public String getWrap() { return wrap; }
    public void setWrap(String wrap) { this.wrap = wrap; }
    public Object getCurrentValue() { return text; }
}
