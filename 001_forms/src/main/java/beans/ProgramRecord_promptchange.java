/*
 * Wraps the promptchange program call record: a nested info structure with part id, description,
 * price and quantity, plus newquantity and forward values read from the record itself. The
 * constructor builds one Partinfo_Struct_output bound to this record under "promptchange.info"
 * before calling initInput, which sets nothing. Record-level getters use keys like
 * "promptchange.newquantity"; struct getters use keys like "promptchange.info.partprice" with the
 * struct's full indices. This nested class shares its name with the one in ProgramRecord_getPart
 * but is a separate type.
 */
package beans;

import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

//------------------------------------------------------------------------
// This class represents the program promptchange.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_promptchange
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Prefix for record-level keys, in place before initInput runs since field initializers
     * precede the constructor body.
     */
    private String _strParentField = "promptchange";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_promptchange()
  {
    // The record is both the back reference and the parent handed to ProgramCallStruct.
    _info_Struct = new Partinfo_Struct_output (this, this, "promptchange.info");

    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for promptchange
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }


      //------------------------------------------------------------------------
      // Getters and setters for promptchange.info
      // 
      //------------------------------------------------------------------------

  public Partinfo_Struct_output getInfo()
  {
    return _info_Struct;
  }

  /**
   * Initialized to null before the constructor body, which then assigns the struct.
   */
  private Partinfo_Struct_output _info_Struct = null;


      //------------------------------------------------------------------------
      // Getters and setters for promptchange.newquantity
      // 
      //------------------------------------------------------------------------

  public java.math.BigDecimal  getNewquantity()
  {
    // The value under "promptchange.newquantity" is cast to BigDecimal; this class offers no
    // setter for it.
    return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".newquantity")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for promptchange.forward
      // 
      //------------------------------------------------------------------------

  public java.lang.String getForward()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".forward")).toString());
  }



      //------------------------------------------------------------------------
      // Program structure class, representing the field promptchange.info
      // 
      //------------------------------------------------------------------------

  public static class Partinfo_Struct_output
    extends   com.ibm.connector2.iseries.pgmcall.ProgramCallStruct
  {
    /**
     * Owning record, set once by the constructor.
     */
    final ProgramRecord_promptchange record_promptchange;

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
      return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partprice")).toString(), getFullIndices());
    }



    public java.math.BigDecimal  getPartqty()
    {
      // Quantity from the info structure, cast to BigDecimal; a different stored type throws
      // ClassCastException.
      return (java.math.BigDecimal )  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partqty")).toString(), getFullIndices());
    }





    public Partinfo_Struct_output (ProgramRecord_promptchange record_promptchange, 
	   com.ibm.connector2.iseries.pgmcall.ProgramCallRecord parent, 
	   java.lang.String strParentField)
    {
      super(parent);

      this.record_promptchange = record_promptchange;

      _parentPgmCallRecord = null;
      _strParentField = "";

      // Overwrites the empty string set above, so the getters build keys from the path passed in.
      _strParentField = strParentField;
    }

    private ProgramCallRecord _parentPgmCallRecord;
    private String            _strParentField;
  }

}
