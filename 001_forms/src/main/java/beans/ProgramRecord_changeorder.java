/*
 * Wraps the changeorder program call record, exposing a quantity input and forward and message
 * outputs. Each accessor joins the prefix "changeorder" with the field name, for example
 * "changeorder.quantity", and passes that key to the inherited setValue or getValue. The
 * constructor runs initInput so quantity starts at zero.
 */
package beans;

//------------------------------------------------------------------------
// This class represents the program changeorder.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_changeorder
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Prefix used by every key; its initializer sets it before the constructor calls initInput.
     */
    private String _strParentField = "changeorder";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_changeorder()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for changeorder
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
    setQuantity(new java.math.BigDecimal("0"));
  }


      //------------------------------------------------------------------------
      // Getters and setters for changeorder.quantity
      // 
      //------------------------------------------------------------------------

  public void setQuantity (java.math.BigDecimal newQuantity)
  {
    // Only a setter exists for quantity, so this class offers no typed getter to read it back.
    setValue ((new StringBuffer(String.valueOf(_strParentField))).append((".quantity")).toString(), newQuantity);
  }



      //------------------------------------------------------------------------
      // Getters and setters for changeorder.forward
      // 
      //------------------------------------------------------------------------

  public java.lang.String getForward()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".forward")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for changeorder.message
      // 
      //------------------------------------------------------------------------

  public java.lang.String getMessage()
  {
    // Reads the value stored under "changeorder.message" and casts it to String; a non-String
    // value there throws ClassCastException.
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".message")).toString());
  }



}
