<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WComboBox name="area" delimiter="::" options="East::E::true"/>
<iwcl:WSelectionBox name="areas" delimiter="::" options="East::E::true"/>
</form></iwcl:Foundation>
