<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<html><head><title>Change password</title></head>
<body><h1>Change password</h1>
<html:errors bundle="WebIntLogonMessages"/>
<% String userid = com.ibm.iseries.webint.WebIntSignonPrompt.getInstance(session, application).getUserID(); %>
<form name="changePassword" method="post" action="<%= request.getContextPath() %>/changePassword.do">
<p>User: <input type="text" name="userid" size="10" maxlength="10" readonly value="<%= userid == null ? "" : userid %>"></p>
<p>Old password: <input type="password" name="password" size="10" maxlength="128"></p>
<p>New password: <input type="password" name="newPassword" size="10" maxlength="128"></p>
<p><input type="submit" name="signon" value="Change password"> <a href="<%= request.getContextPath() %>/logon.jsp">Sign on again</a></p>
</form>
</body></html>
