<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WComboBox name="ship" delimiter=";" options="Truck;T;false;Air;A;true" label="Ship by"/>
<iwcl:WSelectionBox name="colors" delimiter=";" options="Red;R;true;Blue;B;false;Green;G;true"/>
<iwcl:WRadioButtonGroup name="pay" delimiter=";" options="Cash;C;false;;X;false;Card;K;true"/>
</form></iwcl:Foundation>
