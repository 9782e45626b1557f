<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><form name="f" method="post">
<iwcl:WTextArea name="note" rows="2" columns="20" maxLength="50"/>
<iwcl:WButton name="add" type="submit" text="Add item"/>
<iwcl:WImageButton name="go" src="img/go.gif" altText="Go on"/>
<iwcl:WCheckBox name="rush" value="Y" text="Rush order"/>
<iwcl:WHyperlink name="part" url="item.jsp?p={part}&amp;x={part}{part}" text="Part {part}"/>
<iwcl:WImage name="photo" url="img/" width="20"/>
<iwcl:WLabel name="styled" text="Red"><iwcl:StyleInfo><iwcl:StyleValue name="color" value="red"/></iwcl:StyleInfo></iwcl:WLabel>
</form></iwcl:Foundation>
