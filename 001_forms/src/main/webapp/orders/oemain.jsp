<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>Order entry</title></head>
<body><script type="text/javascript" src="<%= request.getContextPath() %>/iwcl/iwcl.js"></script>
<iwcl:Foundation>
<h1>Order entry</h1>
<form name="oemain" method="post" action="<%= request.getContextPath() %>/enterorders.do"
 data-ok="<%= request.getContextPath() %>/enterorders.do" data-logoutbutton="<%= request.getContextPath() %>/logout2.do" onclick="var a=this.getAttribute('data-'+event.target.name);if(a)this.action=a">
<p>Customer number: <iwcl:WTextEntry name="custno" dataType="character" dataLength="5" size="5"/></p>
<p><iwcl:WButton name="ok" type="submit" text="OK"/> <iwcl:WButton name="logoutbutton" type="submit" text="Log out"/></p>
<p><iwcl:WLabel name="mainmessage"/></p>
</form>
</iwcl:Foundation></body></html>
