/*
 * Wraps the getPart program call record: a partid value read from the record's own path and a
 * nested info structure with part id, description, price and quantity. The constructor creates one
 * Partinfo_Struct_output tied to this record under "getPart.info" and then calls initInput, which
 * sets nothing. The two getPartid methods read different keys: "getPart.partid" here and
 * "getPart.info.partid" in the struct.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

//------------------------------------------------------------------------
// This class represents the program getPart.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_getPart
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Prefix for the record-level key; its initializer runs before the constructor body.
     */
    private String _strParentField = "getPart";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_getPart()
  {
    // Assigned during construction, so once the constructor returns getInfo returns this struct
    // rather than the field's initial null.
    _info_Struct = new Partinfo_Struct_output (this, this, "getPart.info");

    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for getPart
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }


      //------------------------------------------------------------------------
      // Getters and setters for getPart.partid
      // 
      //------------------------------------------------------------------------

  public java.lang.String getPartid()
  {
    // No typed setter exists for partid in this class.
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partid")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for getPart.info
      // 
      //------------------------------------------------------------------------

  public Partinfo_Struct_output getInfo()
  {
    return _info_Struct;
  }

  private Partinfo_Struct_output _info_Struct = null;


      //------------------------------------------------------------------------
      // Program structure class, representing the field getPart.info
      // 
      //------------------------------------------------------------------------

  public static class Partinfo_Struct_output
    extends   com.ibm.connector2.iseries.pgmcall.ProgramCallStruct
  {
    /**
     * Owning record passed to the constructor; final, so it is set exactly once.
     */
    final ProgramRecord_getPart part;

    public java.lang.String getPartid()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partid")).toString(), getFullIndices());
    }



    public java.lang.String getPartdesc()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partdesc")).toString(), getFullIndices());
    }



    public java.math.BigDecimal  getPartprice()
    {
      // Price is cast to BigDecimal; a stored value of another type throws ClassCastException.
      return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partprice")).toString(), getFullIndices());
    }



    public java.math.BigDecimal  getPartqty()
    {
      return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partqty")).toString(), getFullIndices());
    }





    /**
     * The caller gives the record, the parent for ProgramCallStruct, and the full path prefix,
     * here "getPart.info".
     */
    public Partinfo_Struct_output (ProgramRecord_getPart record_getPart, 
	   com.ibm.connector2.iseries.pgmcall.ProgramCallRecord parent, 
	   java.lang.String strParentField)
    {
      super(parent);

      part = record_getPart;

      _parentPgmCallRecord = null;
      _strParentField = "";

      // Replaces the empty placeholder from the line above; the getters append ".partdesc" and the
      // other field names to this value.
      _strParentField = strParentField;
    }

    private ProgramCallRecord _parentPgmCallRecord;
    private String            _strParentField;
  }

}
