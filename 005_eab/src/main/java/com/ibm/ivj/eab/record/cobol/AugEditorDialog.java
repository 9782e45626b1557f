/*
 * A modal dialog for editing a COBOL aug string: the user picks one clause from a combo box and
 * may tick an align check box. The constructor preselects both controls from the current aug of
 * the CobolType it is given. Pressing OK builds "clause" or "clause:align" and tests it on a
 * scratch CobolType. A failed test shows the error and keeps the dialog open; a passing one is
 * written to the property editor and the dialog closes. convertToAug translates each clause
 * between its combo box form and its stored form, and AugEditor uses it too.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Only Cancel notifies the listeners registered through addActionListener; a successful OK reports
 * its result only through pe_.setValue.
 */
class AugEditorDialog extends javax.swing.JDialog implements java.awt.event.ActionListener {
    private static String copyrights = "(c) Copyright Acme Corporation 1998.";
	private String aug_;
	private IAnyType type_;

	private PropertyEditor pe_ = null;

	private Vector actionListeners_ = new Vector();

	private AugComboBox augComboBox;
	private JCheckBox alignCheckBox;

	private JButton ok_;
	private JButton cancel_;

	private MultiLineLabel errorLabel;
	// Frame for components
	private JPanel superContentPane;
	private JPanel errorPanel;
	
	// Layout objects
	private TitledBorder border1;
	private GridBagLayout fLayout;
	private GridBagConstraints fConstraints;

/**
 * The combo box clears the error state as soon as the user presses a key or a mouse button on it,
 * so a red box never outlives the next edit attempt.
 */
static class AugComboBox extends JComboBox implements MouseListener, KeyListener {
	private AugEditorDialog dialog;
	
	/**
	 * The field is set from the second dialog argument; the first argument is not stored.
	 */
	public AugComboBox(AugEditorDialog aDialog, AugEditorDialog dialog, Object[] items) {		
		super(items);		
		this.dialog = dialog;
		addMouseListener(this);
		addKeyListener(this);
	}
	
	/**
	 * Clear error state if it exists.
	 */
	public void clearError() {
		// A red background is the error marker set by actionPerformed when an aug fails; resetting
		// it also empties the dialog's error text.
		if (getBackground()==Color.red) {
			setBackground(Color.white);
			repaint();
			dialog.clearErrorLabel();
		}
	}
	
	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent e){
		clearError();
	}
	public void keyReleased(KeyEvent e){}
	public void mouseClicked(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e){
		clearError();
	}
	public void mouseReleased(MouseEvent e){}
}
/**
 * A read-only, wrapping text area made to look like a label. It is disabled so it takes no input,
 * and its disabled and selected text colours are set to the normal foreground so the text does not
 * look greyed or highlighted.
 */
static class MultiLineLabel extends JTextArea {

	public MultiLineLabel(AugEditorDialog aDialog, Container owner, String text) {		
		super(text);		
		setLineWrap(true);
		setWrapStyleWord(true);
		setEditable(false);
		setEnabled(false);	
		setBackground(owner.getBackground());
		setDisabledTextColor(getForeground());
		setSelectionColor(owner.getBackground());
		setSelectedTextColor(getForeground());
		setFont(owner.getFont());			
	}
}
/**
 * Create the modal dialog for editing an aug.
 * @param parent javax.swing.JFrame
 * @param type java.lang.Object
 * @param aug java.lang.String
 * @param pe java.beans.PropertyEditor
 */
protected AugEditorDialog(javax.swing.JFrame parent, Object type, String aug, PropertyEditor pe) {

	super(parent, true);

	pe_ = pe;
	// A type that is not an IAnyType fails this cast, while null passes and skips the preselection
	// below.
	type_ = (IAnyType) type;
	aug_ = aug;

	// The same layout and constraint objects serve both picPanel and contentPane. GridBagLayout
	// copies the constraints on each setConstraints call, so addToCell can reuse fConstraints;
	// anchor, fill and insets set here apply to every cell.
	fLayout = new GridBagLayout();
	fConstraints = new GridBagConstraints();
	fConstraints.anchor    = GridBagConstraints.NORTHWEST;
	fConstraints.fill      = GridBagConstraints.BOTH;
	fConstraints.insets = new java.awt.Insets(2,2,2,2); // defaults

	superContentPane = (JPanel) super.getContentPane();
	// A single-column grid lets the one inner panel fill the whole dialog.
	superContentPane.setLayout(new java.awt.GridLayout(0,1));
	
	JPanel contentPane = new JPanel();
	superContentPane.add(contentPane);
	contentPane.setLayout(fLayout);

	JPanel picPanel = new JPanel();
	border1 = new javax.swing.border.TitledBorder(
		new javax.swing.border.EtchedBorder(), 
		CobolRecordToolResource.instance().getString("AUGE0021"));
	picPanel.setLayout(fLayout);
	picPanel.setBorder(border1);
	
	// ComboBox
	augComboBox = new AugComboBox(this, this, getTags());
	augComboBox.setMaximumRowCount(5);

	// CheckBox
	alignCheckBox = new JCheckBox(CobolRecordToolResource.instance().getString("AUGE0022"));
	
	// SELECT ITEM
	if (type_ != null) {

		// The stored aug is passed through convertToAug to get the combo box form. An unknown
		// clause in it makes the constructor throw IllegalArgumentException.
		String pic = convertToAug(((CobolType) type_).getAug());

		// The first token selects the combo box entry, and the second, if it equals the AUGE0020
		// text, ticks the align box; further tokens are ignored.
		StringTokenizer st = new StringTokenizer(pic, ":");
		if (st.hasMoreTokens())
			augComboBox.setSelectedItem(st.nextToken());
		// If the first token matches no entry, the AUGE0000 entry is used instead.
		if (augComboBox.getSelectedIndex() == -1)
			augComboBox.setSelectedItem(CobolRecordToolResource.instance().getString("AUGE0000"));
			
		if (st.hasMoreTokens()) {
			if (st.nextToken().equals(CobolRecordToolResource.instance().getString("AUGE0020")))
				alignCheckBox.setSelected(true);
		}
	}
	int row = 1;
	// Only the combo box has horizontal weight 1, so it takes any extra width. A grid width of 0
	// is GridBagConstraints.REMAINDER, which ends the row.
	addToCell(picPanel,augComboBox,	2,row++,0,1,1,0);
	addToCell(picPanel,alignCheckBox,	2,row++,  0,1,0,0);

	// Buttons	
	JPanel p = new JPanel();
	p.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 5));

	ok_ = new JButton(CobolRecordToolResource.instance().getString("CTIV0004"));
	ok_.addActionListener(this);
	cancel_ = new JButton(CobolRecordToolResource.instance().getString("CTIV0005"));
	cancel_.addActionListener(this);
	p.add(ok_);
	p.add(cancel_);
	
	// Error state label
	errorLabel = new MultiLineLabel(this, contentPane, "");
		
	row = 1;
	// Within contentPane the rows run from top to bottom as: the titled clause panel, the
	// OK/Cancel button row, and the error text.
	addToCell(contentPane,picPanel, 	1,row++,10,1,1,0);
	addToCell(contentPane,p,	1,row++,0,1,0,0);
	addToCell(contentPane,errorLabel,            1,row++,0,1,0,0);
}
/**
 * Process button bushed
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	Object o = e.getSource();

	if (o == ok_) {
		String aug = null;
		String pic = null;
		// For example, if the selected entry equals the AUGE0005 text and align is ticked, aug
		// becomes the AUGE0004 text, then ":", then the AUGE0020 text.
		pic = convertToAug((String) augComboBox.getSelectedItem());		
		// Align attribute
		if (alignCheckBox.isSelected())
			aug = pic + ":" + CobolRecordToolResource.instance().getString("AUGE0020");
		else
			aug = pic;
		
		// Any type_ that is not a CobolType, null included, stops OK with IllegalArgumentException
		// before anything is validated.
		if(!(type_ instanceof CobolType))
			throw new IllegalArgumentException(); 
 	 		
		// The aug is tested on a fresh CobolType carrying the same pic, so a rejected value never
		// touches type_ itself. The pic is set first so that setAug runs against it.
		CobolType testType = new CobolType();
		try {
			testType.setPic(((CobolType) type_).getPic());
			testType.setAug(aug);
		} catch(com.ibm.record.RecordException ce){
			// The RecordException message is shown and the combo box turns red. The method returns
			// without closing, so the user can pick again.
			errorLabel.setText(ce.getMessage());
			errorLabel.setSize(errorLabel.getPreferredSize());
			errorLabel.repaint();
			augComboBox.setBackground(Color.red);
			augComboBox.repaint();
			return;				
		}	

		if (augComboBox.getBackground()==Color.red) {
			augComboBox.setBackground(Color.white);
			augComboBox.repaint();
		}
		
		// The accepted aug goes to the property editor. The launcher reads it back through
		// getAsText once the modal dialog has closed.
		pe_.setValue(aug);
		setVisible(false);
		dispose();
	} else
		if (o == cancel_) {
			// The event carries this dialog as its source and the Cancel button's command, so the
			// launcher's own handler does not treat it as a button push.
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
			setVisible(false);
			dispose();
		}
}
/**
 * Method to support listener events.
 */
public void addActionListener(ActionListener l) {
	// A listener that is already registered is not added again, so each fire notifies it only
	// once.
	if (!actionListeners_.contains(l))
		actionListeners_.addElement(l);
}
/**
 * Add a component to the panel at the given grid cell.
 */
protected void addToCell(JPanel pane,Component theComponent,int x,int y, int cw,int ch, int wx, int wy) {
	
	// Cell position (x, y), span (cw, ch) and weights (wx, wy) are written to the shared
	// constraints before they are copied to the component.
	fConstraints.gridx = x;
	fConstraints.gridy = y;	
	fConstraints.gridwidth = cw;
	fConstraints.gridheight = ch;
	fConstraints.weightx = wx;
	fConstraints.weighty = wy;
	fLayout.setConstraints(theComponent,fConstraints);
	pane.add(theComponent);

}
protected void clearErrorLabel() {
	
	errorLabel.setText("");
}
/**
 * Create an aug from the string received from the combobox.
 *
 * @return String
 */
 protected static String convertToAug(String s) throws IllegalArgumentException {
 		
		// Each ":"-separated clause is mapped on its own. An empty input gives "", and a clause
		// that matches no known text throws IllegalArgumentException.
		StringTokenizer st = new StringTokenizer(s, ":");

		String aug = "";
		String clause;
		
		while (st.hasMoreTokens()) {

			clause = st.nextToken();
			
			if (! aug.equals(""))
				aug = aug + ":";
			
			// The AUGE0000 and AUGE0020 texts map to themselves. The AUGE0001, AUGE0019 and
			// AUGE0009 texts all map to AUGE0001. The remaining keys map in pairs in both
			// directions, such as 0002 and 0003, and 0011 and 0012; AUGE0010 is a second source
			// for AUGE0006.
			if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0000"))) {
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0000");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0001")) || 
				            clause.equals(CobolRecordToolResource.instance().getString("AUGE0019")) || 
				            clause.equals(CobolRecordToolResource.instance().getString("AUGE0009"))) {
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0001");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0003"))) {
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0002");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0005"))) {
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0004");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0007")) || 
						clause.equals(CobolRecordToolResource.instance().getString("AUGE0010"))) {
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0006");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0011"))) { 
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0012");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0013"))) { 
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0014");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0015"))) { 
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0016");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0017"))) { 
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0018");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0020"))) {
				aug = aug + CobolRecordToolResource.instance().getString("AUGE0020");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0002"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0003");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0004"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0005");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0006"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0007");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0012"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0011");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0014"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0013");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0016"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0015");
			} else if (clause.equals(CobolRecordToolResource.instance().getString("AUGE0018"))) { 
						aug = aug + CobolRecordToolResource.instance().getString("AUGE0017");
			} else {
				throw new IllegalArgumentException();
			}
		}		
		return aug;
	}
/**
 * Method to support listener events.
 */
protected void fireActionPerformed(ActionEvent event) {
	// Listeners are called in the order they were registered.
	Enumeration en = actionListeners_.elements();

	while (en.hasMoreElements())
		((ActionListener) en.nextElement()).actionPerformed(event);
}
/**
 * Get the aug value
 *
 * @return Object
 */
public Object getPropertyValue() {
	return aug_;
}
/**
 * Get tags for combo box
 * 
 * @return String[] 
 */
protected String[] getTags() {
	
	// These are the clause texts the user can choose, in display order. The align clause,
	// AUGE0020, is not listed because the check box supplies it.
	return new String[] {
				CobolRecordToolResource.instance().getString("AUGE0000"), 
				CobolRecordToolResource.instance().getString("AUGE0019"),
				CobolRecordToolResource.instance().getString("AUGE0001"), 
				CobolRecordToolResource.instance().getString("AUGE0003"),
				CobolRecordToolResource.instance().getString("AUGE0005"),
				CobolRecordToolResource.instance().getString("AUGE0007"),
				CobolRecordToolResource.instance().getString("AUGE0009"),
				CobolRecordToolResource.instance().getString("AUGE0010"),
				CobolRecordToolResource.instance().getString("AUGE0011"),
				CobolRecordToolResource.instance().getString("AUGE0013"),
				CobolRecordToolResource.instance().getString("AUGE0015"),
				CobolRecordToolResource.instance().getString("AUGE0017")
				};
}
/**
 * Method to support listener events.
 */
public void removeActionListener(ActionListener l) {
	actionListeners_.removeElement(l);
}
/**
 * Set the size for this dialog.
 */
protected void setProperSize() {

	// Called after pack. The width is the larger of the titled border's minimum width and the
	// packed width, plus 30 pixels; the height gains 50 pixels, which leaves room for error text.
	setSize(Math.max(border1.getMinimumSize(this).width,getSize().width) + 30, getSize().height + 50);

	errorLabel.setRows(3);	
}
/**
 * Set the aug value
 *
 * @param java.lang.Object
 */
public void setPropertyValue(Object aug) {
	// Values that are not Strings, null included, leave aug_ unchanged.
	if (aug instanceof String)
		aug_ = (String) aug;
}
}
