// Stand-in for the outside component library's client script, written here from its callers (003_ibm).
// Posts a command of a component (a table's page(n), select(i), sort(j), user(n)): the command goes into
// the component's hidden field, the field's form is posted to wclTriggerURL (set by the page tag).
var wclTriggerURL = null;
function wclTrigger(form, field, command) {
  var input = form ? form.elements[field] : document.getElementsByName(field)[0];
  input.value = command;
  if (wclTriggerURL)
    input.form.action = wclTriggerURL;
  input.form.submit();
}
