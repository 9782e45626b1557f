<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<html><head><title>Change password</title></head>
<body><h1>Change password</h1>
<html:errors bundle="WebIntLogonMessages"/>
<p>Your password has expired. <a href="<%= request.getContextPath() %>/logon.jsp">Sign on again</a></p>
</body></html>
