<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>Log out</title></head>
<body><iwcl:Foundation>
<form name="dummy" method="post" action="<%= request.getContextPath() %>/logout.do">
<p>End the order-entry host program and log out. <iwcl:WButton name="logout" type="submit" text="Log out"/></p>
</form>
</iwcl:Foundation></body></html>
