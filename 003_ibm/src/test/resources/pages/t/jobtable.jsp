<%@ page import="com.ibm.as400.access.CommandCall,com.ibm.iseries.webint.WebIntProgramCall,com.ibm.ps.iwcl.tags.core.HostInfoBean" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<% new CommandCall(WebIntProgramCall.getHostJob(pageContext).getSystem()).run("CHGJOB DECFMT(J)");
   session.removeAttribute(HostInfoBean.HOST_INFO_BEAN_KEY); %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WTable name="prices" rowsPerPage="5">
<iwcl:TableField name="price" heading="Price" dataType="zonedDecimal" dataLength="7" decimalPlaces="2" editcode="1"/>
</iwcl:WTable>
</form></iwcl:Foundation>
