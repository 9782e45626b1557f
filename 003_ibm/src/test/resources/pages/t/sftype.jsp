<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WTable name="type" isSubfile="true" srvpgmLib="TESTLIB" srvpgmObj="SFLIST" selectionMode="single" rowsPerPage="2" fieldCount="2">
<iwcl:TableField name="ITEM" heading="Item" dataLength="6"/>
<iwcl:TableField name="QTY" heading="Qty" dataType="zonedDecimal" dataLength="3"/>
<iwcl:TableParm name="ORDNBR" dataType="character" dataLength="4"/>
</iwcl:WTable>
</form></iwcl:Foundation>
