package com.ibm.iseries.webint;

import org.apache.struts.action.ActionForm;

/**
 * Base of the Struts forms of Web interactions.
 */
public abstract class ISeriesActionForm extends ActionForm implements ISeriesActionFormInterface
{
}
