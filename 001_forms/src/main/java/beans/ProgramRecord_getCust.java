/*
 * Wraps the getCust program call record, whose only typed content is a nested info structure of
 * customer fields. The constructor builds one Info2_Struct_output bound to this record with the
 * path "getCust.info", then runs initInput, which sets nothing. Callers reach the fields through
 * getInfo(), and each struct getter appends its field name to that path, so getId reads
 * "getCust.info.id" together with the struct's getFullIndices().
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

//------------------------------------------------------------------------
// This class represents the program getCust.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_getCust
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Prefix of this record's own paths; the struct keeps its own copy of its path instead of
     * reading this one.
     */
    private String _strParentField = "getCust";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_getCust()
  {
    // Passes this record twice, as the back reference and as the parent handed to the
    // ProgramCallStruct constructor.
    _info_Struct = new Info2_Struct_output (this, this, "getCust.info");

    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for getCust
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }


      //------------------------------------------------------------------------
      // Getters and setters for getCust.info
      // 
      //------------------------------------------------------------------------

  public Info2_Struct_output getInfo()
  {
    return _info_Struct;
  }

  /**
   * Declared after the constructor but initialized before its body runs, so the null here never
   * overwrites the struct built there.
   */
  private Info2_Struct_output _info_Struct = null;


      //------------------------------------------------------------------------
      // Program structure class, representing the field getCust.info
      // 
      //------------------------------------------------------------------------

  public static class Info2_Struct_output
    extends   com.ibm.connector2.iseries.pgmcall.ProgramCallStruct
  {
    /**
     * Back reference to the owning record, fixed at construction.
     */
    final ProgramRecord_getCust cust;

    public java.lang.String getId()
    {
      // Every getter here follows this form: path plus field name, the struct's full indices, and
      // a cast of the Object result to String.
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".id")).toString(), getFullIndices());
    }



    public java.lang.String getFirst()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".first")).toString(), getFullIndices());
    }



    public java.lang.String getInit()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".init")).toString(), getFullIndices());
    }



    public java.lang.String getLast()
    {
      return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".last")).toString(), getFullIndices());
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
     * Builds the struct for one record; strParentField becomes the prefix of every key the getters
     * read.
     */
    public Info2_Struct_output (ProgramRecord_getCust record_getCust, 
	   com.ibm.connector2.iseries.pgmcall.ProgramCallRecord parent, 
	   java.lang.String strParentField)
    {
      super(parent);

      cust = record_getCust;

      _parentPgmCallRecord = null;
      _strParentField = "";

      // The empty string set just above is replaced here, so the path passed in is what every
      // getter uses.
      _strParentField = strParentField;
    }

    private ProgramCallRecord _parentPgmCallRecord;
    private String            _strParentField;
  }

}
