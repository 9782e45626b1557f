<%@ page import="java.util.*" %>error<% for (Enumeration e = session.getAttributeNames(); e.hasMoreElements();) { String n = (String) e.nextElement(); %>
<%= n %>=<%= session.getAttribute(n) %><% } %>
