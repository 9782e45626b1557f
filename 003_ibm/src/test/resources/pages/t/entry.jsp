<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WTextEntry name="user" maxLength="8" label="User id"/>
<iwcl:WTextEntry name="pwd" type="password"/>
<iwcl:WTextEntry name="key" type="hidden"/>
<iwcl:WTextEntry name="amount" dataType="numeric" dataLength="7" decimalPlaces="2" editcode="1" localeType="attributes" decimalSymbol="," thousandSeparator="."><iwcl:Validator validationType="range" value1="0" value2="1000"/></iwcl:WTextEntry>
<iwcl:WTextEntry name="qty" dataType="numeric" dataLength="3"><iwcl:Validator validationType="comparison" comparisonType="greaterThan" value1="0"/></iwcl:WTextEntry>
</form></iwcl:Foundation>
