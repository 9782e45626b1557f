/*
 * A modal Swing dialog for editing one element of a possible-value list, shown as a table of
 * index, type name and value rows. The table model's constructor copies the given array into two
 * parallel vectors: `data` holds the displayed row text and `actualValues_` holds the typed
 * objects. Edits to the type or value column pass through the model's setValueAt, which checks the
 * text against the type by reflection and then rebuilds the typed object, keeping both vectors the
 * same length. New Item and Remove change both vectors and `currentIndex`. OK copies
 * `actualValues_` into a new array and hands it to the owning editor through setKeyValue, but only
 * when a change was flagged.
 */
package com.ibm.record;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import org.eclipse.core.internal.resources.Workspace;

/**
 * Implements ActionListener itself, so all four buttons report to actionPerformed, which branches
 * on the event source.
 */
public class PossibleValueElementEditorDialog extends JDialog implements ActionListener {
  private static String copyrights = "(c) Copyright Example Corp 1999.";
  private Object[] array_;
  /**
   * Passed back unchanged to setKeyValue together with keyName_, so the owning dialog knows which
   * element the returned array replaces.
   */
  private int elementNum_;
  private String keyName_;
  private PossibleValueEditorDialog possibleValueEditorDialog_;
  /**
   * Set by New Item, Remove, setValueForType and setDefaultValueForType. OK writes the result back
   * only when this flag is true.
   */
  private boolean changeOccurred_ = false;
  /**
   * Kept parallel to data: entry i is the typed object behind row i. A new row gets the empty
   * string until a value is set for it.
   */
  private Vector actualValues_;
  private Workspace workspace;
  
  /**
   * One Vector per row holding [Integer index, String class name, String display text]. The model
   * reads it through getValueAt.
   */
  protected Vector data; 
  protected Vector columnNames;
  /**
   * Holds the row count. It is also the index that New Item gives the next row. The model
   * constructor sets it to the array length.
   */
  protected int currentIndex = 0;
  protected JTable table;
  protected JScrollPane scrollPane;
  protected JButton newItemButton_;
  protected JButton removeButton_;
  protected JButton ok_;
  protected JButton cancel_;
  protected GridBagLayout fLayout;
  protected GridBagConstraints fConstraints;
  
  public PossibleValueElementEditorDialog (JFrame parent, Object[] array, PossibleValueEditorDialog possibleValueEditorDialog, String keyName, int elementNum) {
    super(parent, true);
    
    array_ = array;
    possibleValueEditorDialog_ = possibleValueEditorDialog;
    keyName_ = keyName;
    elementNum_ = elementNum;
    
    fLayout = new GridBagLayout();
    fConstraints = new GridBagConstraints();
    fConstraints.anchor = GridBagConstraints.NORTHWEST;
    fConstraints.fill = GridBagConstraints.BOTH;
    fConstraints.insets = new Insets(2,2,2,2);
    
    JPanel panel = (JPanel) super.getContentPane();
    panel.setLayout(fLayout);

    /* Create the table */
    PossibleValueElementEditorTableModel model = new PossibleValueElementEditorTableModel (this);
    table = new JTable(model);
    table.setPreferredScrollableViewportSize (new Dimension (400, 100));
    table.setShowHorizontalLines(true);
    table.setShowVerticalLines(true);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    /* Set up default cell editors  */

    final JTextField textField = new JTextField();
    textField.setBorder (new LineBorder(Color.black));
        
    TableCellEditor textCellEditor = new RecordTableCellEditor (textField, table);
        
    // JTable chooses an editor by walking the column class's superclass chain. The String columns
    // therefore reach this Object editor unless a column sets its own. The Class object is loaded
    // once and cached in objectClass.
    table.setDefaultEditor(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass, textCellEditor);
        
    TableColumn tableColumn = null;
        
    tableColumn = table.getColumnModel().getColumn(0);
    tableColumn.setMinWidth(1);
   
    tableColumn = table.getColumnModel().getColumn(1);
    tableColumn.setMinWidth(7);
        
    tableColumn = table.getColumnModel().getColumn(2);
    tableColumn.setMinWidth(3);
        
    // Keeps the width it is given but never lets its height drop below the preferred height. With
    // a 100x16 cell and a preferred height of 22, the union gives 100x22, so the combo is not
    // squashed inside a short row.
    final JComboBox comboBox = new JComboBox() {
      public void setBounds(Rectangle rect) {
        int width = rect.getSize().width;
        int height = getPreferredSize().height;
        Dimension size = new Dimension(width, height);
        super.setBounds(rect.union(new Rectangle(rect.getLocation(), size))); 
        this.validate();
        this.repaint();
      }
    };
    // These class names are the only choices the type column offers, because the combo is not
    // editable. Every one of them is then checked again by isTypeValid.
    comboBox.addItem("java.lang.String"); 
    comboBox.addItem("java.lang.Integer"); 
    comboBox.addItem("java.lang.Short"); 
    comboBox.addItem("java.lang.Float"); 
    comboBox.addItem("java.lang.Double"); 
    comboBox.addItem("java.lang.Byte"); 
    comboBox.addItem("java.lang.Character"); 
    comboBox.addItem("java.lang.Long"); 
    comboBox.addItem("java.math.BigDecimal"); 
    comboBox.setEditable(false);
    comboBox.setMaximumRowCount(4);
        
    // Replaces the Object default editor for the type column only; the value column keeps the
    // text-field editor.
    table.getColumnModel().getColumn(1).setCellEditor(new RecordTableCellEditor(comboBox, table));
        
    // The horizontal scrollbar is never shown, so the columns shrink to the viewport. The minimum
    // widths set above are the lower limit for that shrinking.
    scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setSize(scrollPane.getSize());
    scrollPane.updateUI();
        
    // Button labels come from RecordResource keys, not from literal text.
    newItemButton_= new JButton(RecordResource.instance().getString( "RECPVENEWITEM" ));
    removeButton_= new JButton(RecordResource.instance().getString( "RECPVEREMOVE" ));
    ok_ = new JButton(RecordResource.instance().getString( "RECPVEOK" ));
    cancel_ = new JButton(RecordResource.instance().getString( "RECPVECANCEL" ));
        
    newItemButton_.addActionListener(this);
    removeButton_.addActionListener(this);
    ok_.addActionListener(this);
    cancel_.addActionListener(this);
        
    JPanel subPanel = new JPanel();
    subPanel.setLayout(new GridLayout(0, 1));
    subPanel.add(newItemButton_);
    subPanel.add(removeButton_);
        
    JPanel subPanel2 = new JPanel();
    subPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
    subPanel2.add(ok_);
    subPanel2.add(cancel_);
        
    // The scroll pane spans 5 columns and 4 rows with weights of 1, so it takes all extra space.
    // The New/Remove column sits at gridx 7 with no weight.
    int row = 1;
    addToCell(panel, scrollPane, 1, row, 5, 4, 1, 1);
    addToCell(panel, subPanel, 7, row, 1, 1, 0, 0);
        
    // Moves down 6 grid rows to place OK/Cancel below the table. A gridwidth of 0 is
    // GridBagConstraints.REMAINDER, so that panel ends its row.
    row += 6;
    addToCell(panel, subPanel2, 1, row, 0, 1, 0, 0);
    
  }

  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if (obj == ok_) {
      // Commits a cell still being edited through the model's setValueAt. Without this step the
      // text last typed would be lost when the dialog closes.
      if (table.isEditing()) {
        int col = table.getEditingColumn();
        int row = table.getEditingRow();
        table.setValueAt(table.getCellEditor().getCellEditorValue(), row, col);
      }
      if (changeOccurred_) {
        // Rebuilds array_ at the current length, so rows added or removed since opening are
        // reflected in the array handed back.
        array_ = new Object[actualValues_.size()];
        actualValues_.copyInto(array_);
        possibleValueEditorDialog_.setKeyValue(array_, keyName_, elementNum_);
      }
      this.setVisible(false);
      this.dispose();
    }
    else if (obj == cancel_) {
      this.setVisible(false);
      this.dispose();
    }
    else if (obj == newItemButton_) {
      // The new row gets index currentIndex, type java.lang.String and an empty value. The
      // matching placeholder in actualValues_ keeps both vectors the same length.
      Vector newElement = new Vector();
      newElement.addElement(new Integer(currentIndex));
      currentIndex++;
      newElement.addElement("java.lang.String");
      newElement.addElement("");
      data.addElement(newElement);
      // give it a place holder
      actualValues_.addElement("");
      changeOccurred_ = true;
      updateTable();
    }
    else if (obj == removeButton_) {
      // Ends any open edit before rows shift, so the editor is not left tied to a row index that
      // is about to move.
      if (table.isEditing()) {
        TableCellEditor editor = table.getCellEditor();
        editor.stopCellEditing();
      }
      int row = table.getSelectedRow();
      // A selected row at or past currentIndex is treated as no selection, which leads to the
      // remove-last branch.
      if (row>=currentIndex){
        row = -1;
      }
      if (row != -1) {
        if (currentIndex >= 1) {
          currentIndex--;
        }
        data.removeElementAt(row);
        actualValues_.removeElementAt(row);
        // Renumbers the rows after the removed one. With rows 0..3 and row 1 removed, currentIndex
        // drops from 4 to 3 and i runs over 1..2, so the old indices 2 and 3 become 1 and 2.
        for (int i = row; i < currentIndex; i++) {
          Integer k = (Integer) ((Vector) data.elementAt(i)).elementAt(0);
          ((Vector) data.elementAt(i)).setElementAt(new Integer(k.intValue()-1), 0);
        }
      } else if (currentIndex >= 1) {
        // nothing selected: remove the last row
        currentIndex--;
        // With no selection, the last row goes; currentIndex has already been decremented to that
        // row's position.
        data.removeElementAt(currentIndex);
        actualValues_.removeElementAt(currentIndex);
      }
      changeOccurred_ = true;
      updateTable();
    }
  }
  
  /**
   * Add a java.awt.Component to the cell defines by the specified coordinates.
   * @param panel - the panel to place this component
   * @param component - the component to be added
   * @param gridx - x coordinate of the cell
   * @param gridy - y coordinate of the cell
   * @param gridwidth - the number of columns to occupy
   * @param gridheight - the number of rows to occupy
   * @return void - no return value
   */
  protected void addToCell(JPanel panel, Component component, int gridx, int gridy, int gridwidth, int gridheight,
    int weightx, int weighty) {
    // The one shared fConstraints object is changed on every call. This works because
    // GridBagLayout.setConstraints stores a copy of it.
    fConstraints.gridx = gridx;
    fConstraints.gridy = gridy;
    fConstraints.gridwidth = gridwidth;
    fConstraints.gridheight = gridheight;
    // Weights are passed as ints, so callers here use only 1, which takes extra space, or 0, which
    // keeps preferred size.
    fConstraints.weightx = weightx;
    fConstraints.weighty = weighty;
    fLayout.setConstraints(component, fConstraints);
    panel.add(component);
  }
  
  /**
   * @return true if datal is valid for type
   */
  private boolean isDataValidForType(String realType, String dataL) {
    // Check if real type downcastable to RangeObject, Character,
    // or a type with String c'tor
    Class clazz = null;
    // A type name that cannot be resolved to a class makes the data invalid.
    try {
      clazz = Class.forName(realType);
    } catch (ClassNotFoundException e) {
      return false;
    }
    
    // Three cases: IRangeObject implementations take a "first, second" bound pair, Character
    // subtypes take one character, and any other class needs a public String constructor that
    // accepts the text.
    if ((iRangeObjectClass == null ? (iRangeObjectClass = loadClass("com.ibm.record.IRangeObject")) : iRangeObjectClass).isAssignableFrom(clazz)) {
      // We have an IRangeObject, now find out if we can
      // build one from a String
      IRangeObject tmp = null;
      Class primType = null;
      try {
        // Needs a public no-argument constructor. The instance only proves the class can be
        // instantiated; its value is not used here.
        tmp = (IRangeObject) clazz.newInstance();
        // Uses the first public static isInRange that getMethods returns, and its first parameter
        // sets the bound type. getMethods has no fixed order, so with several overloads the choice
        // depends on reflection order. An isInRange with no parameters throws on [0] and is caught
        // below as invalid.
        Method[] methods = clazz.getMethods();
        for (int i = 0; i < methods.length; ++i) {
          if (methods[i].getName().equals("isInRange")
            && Modifier.isStatic(methods[i].getModifiers())) {
            // First static one is our candidate
            primType = methods[i].getParameterTypes()[0];
            break;
          }      
        }      
      } catch (Exception e) {
        // Not downcastable
        return false;
      }
      
      if (primType == null) {
        return false;
      }
      
      // Requires exactly two comma-separated tokens, such as "1, 10". StringTokenizer skips empty
      // tokens, so "1,,10" also gives two, while "1" gives one and fails.
      StringTokenizer tokens = new StringTokenizer(dataL, ",");
      if (tokens.countTokens() != 2) {
        return false;
      }
      
      // Despite the names, the first token is the one setValueForType later passes to
      // setLowerRange, matching the "lower, upper" text the rows display.
      String upperAsString = tokens.nextToken().trim();
      String lowerAsString = tokens.nextToken().trim();
      
      Object upper = null;
      Object lower = null;
      
      // For char bounds, each trimmed token must be exactly one character; nothing else is parsed.
      if (primType == char.class) {
        if (upperAsString.length() != 1 || lowerAsString.length() != 1) {
          return false;
        }
      } else if (primType.isPrimitive()) {
        // Parsed through the wrapper String constructors, so "1.5" fails for int with a
        // NumberFormatException. A boolean bound type reaches the unknown-type branch and is
        // rejected.
        try {
          if (primType == int.class) {
            Integer upperInt = new Integer(upperAsString);
            Integer lowerInt = new Integer(lowerAsString);
            upper = upperInt;
            lower = lowerInt;
          } else if (primType == float.class) {
            Float upperF = new Float(upperAsString);
            Float lowerF = new Float(lowerAsString);
            upper = upperF;
            lower = lowerF;
          } else if (primType == double.class) {
            Double upperD = new Double(upperAsString);
            Double lowerD = new Double(lowerAsString);
            upper = upperD;
            lower = lowerD;
          } else if (primType == long.class) {
            Long upperL = new Long(upperAsString);
            Long lowerL = new Long(lowerAsString);
            upper = upperL;
            lower = lowerL;
          } else if (primType == short.class) {
            Short upperS = new Short(upperAsString);
            Short lowerS = new Short(lowerAsString);
            upper = upperS;
            lower = lowerS;
          } else if (primType == byte.class) {
            Byte upperB = new Byte(upperAsString);
            Byte lowerB = new Byte(lowerAsString);
            upper = upperB;
            lower = lowerB;
          } else {
            // unknown type
            return false;
          }
        } catch (Exception e) {
          return false;
        }
      } else {        
        // try String c'tor
        try {
          Constructor ctor = primType.getConstructor(new Class[] {
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
          upper = ctor.newInstance(new Object[] { upperAsString});
          lower = ctor.newInstance(new Object[] { lowerAsString});
        } catch (Exception e) {
          return false;
        }
      }
    } else if ((characterClass == null ? (characterClass = loadClass("java.lang.Character")) : characterClass).isAssignableFrom(clazz)) {
      // Character types accept any text that trims to exactly one character.
      if (dataL.trim().length() != 1) {
        return false;
      }
    } else {
      try {
        // Validity here means the String constructor runs. For example, Integer with "abc" throws
        // and is rejected, while String accepts anything, including "".
        Constructor ctor = clazz.getConstructor(new Class[] {
          stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
        ctor.newInstance(new Object[] {dataL});
      } catch (Exception e) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * @return true if type is valid
   */
  private boolean isTypeValid(String realType) {
    // Check if real type downcastable to RangeObject, Character,
    // or a type with String c'tor
    Class clazz = null;
    try {
      // Applies the same three-way type test as isDataValidForType, but does not look at any value
      // text.
      clazz = Class.forName(realType);
    } catch (ClassNotFoundException e) {
      return false;
    }
    
    if ((iRangeObjectClass == null ? (iRangeObjectClass = loadClass("com.ibm.record.IRangeObject")) : iRangeObjectClass).isAssignableFrom(clazz)) {
      // We have an IRangeObject, now find out if we can
      // build one from a String
      IRangeObject tmp = null;
      Class primType = null;
      try {
        tmp = (IRangeObject) clazz.newInstance();
        Method[] methods = clazz.getMethods();
        for (int i = 0; i < methods.length; ++i) {
          if (methods[i].getName().equals("isInRange")
            && Modifier.isStatic(methods[i].getModifiers())) {
            // First static one is our candidate
            primType = methods[i].getParameterTypes()[0];
            break;
          }      
        }      
      } catch (Exception e) {
        // Not downcastable
        return false;
      }
      
      if (primType == null) {
        return false;
      }
      
      // A primitive bound type of any kind passes here, boolean included, even though
      // isDataValidForType rejects boolean. setValueAt then falls back to setDefaultValueForType
      // for such a row.
      if (primType == char.class) {
        // ok
      } else if (primType.isPrimitive()) {
        // ok
      } else {        
        // try String c'tor
        try {
          Constructor ctor = primType.getConstructor(new Class[] {
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
        } catch (Exception e) {
          return false;
        }
      }
    } else if ((characterClass == null ? (characterClass = loadClass("java.lang.Character")) : characterClass).isAssignableFrom(clazz)) {
      // ok
    } else {
      try {
        Constructor ctor = clazz.getConstructor(new Class[] {
          stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
      } catch (Exception e) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * Sets a default value of the given type for the row at index.
   */
  private void setDefaultValueForType(String realType, int index) {
    // Check if real type downcastable to RangeObject, Character,
    // or a type with String c'tor
    Class clazz = null;
    try {
      // Every failure in this method returns without touching the row, so it keeps its previous
      // type and value.
      clazz = Class.forName(realType);
    } catch (ClassNotFoundException e) {
      return;
    }
    
    Object value = null;
    if ((iRangeObjectClass == null ? (iRangeObjectClass = loadClass("com.ibm.record.IRangeObject")) : iRangeObjectClass).isAssignableFrom(clazz)) {
      // We have an IRangeObject, use a new default instance
      try {
        // The IRangeObject default is a fresh no-argument instance, shown with whatever bounds it
        // starts with.
        value = (IRangeObject) clazz.newInstance();
      } catch (Exception e) {
        return;
      }
    } else if ((characterClass == null ? (characterClass = loadClass("java.lang.Character")) : characterClass).isAssignableFrom(clazz)) {
      // The Character default is '0'.
      value = new Character('0');
    } else {
      try {
        Constructor ctor = clazz.getConstructor(new Class[] {
          stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
        // Other types are built from "0": Integer 0, String "0", BigDecimal 0. A type that cannot
        // parse "0" leaves the row unchanged.
        value = ctor.newInstance(new Object[] { "0" });
      } catch (Exception e) {
        return;
      }
    }
    if (value == null) {
      return;
    }
    
    // Updates the typed object and both text columns of the row together, keeping data and
    // actualValues_ in step.
    actualValues_.setElementAt(value, index);
    ((Vector) data.elementAt(index)).setElementAt(value.getClass().getName(), 1);
    if (value instanceof IRangeObject) {
      ((Vector) data.elementAt(index)).setElementAt(((IRangeObject) value).getLowerRange() + ", " + ((IRangeObject) value).getUpperRange(), 2);
    } else {
      ((Vector) data.elementAt(index)).setElementAt(value.toString(), 2);
    }
    changeOccurred_ = true; 
  }

  /**
   * Follows the same checks as isDataValidForType but actually builds the value and stores it in
   * row index. Any failure returns silently and leaves the row unchanged.
   */
  private void setValueForType(String realType, String dataL, int index) {
    // Check if real type downcastable to RangeObject, Character,
    // or a type with String c'tor
    Class clazz = null;
    try {
      clazz = Class.forName(realType);
    } catch (ClassNotFoundException e) {
      return;
    }
    
    Object value = null;
    if ((iRangeObjectClass == null ? (iRangeObjectClass = loadClass("com.ibm.record.IRangeObject")) : iRangeObjectClass).isAssignableFrom(clazz)) {
      // We have an IRangeObject, now find out if we can
      // build one from a String
      IRangeObject tmp = null;
      Class primType = null;
      try {
        tmp = (IRangeObject) clazz.newInstance();
        Method[] methods = clazz.getMethods();
        for (int i = 0; i < methods.length; ++i) {
          if (methods[i].getName().equals("isInRange")
            && Modifier.isStatic(methods[i].getModifiers())) {
           primType = methods[i].getParameterTypes()[0];
           break;
          }      
        }      
      } catch (Exception e) {
        return;
      }
      
      if (primType == null) {
        return;
      }
      
      StringTokenizer tokens = new StringTokenizer(dataL, ",");
      if (tokens.countTokens() != 2) {
        return;
      }
      
      String upperAsString = tokens.nextToken().trim();
      String lowerAsString = tokens.nextToken().trim();
      
      Object upper = null;
      Object lower = null;
      
      if (primType == char.class) {
        if (upperAsString.length() != 1 || lowerAsString.length() != 1) {
          return;
        }
        // Unlike the validity check, char bounds are converted to Character objects here.
        upper = new Character(upperAsString.charAt(0));
        lower = new Character(lowerAsString.charAt(0));
      } else if (primType.isPrimitive()) {
        try {
          if (primType == int.class) {
            Integer upperInt = new Integer(upperAsString);
            Integer lowerInt = new Integer(lowerAsString);
            upper = upperInt;
            lower = lowerInt;
          } else if (primType == float.class) {
            Float upperF = new Float(upperAsString);
            Float lowerF = new Float(lowerAsString);
            upper = upperF;
            lower = lowerF;
          } else if (primType == double.class) {
            Double upperD = new Double(upperAsString);
            Double lowerD = new Double(lowerAsString);
            upper = upperD;
            lower = lowerD;
          } else if (primType == long.class) {
            Long upperL = new Long(upperAsString);
            Long lowerL = new Long(lowerAsString);
            upper = upperL;
            lower = lowerL;
          } else if (primType == short.class) {
            Short upperS = new Short(upperAsString);
            Short lowerS = new Short(lowerAsString);
            upper = upperS;
            lower = lowerS;
          } else if (primType == byte.class) {
            Byte upperB = new Byte(upperAsString);
            Byte lowerB = new Byte(lowerAsString);
            upper = upperB;
            lower = lowerB;
          } else {
            // unknown type
            return;
          }
        } catch (Exception e) {
          return;
        }
      } else {        
        // try String c'tor
        try {
          Constructor ctor = primType.getConstructor(new Class[] {
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
          upper = ctor.newInstance(new Object[] { upperAsString});
          lower = ctor.newInstance(new Object[] { lowerAsString});
        } catch (Exception e) {
          return;
        }
      }
      
      // Stores the first token as the lower bound and the second as the upper. For "5, 9", lower
      // is 5 and upper is 9.
      tmp.setLowerRange(upper);
      tmp.setUpperRange(lower);
      try {
        // Only an IllegalArgumentException from this call stops the update; in that case the row
        // keeps its old value.
        tmp.isInRange(upper);
      } catch (IllegalArgumentException e) {
        return;
      }
      value = tmp;
    } else if ((characterClass == null ? (characterClass = loadClass("java.lang.Character")) : characterClass).isAssignableFrom(clazz)) {
      if (dataL.trim().length() != 1) {
        return;
      }
      // Takes the first character of dataL as given. The value-column path passes already-trimmed
      // text.
      value = new Character(dataL.charAt(0));
    } else {
      try {
        Constructor ctor = clazz.getConstructor(new Class[] {
          stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
        value = ctor.newInstance(new Object[] {dataL});
      } catch (Exception e) {
        return;
      }
    }
    
    if (value == null) {
      return;
    }
    
    // Stores the new object and rewrites the class-name and display columns, so the displayed text
    // reflects the object as built.
    actualValues_.setElementAt(value, index);
    ((Vector) data.elementAt(index)).setElementAt(value.getClass().getName(), 1);
    if (value instanceof IRangeObject) {
      ((Vector) data.elementAt(index)).setElementAt(((IRangeObject) value).getLowerRange() + ", " + ((IRangeObject) value).getUpperRange(), 2);
    } else {
      ((Vector) data.elementAt(index)).setElementAt(value.toString(), 2);
    }
    changeOccurred_ = true;
  }

  /**
   * Refreshes the table display.
   * @return void - no return value.
   */
  protected void updateTable () {
    // Add and remove fire no TableModel events. This refresh is what those paths use to redraw the
    // table.
    table.revalidate();
    table.repaint();
    scrollPane.repaint();
  }

  // Class data members
  static Class iRangeObjectClass;
  /**
   * These Class fields are filled on first use by the `x == null ? (x = loadClass(...)) : x`
   * pattern at each use, then reused.
   */
  static Class characterClass;
  static Class stringClass;
  static Class objectClass;
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy field
   * initializers can be used inside expressions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Custom TableModel which returns newly created
   * intances depending on data type.
   */
  static class PossibleValueElementEditorTableModel extends AbstractTableModel {
    /**
     * The model keeps no rows of its own. Every read and write goes to the owner dialog's vectors.
     */
    private final PossibleValueElementEditorDialog owner;
    
    public PossibleValueElementEditorTableModel(PossibleValueElementEditorDialog dialog) {
      super();
      owner = dialog;
      
      // This constructor fills the owner's data, actualValues_, currentIndex and columnNames as a
      // side effect.
      owner.data = new Vector();
      owner.actualValues_ = new Vector();
      int i = 0;
      for ( ; i < owner.array_.length; ++i) {
        Vector oneRow = new Vector();
        oneRow.addElement(new Integer(i));
        // Each row shows the element's runtime class name. An IRangeObject is shown as "lower,
        // upper" and any other element by its toString.
        oneRow.addElement(owner.array_[i].getClass().getName());
        if (owner.array_[i] instanceof IRangeObject) {
          oneRow.addElement(((IRangeObject) owner.array_[i]).getLowerRange() + ", " + ((IRangeObject) owner.array_[i]).getUpperRange());
        } else {
          oneRow.addElement(owner.array_[i].toString());
        }
        owner.data.addElement(oneRow);
        owner.actualValues_.addElement(owner.array_[i]);
      }
      // After the loop, i equals array_.length, so the next New Item row continues the numbering.
      owner.currentIndex = i;
      
      owner.columnNames = new Vector();
      owner.columnNames.addElement(RecordResource.instance().getString( "RECPVEINDEX" ));
      owner.columnNames.addElement(RecordResource.instance().getString( "RECPVETYPE" ));
      owner.columnNames.addElement(RecordResource.instance().getString( "RECPVEVALUE" ));
      
    }
    
    public int getColumnCount() {
      return owner.columnNames.size();
    }
    
    public int getRowCount() {
      return owner.data.size();
    }
    
    public String getColumnName(int column) {
      return (String) owner.columnNames.elementAt(column);
    }
    
    public Object getValueAt(int row, int column) {
      return ((Vector) owner.data.elementAt(row)).elementAt(column);
    }
    
    public Class getColumnClass(int columnIndex) {
      // Derives the column class from row 0, so at least one row must exist when JTable asks.
      return (getValueAt(0, columnIndex)).getClass();
    }
    
    public boolean isCellEditable(int row, int col) {
      // The index column should not be editable
      if (col < 1) {
        return false;
      } else {
        return true;
      }
    }
    
    /**
     * Sets the value of the edited cell in our 2D VectorVector.
     * When the data representative of a certain type is entered, a new instance of that type is created.
     * Checks are done to make sure that the data values match the type.
     * If a type is set that does not match the current value, a default value is set.
     *
     * @param value - the value of the cell
     * @param row - cell coodinate
     * @param col - cell coordinate
     * @return void - No return value
     */
    public void setValueAt(Object value, int row, int col) {
      // A type edit is ignored if the type is invalid. If the current text fits the new type it is
      // converted; otherwise the row is reset to that type's default. For example, "12" changed
      // from String to Integer becomes 12, while "abc" becomes Integer 0 shown as "0".
      if (col == 1) {
        String realType = ((String) value).trim();
        // Reads through the table rather than the model. With no sorting or column moves in this
        // dialog, view and model indices match.
        String dataVal = (String) owner.table.getValueAt(row, 2);
        if (!owner.isTypeValid(realType)) {
          return;
        }
        if (owner.isDataValidForType(realType, dataVal)) {
          owner.setValueForType(realType, dataVal, row);
        } else {
          owner.setDefaultValueForType(realType, row);
        }
      } else if (col == 2) {
        String dataVal = ((String) value).trim();
        String realType = (String) owner.table.getValueAt(row, 1);
        // Value text that does not fit the row's type is dropped, and the previous value stays.
        if (!owner.isDataValidForType(realType, dataVal)) {
          return;
        }
        owner.setValueForType(realType, dataVal, row);
      }
      // Both columns are refreshed, because a type change can rewrite the value text and a value
      // change can rewrite the class name.
      fireTableCellUpdated(row, 1);
      fireTableCellUpdated(row, 2);
      owner.updateTable();
    }
  }
}
