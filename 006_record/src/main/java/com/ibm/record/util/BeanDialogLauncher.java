/*
 * Shows a text label beside a small icon button in one row and passes each button press on to its
 * own listener list, so callers observe this panel rather than the button. The icon is built once
 * in the constructor from the pixel array, and setLabel sets the label text. The frame, type and
 * field are only stored and handed back by their accessors. Every press delivers the same prebuilt
 * event, whose source is this panel. The gray background is reapplied on each paint, so it
 * overrides colors set from outside.
 */
package com.ibm.record.util;

import com.ibm.record.IAnyField;
import com.ibm.record.IAnyType;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This component is used to launch a field dialog for a record bean.
 */

public class BeanDialogLauncher extends JPanel implements ActionListener
{
    private static String copyright = "(c) Copyright Example Ltd. 1998, 1999.";
    private transient JFrame frame_ = null;
    private transient IAnyType type_;
    private transient IAnyField field_;
    private transient JLabel label_;
    private transient JButton pb_;
    /**
     * Holds ActionListener objects in registration order; addActionListener keeps each one at most
     * once, and actionPerformed calls them in this order.
     */
    private transient Vector actionListeners_ =
                    new Vector();
    /**
     * Created once and reused for every press, with this panel as source, id 0 and the command
     * string "buttonPushed", so listeners never receive the button's own event.
     */
    private transient ActionEvent actionEvent_ =
                    new ActionEvent(this, 0, "buttonPushed");
    /**
     * Keeps the gray set in the constructor so paint can reapply it before every repaint.
     */
    private transient java.awt.Color background;

    /** Pixels of the 13x9 button icon. */
    private static final int[] glyph =
        {
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -16777216, -3750970, -16777216, -3750970, -16777216,
                        -3750970, -16777216, -3750970, -16777216, -3750970,
                        -3750970, -3750970, -16777216, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -16777216, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -16777216, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -16777216, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -16777216,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -16777216,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -16777216, -16777216, -16777216, -16777216,
                        -16777216, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970, -3750970,
                        -3750970, -3750970, -3750970, -3750970 };

    /**
     * Constructor.
     */
    public BeanDialogLauncher()
    {
        // Passing true asks JPanel for double buffering.
        super(true);
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        this.setLayout(gridBagLayout1);
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // -1 equals GridBagConstraints.RELATIVE, which makes the label the next-to-last cell of
        // the row; with weightx 1.0 and fill BOTH it takes all spare width.
        gridBagConstraints1.gridwidth = -1;
        label_ = new JLabel("Label");
        gridBagLayout1.setConstraints(label_, gridBagConstraints1);
        this.add(label_);

        // MemoryImageSource reads the array as 9 rows of 13 pixels in the default RGB color model,
        // starting at offset 0 with a scan width of 13, so the array must hold at least 117
        // entries.
        Image dotMark = createImage(new MemoryImageSource(13, 9, glyph, 0, 13));
        ImageIcon ii = new ImageIcon(dotMark);
        // The same constraints object is reused for the button: weightx 0 keeps it at its
        // preferred width, and REMAINDER ends the row after it.
        gridBagConstraints1.weightx = 0.0;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        pb_ = new JButton(ii);
        gridBagLayout1.setConstraints(pb_, gridBagConstraints1);
        this.add(pb_);
        // The panel listens to its own button; actionPerformed then passes each press on to the
        // registered listeners.
        pb_.addActionListener(this);

        // The label and button get the same background and black foreground explicitly, so the
        // whole row uses one color scheme.
        background = new java.awt.Color(198, 195, 198);
        setBackground(background);
        setForeground(Color.black);
        label_.setBackground(background);
        label_.setForeground(Color.black);
        pb_.setBackground(background);
        pb_.setForeground(Color.black);
        pb_.setSize(ii.getIconWidth(), ii.getIconHeight());
    }

    /**
     * Forwards a push of the button to the registered action listeners.
     * @param e the event.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only events from the button are passed on; an event from any other source that reaches
        // this method is ignored.
        if (e.getSource() == pb_)
        {
            // Listeners run in registration order, and each receives the shared actionEvent_
            // rather than the button's event e.
            Enumeration en = actionListeners_.elements();
            while (en.hasMoreElements())
            {
                ((ActionListener)en.nextElement()).actionPerformed(actionEvent_);
            }
        }
    }

    /**
     * Add an ActionListener to this component.
     * @param al the action listener.
     */
    public void addActionListener(ActionListener al)
    {
        // contains compares with equals, so a listener registered twice is stored once and called
        // once per press.
        if (!actionListeners_.contains(al))
        {
            actionListeners_.addElement(al);
        }
    }

    /**
     * Get the field for this record bean.
     * @return the field for this record bean, or null if none.
     */
    public IAnyField getField()
    {
        return field_;
    }

    /**
     * Get the frame to which this is assigned.
     * @return the frame to which this is assigned.
     */
    public JFrame getFrame()
    {
        return frame_;
    }

    /**
     * Get the type for this record bean.
     * @return the type for this record bean.
     */
    public IAnyType getType()
    {
        return type_;
    }

    /**
     * Paint this BeanDialogLauncher.
     * @param g the graphics object.
     */
    public void paint(Graphics g)
    {
        // Foreground and background are forced back to black on the stored gray before JPanel
        // paints, undoing any color change made after construction.
        this.setForeground(Color.black);
        this.setBackground(background);
        super.paint(g);
    }

    /**
     * Remove an ActionListener from this component.
     * @param al the action listener.
     */
    public void removeActionListener(ActionListener al)
    {
        // removeElement drops the first equal entry and does nothing if the listener was never
        // added.
        actionListeners_.removeElement(al);
    }

    /**
     * Override to do extra validation prior to displaying.
     */
    public void setBounds(Rectangle r)
    {
        // After a move or resize, validate lays out the label and button again for the new size,
        // and repaint redraws them.
        super.setBounds(r);
        validate();
        repaint();
    }

    /**
     * Set the field for this record bean.
     * @param field the field for this record bean.
     */
    public void setField(IAnyField field)
    {
        // Only stored here; getField returns it, and nothing else in this class reads it.
        field_ = field;
    }

    /**
     * Set the frame to which this is added.
     * @param frame the frame to which this is assigned.
     */
    public void setFrame(JFrame frame)
    {
        frame_ = frame;
    }

    /**
     * Set the label for the component.
     * @param s the string to use in the component.
     */
    public void setLabel(String s)
    {
        // Replaces the text the constructor set to "Label".
        label_.setText(s);
    }

    /**
     * Set the type for this record bean.
     * @param type the type for this record bean.
     */
    public void setType(IAnyType type)
    {
        type_ = type;
    }
}
