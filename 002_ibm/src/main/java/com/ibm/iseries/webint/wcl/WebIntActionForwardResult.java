package com.ibm.iseries.webint.wcl;

import com.ibm.psw.wcl.core.CommandPath;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.trigger.Result;

import org.apache.struts.action.ActionForward;

/**
 * WebIntActionForwardResult
 */
public class WebIntActionForwardResult extends Result 
{
	final public static String Copyright = "(C) Copyright Example Makers 2002, 2004  All Rights Reserved.";

	private static final String CLASSNAME = "WebIntActionForwardResult";

	// The forward to use for this result; may be null.
	private ActionForward actionForward_ = null;

	/**
	 * Cons
	 */
	public WebIntActionForwardResult(WComponent comp)
	{
		super(comp);
	}

	/**
	 * Cons
	 */
	public WebIntActionForwardResult(WComponent comp, IOutput output)
	{
		super(comp, output);
	}

	/**
	 * Cons
	 */
	public WebIntActionForwardResult(WComponent comp, boolean isResponseHandled)
	{
		super(comp, isResponseHandled);
	}

	/**
	 * Method getActionForward
	 */
	public ActionForward getActionForward()
	{
		return actionForward_;
	}

	/**
	 * Method setActionForward
	 */
	public void setActionForward(ActionForward actionForward)
	{
		actionForward_ = actionForward;
	}

	/**
	 * Method setActionForward
	 */
	public void setActionForward(CommandPath commandPath)
	{
		if (commandPath != null)
		{
			// We need to determine if the command path corresponds or not to a forward/redirect (type 1)
			boolean isRedirect = ((commandPath.getType() == 1) ? true : false);
			actionForward_ = new ActionForward(commandPath.getPath(), isRedirect);
		}
	}

	/**
	 * Method setActionForward
	 */
	public void setActionForward(CommandPath commandPath, String name)
	{
		if (commandPath != null)
		{
			// We need to determine if the command path corresponds or not to a forward/redirect (type 1)
			boolean isRedirect = ((commandPath.getType() == 1) ? true : false);
			actionForward_ = new ActionForward(commandPath.getPath(), isRedirect);
			actionForward_.setName(name);
		}
	}

}
