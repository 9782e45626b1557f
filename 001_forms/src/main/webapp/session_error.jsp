<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Session ended</title></head>
<body><h1>Session ended</h1>
<p>Your session has ended or is not valid. <a href="<%= request.getContextPath() %>/orders/oemain.jsp">Start again</a></p>
</body></html>
