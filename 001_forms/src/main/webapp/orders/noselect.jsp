<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><head><title>No item selected</title></head>
<body><iwcl:Foundation>
<h1>No item selected</h1>
<p>Select an item in the item list first.</p>
<p><a href="javascript:history.back()">Back to the order</a></p>
</iwcl:Foundation></body></html>
