/*
 * Holds regional formatting values for one host, one set taken from system values and one from the
 * job, each starting with the defaults shown. Most fields have plain getters and setters. The two
 * decimal-format setters also derive the decimal and thousand separators and the J flag. Those
 * fields have no setters of their own, so calling a format setter is the only way to change them.
 */
package com.ibm.ps.iwcl.tags.core;

public class HostInfoBean {
	public final static String Copyright = "(C) Copyright Example Company 2003  All Rights Reserved.";
	/**
	 * Session attribute name under which the bean is cached for each session.
	 */
	public static String HOST_INFO_BEAN_KEY = "com.ibm.ps.iwcl.tags.core.HOST_INFO";

	private String sysCurrencySymbol = "$";
	private String sysDateFormat = "YMD";
	private String sysDateSeparator = "/";
	/**
	 * No default time format, so this getter returns null until a setter is called.
	 */
	private String sysTimeFormat = null;
	private String sysTimeSeparator = ":";
	private String sysDecimalFormat = " ";
	private String sysThousandSeparator = ",";
	private String sysDecimalSeparator = ".";
	/**
	 * True only when the last system decimal format passed to its setter starts with 'J'.
	 */
	private boolean sysDecfmtJValue = false;

	private String jobDateFormat = "YMD";
	private String jobDateSeparator = "/";
	private String jobTimeFormat = null;
	private String jobTimeSeparator = ":";
	private String jobDecimalFormat = " ";
	private String jobThousandSeparator = ",";
	private String jobDecimalSeparator = ".";
	private boolean jobDecfmtJValue = false;

public String getJobDateFormat() {
	return jobDateFormat;
}

public String getJobDateSeparator() {
	return jobDateSeparator;
}

public boolean isJobDecfmtJValue() {
	return jobDecfmtJValue;
}

public String getJobDecimalFormat() {
	return jobDecimalFormat;
}

public String getJobDecimalSeparator() {
	return jobDecimalSeparator;
}

public String getJobThousandSeparator() {
	return jobThousandSeparator;
}

public String getJobTimeFormat() {
	return jobTimeFormat;
}

public String getJobTimeSeparator() {
	return jobTimeSeparator;
}

public String getSysCurrencySymbol() {
	return sysCurrencySymbol;
}

public String getSysDateFormat() {
	return sysDateFormat;
}

public String getSysDateSeparator() {
	return sysDateSeparator;
}

public boolean isSysDecfmtJValue() {
	return sysDecfmtJValue;
}

public String getSysDecimalFormat() {
	return sysDecimalFormat;
}

public String getSysDecimalSeparator() {
	return sysDecimalSeparator;
}

public String getSysThousandSeparator() {
	return sysThousandSeparator;
}

public String getSysTimeFormat() {
	return sysTimeFormat;
}

public String getSysTimeSeparator() {
	return sysTimeSeparator;
}

public void setJobDateFormat(String string) {
	jobDateFormat = string;
}

public void setJobDateSeparator(String string) {
	jobDateSeparator = string;
}

/**
 * Sets the job decimal format and derives the decimal and thousand separators from it.
 */
public void setJobDecimalFormat(String string) {
	jobDecimalFormat = string;
	// Cleared first so that a J value from an earlier call does not survive a later non-J format.
	jobDecfmtJValue = false;

	// Only the first character decides. For example, "J" gives decimal ",", thousand "." and the
	// flag true. "I" gives the same separators with the flag false. An empty string, or any other
	// first letter, gives "." and ",". A null argument throws NullPointerException here.
	if (jobDecimalFormat.length() == 0) {
		jobDecimalSeparator = ".";
		jobThousandSeparator = ",";
	} else {
		if (jobDecimalFormat.charAt(0) == 'I') {
			jobDecimalSeparator = ",";
			jobThousandSeparator = ".";
		} else if (jobDecimalFormat.charAt(0) == 'J') {
			jobDecimalSeparator = ",";
			jobThousandSeparator = ".";
			jobDecfmtJValue = true;
		} else {
			jobDecimalSeparator = ".";
			jobThousandSeparator = ",";
		}
	}
}

public void setJobTimeFormat(String string) {
	jobTimeFormat = string;
}

public void setJobTimeSeparator(String string) {
	jobTimeSeparator = string;
}

public void setSysCurrencySymbol(String string) {
	sysCurrencySymbol = string;
}

public void setSysDateFormat(String string) {
	sysDateFormat = string;
}

public void setSysDateSeparator(String string) {
	sysDateSeparator = string;
}

/**
 * Sets the system decimal format and derives the decimal and thousand separators from it.
 */
public void setSysDecimalFormat(String string) {
	sysDecimalFormat = string;
	// Same mapping as the job setter, applied to the system fields; for example, "I" yields
	// decimal "," and thousand ".".
	sysDecfmtJValue = false;

	if (sysDecimalFormat.length() == 0) {
		sysDecimalSeparator = ".";
		sysThousandSeparator = ",";
	} else {
		if (sysDecimalFormat.charAt(0) == 'I') {
			sysDecimalSeparator = ",";
			sysThousandSeparator = ".";
		} else if (sysDecimalFormat.charAt(0) == 'J') {
			sysDecimalSeparator = ",";
			sysThousandSeparator = ".";
			sysDecfmtJValue = true;
		} else {
			sysDecimalSeparator = ".";
			sysThousandSeparator = ",";
		}
	}
}

public void setSysTimeFormat(String string) {
	sysTimeFormat = string;
}

public void setSysTimeSeparator(String string) {
	sysTimeSeparator = string;
}

}
