<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WTable name="items" selectionMode="single" rowsPerPage="2">
<iwcl:StyleInfo><iwcl:StyleValue name="text-align" value="right"/></iwcl:StyleInfo>
<iwcl:TableField name="item" heading="Item"/>
<iwcl:TableField name="qty" heading="Qty" dataType="zonedDecimal" dataLength="5" sortOrder="descending"/>
<iwcl:TableField name="link" heading="Link" type="hyperlink" url="item.jsp?i={item}{qty}" text="{item}"/>
<iwcl:TableField name="rush" heading="Rush" type="checkBox" value="Y" text="rush"/>
<iwcl:TableField name="ship" heading="Ship" type="comboBox" delimiter=";" options="Truck;T;false;;X;false;Air;A;false"/>
<iwcl:TableField name="note" heading="Note" type="textArea" rows="2" columns="10" dataLength="20"/>
<iwcl:TableField name="pic" heading="Picture" type="image" altText="photo"/>
</iwcl:WTable>
</form></iwcl:Foundation>
