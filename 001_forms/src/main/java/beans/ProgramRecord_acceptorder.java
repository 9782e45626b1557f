package beans;

//------------------------------------------------------------------------
// This class represents the program acceptorder.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_acceptorder
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    private String _strParentField = "acceptorder";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_acceptorder()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for acceptorder
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }

}
