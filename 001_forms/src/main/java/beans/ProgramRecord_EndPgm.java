package beans;

//------------------------------------------------------------------------
// This class represents the program EndPgm.
//
// It is used to provide a JavaBean wrapper to access the iSeries program.
//------------------------------------------------------------------------


public class ProgramRecord_EndPgm
  extends    com.ibm.connector2.iseries.pgmcall.ProgramCallRecord
{
    private String _strParentField = "EndPgm";

      //------------------------------------------------------------------------
      // Constructors
      //------------------------------------------------------------------------

  public ProgramRecord_EndPgm()
  {
    initInput ();
  }


      //------------------------------------------------------------------------
      // Init input for EndPgm
      // 
      //------------------------------------------------------------------------

  public void initInput()
  {
  }

}
