/*
 * A modal Swing editor for a BidiAttributesObject, used by a java.beans.PropertyEditor. Two radio
 * buttons choose whether the field has bi-directional attributes, and five label and combo-box
 * rows edit typeOfText, orientation, symmetricSwapping, numeralShapes and textShapes, each stored
 * as the selected index of its box. initialize works on a copy of the original object, builds the
 * component tree through lazy getters, registers IvjEventHandler, fills each box from static
 * localized lists and then selects each box from the copy's values. After that, every combo item
 * event writes the selected index back into the copy, and item events from the true radio button
 * enable or disable the attribute rows. OK disposes the dialog and hands either null or the copy
 * to the property editor; Cancel only disposes. Any Throwable caught in the connection methods and
 * getters goes to handleException.
 */
package com.ibm.record;

import java.awt.Frame;
import java.beans.PropertyEditor;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BidiAttributesObjectEditorDialog extends javax.swing.JDialog {
  private static String copyright = "(c) Copyright IBM Corporation 2000.";
  /**
   * Filled on the first call to getAttributeCategoryList with five localized category names, where
   * entry i labels row i. It is static, so it is built once and shared by every dialog instance.
   */
  private static String [] AttributeCategoryList = null;
  /**
   * Holds one cached Vector of localized choices per category 0..4, each built on first request by
   * getAttributeList. The array length of 5 bounds the category index, so any other index throws
   * ArrayIndexOutOfBoundsException when the array is read.
   */
  private static Vector   [] AttributeList         = new Vector[5];
  private javax.swing.JPanel ivjBottomPanel = null;
  private javax.swing.JPanel ivjButtonPanel = null;
  private javax.swing.JButton ivjCancelButton = null;
  private javax.swing.JPanel ivjJDialogContentPane = null;
  private javax.swing.JButton ivjOKButton = null;
  private javax.swing.JComboBox ivjAttributeComboBox0 = null;
  private javax.swing.JComboBox ivjAttributeComboBox1 = null;
  private javax.swing.JComboBox ivjAttributeComboBox2 = null;
  private javax.swing.JComboBox ivjAttributeComboBox3 = null;
  private javax.swing.JComboBox ivjAttributeComboBox4 = null;
  private javax.swing.JLabel ivjAttributeLabel0 = null;
  private javax.swing.JLabel ivjAttributeLabel1 = null;
  private javax.swing.JLabel ivjAttributeLabel2 = null;
  private javax.swing.JLabel ivjAttributeLabel3 = null;
  private javax.swing.JLabel ivjAttributeLabel4 = null;
  /**
   * The value passed to the constructor, or null for the no-argument constructor. initialize reads
   * it only to seed the edited copy and to choose which radio button starts selected; it is never
   * written back.
   */
  public Object OriginalObject;
  /**
   * The copy being edited. Once initConnections has run, it is the same instance as
   * ivjbidiAttributesObject1, so combo-box edits land here and OK passes this object on. The field
   * shares its type's name; Java resolves the identifier by context, so new BidiAttributesObject()
   * still names the class.
   */
  public BidiAttributesObject BidiAttributesObject;
  /**
   * The object that the combo boxes are selected from and written into. connPtoP1SetTarget assigns
   * it from BidiAttributesObject.
   */
  private BidiAttributesObject ivjbidiAttributesObject1 = null;
  /**
   * Refers to the most recently created combo model. connEtoM1, M3, M5, M6 and M7 each overwrite
   * it, so after initialize it refers to the model of AttributeComboBox4.
   */
  private javax.swing.DefaultComboBoxModel ivjDefaultComboBoxModelFactory = null;
	// Routes button and combo box events to the matching connection methods.
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener {
    /**
     * The source tests run in order, so for OK, connEtoM17 disposes the dialog first and connEtoC1
     * then passes the value. dispose does not clear fields, so oKButton_ActionPerformed still
     * reads the edited object.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getCancelButton()) 
			connEtoM16(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getOKButton()) 
			connEtoM17(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getOKButton()) 
			connEtoC1(e);
	};
    /**
     * Each combo-box event copies that box's selected index into the matching attribute of
     * ivjbidiAttributesObject1. A selection change fires both a DESELECTED and a SELECTED event,
     * so the write happens twice with the same new index.
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getAttributeComboBox0()) 
			connEtoM18(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getAttributeComboBox1()) 
			connEtoM19(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getAttributeComboBox2()) 
			connEtoM20(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getAttributeComboBox3()) 
			connEtoM21(e);
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getAttributeComboBox4()) 
			connEtoM22(e);
		// Only the true radio button has a listener. Choosing the false button deselects the true
		// one through the ButtonGroup, which fires this event as well.
		if (e.getSource() == BidiAttributesObjectEditorDialog.this.getTrueRadioButton()) 
			connEtoC2(e);
	};
};
	/**
	 * A single listener instance is registered on every button and combo box. Field initializers
	 * run before the constructor bodies call initialize, so it already exists when initConnections
	 * registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Receives the result when OK is pressed. It is null under the no-argument constructor; the
	 * NullPointerException that oKButton_ActionPerformed then raises is swallowed by connEtoC1.
	 */
	private PropertyEditor pe;
	private java.util.Vector actionListeners_;
	private javax.swing.JPanel ivjAttributesPanel = null;
	private ButtonGroup ivjButtonGroup = null;
	private JRadioButton ivjFalseRadioButton = null;
	private JPanel ivjMainPanel = null;
	private JRadioButton ivjTrueRadioButton = null;
	
/**
 * Creates a non-modal dialog with no owner, no original object and no property editor, as used by
 * main. It opens with the false radio button selected and the attribute rows disabled.
 */
public BidiAttributesObjectEditorDialog() {
	super();
	initialize();
}

/**
 * Creates a modal dialog owned by owner. originalObject must be null or a BidiAttributesObject.
 * The original and pe are stored before initialize because initialize reads both of them.
 */
public BidiAttributesObjectEditorDialog(Frame owner, Object originalObject, PropertyEditor pe ) {
	
	super(owner,true);
	setOriginalObject(originalObject);
	setPropertyEditor(pe);
	initialize();
}

public void attributeComboBox0_ItemEvent() {
	System.out.println("hello there");
}

/**
 * connEtoC1:  (OKButton.action.actionPerformed(java.awt.event.ActionEvent) --> BidiAttributesObjectEditorDialog.oKButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		// This runs after connEtoM17 has disposed the dialog. Any exception from the property
		// editor ends in handleException.
		this.oKButton_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoC2:  (TrueRadioButton.item.itemStateChanged(java.awt.event.ItemEvent) --> BidiAttributesObjectEditorDialog.trueRadioButton_ItemStateChanged()V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC2(java.awt.event.ItemEvent arg1) {
	try {
		// This is called on both selection and deselection of the true button, so one handler
		// covers both enabling and disabling.
		this.trueRadioButton_ItemStateChanged();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM1:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeComboBox0.model)
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel connEtoM1() {
	javax.swing.DefaultComboBoxModel ivjConnPtoPv1Aux = null;
	try {
		// connEtoM1, M3, M5, M6 and M7 share one pattern for categories 0..4: build a
		// DefaultComboBoxModel from a fresh array copy of the cached list, record it, then install
		// it on the matching box. Such a model starts with its first entry selected, so the box
		// shows index 0 until connEtoM23..27 run. Category 0 has two entries and goes to
		// AttributeComboBox0 through connEtoM2.
		ivjConnPtoPv1Aux = new javax.swing.DefaultComboBoxModel(getAttributeList(0));
		setDefaultComboBoxModelFactory(ivjConnPtoPv1Aux);
		connEtoM2(ivjConnPtoPv1Aux);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Returns null if any step above threw, because handleException swallows the exception.
	return ivjConnPtoPv1Aux;
}

/**
 * connEtoM10:  (DefaultComboBoxModelFactory.this --> AttributeComboBox4.model)
 */
private void connEtoM10(javax.swing.DefaultComboBoxModel model) {
	try {
		// setModel replaces the model without firing item events, so installing a model does not
		// write index 0 into the attribute object. connEtoM2, M4, M8 and M9 behave the same way
		// for the other boxes.
		getAttributeComboBox4().setModel(model);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM11:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeLabel0.text)
 */
private void connEtoM11() {
	try {
		// Replaces the placeholder text set in getAttributeLabel0 with the localized name of
		// category 0. connEtoM12..15 do the same for rows 1..4.
		getAttributeLabel0().setText(getAttributeCategoryName(0));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM12:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeLabel1.text)
 */
private void connEtoM12() {
	try {
		getAttributeLabel1().setText(getAttributeCategoryName(1));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM13:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeLabel2.text)
 */
private void connEtoM13() {
	try {
		getAttributeLabel2().setText(getAttributeCategoryName(2));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM14:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeLabel3.text)
 */
private void connEtoM14() {
	try {
		getAttributeLabel3().setText(getAttributeCategoryName(3));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM15:  (BidiAttributesObjectEditorDialog.this.initialize() --> AttributeLabel4.text)
 */
private void connEtoM15() {
	try {
		getAttributeLabel4().setText(getAttributeCategoryName(4));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM16:  (CancelButton.action.actionPerformed(java.awt.event.ActionEvent) --> BidiAttributesObjectEditorDialog.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM16(java.awt.event.ActionEvent arg1) {
	try {
		// Cancel only disposes the dialog. initialize copied the original object, so the edits
		// made in the boxes are dropped and the property editor is never called.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM17:  (OKButton.action.actionPerformed(java.awt.event.ActionEvent) --> BidiAttributesObjectEditorDialog.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM17(java.awt.event.ActionEvent arg1) {
	try {
		// The handler tests sources in order, so this disposal happens before connEtoC1 runs.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM18:  (AttributeComboBox0.item.itemStateChanged(java.awt.event.ItemEvent) --> bidiAttributesObject1.typeOfText)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM18(java.awt.event.ItemEvent arg1) {
	try {
		// The stored attribute is the position in the category list, not the displayed string. For
		// box 0 that position is 0 or 1.
		getbidiAttributesObject1().setTypeOfText(getAttributeComboBox0().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM19:  (AttributeComboBox1.item.itemStateChanged(java.awt.event.ItemEvent) --> bidiAttributesObject1.orientation)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM19(java.awt.event.ItemEvent arg1) {
	try {
		// orientation receives 0..3, matching the four entries of category 1. For example,
		// choosing the third entry stores 2.
		getbidiAttributesObject1().setOrientation(getAttributeComboBox1().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM2:  (DefaultComboBoxModelFactory.this --> AttributeComboBox0.model)
 */
private void connEtoM2(javax.swing.DefaultComboBoxModel model) {
	try {
		getAttributeComboBox0().setModel(model);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM20:  (AttributeComboBox2.item.itemStateChanged(java.awt.event.ItemEvent) --> bidiAttributesObject1.symmetricSwapping)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM20(java.awt.event.ItemEvent arg1) {
	try {
		// symmetricSwapping receives 0 or 1, matching the two entries of category 2.
		getbidiAttributesObject1().setSymmetricSwapping(getAttributeComboBox2().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM21:  (AttributeComboBox3.item.itemStateChanged(java.awt.event.ItemEvent) --> bidiAttributesObject1.numeralShapes)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM21(java.awt.event.ItemEvent arg1) {
	try {
		// numeralShapes receives 0..2, matching the three entries of category 3.
		getbidiAttributesObject1().setNumeralShapes(getAttributeComboBox3().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM22:  (AttributeComboBox4.item.itemStateChanged(java.awt.event.ItemEvent) --> bidiAttributesObject1.textShapes)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM22(java.awt.event.ItemEvent arg1) {
	try {
		// textShapes receives 0..5, matching the six entries of category 4.
		getbidiAttributesObject1().setTextShapes(getAttributeComboBox4().getSelectedIndex());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM23:  (bidiAttributesObject1.textShapes --> AttributeComboBox4.selectedIndex)
 */
private void connEtoM23() {
	try {
		if (getbidiAttributesObject1() != null) {
			// This must run after connEtoM7 installs the six-entry model. A value outside -1..5
			// makes setSelectedIndex throw IllegalArgumentException, which is swallowed, so the
			// box keeps its first entry while the object keeps its value. The value -1 clears the
			// selection. Any change of index fires item events, and connEtoM22 writes the same
			// index back, so the round trip leaves the object as it was.
			getAttributeComboBox4().setSelectedIndex(getbidiAttributesObject1().getTextShapes());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM24:  (bidiAttributesObject1.numeralShapes --> AttributeComboBox3.selectedIndex)
 */
private void connEtoM24() {
	try {
		if (getbidiAttributesObject1() != null) {
			// numeralShapes must lie in -1..2. For example, a value of 2 moves the box from index
			// 0 to 2, and connEtoM21 then stores 2 again.
			getAttributeComboBox3().setSelectedIndex(getbidiAttributesObject1().getNumeralShapes());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM25:  (bidiAttributesObject1.symmetricSwapping --> AttributeComboBox2.selectedIndex)
 */
private void connEtoM25() {
	try {
		if (getbidiAttributesObject1() != null) {
			// symmetricSwapping must lie in -1..1 for the two-entry model of box 2.
			getAttributeComboBox2().setSelectedIndex(getbidiAttributesObject1().getSymmetricSwapping());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM26:  (bidiAttributesObject1.orientation --> AttributeComboBox1.selectedIndex)
 */
private void connEtoM26() {
	try {
		if (getbidiAttributesObject1() != null) {
			// orientation must lie in -1..3. A value of 3 selects the fourth entry of category 1
			// and fires item events, and connEtoM19 writes the 3 back.
			getAttributeComboBox1().setSelectedIndex(getbidiAttributesObject1().getOrientation());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM27:  (bidiAttributesObject1.typeOfText --> AttributeComboBox0.selectedIndex)
 */
private void connEtoM27() {
	try {
		if (getbidiAttributesObject1() != null) {
			// typeOfText must lie in -1..1. If the value is 0, the index does not change and no
			// event fires.
			getAttributeComboBox0().setSelectedIndex(getbidiAttributesObject1().getTypeOfText());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM28:  (BidiAttributesObjectEditorDialog.this.initialize() --> ButtonGroup.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM28() {
	try {
		// The two radio buttons join one ButtonGroup here and in connEtoM29, so selecting either
		// button deselects the other. The initial selection is made after the try block in
		// initialize.
		getButtonGroup().add(getFalseRadioButton());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM29:  (BidiAttributesObjectEditorDialog.this.initialize() --> ButtonGroup.add(Ljavax.swing.AbstractButton;)V)
 */
private void connEtoM29() {
	try {
		getButtonGroup().add(getTrueRadioButton());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM3:  (BidiAttributesObjectEditorDialog.this.initialize() --> DefaultComboBoxModelFactory.this)
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel connEtoM3() {
	javax.swing.DefaultComboBoxModel ivjConnPtoPv1Aux = null;
	try {
		ivjConnPtoPv1Aux = new javax.swing.DefaultComboBoxModel(getAttributeList(1));
		setDefaultComboBoxModelFactory(ivjConnPtoPv1Aux);
		connEtoM4(ivjConnPtoPv1Aux);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjConnPtoPv1Aux;
}

/**
 * connEtoM4:  (DefaultComboBoxModelFactory.this --> AttributeComboBox1.model)
 */
private void connEtoM4(javax.swing.DefaultComboBoxModel model) {
	try {
		getAttributeComboBox1().setModel(model);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM5:  (BidiAttributesObjectEditorDialog.this.initialize() --> DefaultComboBoxModelFactory.this)
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel connEtoM5() {
	javax.swing.DefaultComboBoxModel ivjConnPtoPv1Aux = null;
	try {
		ivjConnPtoPv1Aux = new javax.swing.DefaultComboBoxModel(getAttributeList(2));
		setDefaultComboBoxModelFactory(ivjConnPtoPv1Aux);
		connEtoM9(ivjConnPtoPv1Aux);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjConnPtoPv1Aux;
}
/**
 * connEtoM6:  (BidiAttributesObjectEditorDialog.this.initialize() --> DefaultComboBoxModelFactory.this)
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel connEtoM6() {
	javax.swing.DefaultComboBoxModel ivjConnPtoPv1Aux = null;
	try {
		ivjConnPtoPv1Aux = new javax.swing.DefaultComboBoxModel(getAttributeList(3));
		setDefaultComboBoxModelFactory(ivjConnPtoPv1Aux);
		connEtoM8(ivjConnPtoPv1Aux);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjConnPtoPv1Aux;
}

/**
 * connEtoM7:  (BidiAttributesObjectEditorDialog.this.initialize() --> DefaultComboBoxModelFactory.this)
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel connEtoM7() {
	javax.swing.DefaultComboBoxModel ivjConnPtoPv1Aux = null;
	try {
		ivjConnPtoPv1Aux = new javax.swing.DefaultComboBoxModel(getAttributeList(4));
		setDefaultComboBoxModelFactory(ivjConnPtoPv1Aux);
		connEtoM10(ivjConnPtoPv1Aux);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjConnPtoPv1Aux;
}
/**
 * connEtoM8:  (DefaultComboBoxModelFactory.this --> AttributeComboBox3.model)
 */
private void connEtoM8(javax.swing.DefaultComboBoxModel model) {
	try {
		getAttributeComboBox3().setModel(model);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM9:  (DefaultComboBoxModelFactory.this --> AttributeComboBox2.model)
 */
private void connEtoM9(javax.swing.DefaultComboBoxModel model) {
	try {
		getAttributeComboBox2().setModel(model);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connPtoP1SetSource:  (bidiAttributesObject1.this <--> BidiAttributesObjectEditorDialog.bidiAttributesObject)
 */
private void connPtoP1SetSource() {
	/* Set the source from the target */
	try {
		if (getbidiAttributesObject1() != null) {
			// Copies the shared object back to the dialog property. A null target leaves
			// BidiAttributesObject unchanged.
			setBidiAttributesObject(getbidiAttributesObject1());
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connPtoP1SetTarget:  (bidiAttributesObject1.this <--> BidiAttributesObjectEditorDialog.bidiAttributesObject)
 */
private void connPtoP1SetTarget() {
	/* Set the target from the source */
	try {
		// Makes ivjbidiAttributesObject1 the same instance as BidiAttributesObject.
		// setbidiAttributesObject1 then calls connPtoP1SetSource, which assigns the same reference
		// back, so both names keep pointing at one object.
		setbidiAttributesObject1(getBidiAttributesObject());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Gets the attributeCategoryList.
 */
public static String[] getAttributeCategoryList() {
  // The list is built on the first call and reused afterwards. Its five entries are read from
  // RecordResource in row order, so entry i labels combo box i.
  if (AttributeCategoryList == null) {
    AttributeCategoryList = new String[5];
    AttributeCategoryList[0] = RecordResource.instance().getString("RECBDATT");
    AttributeCategoryList[1] = RecordResource.instance().getString("RECBDAO");
    AttributeCategoryList[2] = RecordResource.instance().getString("RECBDASS");
    AttributeCategoryList[3] = RecordResource.instance().getString("RECBDANS");
    AttributeCategoryList[4] = RecordResource.instance().getString("RECBDATS");
  }
  return AttributeCategoryList;
}
/**
 * Gets the attributeCategoryName.
 */
public static String getAttributeCategoryName(int cat) {
  // A cat value outside 0..4 throws ArrayIndexOutOfBoundsException.
  return getAttributeCategoryList()[cat];
}

/**
 * Return the AttributeComboBox0 property value.
 * @return javax.swing.JComboBox
 */
public javax.swing.JComboBox getAttributeComboBox0() {
	// This getter, like the other component getters, creates its component on the first call and
	// returns the same instance afterwards. If construction throws, the exception is swallowed,
	// the field stays null and null is returned.
	if (ivjAttributeComboBox0 == null) {
		try {
			ivjAttributeComboBox0 = new javax.swing.JComboBox();
			ivjAttributeComboBox0.setName("AttributeComboBox0");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeComboBox0;
}
/**
 * Return the AttributeComboBox1 property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getAttributeComboBox1() {
	if (ivjAttributeComboBox1 == null) {
		try {
			ivjAttributeComboBox1 = new javax.swing.JComboBox();
			ivjAttributeComboBox1.setName("AttributeComboBox1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeComboBox1;
}
/**
 * Return the AttributeComboBox2 property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getAttributeComboBox2() {
	if (ivjAttributeComboBox2 == null) {
		try {
			ivjAttributeComboBox2 = new javax.swing.JComboBox();
			ivjAttributeComboBox2.setName("AttributeComboBox2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeComboBox2;
}
/**
 * Return the AttributeComboBox3 property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getAttributeComboBox3() {
	if (ivjAttributeComboBox3 == null) {
		try {
			ivjAttributeComboBox3 = new javax.swing.JComboBox();
			ivjAttributeComboBox3.setName("AttributeComboBox3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeComboBox3;
}
/**
 * Return the AttributeComboBox4 property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getAttributeComboBox4() {
	if (ivjAttributeComboBox4 == null) {
		try {
			ivjAttributeComboBox4 = new javax.swing.JComboBox();
			ivjAttributeComboBox4.setName("AttributeComboBox4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeComboBox4;
}
/**
 * Return the AttributeLabel0 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAttributeLabel0() {
	if (ivjAttributeLabel0 == null) {
		try {
			ivjAttributeLabel0 = new javax.swing.JLabel();
			ivjAttributeLabel0.setName("AttributeLabel0");
			// Placeholder text that connEtoM11 replaces with the localized category name during
			// initialize.
			ivjAttributeLabel0.setText("Attribute0");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeLabel0;
}
/**
 * Return the AttributeLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAttributeLabel1() {
	if (ivjAttributeLabel1 == null) {
		try {
			ivjAttributeLabel1 = new javax.swing.JLabel();
			ivjAttributeLabel1.setName("AttributeLabel1");
			ivjAttributeLabel1.setText("Attribute1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeLabel1;
}
/**
 * Return the AttributeLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAttributeLabel2() {
	if (ivjAttributeLabel2 == null) {
		try {
			ivjAttributeLabel2 = new javax.swing.JLabel();
			ivjAttributeLabel2.setName("AttributeLabel2");
			ivjAttributeLabel2.setText("Attribute2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeLabel2;
}
/**
 * Return the AttributeLabel3 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAttributeLabel3() {
	if (ivjAttributeLabel3 == null) {
		try {
			ivjAttributeLabel3 = new javax.swing.JLabel();
			ivjAttributeLabel3.setName("AttributeLabel3");
			ivjAttributeLabel3.setText("Attribute3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeLabel3;
}
/**
 * Return the AttributeLabel4 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAttributeLabel4() {
	if (ivjAttributeLabel4 == null) {
		try {
			ivjAttributeLabel4 = new javax.swing.JLabel();
			ivjAttributeLabel4.setName("AttributeLabel4");
			ivjAttributeLabel4.setText("Attribute4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributeLabel4;
}
/**
 * Gets the attributeList.
 */
public static String [] getAttributeList(int cat) {
  // The first request for a category builds and caches its Vector, and later requests reuse it.
  if (AttributeList[cat] == null) {
    AttributeList[cat] = getAttributeStringValuesVector(cat);
  }
  // Each call returns a new array. For example, getAttributeList(1) yields a new four-element
  // String array, so every combo model owns its own array and the cached Vector is never handed
  // out.
  String [] tmpA = new String[AttributeList[cat].size()];
  AttributeList[cat].copyInto(tmpA);
  return tmpA;
}
/**
 * Return the AttributesPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getAttributesPanel() {
	if (ivjAttributesPanel == null) {
		try {
			ivjAttributesPanel = new javax.swing.JPanel();
			ivjAttributesPanel.setName("AttributesPanel");
			ivjAttributesPanel.setLayout(new java.awt.GridBagLayout());
			// Rows 0..4 each hold label i in column 0 and combo box i in column 1. Only the combo
			// boxes have weightx 1.0, so all extra width goes to them.
			java.awt.GridBagConstraints constraintsAttributeLabel0 = new java.awt.GridBagConstraints();
			constraintsAttributeLabel0.gridx = 0; constraintsAttributeLabel0.gridy = 0;
			constraintsAttributeLabel0.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeLabel0.anchor = java.awt.GridBagConstraints.WEST;
			constraintsAttributeLabel0.insets = new java.awt.Insets(4, 4, 4, 4);
			// getAttributesPanel() returns the instance assigned at the top of this block. The
			// field must be set before these adds, or the nested call would recurse.
			getAttributesPanel().add(getAttributeLabel0(), constraintsAttributeLabel0);

			java.awt.GridBagConstraints constraintsAttributeLabel1 = new java.awt.GridBagConstraints();
			constraintsAttributeLabel1.gridx = 0; constraintsAttributeLabel1.gridy = 1;
			constraintsAttributeLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeLabel1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsAttributeLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeLabel1(), constraintsAttributeLabel1);

			java.awt.GridBagConstraints constraintsAttributeLabel2 = new java.awt.GridBagConstraints();
			constraintsAttributeLabel2.gridx = 0; constraintsAttributeLabel2.gridy = 2;
			constraintsAttributeLabel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeLabel2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsAttributeLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeLabel2(), constraintsAttributeLabel2);

			java.awt.GridBagConstraints constraintsAttributeLabel3 = new java.awt.GridBagConstraints();
			constraintsAttributeLabel3.gridx = 0; constraintsAttributeLabel3.gridy = 3;
			constraintsAttributeLabel3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeLabel3.anchor = java.awt.GridBagConstraints.WEST;
			constraintsAttributeLabel3.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeLabel3(), constraintsAttributeLabel3);

			java.awt.GridBagConstraints constraintsAttributeLabel4 = new java.awt.GridBagConstraints();
			constraintsAttributeLabel4.gridx = 0; constraintsAttributeLabel4.gridy = 4;
			constraintsAttributeLabel4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeLabel4.anchor = java.awt.GridBagConstraints.WEST;
			constraintsAttributeLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeLabel4(), constraintsAttributeLabel4);

			java.awt.GridBagConstraints constraintsAttributeComboBox1 = new java.awt.GridBagConstraints();
			constraintsAttributeComboBox1.gridx = 1; constraintsAttributeComboBox1.gridy = 1;
			constraintsAttributeComboBox1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeComboBox1.weightx = 1.0;
			constraintsAttributeComboBox1.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeComboBox1(), constraintsAttributeComboBox1);

			java.awt.GridBagConstraints constraintsAttributeComboBox2 = new java.awt.GridBagConstraints();
			constraintsAttributeComboBox2.gridx = 1; constraintsAttributeComboBox2.gridy = 2;
			constraintsAttributeComboBox2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeComboBox2.weightx = 1.0;
			constraintsAttributeComboBox2.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeComboBox2(), constraintsAttributeComboBox2);

			java.awt.GridBagConstraints constraintsAttributeComboBox3 = new java.awt.GridBagConstraints();
			constraintsAttributeComboBox3.gridx = 1; constraintsAttributeComboBox3.gridy = 3;
			constraintsAttributeComboBox3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeComboBox3.weightx = 1.0;
			constraintsAttributeComboBox3.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeComboBox3(), constraintsAttributeComboBox3);

			java.awt.GridBagConstraints constraintsAttributeComboBox4 = new java.awt.GridBagConstraints();
			constraintsAttributeComboBox4.gridx = 1; constraintsAttributeComboBox4.gridy = 4;
			constraintsAttributeComboBox4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeComboBox4.weightx = 1.0;
			constraintsAttributeComboBox4.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeComboBox4(), constraintsAttributeComboBox4);

			java.awt.GridBagConstraints constraintsAttributeComboBox0 = new java.awt.GridBagConstraints();
			constraintsAttributeComboBox0.gridx = 1; constraintsAttributeComboBox0.gridy = 0;
			constraintsAttributeComboBox0.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributeComboBox0.weightx = 1.0;
			constraintsAttributeComboBox0.insets = new java.awt.Insets(4, 4, 4, 4);
			getAttributesPanel().add(getAttributeComboBox0(), constraintsAttributeComboBox0);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAttributesPanel;
}
/**
 * Gets the attributeStringValuesVector.
 */
private static Vector getAttributeStringValuesVector(int cat) {
  // Returns a category's localized choices in index order: 2 for category 0, 4 for 1, 2 for 2, 3
  // for 3 and 6 for 4. The position in this Vector is the integer stored in the attribute object,
  // so reordering these lines changes what stored values mean. Any other category yields an empty
  // Vector.
  Vector tmpVector = new Vector();
  if (cat == 0) {
    tmpVector.addElement(RecordResource.instance().getString("RECBDATTI"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATTV"));
    return tmpVector;
  }
  if (cat == 1) {
    tmpVector.addElement(RecordResource.instance().getString("RECBDAOL"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDAOR"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDAOCL"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDAOCR"));
    return tmpVector;
  }
  if (cat == 2) {
    tmpVector.addElement(RecordResource.instance().getString("RECBDASSY"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDASSN"));
    return tmpVector;
  }
  if (cat == 3) {
    tmpVector.addElement(RecordResource.instance().getString("RECBDANSNO"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDANSNA"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDANSC"));
    return tmpVector;
  }
  if (cat == 4) {
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSN"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSS"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSIN"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSM"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSF"));
    tmpVector.addElement(RecordResource.instance().getString("RECBDATSIS"));
    return tmpVector;
  }
  return tmpVector;
}
/**
 * Gets the bidiAttributesObject property (com.ibm.record.BidiAttributesObject) value.
 * @return The bidiAttributesObject property value.
 * @see #setBidiAttributesObject
 */
public BidiAttributesObject getBidiAttributesObject() {
  return BidiAttributesObject;
}
/**
 * Return the bidiAttributesObject1 property value.
 * @return com.ibm.record.BidiAttributesObject
 */
private BidiAttributesObject getbidiAttributesObject1() {
	return ivjbidiAttributesObject1;
}
/**
 * Return the BottomPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getBottomPanel() {
	if (ivjBottomPanel == null) {
		try {
			ivjBottomPanel = new javax.swing.JPanel();
			ivjBottomPanel.setName("BottomPanel");
			ivjBottomPanel.setLayout(new java.awt.GridBagLayout());
			// A single cell with weights of 1.0 and no fill keeps the button panel at its
			// preferred size, centred in the bottom strip.
			java.awt.GridBagConstraints constraintsButtonPanel = new java.awt.GridBagConstraints();
			constraintsButtonPanel.gridx = 0; constraintsButtonPanel.gridy = 0;
			constraintsButtonPanel.weightx = 1.0;
			constraintsButtonPanel.weighty = 1.0;
			constraintsButtonPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getBottomPanel().add(getButtonPanel(), constraintsButtonPanel);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottomPanel;
}
/**
 * Return the ButtonGroup property value.
 * @return javax.swing.ButtonGroup
 */
private ButtonGroup getButtonGroup() {
	if (ivjButtonGroup == null) {
		try {
			ivjButtonGroup = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup;
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new javax.swing.JPanel();
			ivjButtonPanel.setName("ButtonPanel");
			// A default GridLayout places both buttons in one row of equal-width cells, OK left of
			// Cancel. GridLayout ignores the name strings passed as constraints.
			ivjButtonPanel.setLayout(new java.awt.GridLayout());
			getButtonPanel().add(getOKButton(), getOKButton().getName());
			getButtonPanel().add(getCancelButton(), getCancelButton().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the CancelButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new javax.swing.JButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");

			// The localized text immediately replaces the literal set just above. The same applies
			// to the OK button and both radio buttons.
			ivjCancelButton.setText(RecordResource.instance().getString("RECPVSECANCEL"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the DefaultComboBoxModelFactory property value.
 * @return javax.swing.DefaultComboBoxModel
 */
private javax.swing.DefaultComboBoxModel getDefaultComboBoxModelFactory() {
	return ivjDefaultComboBoxModelFactory;
}
/**
 * Return the FalseRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getFalseRadioButton() {
	if (ivjFalseRadioButton == null) {
		try {
			ivjFalseRadioButton = new javax.swing.JRadioButton();
			ivjFalseRadioButton.setName("FalseRadioButton");
			ivjFalseRadioButton.setText("Field is not Bi-Directional");
			ivjFalseRadioButton.setText(RecordResource.instance().getString("RECBDFALSE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFalseRadioButton;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new java.awt.BorderLayout());
			// The buttons sit in the South region, and the radio buttons with the attribute rows
			// fill the Center.
			getJDialogContentPane().add(getBottomPanel(), "South");
			getJDialogContentPane().add(getMainPanel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the MainPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getMainPanel() {
	if (ivjMainPanel == null) {
		try {
			ivjMainPanel = new javax.swing.JPanel();
			ivjMainPanel.setName("MainPanel");
			ivjMainPanel.setLayout(new java.awt.GridBagLayout());
			// Row 0 holds the false button, row 1 the true button and row 2 the attribute grid,
			// which is indented by an 18-pixel left inset. With weighty 1.0 and a NORTH anchor,
			// spare height goes below the grid.
			java.awt.GridBagConstraints constraintsFalseRadioButton = new java.awt.GridBagConstraints();
			constraintsFalseRadioButton.gridx = 0; constraintsFalseRadioButton.gridy = 0;
			constraintsFalseRadioButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsFalseRadioButton.anchor = java.awt.GridBagConstraints.WEST;
			constraintsFalseRadioButton.insets = new java.awt.Insets(10, 4, 4, 4);
			getMainPanel().add(getFalseRadioButton(), constraintsFalseRadioButton);

			java.awt.GridBagConstraints constraintsTrueRadioButton = new java.awt.GridBagConstraints();
			constraintsTrueRadioButton.gridx = 0; constraintsTrueRadioButton.gridy = 1;
			constraintsTrueRadioButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTrueRadioButton.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTrueRadioButton.insets = new java.awt.Insets(4, 4, 0, 4);
			getMainPanel().add(getTrueRadioButton(), constraintsTrueRadioButton);

			java.awt.GridBagConstraints constraintsAttributesPanel = new java.awt.GridBagConstraints();
			constraintsAttributesPanel.gridx = 0; constraintsAttributesPanel.gridy = 2;
			constraintsAttributesPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAttributesPanel.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsAttributesPanel.weightx = 1.0;
			constraintsAttributesPanel.weighty = 1.0;
			constraintsAttributesPanel.insets = new java.awt.Insets(0, 18, 4, 4);
			getMainPanel().add(getAttributesPanel(), constraintsAttributesPanel);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMainPanel;
}
/**
 * Return the OKButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOKButton() {
	if (ivjOKButton == null) {
		try {
			ivjOKButton = new javax.swing.JButton();
			ivjOKButton.setName("OKButton");
			ivjOKButton.setText("OK");

			ivjOKButton.setText(RecordResource.instance().getString("RECPVSEOK"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOKButton;
}
/**
 * Gets the originalObject.
 */
private Object getOriginalObject() {
  return OriginalObject;
}
/**
 * Gets the pe.
 */
private PropertyEditor getPropertyEditor() {
  return pe;
}
/**
 * Return the TrueRadioButton property value.
 * @return javax.swing.JRadioButton
 */
private JRadioButton getTrueRadioButton() {
	if (ivjTrueRadioButton == null) {
		try {
			ivjTrueRadioButton = new javax.swing.JRadioButton();
			ivjTrueRadioButton.setName("TrueRadioButton");
			ivjTrueRadioButton.setText("Set Bi-Directional Attributes:");
			ivjTrueRadioButton.setText(RecordResource.instance().getString("RECBDTRUE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTrueRadioButton;
}
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) {
}
/**
 * Registers the event handler with the buttons and combo boxes.
 */
private void initConnections() throws java.lang.Exception {
	// Listeners are attached before initialize fills and selects the combo boxes, so the
	// selections made by connEtoM23..27 and the radio selection at the end of initialize pass
	// through the handlers.
	getCancelButton().addActionListener(ivjEventHandler);
	getOKButton().addActionListener(ivjEventHandler);
	getAttributeComboBox0().addItemListener(ivjEventHandler);
	getAttributeComboBox1().addItemListener(ivjEventHandler);
	getAttributeComboBox2().addItemListener(ivjEventHandler);
	getAttributeComboBox3().addItemListener(ivjEventHandler);
	getAttributeComboBox4().addItemListener(ivjEventHandler);
	getTrueRadioButton().addItemListener(ivjEventHandler);
	// This must run here, before connEtoM23..27, because those methods read
	// ivjbidiAttributesObject1 and skip their box while it is null.
	connPtoP1SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		// Edits go to a fresh object: a default-constructed one when there is no original,
		// otherwise a field-by-field copy, so Cancel leaves the original untouched. A non-null
		// original that is not a BidiAttributesObject throws ClassCastException. The catch below
		// swallows it, and every setup step after the cast is skipped.
		if (getOriginalObject() == null) {
			setBidiAttributesObject(new BidiAttributesObject()); 
		} else {
			BidiAttributesObject bao = (BidiAttributesObject)getOriginalObject();
			setBidiAttributesObject(new BidiAttributesObject(bao.getTypeOfText(),
									 bao.getOrientation(),bao.getSymmetricSwapping(),
									 bao.getNumeralShapes(),bao.getTextShapes()));
		}
		setTitle(RecordResource.instance().getString("RECBDDTITLE"));
		setName("BidiAttributesObjectEditorDialog");
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(295, 275);
		setContentPane(getJDialogContentPane());
		initConnections();
		// Order matters here. The models from connEtoM1..M7 must be in place before the index
		// selections in connEtoM23..27, because selecting a non-negative index in an empty box
		// throws. The labels (M11..15) and the ButtonGroup (M28, M29) do not depend on that order.
		connEtoM1();
		connEtoM3();
		connEtoM5();
		connEtoM6();
		connEtoM7();
		connEtoM11();
		connEtoM12();
		connEtoM13();
		connEtoM14();
		connEtoM15();
		connEtoM23();
		connEtoM24();
		connEtoM25();
		connEtoM26();
		connEtoM27();
		connEtoM28();
		connEtoM29();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// This runs even when the setup above failed. With no original, the rows are disabled
	// explicitly, because the true button stays unselected, fires no item event and never reaches
	// trueRadioButton_ItemStateChanged. With an original, selecting true fires its item event,
	// which enables the rows.
	if (getOriginalObject() == null) {
		getFalseRadioButton().setSelected(true);
		getTrueRadioButton().setSelected(false);
		setAttributesPanelEnabled(false);
	} else {
		getFalseRadioButton().setSelected(false);
		getTrueRadioButton().setSelected(true);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	// Runs the ownerless, non-modal dialog on its own, and closing the window ends the JVM. There
	// is no property editor, so OK disposes the dialog and the following call on the null editor
	// throws, which connEtoC1 swallows.
	try {
		BidiAttributesObjectEditorDialog aBidiAttributesObjectEditorDialog;
		aBidiAttributesObjectEditorDialog = new BidiAttributesObjectEditorDialog();
		aBidiAttributesObjectEditorDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		aBidiAttributesObjectEditorDialog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Passes the edited value, or null when the field is not bi-directional, to the property editor.
 */
public void oKButton_ActionPerformed() {
  // A null value marks a field without bi-directional attributes. Otherwise the editor receives
  // the edited object itself, the same reference the combo boxes write into.
  if (getFalseRadioButton().isSelected()) {
    getPropertyEditor().setValue(null);
  } else {
    getPropertyEditor().setValue(getBidiAttributesObject());
  }
}
/**
 * Enables or disables all attribute labels and combo boxes.
 */
private void setAttributesPanelEnabled(boolean doIt) {
  // Only the labels and combo boxes change; the object's attribute values are kept. Switching to
  // false and back therefore shows the same selections, and the values are just not passed on
  // while false is selected.
  getAttributeLabel0().setEnabled(doIt);
  getAttributeLabel1().setEnabled(doIt);
  getAttributeLabel2().setEnabled(doIt);
  getAttributeLabel3().setEnabled(doIt);
  getAttributeLabel4().setEnabled(doIt);
  getAttributeComboBox0().setEnabled(doIt);
  getAttributeComboBox1().setEnabled(doIt);
  getAttributeComboBox2().setEnabled(doIt);
  getAttributeComboBox3().setEnabled(doIt);
  getAttributeComboBox4().setEnabled(doIt);
}
/**
 * Sets the bidiAttributesObject property (com.ibm.record.BidiAttributesObject) value.
 * @param bidiAttributesObject The new value for the property.
 * @see #getBidiAttributesObject
 */
public void setBidiAttributesObject(BidiAttributesObject bidiAttributesObject) {
  // Replaces only this reference and updates neither ivjbidiAttributesObject1 nor the combo boxes.
  // Called after initialize, it leaves the boxes writing into the earlier object, while OK would
  // pass this new one.
  BidiAttributesObject = bidiAttributesObject;
}
/**
 * Set the bidiAttributesObject1 to a new value.
 * @param newValue com.ibm.record.BidiAttributesObject
 */
private void setbidiAttributesObject1(BidiAttributesObject newValue) {
	// The identity check skips the update when the same object is set again. A null newValue is
	// stored, but connPtoP1SetSource then leaves BidiAttributesObject unchanged.
	if (ivjbidiAttributesObject1 != newValue) {
		try {
			getbidiAttributesObject1();
			ivjbidiAttributesObject1 = newValue;

			// Propagates the new object back to the BidiAttributesObject property so that both
			// fields refer to it.
			connPtoP1SetSource();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Set the DefaultComboBoxModelFactory to a new value.
 * @param newValue javax.swing.DefaultComboBoxModel
 */
private void setDefaultComboBoxModelFactory(javax.swing.DefaultComboBoxModel newValue) {
	if (ivjDefaultComboBoxModelFactory != newValue) {
		try {
			ivjDefaultComboBoxModelFactory = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the originalObject.
 */
private void setOriginalObject(BidiAttributesObject oO) {
  // The constructor passes a value declared as Object, so Java picks the Object overload. This
  // overload applies only to calls whose argument has the static type BidiAttributesObject.
  OriginalObject = oO;
}
/**
 * Sets the originalObject.
 */
private void setOriginalObject(Object oO) {
  OriginalObject = oO;
}
/**
 * Sets the pe.
 */
private void setPropertyEditor(PropertyEditor p) {
  pe = p;
}
/**
 * Enables the attribute controls only while the true radio button is selected.
 */
public void trueRadioButton_ItemStateChanged() {
  // Reads the button's current state rather than the event, so the same call handles both the
  // select and deselect events that the true button fires.
  setAttributesPanelEnabled(getTrueRadioButton().isSelected());
}
}
