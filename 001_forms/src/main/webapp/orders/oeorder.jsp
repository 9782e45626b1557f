<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>Order</title></head>
<body><script type="text/javascript" src="<%= request.getContextPath() %>/iwcl/iwcl.js"></script>
<iwcl:Foundation>
<h1>Order <iwcl:WLabel name="ordnbr"/></h1>
<p>Customer <iwcl:WLabel name="custno"/>: <iwcl:WLabel name="name"/><br>
<iwcl:WLabel name="addr1"/> <iwcl:WLabel name="addr2"/><br>
<iwcl:WLabel name="city"/> <iwcl:WLabel name="state"/> <iwcl:WLabel name="zip"/></p>
<form name="oeorder" method="post" action="<%= request.getContextPath() %>/additem.do">
<p>Part number: <iwcl:WTextEntry name="partno" dataType="character" dataLength="5" size="5"/>
 Quantity: <iwcl:WTextEntry name="quantity" dataType="numeric" dataLength="5" decimalPlaces="0" size="5"/>
 <iwcl:WButton name="additem" type="submit" text="Add item"/></p>
</form>
<%-- the item list has a form of its own: the action buttons must not post its empty iwclhidden field --%>
<form name="itemlist" method="post" action="<%= request.getContextPath() %>/orders/oeorder.jsp">
<iwcl:WTable name="itemlist" isSubfile="true" srvpgmLib="OELIB" srvpgmObj="ITEMLIST" selectionMode="single"
 rowsPerPage="5" isPagingEnabled="true" isGridVisible="true" fieldCount="4" parmCount="0">
 <iwcl:TableField name="partno" heading="Part" type="label" dataType="character" dataLength="5"/>
 <iwcl:TableField name="partdesc" heading="Description" type="label" dataType="character" dataLength="30"/>
 <iwcl:TableField name="quantity" heading="Quantity" type="label" dataType="packedDecimal" dataLength="5" decimalPlaces="0"/>
 <iwcl:TableField name="price" heading="Price" type="label" dataType="packedDecimal" dataLength="7" decimalPlaces="2"/>
</iwcl:WTable>
</form>
<form name="actions" method="post" action="<%= request.getContextPath() %>/promptchange.do"
 data-promptchange="<%= request.getContextPath() %>/promptchange.do" data-deleteItem="<%= request.getContextPath() %>/deleteItem.do" data-clearorder="<%= request.getContextPath() %>/clearorder.do"
 data-cancelorder="<%= request.getContextPath() %>/cancelorder.do" data-acceptorder="<%= request.getContextPath() %>/acceptorder.do" onclick="var a=this.getAttribute('data-'+event.target.name);if(a)this.action=a">
<p><iwcl:WButton name="promptchange" type="submit" text="Change"/> <iwcl:WButton name="deleteItem" type="submit" text="Delete"/>
 <iwcl:WButton name="clearorder" type="submit" text="Clear"/> <iwcl:WButton name="cancelorder" type="submit" text="Cancel order"/>
 <iwcl:WButton name="acceptorder" type="submit" text="Accept order"/></p>
<p><iwcl:WLabel name="message"/></p>
</form>
</iwcl:Foundation></body></html>
