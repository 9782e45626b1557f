package beans;

//------------------------------------------------------------------------
// This class represents the program clearorder.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_clearorder
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    private String _strParentField = "clearorder";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_clearorder()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for clearorder
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }


      //------------------------------------------------------------------------
      // Getters and setters for clearorder.msg
      // 
      //------------------------------------------------------------------------

  public java.lang.String getMsg()
  {
    return (java.lang.String)  getValue ((new StringBuffer(String.valueOf(_strParentField))).append((".msg")).toString());
  }



}
