<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.iseries.webint.WebIntRuntimeSupport" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-html" prefix="html" %>
<html><head><title>Application error</title></head>
<body>
<html:errors/>
<%
HttpSession s = request.getSession(false);
WebIntRuntimeSupport rt = null;
try { rt = s == null ? null : WebIntRuntimeSupport.getInstance(s, false); } catch (IllegalStateException e) { s = null; }
if (rt != null) {
%>
<h1><%= rt.getErrorPageTitleContent() %></h1>
<p><%= rt.getErrorPageMessageContent() %></p>
<h2><%= rt.getErrorPageRequestDetailsHeadingContent() %></h2>
<%= rt.getErrorPageRequestDetailsContent() %>
<h2><%= rt.getErrorPageStackTraceHeadingContent() %></h2>
<%= rt.getErrorPageStackTraceContent() %>
<h2><%= rt.getErrorPageJobLogHeadingContent() %></h2>
<%= rt.getErrorPageJobLogContent() %>
<% } else if (s != null && s.getAttribute("iwdt.errorTrace") != null) { %>
<%= s.getAttribute("iwdt.errorTrace") %>
<% } %>
<p><a href="<%= request.getContextPath() %>/orders/oemain.jsp">Start again</a></p>
</body></html>
