/*
 * Wraps the startorder program call record: a custno input, a nested customer info structure, and
 * forward, message and ordnbr values read back. The constructor first builds one
 * Custinfo_Struct_output tied to this record under "startorder.info", then calls initInput, which
 * sets custno to the empty string. Each record-level accessor passes "startorder." plus the field
 * name to the inherited setValue or getValue, and each struct getter passes "startorder.info."
 * plus the field name together with the struct's full indices.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

//------------------------------------------------------------------------
// This class represents the program startorder.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_startorder
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Key prefix; its initializer runs before the constructor body, so initInput's write to
     * "startorder.custno" uses it.
     */
    private String _strParentField = "startorder";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_startorder()
  {
    // Built ahead of initInput, so getInfo already returns this struct while initInput runs.
    _info_Struct = new Custinfo_Struct_output (this, this, "startorder.info");

    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for startorder
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
    // Seeds custno with an empty string so the input has a value even before a caller supplies
    // one.
    setCustno("");
  }


      //------------------------------------------------------------------------
      // Getters and setters for startorder.custno
      // 
      //------------------------------------------------------------------------

  public void setCustno (java.lang.String newCustno)
  {
    // Stores newCustno under "startorder.custno"; the class has no matching getter.
    setValue ((new StringBuffer(String.valueOf(_strParentField))).append((".custno")).toString(), newCustno);
  }



      //------------------------------------------------------------------------
      // Getters and setters for startorder.info
      // 
      //------------------------------------------------------------------------

  public Custinfo_Struct_output getInfo()
  {
    return _info_Struct;
  }

  /**
   * Its null initializer runs before the constructor body, so the struct assigned there stays in
   * place.
   */
  private Custinfo_Struct_output _info_Struct = null;


      //------------------------------------------------------------------------
      // Getters and setters for startorder.forward
      // 
      //------------------------------------------------------------------------

  public java.lang.String getForward()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".forward")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for startorder.message
      // 
      //------------------------------------------------------------------------

  public java.lang.String getMessage()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".message")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for startorder.ordnbr
      // 
      //------------------------------------------------------------------------

  public java.math.BigDecimal  getOrdnbr()
  {
    // Order number read from "startorder.ordnbr" as a BigDecimal; another stored type makes the
    // cast throw ClassCastException.
    return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".ordnbr")).toString());
  }



      //------------------------------------------------------------------------
      // Program structure class, representing the field startorder.info
      // 
      //------------------------------------------------------------------------

  public static class Custinfo_Struct_output
    extends   com.ibm.connector2.iseries.pgmcall.ProgramCallStruct
  {
    /**
     * Owning record, assigned once in the constructor.
     */
    final ProgramRecord_startorder record_startorder;

    public java.lang.String getId()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".id")).toString(), getFullIndices());
    }



    public java.lang.String getName()
    {
      // Unlike the getCust structure, this one has a single name field rather than separate first,
      // initial and last parts.
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".name")).toString(), getFullIndices());
    }



    public java.lang.String getAddr1()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".addr1")).toString(), getFullIndices());
    }



    public java.lang.String getAddr2()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".addr2")).toString(), getFullIndices());
    }



    public java.lang.String getCity()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".city")).toString(), getFullIndices());
    }



    public java.lang.String getState()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".state")).toString(), getFullIndices());
    }



    public java.lang.String getZip()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".zip")).toString(), getFullIndices());
    }





    /**
     * Takes the owning record, the parent passed to ProgramCallStruct, and the path prefix used by
     * every getter.
     */
    public Custinfo_Struct_output (ProgramRecord_startorder record_startorder, 
	   com.ibm.connector2.iseries.pgmcall.ProgramCallRecord parent, 
	   java.lang.String strParentField)
    {
      super(parent);

      this.record_startorder = record_startorder;

      // Both private fields get placeholders first; only _strParentField is then given the real
      // value.
      _parentPgmCallRecord = null;
      _strParentField = "";

      // With "startorder.info" passed in, getZip reads the key "startorder.info.zip".
      _strParentField = strParentField;
    }

    private ProgramCallRecord _parentPgmCallRecord;
    private String            _strParentField;
  }

}
