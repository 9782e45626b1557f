package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.ITypeInfo;
import com.ibm.record.VariableLengthRecordTypeBeanInfo;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

/**
 * The VariableLengthTerminalRecordTypeBeanInfo class is the 
 * BeanInfo class for beans of type VariableLengthTerminalRecordType.
 * 
 * @see				com.ibm.ivj.eab.record.terminal.VariableLengthTerminalRecordType
 */
public class VariableLengthTerminalRecordTypeBeanInfo extends TerminalRecordTypeBeanInfo {
  static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$
  private static ResourceBundle resTerminalRecordResourceBundle = ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle"); //$NON-NLS-1$
  static Class paddingPolicyPropertyEditorClass;
  static Class variableLengthTerminalRecordTypeClass;
  
  /**
   * Create the <code>delimiterByte</code> PropertyDescriptor for the bean.
   * 
   * @return      the <code>delimiterByte</code> property descriptor
   */
  protected PropertyDescriptor createDelimiterBytePropertyDescriptor() {
    try {
      Method readMethod = getStaticBeanClass().getMethod("getDelimiterByte"); //$NON-NLS-1$
      Method writeMethod = getStaticBeanClass().getMethod("setDelimiterByte", new Class[] {Byte.TYPE}); //$NON-NLS-1$
      PropertyDescriptor propertyDescriptor = new PropertyDescriptor("delimiterByte",readMethod,writeMethod); //$NON-NLS-1$
      propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("DelimiterByteDisplayName")); //$NON-NLS-1$
      propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("DelimiterByteShortDescription2")); //$NON-NLS-1$
      return propertyDescriptor;
    }
    catch (Throwable e) {
      throw new InternalError();
    }
  }
  
  /**
   * Create the <code>paddingByte</code> PropertyDescriptor for the bean.
   * 
   * @return      the <code>paddingByte</code> property descriptor
   */
  protected PropertyDescriptor createPaddingBytePropertyDescriptor() {
    try {
      Method readMethod = getStaticBeanClass().getMethod("getPaddingByte"); //$NON-NLS-1$
      Method writeMethod = getStaticBeanClass().getMethod("setPaddingByte", new Class[] {Byte.TYPE}); //$NON-NLS-1$
      PropertyDescriptor propertyDescriptor = new PropertyDescriptor("paddingByte",readMethod,writeMethod); //$NON-NLS-1$
      propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("PaddingByteDisplayName")); //$NON-NLS-1$
      propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("PaddingByteShortDescription2")); //$NON-NLS-1$
      return propertyDescriptor;
    }
    catch (Throwable e) {
      throw new InternalError();
    }
  }
  
  /**
   * Create the <code>paddingPolicy</code> PropertyDescriptor for the bean.
   * It uses the PaddingPolicyPropertyEditor as the property editor.
   * 
   * @return      the <code>paddingPolicy</code> property descriptor
   */
  protected PropertyDescriptor createPaddingPolicyPropertyDescriptor() {
    try {
      Method readMethod = getStaticBeanClass().getMethod("getPaddingPolicy"); //$NON-NLS-1$
      Method writeMethod = getStaticBeanClass().getMethod("setPaddingPolicy", new Class[] {Integer.TYPE}); //$NON-NLS-1$
      PropertyDescriptor propertyDescriptor = new PropertyDescriptor("paddingPolicy",readMethod,writeMethod); //$NON-NLS-1$
      propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("PaddingPolicyDisplayName")); //$NON-NLS-1$
      propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("PaddingPolicyShortDescription2")); //$NON-NLS-1$
      propertyDescriptor.setPropertyEditorClass(paddingPolicyPropertyEditorClass==null?paddingPolicyPropertyEditorClass=loadClass("com.ibm.ivj.eab.record.terminal.PaddingPolicyPropertyEditor"):paddingPolicyPropertyEditorClass); //$NON-NLS-1$
      return propertyDescriptor;
    }
    catch (Throwable e) {
      throw new InternalError();
    }
  }
  
  /**
   * Returns the type infos for the field types and the record type.
   * 
   * @return     the field type info followed by this record type info
   */
  protected ITypeInfo[] createTypeInfos() {
    return new ITypeInfo[] {
      new VariableLengthTerminalFieldTypeBeanInfo(),
      this,
    };
  }
  
  /**
   * Returns the VariableLengthTerminalRecordType class.
   * 
   * @return     the VariableLengthTerminalRecordType class object
   */
  public static Class getBeanClass() {
    return variableLengthTerminalRecordTypeClass==null?variableLengthTerminalRecordTypeClass=loadClass("com.ibm.ivj.eab.record.terminal.VariableLengthTerminalRecordType"):variableLengthTerminalRecordTypeClass;
  }
  
  /**
   * Returns the VariableLengthTerminalRecordType class's name.
   * 
   * @return     the VariableLengthTerminalRecordType class's name
   */
  public static String getBeanClassName() {
    return "com.ibm.ivj.eab.record.terminal.VariableLengthTerminalRecordType"; //$NON-NLS-1$
  }
  
  /**
   * Returns the property descriptors for the bean.
   * 
   * @return       the array of property descriptors.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    return new PropertyDescriptor[] {
      createColumnsPropertyDescriptor(),
      createDelimiterBytePropertyDescriptor(),
      createPaddingBytePropertyDescriptor(),
      createPaddingPolicyPropertyDescriptor(),
    };
  }
  
  /**
   * Returns the VariableLengthTerminalRecordType class.
   * 
   * @return     the VariableLengthTerminalRecordType class object
   */
  protected Class getStaticBeanClass() {
    return getBeanClass();
  }
  
  /**
   * Returns the BeanInfo from VariableLengthRecordTypeBeanInfo.
   * 
   * @return     the BeanInfo from VariableLengthRecordTypeBeanInfo
   */
  protected BeanInfo getSuperBeanInfo() {
    return new VariableLengthRecordTypeBeanInfo();
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
