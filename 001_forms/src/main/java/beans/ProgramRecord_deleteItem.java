package beans;

//------------------------------------------------------------------------
// This class represents the program deleteItem.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_deleteItem
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    private String _strParentField = "deleteItem";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_deleteItem()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for deleteItem
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }


      //------------------------------------------------------------------------
      // Getters and setters for deleteItem.msg
      // 
      //------------------------------------------------------------------------

  public java.lang.String getMsg()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".msg")).toString());
  }



}
