<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Logged out</title></head>
<body><h1>Logged out</h1>
<p>You have logged out. <a href="<%= request.getContextPath() %>/orders/oemain.jsp">Start again</a></p>
</body></html>
