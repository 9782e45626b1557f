// Client script of the iwcl tags: edited numeric fields, field validation, subfile table cells.

// ---- fields with an edit code: the hidden field <name> keeps the raw value, _iwcld<name> shows it edited
function iwclRawField(field) {
  return field.form.elements[field.name.substring(6)];
}
function setRawValue(field) {
  var raw = iwclRawField(field);
  if (raw) raw.value = field.value;
}
function getRawValue(field) {
  var raw = iwclRawField(field);
  return raw ? raw.value : field.value;
}
function setCaretAtEnd(field) {
  if (field.setSelectionRange) field.setSelectionRange(field.value.length, field.value.length);
}
// Lets only digits, one minus sign and one decimal symbol in, up to maxLength characters.
function limitText(field, maxLength, minus, decimal, event) {
  var key = event.which || event.keyCode;
  if (key < 32) return true;
  var ch = String.fromCharCode(key);
  if (ch == minus) return field.value.indexOf(minus) < 0;
  if (ch == decimal) return field.value.indexOf(decimal) < 0;
  return ch >= '0' && ch <= '9' && field.value.length < maxLength;
}
// Edits a numeric value with an edit code (1-4, A-D with CR, J-M with trailing minus, N-Q with leading
// minus, Z without decimal point; 2 4 B D K M O Q Z leave a zero value blank; 1 2 A B J K N O group thousands).
// editparm * fills with asterisks, any other value floats the currency symbol.
function clientFormat(field, dtype, editcode, editparm, length, decimals, decimal, thousands, currency, dateSep, decfmtJ) {
  var raw = getRawValue(field);
  var code = editcode.toUpperCase();
  var family = "1234ABCDJKLMNOPQ".indexOf(code) % 4;
  if (dtype != '1' || (family < 0 && code != 'Z')) return raw;
  var value = String(raw).split(decimal).join('.');
  var negative = value.indexOf('-') >= 0;
  var parts = value.replace(/[^0-9.]/g, '').split('.');
  decimals = parseInt(decimals, 10);
  var intPart = parts[0].replace(/^0+/, '');
  var fraction = ((parts[1] || '') + new Array(decimals + 1).join('0')).substring(0, decimals);
  var zero = !/[1-9]/.test(intPart + fraction);
  if (zero && (code == 'Z' || family == 1 || family == 3)) return '';
  if (code == 'Z') return (intPart + fraction).replace(/^0+/, '') || '0';
  if (family < 2) intPart = intPart.replace(/\B(?=(\d{3})+(?!\d))/g, thousands);
  if (intPart == '' && (decfmtJ || decimals == 0)) intPart = '0';
  var text = intPart + (decimals > 0 ? decimal + fraction : '');
  if (editparm == '*') {
    var width = parseInt(length, 10) + (decimals > 0 ? 1 : 0);
    while (text.length < width) text = '*' + text;
  } else if (editparm != '') {
    text = currency + text;
  }
  if (negative && !zero) {
    if ("ABCD".indexOf(code) >= 0) text += 'CR';
    else if ("JKLM".indexOf(code) >= 0) text += '-';
    else if ("NOPQ".indexOf(code) >= 0) text = '-' + text;
  }
  return text;
}

// ---- validation (run on blur); a failed check tells the user and puts the focus back
function iwclFail(field, message) {
  alert(message);
  setTimeout(function() { field.focus(); }, 0);
  return false;
}
function iwclNumber(field, decimal) {
  var raw = field.name.indexOf('_iwcld') == 0 ? getRawValue(field) : field.value;
  return parseFloat(String(raw).split(decimal).join('.'));
}
function iwclCompare(a, b, comparison) {
  switch (comparison) {
    case 'notEqual': return a != b;
    case 'lessThan': return a < b;
    case 'lessThanOrEqual': return a <= b;
    case 'greaterThan': return a > b;
    case 'greaterThanOrEqual': return a >= b;
    default: return a == b;
  }
}
// A number of at most length digits, decimals of them after the decimal symbol.
function goCheckNum(field, length, decimals, minus, decimal) {
  var value = field.name.indexOf('_iwcld') == 0 ? getRawValue(field) : field.value;
  if (value == '') return true;
  var pattern = new RegExp('^\\' + minus + '?\\d*(\\' + decimal + '\\d*)?$');
  var parts = String(value).replace(minus, '').split(decimal);
  if (!pattern.test(value) || parts[0].replace(/^0+/, '').length > length - decimals || (parts[1] || '').length > decimals)
    return iwclFail(field, 'Enter a number of at most ' + (length - decimals) + ' digits and ' + decimals + ' decimal places.');
  return true;
}
function checkNumericComp(field, comparison, value1, length, decimals, decimal) {
  if (field.value == '' || iwclCompare(iwclNumber(field, decimal), parseFloat(String(value1).split(decimal).join('.')), comparison)) return true;
  return iwclFail(field, 'The value must be ' + comparison + ' ' + value1 + '.');
}
function checkNumericRange(field, value1, value2, length, decimals, decimal) {
  var n = iwclNumber(field, decimal);
  if (field.value == '' || (n >= parseFloat(String(value1).split(decimal).join('.')) && n <= parseFloat(String(value2).split(decimal).join('.')))) return true;
  return iwclFail(field, 'The value must be from ' + value1 + ' to ' + value2 + '.');
}
function goCheckStr(field, maxLength) {
  if (field.value.length <= parseInt(maxLength, 10)) return true;
  return iwclFail(field, 'Enter at most ' + maxLength + ' characters.');
}
function checkStringComp(field, comparison, value1) {
  if (field.value == '' || iwclCompare(field.value, value1, comparison)) return true;
  return iwclFail(field, 'The value must be ' + comparison + ' ' + value1 + '.');
}
function checkStringRange(field, value1, value2) {
  if (field.value == '' || (field.value >= value1 && field.value <= value2)) return true;
  return iwclFail(field, 'The value must be from ' + value1 + ' to ' + value2 + '.');
}

// ---- subfile table cells: a changed cell is posted as hidden=form,cell,value with the command (user(2))
function iwclPostCell(field, value, hidden, formName, actionField, command, cellId) {
  var form = field.form;
  form.elements[hidden].value = formName + ',' + cellId + ',' + value;
  wclTrigger(form, actionField, command);
}
function doSFInputOnFocus(field, raw) {
  field.iwclOld = raw;
  field.value = raw;
}
// length, decimals, minus, decimal: the numeric cell's checks (decimals '' for a character cell).
function doSFInputOnBlur(field, length, decimals, minus, decimal, shown, hidden, formName, actionField, command, cellId) {
  if (field.value == field.iwclOld) {
    field.value = shown;
    return true;
  }
  if (decimals === '' ? !goCheckStr(field, length) : !goCheckNum(field, length, decimals, minus, decimal)) return false;
  iwclPostCell(field, decimal ? field.value.split(decimal).join('.') : field.value, hidden, formName, actionField, command, cellId);
  return true;
}
function doSFInputOnCheckComboChange(field, hidden, formName, actionField, command, cellId) {
  iwclPostCell(field, field.type == 'checkbox' ? String(field.checked) : field.value, hidden, formName, actionField, command, cellId);
}
// Row selection by radio button or check box: posts select(row) through the table's action field.
function doRTgl(field) {
  wclTrigger(field.form, field.name.replace(/client-select$/, 'action'), 'select(' + field.value + ')');
  return true;
}
function doTgl(field) {
  return doRTgl(field);
}
