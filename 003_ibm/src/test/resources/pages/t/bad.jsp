<%@ taglib uri="http://orderentry/iwcl" prefix="iwcl" %>
<iwcl:Foundation><iwcl:WTextEntry name="qty"><iwcl:Validator validationType="length" value1="1"/></iwcl:WTextEntry></iwcl:Foundation>
