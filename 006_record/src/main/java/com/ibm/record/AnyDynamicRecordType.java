/*
 * Keeps a record type's fields in an ordered dictionary keyed by field name and builds dynamic
 * records from it. The add, rename, replace and remove methods keep names non-null and unique and
 * control where a field sits in the order; equals and clone follow that order. Every newRecord
 * variant first calls the abstract pack, then wraps this type in a DynamicRecord. The WithBytes
 * variants also allocate a byte buffer sized from getSize and set initial values. Bidirectional
 * attributes are an optional property whose changes are reported to listeners.
 */
package com.ibm.record;

import com.ibm.record.util.OrderedDictionary;

import java.io.Serializable;

public abstract class AnyDynamicRecordType 
  extends AnyComposedType
  implements IAnyDynamicRecordType, Serializable
{
  private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";
  
  static final long serialVersionUID = 7868855653050888746L;
  
  /**
   * Maps field name to IAnyField in field order. The key always matches the field's own name,
   * because every insertion either uses field.getName() or sets the name first.
   */
  protected OrderedDictionary dict_ = new OrderedDictionary();
  protected IBidiAttributesObject bidiAttributes_ = null;

  /*************** Constructors *****************/

  /**
   * Constructs a new record type.
   */
  public AnyDynamicRecordType() 
  {
  }
  
  /**
   * Constructs a new record type with the specified
   * packing hint.
   *
   * @param packingHint An integer value that 
   *   is used in packing algorithms.
   */
  public AnyDynamicRecordType(int packingHint) 
  {
    super(packingHint);
  }
  
  public void addField(IAnyField field) 
    throws RecordFieldTypeNotValidException, 
        RecordFieldNameAlreadyExistsException,
        RecordFieldNameNotSetException
  {
    String name = field.getName();
    if (name == null)
      throw new RecordFieldNameNotSetException();
    // A second field with the same name is refused, and the existing field stays untouched.
    if ((IAnyField)dict_.get(name) != null)
      throw new RecordFieldNameAlreadyExistsException(name);
    dict_.put(name, field);
  }
  
  public void 
    addFieldAfter(IAnyField field, String afterName) 
      throws RecordFieldTypeNotValidException,
          RecordFieldNotFoundException, 
          RecordFieldNameAlreadyExistsException,
          RecordFieldNameNotSetException
  {
    String name = field.getName();
    if (name == null)
      throw new RecordFieldNameNotSetException();
    // The duplicate check runs before afterName is looked up, so a name clash is reported even
    // when afterName is also missing.
    if ((IAnyField)dict_.get(name) != null)
      throw new RecordFieldNameAlreadyExistsException(name);
    
    IAnyField after = (IAnyField)dict_.get(afterName);
    if (after == null) {
      throw new RecordFieldNotFoundException(afterName);
    }
    else if (after == dict_.lastElement()) {
      addField(field);
    }
    else {
      // Padding fields that follow afterName are skipped so the new field lands after them.
      // Example: with fields A, pad1, B, addFieldAfter(X, "A") skips pad1, stops at B and inserts
      // X at B's index, giving A, pad1, X, B.
      IFieldEnumeration fenum = fields();
      IAnyField f = fenum.locate(afterName);
      fenum.setToNext();
      while (fenum.isValid())
      {
        f = fenum.field();
        if (!(f instanceof IField) || !((IField)f).isPadding())
          break;
        fenum.setToNext();
      }
      // Only padding followed afterName, so the field is appended at the end.
      if (!fenum.isValid())
        addField(field);
      else {
        int idx = dict_.indexOf(f);
        dict_.insertElementAt(name, field, idx);
      }
    }
  }
  
  public void 
    addFieldAsFirst(IAnyField field) 
      throws RecordFieldTypeNotValidException,
          RecordFieldNameAlreadyExistsException,
          RecordFieldNameNotSetException
  {
    String name = field.getName();
    if (name == null)
      throw new RecordFieldNameNotSetException();
    
    // On an empty type the insert is just an append, and addField still checks the name.
    if (dict_.isEmpty()) {
      addField(field);
    }
    else
    {
      if ((IAnyField)dict_.get(name) != null)
        throw new RecordFieldNameAlreadyExistsException(name);
      IAnyField first = (IAnyField)dict_.firstElement();
      // Inserting at the index of the current first element places the field before everything
      // else.
      dict_.insertElementAt(name, field, dict_.indexOf(first));
    }
  }

  public Object clone()
  {
    AnyDynamicRecordType rt = (AnyDynamicRecordType)super.clone();
    // A fresh dictionary filled with cloned fields keeps the copy from sharing field objects with
    // this type; fields are put in enumeration order, so the order is kept.
    rt.dict_ = new OrderedDictionary();
    IFieldEnumeration fenum = fields();
    while (fenum.hasMoreFields())
    {
      IAnyField f = (IAnyField)fenum.nextField().clone();
      rt.dict_.put(f.getName(), f);
    }
    return rt;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    
    if (this == o)
      return true;
    
    if (!(o instanceof AnyDynamicRecordType))
      return false;
    
    if (!super.equals(o))
      return false;

    AnyDynamicRecordType val = (AnyDynamicRecordType)o;
    
    // The bidi attributes must be either both absent or equal.
    if ((bidiAttributes_ == null) ^ (val.bidiAttributes_ == null))
      return false;
    if (bidiAttributes_ != null 
        && !bidiAttributes_.equals(val.bidiAttributes_))
      return false;

    if ((dict_ == null) ^ (val.dict_ == null))
      return false;

    if (dict_ == null)
      return true;
    
    if (dict_.isEmpty() ^ val.dict_.isEmpty())
      return false;

    if (dict_.isEmpty())
      return true;
		  
    if (dict_.size() != val.dict_.size())
      return false;

    IField sf = null;
    IField of = null;
    
    IFieldEnumeration fenum = fields();
    IFieldEnumeration venum = val.fields();
    
    // The sizes are equal here, so walking both enumerations in step compares the fields pairwise;
    // the same fields in a different order make the types unequal.
    while (fenum.hasMoreFields())
    {
      if (!fenum.nextField().equals(venum.nextField()))
        return false;
    }
    
    return true;
  }

  /**
   * {@inheritDoc}
   * 
   * @exception RecordFieldNotFoundException
   *   A field with the specified name cannot be found in the dynamic
   *   record type.
   */
  public IAnyField fieldAt(String fieldName) 
    throws RecordFieldNotFoundException
  {
    IAnyField field = (IAnyField)dict_.get(fieldName);
    if (field == null)
      throw new RecordFieldNotFoundException(fieldName);
    return field;
  }
  
  public IFieldEnumeration fields()
  {
    return new FieldEnumeration(dict_);
  }

  /**
   * Gets the bidirectional attributes for this record type.
   *
   * @return A <code>IBidiAttributesObject</code> object that 
   *   defines the BIDI attributes for this record.
   */
  public IBidiAttributesObject getBidiAttributes()
  {
    return bidiAttributes_;
  }

  public abstract Class getRecordAttributesClass();
  
  public abstract int getSize();

  public IRecord newRecord() throws RecordException
  {
    // Packing with hint 0 comes before the record is created. The attributes object is then made
    // through the attributes class's no-argument constructor.
    pack(0);
    IRecord rec = new DynamicRecord(this);
    try {
      IRecordAttributes recAttr = 
        (IRecordAttributes)getRecordAttributesClass().newInstance();
      rec.setRecordAttributes(recAttr);
    }
    catch (IllegalAccessException ex) {
      // A failure to create the attributes object by reflection is turned into an InternalError
      // rather than a RecordException.
      throw new InternalError(ex.getMessage());
    }
    catch (InstantiationException ex) {
      throw new InternalError(ex.getMessage());
    }
    return rec;
  }

  public IRecord newRecord(IRecordAttributes recAttr, int size, int align) 
    throws RecordException
  {
    // Packs with the requested alignment, then hands the attributes, extra size and alignment to
    // the record unchanged.
    pack(align);
    return new DynamicRecord(this, recAttr, size, align);
  }
  
  public IRecord newRecord(IRecordAttributes recAttr, 
                           int size, 
                           int align, 
                           Object cache) 
    throws RecordException
  {
    // The cache argument is ignored; this overload behaves exactly like the three-argument one.
    return newRecord(recAttr, size, align);
  }
  
  public IRecord newRecord(Object cache) 
    throws RecordException
  {
    return newRecord();
  }

  public IRecord newRecordWithBytes() throws RecordException
  {
    pack(0);
    // The buffer is sized from getSize only after pack(0) has run. Initial values are written only
    // once the bytes and the attributes are both in place.
    byte[] data = new byte[getSize()];
    IRecord rec = new DynamicRecord(this);
    rec.setRawBytes(data);
    try {
      IRecordAttributes recAttr = 
        (IRecordAttributes)getRecordAttributesClass().newInstance();
      rec.setRecordAttributes(recAttr);
    }
    catch (IllegalAccessException ex) {
      throw new InternalError(ex.getMessage());
    }
    catch (InstantiationException ex) {
      throw new InternalError(ex.getMessage());
    }
    rec.setInitialValues();
    return rec;
  }

  public IRecord newRecordWithBytes(IRecordAttributes recAttr, 
                                    int size,
                                    int align)
    throws RecordException
  {
    pack(align);
    // The extra size is added to the packed size: a packed size of 20 with size 4 gives a 24-byte
    // buffer.
    byte[] data = new byte[getSize() + size];
    IRecord rec = new DynamicRecord(this, recAttr, size, align);
    rec.setRawBytes(data);
    rec.setInitialValues();
    return rec;
  }

  public IRecord newRecordWithBytes(IRecordAttributes recAttr, 
                                    int size,
                                    int align,
                                    Object cache)
    throws RecordException
  {
    return newRecordWithBytes(recAttr, size, align);
  }

  public IRecord newRecordWithBytes(Object cache) throws RecordException
  {
    return newRecordWithBytes();
  }

  public abstract void pack(int packingHint);

  public void removeField(String name) throws RecordFieldNotFoundException
  {
    // A null result from remove means no field had that name.
    Object val = dict_.remove(name);
    if (val == null)
      throw new RecordFieldNotFoundException(name);
  }

  public void renameField(String oldName, String newName) 
    throws RecordFieldNotFoundException, RecordFieldNameAlreadyExistsException
  {
    // The new name is checked before the old name is looked up, so renaming a field to its own
    // name fails with RecordFieldNameAlreadyExistsException.
    if ((IAnyField)dict_.get(newName) != null)
      throw new RecordFieldNameAlreadyExistsException(newName);
    
    IAnyField field = (IAnyField)dict_.get(oldName);
    if (field == null)
      throw new RecordFieldNotFoundException(oldName);
    
    // The position is taken before the rename so the field is stored back under the new key at the
    // same place in the order.
    int oldidx = dict_.indexOfKey(oldName);

    field.setName(newName);
    
    dict_.setElementAt(newName, field, oldidx);
  }

  public void replaceField(String name, IAnyField field) 
    throws RecordFieldTypeNotValidException,
        RecordFieldNotFoundException
  {
    IAnyField replaceMe = (IAnyField)dict_.get(name);
    
    if (replaceMe == null)
      throw new RecordFieldNotFoundException(name);
    
    // The replacement takes the old field's name so the dictionary key and the field name stay in
    // step.
    field.setName(name);
    
    dict_.put(name, field);
  }

  /**
   * Sets the bidirectional attributes for this record type.
   *
   * @param bidiAttributes A <code>IBidiAttributesObject</code> object  
   *  that defines the BIDI attributes for this record.
   */
  public void setBidiAttributes(IBidiAttributesObject bidiAttributes)
  {
    IBidiAttributesObject oldBidiAttributes = bidiAttributes_;

    bidiAttributes_ = bidiAttributes;
    // Listeners are notified only when a change support object has been created.
    if (changes_ != null)
      changes_.firePropertyChange("bidiAttributes", 
                                  oldBidiAttributes, 
                                  bidiAttributes_);
  }
}
