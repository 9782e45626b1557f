<%@ page import="com.ibm.as400.access.CommandCall,com.ibm.iseries.webint.WebIntProgramCall,com.ibm.ps.iwcl.tags.core.HostInfoBean" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<% new CommandCall(WebIntProgramCall.getHostJob(pageContext).getSystem()).run("CHGJOB DECFMT(J) DATSEP('-')");
   session.removeAttribute(HostInfoBean.HOST_INFO_BEAN_KEY); %>
<iwcl:Foundation>
<iwcl:WLabel name="amount" dataType="numeric" dataLength="7" decimalPlaces="2" editcode="1"/>
<iwcl:WLabel name="small" dataType="numeric" dataLength="7" decimalPlaces="2" editcode="1"/>
<iwcl:WLabel name="day" dataType="numeric" dataLength="6" decimalPlaces="0" editcode="Y"/>
</iwcl:Foundation>
