<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WComboBox name="wrap" delimiter=";" options="Box;B;false;Bag"/>
<iwcl:WSelectionBox name="sizes" delimiter=";" options="Small;S;false;Large"/>
<iwcl:WRadioButtonGroup name="speed" delimiter=";" options="Slow;S;false;Fast"/>
</form></iwcl:Foundation>
