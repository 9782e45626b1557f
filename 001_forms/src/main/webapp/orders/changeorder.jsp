<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>Change item</title></head>
<body><script type="text/javascript" src="<%= request.getContextPath() %>/iwcl/iwcl.js"></script>
<iwcl:Foundation>
<h1>Change item</h1>
<form name="changeorder" method="post" action="<%= request.getContextPath() %>/changeorder.do" onclick="if(event.target.name=='cancel'){history.back();return false}">
<p>Part: <iwcl:WLabel name="partno"/> <iwcl:WLabel name="partdesc"/><br>
Price: <iwcl:WLabel name="partprice"/><br>
Quantity on hand: <iwcl:WLabel name="qtyonhand"/></p>
<p>Quantity: <iwcl:WTextEntry name="partqty" dataType="numeric" dataLength="5" decimalPlaces="0" size="5"/></p>
<p><iwcl:WButton name="change" type="submit" text="Change"/> <iwcl:WButton name="cancel" type="submit" text="Cancel"/></p>
</form>
</iwcl:Foundation></body></html>
