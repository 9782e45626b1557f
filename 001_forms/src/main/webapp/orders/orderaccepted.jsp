<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>Order accepted</title></head>
<body><iwcl:Foundation>
<h1>Order accepted</h1>
<p>Thank you, your order has been accepted.</p>
<p><a href="<%= request.getContextPath() %>/orders/oemain.jsp">Enter another order</a></p>
</iwcl:Foundation></body></html>
