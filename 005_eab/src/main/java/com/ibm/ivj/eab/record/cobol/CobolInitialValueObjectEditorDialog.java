/*
 * Builds a modal dialog in which the user gives a COBOL field either a literal initial value or a
 * figurative value, and writes the choice back through a PropertyEditor. The constructor reads the
 * current CobolInitialValueObject and decides from the field type whether the field is numeric. It
 * then enables only the one of three radio choices that matches the stored value: initial text,
 * free figurative text, or a combo box of figurative words. On OK, actionPerformed validates
 * through CobolInitialValueObjectEditorLogic and either sets a new value object on the editor or
 * paints the chosen control red and shows the message. A red background is the shared error marker
 * that the radio handlers and InitialValueTextField test before clearing the message.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Displays CTIV window for user to enter either initial value or figurative
 * value.
 */
class CobolInitialValueObjectEditorDialog extends JDialog
implements ActionListener {
	private static String copyrights = "(c) Copyright Example Vendor 1998.";

	/**
	 * Holds the value the dialog opened with; its initialValue_ and figurativeValue_ fields choose
	 * the starting radio button and text.
	 */
	private CobolInitialValueObject initialValue = null; //model
	/**
	 * Stays false when no type is given; when true, the combo box offers only the zero word.
	 */
	private boolean numeric = false; //is type numeric
	/**
	 * Receives the result on OK: a new value object, or null when the initial value is left empty.
	 */
	private PropertyEditor pe_ = null; //property editor for model
	private IAnyType type_; //type of CobolField	
	private Object value_; //model
	/**
	 * Listeners are told of OK and Cancel before the dialog closes; duplicates are refused on add.
	 */
	private Vector actionListeners_; //listens to button clicking
	private JComboBox figValueComboBox;
	private JTextField figValueTextField;
	private JRadioButton figValueTextFieldButton;
	private JRadioButton figValueComboBoxButton;
	private InitialValueTextField initialValueTextField;
	private JRadioButton initialValueButton;
	private ButtonGroup bg;
	private JButton okButton;
	private JButton cancelButton;
	private MultiLineLabel errorLabel;
	private JPanel superContentPane;
	private TitledBorder border1;
	private TitledBorder border2;
	private TitledBorder border3;
	// Layout stuff
	private GridBagLayout fLayout;
	private GridBagConstraints fConstraints;
	/**
	 * Column count given to both text fields, so the two rows line up in width.
	 */
	private int textFieldLength = 18;

	//message resources
	private final static String ZERO =
		CobolRecordToolResource.instance().getString("CTIV0008");
	/**
	 * These localized words are both the combo box items and the keys for converting to and from
	 * the single-character literals "0", "\"", "'" and " ".
	 */
	private final static String QUOTE =
		CobolRecordToolResource.instance().getString("CTIV0009");
	private final static String SQUOTE =
		CobolRecordToolResource.instance().getString("CTIV0010");
	private final static String SPACE =
		CobolRecordToolResource.instance().getString("CTIV0011");

	/**
	 * CobolInitialValueObjectEditorDialog constructor.
	 * Constructs the CobolInitialValueObjectEditorDialog for the given CobolField.
	 * @param	frame	JFrame
	 * @param	type	Object
	 * @param	value_	Object
	 * @param	pe_		PropertyEditor
	 */
	protected CobolInitialValueObjectEditorDialog(
		JFrame frame,
		Object type,
		Object value_,
		PropertyEditor pe_) {

		// Modal, so a caller's setVisible(true) blocks until OK or Cancel hides and disposes the
		// dialog.
		super(frame, true);

		type_ = (IAnyType) type;
		this.value_ = value_;
		actionListeners_ = new Vector();
		this.pe_ = pe_;

		// A Java-equivalent type code of 8 marks the field non-numeric; any other code marks it
		// numeric.
		if (type != null) {
			if (((CobolType) type).getJavaEquivalentCobolType()
				== 8) {
				numeric = false;
			} else {
				numeric = true;
			}
		}

		// With no stored value, an empty object with both fields null is used, which leads below
		// to the initial-value radio being selected.
		if (this.value_ == null) {
			this.value_ = new CobolInitialValueObject(null, null);
		}

		// The GUI setup below reads initialValue's fields directly, so the passed value is
		// expected to be null or a CobolInitialValueObject.
		if (this.value_ instanceof CobolInitialValueObject) {
			initialValue = (CobolInitialValueObject) this.value_;
		}

		// set up GUI
		fLayout = new GridBagLayout();
		fConstraints = new GridBagConstraints();
		fConstraints.anchor = GridBagConstraints.NORTHWEST;
		fConstraints.fill = GridBagConstraints.BOTH;
		Insets insets = new Insets(2, 2, 2, 2);
		fConstraints.insets = insets;

		// Content pane is taken as a JPanel so addToCell, which accepts only JPanel, can place
		// components in it.
		superContentPane = (JPanel) super.getContentPane();

		JPanel pane2 = new JPanel();
		JPanel pane1 = new JPanel();
		JPanel pane3 = new JPanel();
		JPanel pane4 = new JPanel();

		// Grouping the three radios makes selection exclusive; each also reports to
		// actionPerformed to enable its own control.
		bg = new ButtonGroup();
		initialValueButton = new JRadioButton();
		initialValueButton.addActionListener(this);

		figValueComboBoxButton = new JRadioButton();
		figValueComboBoxButton.addActionListener(this);

		figValueTextFieldButton = new JRadioButton();
		figValueTextFieldButton.addActionListener(this);

		bg.add(initialValueButton);
		bg.add(figValueComboBoxButton);
		bg.add(figValueTextFieldButton);

		border1 =
			new TitledBorder(
				new EtchedBorder(),
				CobolRecordToolResource.instance().getString("CTIV0001"));
		pane4.setBorder(border1);

		initialValueTextField = new InitialValueTextField(this, this);
		initialValueTextField.setColumns(textFieldLength);
		initialValueTextField.setText(initialValue.initialValue_);

		border2 =
			new TitledBorder(
				new EtchedBorder(),
				CobolRecordToolResource.instance().getString("CTIV0003"));
		pane2.setBorder(border2);

		// For numeric fields the list holds only the zero word, so figVals[0] is the zero word in
		// both cases.
		String [] figVals = getFigurativeValueList();
		figValueComboBox = new JComboBox(figVals);
		figValueTextField = new JTextField();
		figValueTextField.setColumns(textFieldLength);

		String figVal = initialValue.figurativeValue_;
		// Example: a stored "0" on a numeric field is a default, so the combo box shows the zero
		// word; a stored " " on a numeric field is not, so it goes into the free text field
		// instead.
		boolean isDefaultValue = false; //is the figvalue one of the combobox items
		if (figVal != null) {
			if (numeric) {
				if (figVal.equals("0"))
					isDefaultValue = true;
			} else {
				if (figVal.equals("0")
					|| figVal.equals(" ")
					|| figVal.equals("'")
					|| figVal.equals("\""))
					isDefaultValue = true;
			}
		} //end if

		// When the stored value is not a combo item, the text field shows it and the combo box
		// falls back to its first entry.
		if (isDefaultValue)
			figValueComboBox.setSelectedItem(convertFigStrToWord(figVal));
		else {
			figValueTextField.setText(figVal);
			figValueComboBox.setSelectedItem(figVals[0]);
		}

		// A numeric field may use free figurative text only when it already stores a non-default
		// figurative value; otherwise that radio is disabled.
		if (numeric) { //figVal radio button must be disabled
			if ((isDefaultValue || (initialValue.figurativeValue_ == null)))
				figValueTextFieldButton.setEnabled(false);
		}
		// Exactly one control stays enabled; disabled ones take the dialog background, and
		// actionPerformed later restores white to the chosen one.
		if (initialValue.figurativeValue_ == null) {
			initialValueButton.setSelected(true);
			figValueComboBox.setEnabled(false);
			figValueTextField.setEnabled(false);
			figValueTextField.setBackground(getBackground());
		} else if (isDefaultValue) {
			figValueComboBoxButton.setSelected(true);
			initialValueTextField.setEnabled(false);
			figValueTextField.setEnabled(false);
			initialValueTextField.setBackground(getBackground());
			figValueTextField.setBackground(getBackground());
		} else {
			figValueTextFieldButton.setSelected(true);
			figValueComboBox.setEnabled(false);
			initialValueTextField.setEnabled(false);
			initialValueTextField.setBackground(getBackground());
		}

		border3 =
			new TitledBorder(
				new EtchedBorder(),
				CobolRecordToolResource.instance().getString("CTIV0002"));
		pane1.setBorder(border3);

		okButton =
			new JButton(
				CobolRecordToolResource.instance().getString("CTIV0004"));
		okButton.addActionListener(this);

		cancelButton =
			new JButton(
				CobolRecordToolResource.instance().getString("CTIV0005"));
		cancelButton.addActionListener(this);

		// The dialog is passed as the container, so the error area copies the dialog's background
		// and font at construction time.
		errorLabel = new MultiLineLabel(this, this, "");

		// lay out panel 1 Initial Value
		int vPos = 0;
		// One GridBagLayout is shared by all panels; a grid width of 0 is
		// GridBagConstraints.REMAINDER, so each text field or combo box ends its row and, with
		// weightx 1, takes the spare width.
		pane2.setLayout(fLayout);
		vPos++;
		addToCell(pane2, initialValueButton, 0, vPos, 1, 1, 0, 0);
		addToCell(pane2, initialValueTextField, 1, vPos, 0, 1, 1, 0);

		// lay out panel 2 Figurative Value
		pane1.setLayout(fLayout);
		vPos = 1;
		addToCell(pane1, figValueTextFieldButton, 0, vPos, 1, 1, 0, 0);
		addToCell(pane1, figValueTextField, 1, vPos, 0, 1, 1, 0);
		vPos++;
		addToCell(pane1, figValueComboBoxButton, 0, vPos, 1, 1, 0, 0);
		addToCell(pane1, figValueComboBox, 1, vPos, 0, 1, 1, 0);

		//lay out panel 3 buttons
		pane3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		pane3.add(okButton);
		pane3.add(cancelButton);

		// The bordered outer panel stacks the initial-value panel, the figurative panel and the
		// button row, and the content pane then places that panel above the error area.
		pane4.setLayout(fLayout);
		vPos = 1;
		addToCell(pane4, pane2, 0, vPos, 0, 1, 1, 0);
		vPos++;
		addToCell(pane4, pane1, 0, vPos, 0, 1, 1, 0);
		vPos++;
		addToCell(pane4, pane3, 0, vPos, 0, 1, 1, 0);

		superContentPane.setLayout(fLayout);
		vPos = 1;
		addToCell(superContentPane, pane4, 0, vPos, 0, 1, 1, 0);
		vPos++;
		addToCell(superContentPane, errorLabel, 0, vPos, 0, 1, 1, 0);
	}

	/**
	 * Listens for and responds to button presses.
	 * @param	e	The ActionEvent that occured.
	 */
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if (source == initialValueButton) {
			// While the initial field shows a validation error, selecting its radio again does
			// nothing, leaving the message and red background in place.
			if (initialValueTextField.getBackground() == Color.red)
				return;
			initialValueTextField.setEnabled(true);
			figValueComboBox.setEnabled(false);
			figValueTextField.setEnabled(false);
			// The combo box is not made editable here, so its editor component may be absent and
			// the null pointer is ignored.
			try {
				figValueComboBox
					.getEditor()
					.getEditorComponent()
					.setBackground(getBackground());
			} catch (NullPointerException ex) {
				//combobox editor component doesn't exist
			}
			// Identity comparison with Color.red works because the error paths set that same
			// constant.
			if (figValueTextField.getBackground() == Color.red) {
				clearErrorLabel();
			}
			figValueTextField.setBackground(getBackground());
			initialValueTextField.setBackground(Color.white);
		} else if (source == figValueComboBoxButton) {
			figValueComboBox.setEnabled(true);
			initialValueTextField.setEnabled(false);
			figValueTextField.setEnabled(false);
			try {
				figValueComboBox
					.getEditor()
					.getEditorComponent()
					.setBackground(Color.white);
			} catch (NullPointerException ex) {
				//combobox editor component doesn't exist
			}
			// Moving to the combo box clears a message left by either text field, since neither is
			// active afterwards.
			if (initialValueTextField.getBackground() == Color.red
				|| figValueTextField.getBackground() == Color.red) {
				clearErrorLabel();
			}
			initialValueTextField.setBackground(getBackground());
			figValueTextField.setBackground(getBackground());
			this.repaint();
		} else if (source == figValueTextFieldButton) {
			figValueTextField.setEnabled(true);
			figValueComboBox.setEnabled(false);
			initialValueTextField.setEnabled(false);
			try {
				figValueComboBox
					.getEditor()
					.getEditorComponent()
					.setBackground(this.getBackground());
			} catch (NullPointerException ex) {
				//combobox editor component doesn't exist
			}
			if (initialValueTextField.getBackground() == Color.red) {
				clearErrorLabel();
			}
			initialValueTextField.setBackground(this.getBackground());
			figValueTextField.setBackground(Color.white);
			this.repaint();

		} else if (source == okButton) {
			String initVal = initialValueTextField.getText();
			// Starts empty and stays empty when the initial-value radio is chosen, so
			// validateInput then checks only the initial text.
			String figVal = new String();

			if (figValueTextFieldButton.isSelected()) {
				figVal = figValueTextField.getText();
			} else if (figValueComboBoxButton.isSelected()) {
				figVal =
					convertFigStrFromWord(
						(String) figValueComboBox.getSelectedItem());
			}

			// Only an empty initial text clears the value. Example: initial radio with "" stores
			// null and closes. Figurative text radio with "" figurative text and "ABC" as initial
			// text still goes on to validation.
			if ((initialValueButton.isSelected() && initVal.equals(""))
				|| (figValueTextFieldButton.isSelected() && figVal.equals(""))) {
				if (initVal.equals("")) {
					pe_.setValue(null);
					this.setVisible(false);
					this.dispose();
					return;
				}
			}

			// A null message means valid; otherwise the message names the problem with the chosen
			// control.
			String msg = validateInput(initVal, figVal);
			if (msg == null) {
				// Listeners hear the OK button's command before the property editor gets the new
				// value.
				fireActionPerformed(
					new ActionEvent(
						this,
						ActionEvent.ACTION_PERFORMED,
						e.getActionCommand()));
				CobolInitialValueObject val = null;
				// Only the field for the chosen option is filled; the other stays null, matching
				// how the constructor tells the options apart.
				if (initialValueButton.isSelected())
					val = new CobolInitialValueObject(initVal, null);
				else {
					val = new CobolInitialValueObject(null, figVal);
				}
				pe_.setValue(val);
				this.setVisible(false);
				this.dispose();
			} else if (initialValueButton.isSelected()) {
				errorLabel.setText(msg);
				errorLabel.setSize(errorLabel.getPreferredSize());
				errorLabel.repaint();
				initialValueTextField.setBackground(Color.red);
				initialValueTextField.repaint();
				this.repaint();

			} else if (figValueTextFieldButton.isSelected()) {
				errorLabel.setText(msg);
				errorLabel.setSize(errorLabel.getPreferredSize());
				errorLabel.repaint();
				figValueTextField.setBackground(Color.red);
				figValueTextField.repaint();
				this.repaint();
			} else if (figValueComboBoxButton.isSelected()) {
				errorLabel.setText(msg);
				errorLabel.setSize(errorLabel.getPreferredSize());
				errorLabel.repaint();
				figValueComboBox.setBackground(Color.red);
				figValueComboBox.repaint();
				this.repaint();
			}

		} //end if == okButton

		else if (source == cancelButton) {
			fireActionPerformed(
				new ActionEvent(
					this,
					ActionEvent.ACTION_PERFORMED,
					e.getActionCommand()));
			this.setVisible(false);
			this.dispose();
		}

	}
	/**
	 * Adds an ActionListener to the ActionListeners vector.
	 * @param	listener	The ActionListener to add to the ActionListener list.
	 */
	public void addActionListener(ActionListener listener) {
		// Vector.contains uses equals, so registering the same listener twice still notifies it
		// once.
		if (!actionListeners_.contains(listener)) {
			actionListeners_.addElement(listener);
		}
	}
	/** 
	 * Adds Component to a cell in a GridBagLayout.
	 * @param	cont		Container
	 * @param	comp		Component
	 * @param	col			int
	 * @param	row			int
	 * @param	gridWidth	int
	 * @param	gridHeight	int
	 * @param	weightx		int
	 * @param	weighty		int
	 */
	private void addToCell(
		JPanel cont,
		Component comp,
		int col,
		int row,
		int gridWidth,
		int gridHeight,
		int weightx,
		int weighty) {
		// Overwrites the shared constraints on every call; GridBagLayout.setConstraints stores a
		// copy, so the next call cannot alter this component's cell.
		fConstraints.gridx = col;
		fConstraints.gridy = row;
		fConstraints.gridwidth = gridWidth;
		fConstraints.gridheight = gridHeight;
		fConstraints.weightx = weightx;
		fConstraints.weighty = weighty;
		fLayout.setConstraints(comp, fConstraints);
		cont.add(comp);
	}
	/**
	 * Clears the error message.
	 */
	protected void clearErrorLabel() {
		errorLabel.setText("");
	}
	/**
	 * Converts a figurative value word to a figurative value string.
	 * @param	figVal	Figurative Value String
	 * @return	String.
	 */
	protected static String convertFigStrFromWord(String figVal) {
		// Maps the localized combo word back to its one-character literal; null gives null, and
		// any other text passes through unchanged, so free figurative text survives the OK path.
		if (figVal == null)
			return null;
		if (figVal.equals(ZERO))
			return "0";
		else if (figVal.equals(QUOTE))
			return "\"";
		else if (figVal.equals(SQUOTE))
			return "'";
		else if (figVal.equals(SPACE))
			return " ";
		return figVal;
	}
	/**
	 * Convert a String to a figurative value word.
	 * @param	fig		String
	 * @return	String.
	 */
	protected static String convertFigStrToWord(String fig) {
		// Inverse of convertFigStrFromWord; for example "'" becomes the single-quote word, and
		// unknown text is returned unchanged.
		if (fig == null)
			return null;
		if (fig.equals("0"))
			return ZERO;
		else if (fig.equals("\""))
			return QUOTE;
		else if (fig.equals("'"))
			return SQUOTE;
		else if (fig.equals(" "))
			return SPACE;
		else
			return fig;
	}
	/**
	 * Notifies all registered action listeners of the given event.
	 */
	protected void fireActionPerformed(ActionEvent event) {
		// Called with the OK or Cancel event; each listener runs in registration order on the
		// calling thread before the dialog closes.
		Enumeration con = actionListeners_.elements();
		while (con.hasMoreElements()) {
			((ActionListener) con.nextElement()).actionPerformed(event);
		}
	}
	/**
	 * Returns a list of valid figurative values.
	 * @return	String[].
	 */
	private String[] getFigurativeValueList() {
		// The constructor's default check accepts only "0" for numeric fields, matching this
		// one-item list.
		if (numeric) {
			return new String[] { ZERO };
		} else {
			return new String[] { ZERO, QUOTE, SQUOTE, SPACE };
		}
	}
	/**
	 * Removes an ActionListener from the ActionListeners vector. 
	 * @param	listener	The ActionListener being removed.
	 */
	public void removeActionListener(ActionListener listener) {
		actionListeners_.removeElement(listener);
	}
	/**
	 * Sets the size of the CobolInitialValueObjectDialog large enough to display 
	 * its contents and components.
	 */
	protected void setProperSize() {
		int width, height;

		// Width is the largest of the three border titles' minimum widths, the title text plus the
		// left and right insets, and the current width, plus 60. Example: borders at 200, title at
		// 150, packed width 300 gives 360.
		width = Math.max(border1.getMinimumSize(this).width, border2.getMinimumSize(this).width);
		width = Math.max(width, border3.getMinimumSize(this).width);
		width = Math.max(width, SwingUtilities.computeStringWidth(this.getFontMetrics(this.getFont()), this.getTitle()) + this.getInsets().left + this.getInsets().right);

		// Reads the current size, so this is meant to run after pack has sized the dialog.
		width = Math.max(width, this.getSize().width);
		width = width + 60;

		// The extra 50 pixels leave room below for a wrapped error message.
		height = this.getSize().height + 50;

		setSize(width, height);
		// Gives the error area three text rows for later messages.
		errorLabel.setRows(3);
	}

	/**
	 * Validates the figurative value or the initial value, depending on
	 * which option is selected.
	 * @param initVal java.lang.String
	 * @param figVal java.lang.String
	 * @return the error message, or null if the input is valid
	 */
	private String validateInput(String initVal, String figVal) {
		// Null inputs become empty strings, so the validators never receive null.
		String initValCopy = "";
		String figValCopy = "";

		if (initVal != null)
			initValCopy = new String(initVal);

		if (figVal != null)
			figValCopy = new String(figVal);

		// Both figurative radios are checked by the figurative validator; the combo choice arrives
		// already converted to its literal.
		if (figValueComboBoxButton.isSelected()
			|| figValueTextFieldButton.isSelected()) {
			return CobolInitialValueObjectEditorLogic.validateFigurativeValue(figValCopy, type_);
		
		} else if (initialValueButton.isSelected()) {
			return CobolInitialValueObjectEditorLogic.validateInitialValue(initValCopy, type_);
		} //end if
		// With no radio selected there is nothing to check, and null is treated as valid by the OK
		// handler.
		return null;
	}

	/**
	 * Read-only text area styled to look like a label while wrapping long messages at word
	 * boundaries.
	 */
	static class MultiLineLabel extends JTextArea {
		private final CobolInitialValueObjectEditorDialog owner;

		public MultiLineLabel(
			CobolInitialValueObjectEditorDialog owner,
			Container container,
			String text) {
			super(text);
			this.owner = owner;

			// Being disabled keeps it out of focus and editing; the disabled text color is then
			// set to the normal foreground so the text is not greyed.
			setLineWrap(true);
			setWrapStyleWord(true);
			setEditable(false);
			setEnabled(false);

			// Selection colors match the background and foreground, so selecting text leaves no
			// visible highlight.
			setBackground(container.getBackground());
			setDisabledTextColor(getForeground());
			setSelectionColor(container.getBackground());
			setSelectedTextColor(getForeground());

			setFont(container.getFont());
		}
	}
	/**
	 * Initial-value text field that clears its own error state as soon as the user presses a key
	 * or mouse button in it.
	 */
	static class InitialValueTextField
		extends JTextField
		implements MouseListener, KeyListener {
		private CobolInitialValueObjectEditorDialog dialog;
		private final CobolInitialValueObjectEditorDialog owner;

		public InitialValueTextField(
			CobolInitialValueObjectEditorDialog owner,
			CobolInitialValueObjectEditorDialog editor) {
			super();
			this.owner = owner;
			this.dialog = editor;
			addMouseListener(this);
			addKeyListener(this);
		}
		/**
		 * Acts only while the field is red and its radio is selected; it restores white and
		 * empties the dialog's error area.
		 */
		public void clearError() {
			if ((getBackground() == Color.red)
				&& owner.initialValueButton.isSelected()) {
				setBackground(Color.white);
				this.repaint();
				dialog.clearErrorLabel();
			}
		}
		/**
		 * Key and mouse presses clear the error before the edit happens; the other listener
		 * methods are required by the interfaces and do nothing.
		 */
		public void keyPressed(KeyEvent event) {
			clearError();
		}
		
		public void mousePressed(MouseEvent event) {
			clearError();
		}
		
		public void keyReleased(KeyEvent event) {
		}
		public void keyTyped(KeyEvent event) {
		}

		public void mouseClicked(MouseEvent event) {
		}
		
		public void mouseEntered(MouseEvent event) {
		}
		public void mouseExited(MouseEvent event) {
		}
		public void mouseReleased(MouseEvent event) {
		}
	}
}
