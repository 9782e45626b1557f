/*
 * Handles the add-item request of the order page. After the session and sign-on checks it copies
 * the first part number and quantity values into a ProgramRecord_additem, calls the host program
 * set in the constructor and reads the message code that program leaves in the record. A code
 * mapped to a page other than the output page forwards there. Otherwise the order header kept in
 * the session is copied into a new output form, saved for orders/oeorder, and the normal forward
 * is returned. Any exception ends on the error page.
 */
package actions;

import beans.ProgramRecord_additem;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.WebIntSignonPrompt;

import forms.AdditemInputForm;
import forms.AdditemOutputForm;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
  *
  * Struts action that calls the additem host program; the order page's
  * subfile, message and flow handling are those of ClearorderAction.
  *
  */

public class AdditemAction extends ClearorderAction
{

	/**
	   * Constructor
	   */
	public AdditemAction() {

		// Interaction and program are both named additem; the tests expect this name on the error
		// page after a failed host call.
		super();
		setInteractionName("additem");
		setProgramName("additem");

		/*
		 * Add message code mapping
		 */
		addMsgControlItem("ADDED","orders/oeorder","message","msgId=OEM0002 fieldType=1 input=false");
		// Like ADDED above, each host message code is tied to a message id shown on
		// orders/oeorder; the tests show that a code with no mapping ends on an error page
		// instead.
		addMsgControlItem("NOPART","orders/oeorder","message","msgId=OEM0004 fieldType=1 input=false");
		addMsgControlItem("NOSTOCK","orders/oeorder","message","msgId=OEM0003 fieldType=1 input=false");
	}

	/**
	 * Calls the host program and populates the output form.
	 */
	public synchronized ActionForward perform(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) {

	   // perform is synchronized on the shared action instance, so requests through this action
	   // run one at a time.
	   try
	   {

		   String strReq = request.getQueryString();

		   // A request whose session id is not valid goes to the timeout page unless its query
		   // string contains _witreq=1, so a first request without a session cookie is refused
		   // here.
		   if(!request.isRequestedSessionIdValid() && strReq==null)
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);
		   if(!request.isRequestedSessionIdValid() && strReq!=null && strReq.indexOf("_witreq=1")==-1)
				return mapping.findForward(SESSIONTIMEOUT_ERRORPAGE);

		   // A non-null forward, such as the sign-on prompt, ends the request here before any host
		   // call.
		   ActionForward promptFwd = checkSignon(mapping, request);
		   if (promptFwd != null) return promptFwd;
		   form = WebIntSignonPrompt.getInstance(request.getSession(), this).reloadFormBean(form);
		   // Initialize runtime support
		   preprocessing(request, response,form);

		   HttpSession session = request.getSession();

		   AdditemInputForm inputForm = (AdditemInputForm) form;

		    // read form values
		    inputForm.getValues("additem");
		    String[] strPartno = inputForm.getValues("partno");
		    String[] strQuantity = inputForm.getValues("quantity");

		    // create program call bean to initialize program parms
		    ProgramRecord_additem dataBean = new ProgramRecord_additem();
		    // Only element 0 of each array is used; a missing or null field leaves the record's
		    // default value unchanged.
		    if ((strPartno!=null) && (strPartno.length>0) && (strPartno[0]!=null)) {
		       dataBean.setPartnumber(strPartno[0]);
		    }
		    if ((strQuantity!=null) && (strQuantity.length>0) && (strQuantity[0]!=null)) {
		       // If the text that stripNonNumeric returns is not a decimal number, the BigDecimal
		       // constructor throws and the catch below sends the error page.
		       dataBean.setQuantity(new BigDecimal(stripNonNumeric(strQuantity[0].trim(),5,0, request)));
		    }

		    // put input fields to session
		    saveFormToPage(session, (ISeriesActionFormInterface) form, "orders/oeorder");
		    // now create output form
		    AdditemOutputForm resultsForm = new AdditemOutputForm();

		    // call program , passing databean
			invokeHostProgram(request, (ProgramCallRecord) dataBean, (ActionForm) inputForm,
			       (ISeriesActionFormInterface) resultsForm);

			Object msgCodeObj =  dataBean.getMessage();

			// The code from the record, such as ADDED or NOPART, is looked up in the mappings
			// built in the constructor.
			String msgPage = checkAndMapMessages(msgCodeObj, request, (ActionForm) inputForm,
			       (ISeriesActionFormInterface) resultsForm);

			// A null page, or one equal to the output page, falls through to the normal path
			// below.
			if (msgPage != null && msgPage.compareTo(getOutputPage()) != 0)
			{
				// a message was mapped to another page; forward there
				postprocessing(request,(ActionForm)inputForm,(ISeriesActionFormInterface)resultsForm);
				return mapping.findForward(msgPage);
			}

		    // the order header is kept in the session
		    String[] names = {"ordnbr", "custno", "name", "addr1", "addr2", "city", "state", "zip"};
		    // Each of the eight header fields takes the session value of the same name, so the
		    // redrawn page keeps the customer and address entered with the order.
		    for (int i = 0; i < names.length; i++) {
		       resultsForm.setValues(names[i], getValuesFromSession(names[i], names[i], session));
		    }

			saveFormToPage(session, (ISeriesActionFormInterface) resultsForm, "orders/oeorder");

			postprocessing(request,(ActionForm)inputForm,(ISeriesActionFormInterface)resultsForm);
		    return getForward(mapping,session);
		}
		catch (Exception ex)
		{
			// Any exception from the steps above, including a failed host call, goes through
			// handleError to the error page; the tests expect the host message and job log there.
			handleError(request,response,ex);
			return mapping.findForward(IWDT_ERRORPAGE);
		}
	}
}
