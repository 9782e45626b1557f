package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;

import java.util.Hashtable;

/**
 * The form of a Web interaction page: field values, image button data,
 * a one-shot field message and the program call and AS400 of the request.
 */
public interface ISeriesActionFormInterface
{
  String getValue(String key);
  void setValue(String key, String value);
  String[] getValues(String key);
  void setValues(String key, String[] values);
  ImageButtonData getImageButtonData(String key);
  void setImageButtonData(String key, ImageButtonData data);
  /** Returns the message of the field once, then forgets it. */
  String getMessage(String fieldName);
  void setMessage(String fieldName, String message);
  String getMsgFld();
  void setFormName(String name);
  String getFormName();
  String trace();
  String getValuesString();
  WebIntProgramCall getProgramCallCommand();
  void setProgramCallCommand(WebIntProgramCall pgmcallCmd);
  AS400 getAS400Object();
  void setAS400Object(AS400 as400);
  Hashtable getValuesTable();
  void setObjectValue(Object key, Object value);
}
