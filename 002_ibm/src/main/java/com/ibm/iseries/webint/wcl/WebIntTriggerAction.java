package com.ibm.iseries.webint.wcl;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.trigger.IResult;
import com.ibm.psw.wcl.core.trigger.RequestNotHandledException;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;

/**
 * WebIntTriggerAction
 */
public class WebIntTriggerAction extends Action
{
	final public static String Copyright = "(C) Copyright Example Makers 2002, 2004  All Rights Reserved.";

	/** The Name of this class */
	private static final String CLASSNAME = "WebIntTriggerAction";

	/*** Servlet context */
	private ServletContext servletContext_ = null;

	private final boolean _bDebug = false;  
				
	/** the key used if the response is not handled and no command path is specified */
	public static final String WCL_RESPONSE_NOT_HANDLED = "wcl.responseNotHandled";
	/** the key used if a requestNotHandled exception is thrown */
	public static final String WCL_REQUEST_NOT_HANDLED_EX = "wcl.requestNotHandledException";
	/** the key used if a trigger exception is thrown */
	public static final String WCL_TRIGGER_EX = "wcl.triggerException";
	/** the key used if a trigger cannot be found */
	public static final String WCL_TRIGGER_NOT_FOUND = "wcl.triggerNotFound";
	/** Name of the error page to return on error */
	public static String WCL_ERROR_PAGE_NAME = "wclError"; // default
	
	/** This is the key to reference the WclFacade object in both the servlet context and session scope. */
	public static final String WCL_FACADE_KEY = "com.ibm.etools.iseries.webtools.iwcl";

	/** 
	 * This method finds the WclFacade object. It first looks in the servlet context then in the session. 
	 */
	protected WclFacade findWclFacade(HttpServletRequest pRequest)
	{
		// Look in the servlet context first
		WclFacade wclFacade = null;
		
		if(servletContext_!=null)
		{
			wclFacade = (WclFacade)servletContext_.getAttribute(WCL_FACADE_KEY);

			// Some environments require each request to have its own WclFacade object (such as portal)
			// so first look in the servlet context then in the session.
			if(wclFacade == null)
			{
				HttpSession session = pRequest.getSession(); 
	
				if(session != null)
				{
					wclFacade = (WclFacade)session.getAttribute(WCL_FACADE_KEY);
				}
			}
		}
		else
		{
			debug("WebIntTriggerAction.findWclFacade(): FAILED to find Wcl Facade!!!");
		}

		return(wclFacade);
	}

	public void setServlet(ActionServlet pServlet)
	{
		super.setServlet(pServlet);
		
		if (pServlet != null)
			servletContext_ = pServlet.getServletContext();
	}
	
	/**
	 * Process the specified HTTP request, and create the corresponding HTTP
	 * response (or forward to another web component that will create it).
	 * Return an <code>ActionForward</code> instance describing where and how
	 * control should be forwarded, or <code>null</code> if the response has
	 * already been completed.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param actionForm The optional ActionForm bean for this request (if any)
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 *
	 * @exception IOException if an input/output error occurs
	 * @exception ServletException if a servlet exception occurs
	 */
	public ActionForward perform(
							ActionMapping mapping,
							ActionForm actionForm,
							HttpServletRequest request,
							HttpServletResponse response)
					throws IOException, ServletException
	{
		// the locale and resources are looked up but not used further
		getLocale(request);
		getResources();
		// to record any message we generate
		ActionErrors errors = new ActionErrors();

		// Try to find the WclFacade object, either in the servlet context or session
		WclFacade wclFacade = findWclFacade(request);
		
		ActionForward forward = null;

		// Only go any further if the wclTriggerAction can handle the request.
		if (wclFacade != null && wclFacade.canHandleRequest(request, servletContext_))
		{
			try
			{
				IResult result = wclFacade.handleRequest(request, response, servletContext_);

				// A WebIntActionForwardResult carries the forward that we should use (if any)
				if (result instanceof WebIntActionForwardResult)
				{			
					forward = ((WebIntActionForwardResult) result).getActionForward();
				}			
				
				// If we haven't got an action to deal with the result, we check whether there's a 
				// JSP page to forward to. If we don't find anything, then we return an error
				if (forward == null)
				{
					if(!result.isResponseHandled())
					{
						WComponent comp = result.getComponent();
						if ((Object) comp instanceof WJspPage)
						{
							String url = ((WJspPage) (Object) comp).getURL();
							forward = new ActionForward(url, false);
						}
						
						if (forward == null)
						{
							final String LOC_METHOD_ = "perform";
							
							String detailMsg = "comp = " + comp + "\nis source comp = " + result.isSourceComponentReturned();
							debug(LOC_METHOD_, detailMsg);
							
							// record the error that indicates that we couldn't find anything to forward to
							forward = getErrorPage(
											mapping,
											errors,
											WCL_RESPONSE_NOT_HANDLED,
											"" + result.isSourceComponentReturned());
						}
					}
				}
			}
			catch (RequestNotHandledException rnhe)
			{
				rnhe.printStackTrace();
				
				// record the error that indicates that there has been a RequestNotHandledException are thrown
				forward = getErrorPage(
								mapping,
								errors,
								WCL_REQUEST_NOT_HANDLED_EX,
								rnhe.toString());
			}
			catch (TriggerException te)
			{
				te.printStackTrace();
				te.getNestedException().printStackTrace();
				
				// record the error that indicates that there has been a TriggerException
				forward = getErrorPage(
								mapping,
								errors,
								WCL_TRIGGER_EX,
                te.toString());
			}
		}
		else
		{
			// The facade cannot handle the request, typically because no matching trigger was found.

			final String LOC_METHOD_ = "perform";
			debug(LOC_METHOD_, "Cannot handle request. Trigger not found!");
      
      // record the error that indicates that there is no trigger
			forward = getErrorPage(
							mapping,
							errors,
							WCL_TRIGGER_NOT_FOUND,
							null);
		}

		// Report any errors we have discovered back to the original form
		if (!errors.empty())
		{
			saveErrors(request, errors);
		}

		return (forward);
	}

	/**
	 * Get error page
	 */
	private ActionForward getErrorPage(
							ActionMapping mapping,
							ActionErrors errors,
							String type,
							String exceptionText)
	{
		// Add to ActionErrors object
		errors.add(
			type,
			new ActionError(type, exceptionText));
		// Error page taken from static entry in this class
		return mapping.findForward(WCL_ERROR_PAGE_NAME);
	}
	
	/**
	 * 
	 * @param pMethod
	 * @param pMessage
	 */
	private void debug(String pMethod, String pMessage)
	{
		debug("WebIntTriggerAction." + pMethod + "(): " + pMessage);
	}
	
	/**
	 * 
	 * @param pMessage
	 */
	private void debug(String pMessage)
	{
		if(_bDebug)
		{
			System.out.println(pMessage);
		}
	}
}
