/*
 * Customizes the base foundation tag: before running the parent's start logic it initializes the
 * shared facade for the page, fixes the object and facade scopes and the facade scope id, and
 * consumes a process-wide flag held on the runtime support class. getPageName reads the name from
 * the page's JSP page object, and toString returns a fixed markup string.
 */
package com.ibm.ps.iwcl.tags.core;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.iseries.webint.WebIntRuntimeSupport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class FoundationTag extends com.ibm.psw.wcl.tags.core.FoundationTag {

	public static final String Copyright = "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";


	public String getPageName() {
		return getJspPage(this.pageContext).getPageName();
	}

  public int doStartTag() throws JspException {
    // Initialize the WCLFacade
    WebIntPageViewData.initWclFacade(pageContext);
    
    setObjectScope("session");
    setWclFacadeScope("application");                    	// WCLFacade is managed in application scope
    setWclFacadeScopeId("com.ibm.etools.iseries.webtools.iwcl");
    // Locking on the class makes the read, the test and the reset of the shared flag one step, so
    // two concurrent requests cannot both see "true" and both act on it.
    synchronized (WebIntRuntimeSupport.class) {
    String invalidateObject=WebIntRuntimeSupport.INVALIDATE_SESSION;
    if(invalidateObject!=null && invalidateObject.equalsIgnoreCase("true")){
    	HttpServletRequest request=(HttpServletRequest)this.getRequest();
    	request.getSession(true);
    	WebIntRuntimeSupport.INVALIDATE_SESSION="false";
    }
    }

    return super.doStartTag();
  }
    
  public int doEndTag() {
  	return super.doEndTag();
  }

	public String toString() {
		StringBuffer buffer = new StringBuffer(200);
		buffer.append("<").append("iwcl").append(":").append("Foundation").append("\" >").append("</").append("iwcl").append(":").append("Foundation").append(">");
		return buffer.toString();
	}
}
