<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>Debug</title></head>
<body><h1>Host debugging</h1>
<form method="post" action="<%= request.getContextPath() %>/setdebug">
<p>Debugger address: <input type="text" name="DebuggerIPAddr" value="<%= request.getRemoteAddr() %>"> port: <input type="text" name="DebuggerPort" value="8001"></p>
<p><input type="submit" name="debugstate" value="on"> <input type="submit" name="debugstate" value="off"></p>
</form>
</body></html>
