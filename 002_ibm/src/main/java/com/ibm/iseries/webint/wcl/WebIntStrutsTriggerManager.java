/*
 * Turns the command path reached by a trigger into a result that carries a Struts forward for
 * WebIntTriggerAction to return. processCommandPathResponse builds a WebIntActionForwardResult,
 * and a path of type 1 becomes a redirect.
 */
package com.ibm.iseries.webint.wcl;

import com.ibm.psw.wcl.core.CommandPath;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.trigger.IResult;
import com.ibm.psw.wcl.core.trigger.ITrigger;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

/**
 * WebIntStrutsTriggerManager
 */
public class WebIntStrutsTriggerManager extends TriggerManager
{
	final public static String Copyright = "(C) Copyright Example Makers 2002, 2004  All Rights Reserved.";

	private static final String CLASSNAME = "WebIntStrutsTriggerManager";
	private static final String CTOR = CLASSNAME + "()";

	/**
	 * Cons
	 */
	public WebIntStrutsTriggerManager(String triggerName)
	{
		super(triggerName);
	}

	/**
	 * Method processCommandPathResponse
	 */
	protected IResult processCommandPathResponse(
			TriggerContext tContext,
			RenderingContext rContext,
			ITrigger trigger,
			CommandPath commandPath)
	{
		WebIntActionForwardResult result = null;

		try
		{
			// false marks the response as not handled, so when no forward is set
			// WebIntTriggerAction falls back to the component's JSP page or the error page.
			result = new WebIntActionForwardResult(getTriggerComponent(tContext, trigger), false);

			// A null path leaves the forward null.
			if (commandPath != null)
			{
				result.setActionForward(commandPath);
			}
		}
		catch (TriggerException te)
		{
			// When the trigger component cannot be found, only this line is printed and null is
			// returned.
			System.err.println("IWD_ERROR : TriggerException: tContext = ["+tContext.toString()+"], trigger = ["+trigger.getComponentName()+"]");
		}

		return result;
	}

}
