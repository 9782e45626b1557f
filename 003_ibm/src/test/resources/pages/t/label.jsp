<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<html><body><iwcl:Foundation><form name="f" method="post">
<iwcl:WLabel name="title" text="%title"/>
<iwcl:WLabel name="amount" dataType="numeric" dataLength="9" decimalPlaces="2" editcode="J" localeType="attributes" decimalSymbol="," thousandSeparator="."/>
<iwcl:WLabel name="price" dataType="numeric" dataLength="7" decimalPlaces="2" editcode="1" editparm="&pound;" localeType="attributes" currencySymbol="&pound;"/>
<iwcl:WLabel name="euro" dataType="numeric" dataLength="7" decimalPlaces="2" editcode="1" editparm="&euro;" localeType="locale"/>
</form></iwcl:Foundation></body></html>
