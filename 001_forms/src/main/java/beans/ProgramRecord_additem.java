/*
 * Wraps the additem program call record so callers set a part number and quantity as inputs and
 * read forward and message values back. Every accessor builds a dotted key from the prefix
 * "additem" plus the field name, such as "additem.quantity", and hands it to the inherited
 * setValue or getValue, so all fields live in the inherited record store. The constructor seeds
 * the two inputs through initInput before any caller touches the record.
 */
package beans;

//------------------------------------------------------------------------
// This class represents the program additem.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_additem
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    /**
     * Key prefix for every field path; instance field initializers run before the constructor
     * body, so it already holds "additem" when initInput writes the defaults.
     */
    private String _strParentField = "additem";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_additem()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for additem
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
    setPartnumber("");
    // Zero as a BigDecimal with scale 0, so quantity holds a defined numeric value before a caller
    // sets one.
    setQuantity(new java.math.BigDecimal("0"));
  }


      //------------------------------------------------------------------------
      // Getters and setters for additem.partnumber
      // 
      //------------------------------------------------------------------------

  public java.lang.String getPartnumber()
  {
    // The inherited getValue returns Object; a stored value of another type makes this cast throw
    // ClassCastException.
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partnumber")).toString());
  }

  public void setPartnumber (java.lang.String newPartnumber)
  {
    setValue ((new StringBuffer(String.valueOf(_strParentField))).append((".partnumber")).toString(), newPartnumber);
  }



      //------------------------------------------------------------------------
      // Getters and setters for additem.quantity
      // 
      //------------------------------------------------------------------------

  public void setQuantity (java.math.BigDecimal newQuantity)
  {
    setValue ((new StringBuffer(String.valueOf(_strParentField))).append((".quantity")).toString(), newQuantity);
  }



      //------------------------------------------------------------------------
      // Getters and setters for additem.forward
      // 
      //------------------------------------------------------------------------

  public java.lang.String getForward()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".forward")).toString());
  }



      //------------------------------------------------------------------------
      // Getters and setters for additem.message
      // 
      //------------------------------------------------------------------------

  public java.lang.String getMessage()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".message")).toString());
  }



}
