<%@ page import="java.util.*,com.ibm.ps.iwcl.components.table.subfile.SubFileControl" %><%
// what an action does when the page's form is submitted
SubFileControl.handleSubmit(request, new ArrayList(Arrays.asList("_tsflist")), new Vector(Arrays.asList("t/subfile")), new Vector(Arrays.asList("_tsflist")));
if (request.getParameter("init") != null) {
  ((SubFileControl) session.getAttribute("_TSFLIST")).pageUp(session);
  SubFileControl.initSubfileControl(request, "_tsflist");
}
if (request.getParameter("term") != null)
  SubFileControl.handleTermConnection(request, "_tsflist", (com.ibm.as400.access.AS400) session.getAttribute("wdt400.as400"));
%>submitted
