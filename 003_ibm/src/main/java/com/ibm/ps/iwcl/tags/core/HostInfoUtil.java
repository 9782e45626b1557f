/*
 * Builds the host formatting bean and caches it for each session. getHostInfoBean looks in the
 * session first. On a miss, createHostInfoBean fills a new bean from the host job's settings and
 * from system values, then the bean is stored. With no job, the bean keeps its defaults. On an
 * error while reading, it keeps whatever was set before the failure.
 */
package com.ibm.ps.iwcl.tags.core;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.SystemValue;
import com.ibm.as400.access.SystemValueList;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Iterator;
import java.util.Vector;

import javax.servlet.jsp.PageContext;

public class HostInfoUtil {
	public final static String Copyright = "(C) Copyright Example Company 2003  All Rights Reserved.";
	
	/**
	 * Returns the host info bean stored in the session, creating it if needed.
	 */
	public static HostInfoBean getHostInfoBean(PageContext context) {
		Object ojb = context.getSession().getAttribute(HostInfoBean.HOST_INFO_BEAN_KEY);
		// A miss builds the bean once and stores it, so later calls in the same session reuse it
		// without contacting the host.
		if (ojb == null) {
			ojb = createHostInfoBean(context);
			context.getSession().setAttribute(HostInfoBean.HOST_INFO_BEAN_KEY, ojb);
		}
		
		return (HostInfoBean)ojb;
	} 
	
	public static Job getHostJob(PageContext context) {
		Job job = null;
		
		try {
			// Any failure is treated as having no job, so callers get null instead of an
			// exception.
			job = WebIntProgramCall.getHostJob(context);
		} catch (Exception e) {
			// ignore, no host job
		}

		return job;
	}

	public static HostInfoBean createHostInfoBean(PageContext context) {
		Job job = getHostJob(context);
		HostInfoBean beanInfo = new HostInfoBean();
		
		if (job != null) {
			try {
				beanInfo.setJobDateFormat(job.getDateFormat());
				beanInfo.setJobDateSeparator(job.getDateSeparator());
				beanInfo.setJobTimeSeparator(job.getTimeSeparator());
				beanInfo.setJobDecimalFormat(job.getDecimalFormat());
				
				AS400 system = job.getSystem();
				SystemValueList svList = new SystemValueList(system);
				// The group fetched with index 2 is scanned. Names other than the five matched
				// below are ignored, and each matched value is cast to String.
				Vector groupSysVal = svList.getGroup(2);
				Iterator iter = groupSysVal.iterator();
				while (iter.hasNext()) {
					SystemValue sysVal = (SystemValue)iter.next();
					String sysName = sysVal.getName();
					if (sysName.equals("QCURSYM"))
						beanInfo.setSysCurrencySymbol((String)sysVal.getValue());
					else if (sysName.equals("QDATFMT"))
						beanInfo.setSysDateFormat((String)sysVal.getValue());
					else if (sysName.equals("QDATSEP"))
						beanInfo.setSysDateSeparator((String)sysVal.getValue());
					else if (sysName.equals("QDECFMT"))
						beanInfo.setSysDecimalFormat((String)sysVal.getValue());
					else if (sysName.equals("QTIMSEP"))
						beanInfo.setSysTimeSeparator((String)sysVal.getValue());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return beanInfo;
	}
}
