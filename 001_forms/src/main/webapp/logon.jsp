<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<html><head><title>Sign on</title></head>
<body><h1>Sign on</h1>
<html:errors bundle="WebIntLogonMessages"/>
<form name="logon" method="post" action="<%= request.getContextPath() %>/signon.do">
<p>User: <input type="text" name="userid" size="10" maxlength="10"></p>
<p>Password: <input type="password" name="password" size="10" maxlength="128"></p>
<p><input type="submit" name="signon" value="Sign on"> <a href="<%= request.getContextPath() %>/orders/oemain.jsp">Cancel</a></p>
</form>
</body></html>
