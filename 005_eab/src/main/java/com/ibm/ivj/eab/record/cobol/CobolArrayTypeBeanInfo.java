/*
 * Describes the COBOL array type to bean introspection. The descriptor names the array class and
 * takes its display text from the tool's resource bundle. The superclass's bean info is offered as
 * additional info, and the type set restricts the choices to the shared array type-set info. The
 * array class is loaded by name once and cached in a static field that getBeanClass and
 * getBeanDescriptor share.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.lang.reflect.Method;

/**
 * Bean information for CobolArrayType.
 */
public class CobolArrayTypeBeanInfo extends com.ibm.record.SimpleTypeInfo 
{
private static String copyrights = "(c) Copyright IBM Corporation 1998.";

public CobolArrayTypeBeanInfo()
{
	// Turns on the type-set constraint inherited from the superclass; the set itself comes from
	// getTypeSet below.
	setTypeSetConstrained(true);
}
//-------------------------------------
// findMethod
//-------------------------------------
static public Method findMethod(Class c, String functionName, int nbrParms) {
   // Returns the first public method, inherited ones included, whose name and parameter count both
   // match. Overloads with the same count are told apart only by the order getMethods lists them
   // in. Any throwable during the search gives null, just as no match does.
   try {
      Method methodRec[] = c.getMethods();
      //
      // loop through the public methods, looking for name and parameter count
      for (int i = 0; i < methodRec.length; i++) {
         Method thisMethod = methodRec[i];
         Class[] parmTypes = thisMethod.getParameterTypes();
         if (parmTypes.length == nbrParms) {
            if (thisMethod.getName().equals(functionName)) {
               return thisMethod;  // we found it
            }
         }
      }
      // we didn't find any method with that name
      // & nbr of parameters
      return null;
   } catch (Throwable x) {
      return null;
   }
}
/**
 * @return java.beans.BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo(){
	Class superClass;
	try{
		// getBeanDescriptor swallows its own errors and may return null, so this call can throw;
		// that case returns null.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	}catch(java.lang.Throwable E){
		return null;
	}
	BeanInfo inf = null;
	try{
		// A failed introspection leaves inf null, so the method returns null instead of an empty
		// array.
		inf = Introspector.getBeanInfo(superClass);
	}catch(IntrospectionException e){}
	if(inf != null){
		BeanInfo[] temp = new BeanInfo[1];
		temp[0] = inf;
		return temp;
	}else{
		return null;
	}
}
/**
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	return cobolArrayTypeClass == null ? cobolArrayTypeClass = classForName("com.ibm.ivj.eab.record.cobol.CobolArrayType") : cobolArrayTypeClass;
}
/**
 * @return java.lang.String
 */
public static String getBeanClassName() {
	return "com.ibm.ivj.eab.record.cobol.CobolArrayType";
}
/**
 * @return java.beans.BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor(){
	BeanDescriptor x = null;
	try{
		x = new BeanDescriptor(cobolArrayTypeClass == null
					?
					cobolArrayTypeClass = classForName("com.ibm.ivj.eab.record.cobol.CobolArrayType")
					:
					cobolArrayTypeClass);
		// A failure inside the try still returns the descriptor if it was built, only without
		// these texts; it returns null if construction itself failed.
		x.setDisplayName(CobolRecordToolResource.instance().getString("CATDN"));
		x.setShortDescription(CobolRecordToolResource.instance().getString("CATSD"));
	}catch(java.lang.Throwable E){
	}
	return x;
}
/**
 * @return com.ibm.record.ITypeSetInfo[]
 */
public ITypeSetInfo[] getTypeSet() {
	ITypeSetInfo typeSetInfos[] = new ITypeSetInfo[1];
	// A new one-element array is built on each call, but its element is the shared singleton.
	typeSetInfos[0] = CobolArrayTypeSetInfo.instance();
	return typeSetInfos;
}
/**
 * @param Throwable java.lang.Throwable
 */
private void handleException(
Throwable Throwable) {
}

static Class cobolArrayTypeClass;

/**
 * Wraps the checked ClassNotFoundException in an error, so the lazy-cache expressions above need
 * no try block.
 */
static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
