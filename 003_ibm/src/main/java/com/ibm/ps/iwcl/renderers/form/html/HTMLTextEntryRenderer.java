/*
 * Renders a WTextEntry as an HTML input in a document fragment, setting its type, value, length
 * limits and read-only flag from the entry, then choosing a CSS class from the entry's status (2
 * is checked before 1) and its text direction. Unless the entry is hidden, or is the child of a
 * combo box with no labels, render passes the input to renderLabelForInput. That method wraps it
 * in a label table, or in a span with a status image and an optional message. The component's
 * style info is shared state: render clears a BaseCellStyleInfo, and setErrorMessageStyleInfo may
 * install a new one on the component.
 */
package com.ibm.ps.iwcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseCellStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseTextEntryStyleInfo;

import java.awt.ComponentOrientation;

import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class HTMLTextEntryRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLTextEntryRenderer {

	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

	/**
	 * Renders a HTML Text Field for this component.
	 * 
	 * @param context -
	 *            the rendering context which has the rendering parameters
	 *            needed to determine how this component should render itself.
	 * 
	 * @param target -
	 *            the component to render. Must be a WTextEntry.
	 * 
	 * @return com.ibm.psw.wcl.core.renderer.output.IOutput -
	 * 
	 * @exception RendererException -
	 *                Thrown if the target is not a WTextEntry.
	 * 
	 * @see HTMLDocumentFragmentWrapper
	 * @see RenderingContext
	 */

	public IOutput render(RenderingContext context, Object target)
			throws RendererException {

		IOutput output = null;

		// A null target also fails this instanceof test, so null is rejected with the same
		// exception.
		if (!(target instanceof WTextEntry)) {
			throw new RendererException(
					"HTMLWTextFieldRenderer: render(): Render object is not a WTextField.");
		}

		WTextEntry wTextField = (WTextEntry) target;
		// Read before the component's style info may be cleared further down, so this local
		// decides which status branch runs.
		AStyleInfo styleInfo = (AStyleInfo) wTextField.getStyleInfo();
		ComponentOrientation orientation = null;
		HTMLDocumentFragmentWrapper fragment = context.getDocumentFactory()
				.createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = fragment.createINPUTElement();

		// Some defaults
		String type = "text";
		// The hidden and password checks below overwrite this default in order. If both flags are
		// set, the password check runs last, so the attribute ends as password while isHidden
		// still drives the style and label choices.
		input.setAttribute("type", type);

		// Type
		if (wTextField.isHidden()) {
			type = "hidden";
			input.setAttribute("type", type);
		}

		// Only the attribute changes here; the local type variable keeps its earlier value.
		if (wTextField.isPassword())
			input.setAttribute("type", "password");

		// Value
		if (wTextField.getCurrentValue() != null)
			input.setValue((String) wTextField.getCurrentValue());

		// MaxLength
		if (wTextField.getMaxLength() != 0)
			input.setMaxLength(wTextField.getMaxLength());

		// Size
		if (wTextField.getSize() != 0)
			input.setSize(Integer.toString(wTextField.getSize()));

		// ReadOnly
		if (wTextField.isReadOnly()) {
			// Read-only entries get iwTeRO here; the no-status branch below skips iwTe for them.
			input.setReadOnly(wTextField.isReadOnly());
			this.renderCssStyles(context, wTextField, input, "iwTeRO");
		}

		// Disabled (DHTML)
		if (wTextField.isEnabled())
			input.setDisabled(false);

		renderInputComponent(context, wTextField, input);

		setAttributes(context, wTextField, input);

		orientation = getComponentOrientation(context, wTextField);

		// A BaseCellStyleInfo is removed from the component itself, not only from the local, so it
		// stays cleared for later renders. With the local now null, a status-2 entry takes the
		// iwTeEr/iwTeErRTL path.
		if (styleInfo != null && styleInfo instanceof BaseCellStyleInfo) {
			wTextField.setStyleInfo(null);
			styleInfo = null;
		}

		// Status overrides the ReadOnly as well...
		if (wTextField.hasStatus(2)
				&& !wTextField.isHidden() && showStatusStyle(wTextField)) {
			if (styleInfo != null) {
				BaseTextEntryStyleInfo blankInfo = new BaseTextEntryStyleInfo();
				// With style info present, both directions apply the same iwTe class.
				if (orientation != null
						&& orientation
								.equals(ComponentOrientation.RIGHT_TO_LEFT)) { // rtl
					this.renderCssStyles(context, wTextField, input, "iwTe"); //$NON-NLS-1$
					AStyleInfo cellStyle = wTextField.getStyleInfo();
				} else { // ltr
					this.renderCssStyles(context, wTextField, input, "iwTe");//$NON-NLS-1$
					AStyleInfo cellStyle = wTextField.getStyleInfo();
				}
			} else { // There is no style Info and this is a regular text
				// A null orientation is treated as left-to-right.
				if (orientation != null
						&& orientation
								.equals(ComponentOrientation.RIGHT_TO_LEFT)) { // rtl
					this.renderCssStyles(context, wTextField, input, "iwTeErRTL"); //$NON-NLS-1$

				} else { // ltr
					this.renderCssStyles(context, wTextField, input, "iwTeEr");//$NON-NLS-1$

				}
			}
		}

		else if (wTextField.hasStatus(1)
				&& !wTextField.isHidden() && showStatusStyle(wTextField)) {

			// Status 1 uses te5 for right-to-left and te3 otherwise, again treating a null
			// orientation as left-to-right.
			if (orientation != null
					&& orientation
							.equals(ComponentOrientation.RIGHT_TO_LEFT)) { // rtl
				this.renderCssStyles(context, wTextField, input, "te5"); //$NON-NLS-1$
			} else { // ltr
				this.renderCssStyles(context, wTextField, input, "te3");//$NON-NLS-1$
			}
		}

		else {
			// With no status styling, read-only entries keep only the iwTeRO class added earlier.
			if (!wTextField.isReadOnly()) {
				this.renderCssStyles(context, wTextField, input, "iwTe");
			}
		}

		// if we do have a hidden input, we don't render the label, it's gratuitous
		if (!wTextField.isHidden()) {
			// Netscape 4.X needs the input wrapped in a form
			if (isNetscapeFour(context) && !wTextField.isInForm()) {
				// The wrapping form is created only for Netscape 4 entries not already in a form,
				// and it is fixed to POST.
				HTMLFormElement formElement = fragment.createFORMElement();
				formElement.setMethod("POST");
				// A bare input is used only when the parent is a combo box whose text-entry label
				// and label are both null; any other parent gets the label wrapper.
				if (!(wTextField.getParent() instanceof WComboBox)
						|| ((WComboBox) wTextField.getParent())
								.getTextEntryLabel() != null
						|| ((WComboBox) wTextField.getParent()).getLabel() != null){
					formElement.appendChild(renderLabelForInput(context,
						wTextField, input, fragment,
						getStatusImageSource(context, wTextField)));
				} else {
					formElement.appendChild(input);
				}
				fragment.appendToContentFragment(formElement);
			} else {
				if (!(wTextField.getParent() instanceof WComboBox)
						|| ((WComboBox) wTextField.getParent())
								.getTextEntryLabel() != null
					|| ((WComboBox) wTextField.getParent()).getLabel() != null){
					fragment.appendToContentFragment(renderLabelForInput(
						context, wTextField, input, fragment,
						getStatusImageSource(context, wTextField)));
				} else {
					fragment.appendToContentFragment(input);
				}
			}
		} else {
			// Hidden inputs are appended bare, with no label, status image or message.
			fragment.appendToContentFragment(input);
		}

		output = fragment.createOutput(context);

		return output;
	}

	/**
	 * In Combos with editable checked having a status of ERROR or VALID would break the style.
	 * 
	 * @param wTextField
	 * @return boolean
	 */
	
	private boolean showStatusStyle(WTextEntry wTextField){
        
		    // Stays true unless the parent is an editable combo box.
		    boolean showStatusSytle = true;
		    
		    WComboBox parentCombo = null;
		    
		    if (wTextField.getParent() instanceof WComboBox) {
		        parentCombo = (WComboBox) wTextField.getParent();
		    }
		    if (parentCombo != null) {
		        // "editable".equals is null-safe, so an editable combo whose current value is null
		        // also turns status styling off.
		        if ((!"editable".equals(parentCombo.getCurrentValue())) && parentCombo.isEditable()){ //$NON-NLS-1$
	                showStatusSytle = false;
	            }
		    }
		   return showStatusSytle;
  }

	/**
	 * Returns one of three shapes. With a label it builds a table; with no label but a status
	 * image it builds a span holding the image, the input and a message; with neither it builds a
	 * span with a blank placeholder image. Every shape passes through renderDirection before it is
	 * returned.
	 */
	protected HTMLElement renderLabelForInput(RenderingContext context,
			AWInputComponent wTextField, HTMLElement input,
			HTMLDocumentFragmentWrapper fragment, String imgSrc)
			throws RendererException {

		// Zero padding, spacing and border, so the table adds no visible gaps around the label and
		// input.
		HTMLTableElement labelTable = fragment.createTABLEElement();

		labelTable.setCellPadding("0");
		labelTable.setCellSpacing("0");
		labelTable.setBorder("0");

		HTMLTableRowElement labelTR = fragment.createTRElement();
		HTMLTableRowElement messageTR = fragment.createTRElement();

		String statusText = null;

		// The status text is shown in the alt and title attributes of the
		// status image.
		if (wTextField.hasStatus(2)) {
			statusText = wTextField.getStatusText(2);
		} else if (wTextField.hasStatus(1)) {
			statusText = wTextField.getStatusText(1);
		}

		// Now we'll create two <TD> one for the label and one for the input
		if (wTextField.getLabel() != null) {
			HTMLLabelElement labelElement = fragment.createLABELElement();
			labelElement.appendChild(fragment
					.createTextNode(wTextField.getLabel()));
			// Ties the label to the input through the component ID.
			labelElement.setHtmlFor(wTextField.getID());

			HTMLTableCellElement labelCellElement = fragment.createTDElement();

			if (imgSrc != null) {
				HTMLImageElement imgElement = fragment.createIMGElement();
				imgElement.setSrc(getImageValue(context, wTextField, imgSrc));
				// The name is built from "StatusImage" plus this component's hash code and passed
				// through encodeName.
				imgElement.setName(context.encodeName("StatusImage"
						+ wTextField.hashCode()));
				// Status text fills both alt and title. Without it, the skin's alt text for the
				// image is used, and title is left unset.
				if (statusText != null) {
					imgElement.setAlt(statusText);
					imgElement.setAttribute("title", statusText);
				} else if (this.getImageAltText(context, imgSrc) != null) {
					imgElement.setAlt(this.getImageAltText(context, imgSrc));
				}
				
				String h = getImageHeight(context, wTextField, imgSrc);
				if (h != null) {
					imgElement.setHeight(h);
				}

				String w = getImageWidth(context, wTextField, imgSrc);
				if (w != null) {
					imgElement.setWidth(w);
				}
				//javascript controls the Style attribute
				if (!showImgEditableComboBox(wTextField)){
					// The image is still emitted but hidden with display:none, keeping it in the
					// page for script to change the Style attribute.
					imgElement.setAttribute("Style","display:none");
				}
				
				labelCellElement.appendChild(imgElement);
			}
			
			this.renderCssStyles(context, wTextField, labelElement, "iwCmpLbl");
			labelCellElement.appendChild(labelElement);
			labelCellElement.setVAlign("TOP");
			labelTR.appendChild(labelCellElement);
			labelTable.appendChild(labelTR);
			// Label position 1 puts the input in a second row under the label. Any other value
			// puts it in the same row after a no-break-space spacer. For example, position 1 gives
			// row 1 [image+label] and row 2 [input][message]; otherwise one row
			// [image+label][nbsp][input][message].
			if (wTextField.getLabelPosition() == 1) {
				HTMLTableCellElement inputCellElement = fragment
						.createTDElement();
				inputCellElement.appendChild(input);
				messageTR.appendChild(inputCellElement);
				labelTable.appendChild(messageTR);
			} else {
				HTMLTableCellElement spaceCellElement = fragment
						.createTDElement();
				spaceCellElement.appendChild(fragment
						.createTextNode("\u00a0"));
				labelTR.appendChild(spaceCellElement);
				HTMLTableCellElement inputCellElement = fragment
						.createTDElement();
				inputCellElement.appendChild(input);
				labelTR.appendChild(inputCellElement);
			}

			// Messages are rendered only for the com.ibm.ps.iwcl.core.form.WTextEntry subclass;
			// other AWInputComponent types get none.
			if (wTextField instanceof com.ibm.ps.iwcl.core.form.WTextEntry) {
				com.ibm.ps.iwcl.core.form.WTextEntry iTextField = 
					(com.ibm.ps.iwcl.core.form.WTextEntry) wTextField;
				if (iTextField.getMessage() != null) {
					HTMLLabelElement inputMessageElement = fragment
							.createLABELElement();
					inputMessageElement.appendChild(fragment
							.createTextNode(iTextField.getMessage()));

					inputMessageElement.setHtmlFor(wTextField.getID());
					HTMLTableCellElement messageCellElement = fragment
							.createTDElement();
					// This may set a style info on the component as a side effect; see
					// setErrorMessageStyleInfo.
					setErrorMessageStyleInfo(context, wTextField,
							inputMessageElement);
					messageCellElement.appendChild(inputMessageElement);
					messageCellElement.setVAlign("TOP");
					// The message cell follows the input, in whichever row holds it.
					if (wTextField.getLabelPosition() == 1) {
						messageTR.appendChild(messageCellElement);
					} else {
						labelTR.appendChild(messageCellElement);
					}
				}
			}
			renderDirection(context, wTextField, labelTable);
			return labelTable;
		}
		if (imgSrc != null && wTextField.getLabel() == null) {

			// Is a Status attached to a Text without labels.

			HTMLElement wrapElement = fragment.createSPANElement();
			HTMLImageElement imgElement = fragment.createIMGElement();
			imgElement.setSrc(getImageValue(context, wTextField, imgSrc));
			imgElement.setName(context.encodeName("StatusImage"
					+ wTextField.hashCode()));

			String h = getImageHeight(context, wTextField, imgSrc);
			// As in the labelled case, status text takes precedence over the skin's alt text.
			if (statusText != null) {
				imgElement.setAlt(statusText);
				imgElement.setAttribute("title", statusText);
			}
			else if (this.getImageAltText(context, imgSrc) != null) {
				imgElement.setAlt(this
						.getImageAltText(context, imgSrc));
			}
			if (h != null) {
				imgElement.setHeight(h);
			}

			String w = getImageWidth(context, wTextField, imgSrc);
			if (w != null) {
				imgElement.setWidth(w);
			}
			//javascript controls the Style attribute
			if (!showImgEditableComboBox(wTextField)){
				imgElement.setAttribute("Style","display:none");
			}
			wrapElement.appendChild(imgElement);
			// The span order is image, then input, then any message label.
			wrapElement.appendChild(input);

			if (wTextField instanceof com.ibm.ps.iwcl.core.form.WTextEntry) {
				com.ibm.ps.iwcl.core.form.WTextEntry iComponent = 
					(com.ibm.ps.iwcl.core.form.WTextEntry) wTextField;
				if (iComponent.getMessage() != null) {

					HTMLLabelElement inputMessageElement = fragment
							.createLABELElement();
					setErrorMessageStyleInfo(context, wTextField,
							inputMessageElement);

					inputMessageElement.appendChild(fragment
							.createTextNode(iComponent.getMessage()));

					inputMessageElement.setHtmlFor(wTextField.getID());
					wrapElement.appendChild(inputMessageElement);
				}
			}
			renderDirection(context, wTextField, wrapElement);
			return wrapElement;
		} else if (imgSrc == null && wTextField.getLabel() == null) {
			HTMLElement wrapElement = fragment.createSPANElement();

			HTMLImageElement imgElement = fragment.createIMGElement();
			// The blank image keeps the same StatusImage name as the other branches. Only status
			// text sets its alt, because no skin alt text is looked up for IMG_BLANK.
			imgElement.setSrc(getImageValue(context, wTextField, "IMG_BLANK"));
			imgElement.setName(context.encodeName("StatusImage"
					+ wTextField.hashCode()));

			String h = this
					.getImageHeight(context, wTextField, "IMG_BLANK");

			if (statusText != null) {
				imgElement.setAlt(statusText);
				imgElement.setAttribute("title", statusText);
			}
			if (h != null) {
				imgElement.setHeight(h);
			}

			String w = getImageWidth(context, wTextField, "IMG_BLANK");
			if (w != null) {
				imgElement.setWidth(w);
			}

			wrapElement.appendChild(imgElement);
			wrapElement.appendChild(input);

			if (wTextField instanceof com.ibm.ps.iwcl.core.form.WTextEntry) {
				com.ibm.ps.iwcl.core.form.WTextEntry iComponent =
					(com.ibm.ps.iwcl.core.form.WTextEntry) wTextField;
				if (iComponent.getMessage() != null) {

					HTMLLabelElement inputMessageElement = fragment
							.createLABELElement();
					setErrorMessageStyleInfo(context, wTextField,
							inputMessageElement);

					inputMessageElement.appendChild(fragment
							.createTextNode(iComponent.getMessage()));

					inputMessageElement.setHtmlFor(wTextField.getID());
					wrapElement.appendChild(inputMessageElement);
				}
			}
			renderDirection(context, wTextField, wrapElement);
			return wrapElement;
		}
		renderDirection(context, wTextField, input);
		return input;
	}

	protected void setErrorMessageStyleInfo(RenderingContext context,
			AWInputComponent wTextField, HTMLLabelElement inputMessageElement) {

		// The styled element is the message label, but the style info is read from and written to
		// the component.
		AStyleInfo styleInfo = wTextField.getStyleInfo();

		if (null == styleInfo) {
			// Force a BaseCell style info for the error message.
			styleInfo = new BaseCellStyleInfo();
		}

		wTextField.setStyleInfo(styleInfo);
		this.renderCssStyles(context, wTextField, inputMessageElement,
				"iwTeErMsg");
	}

}
