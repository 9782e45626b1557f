package beans;

//------------------------------------------------------------------------
// This class represents the program cancelorder.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_cancelorder
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    private String _strParentField = "cancelorder";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_cancelorder()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for cancelorder
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }

}
