// Stand-in for the AS/400 client library's ProgramCallDocument: loads a PCML document (<name>.pcml through
// a class loader), holds values by qualified name (program.parameter, program.struct.field, with indices),
// marshals the inputs by type, length, precision and usage, calls the program on the in-JVM host stand-in
// and unmarshals the outputs. Types: char, int (length 2/4), packed, zoned, struct; numeric
// length/count attributes only.
package com.ibm.as400.data;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin2;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parsing builds one Item per program and data element, keyed by qualified name. Values are stored
 * under that name plus the indices the item uses, so setValue, getValue, marshalling before a call
 * and unmarshalling after it all work on one shared map.
 */
public class ProgramCallDocument {

    /** A <program> or <data> element; struct data get the children of their <struct>. */
    private static final class Item {
        String name;
        String qualifiedName;
        String type;
        int length;
        int precision;
        int count = -1;
        String usage;
        String init;
        int ccsid;
        int dimensions;
        String path;
        String entrypoint;
        boolean returnsInteger;
        final List<Item> children = new ArrayList<Item>();
    }

    private final AS400 system;
    private final Map<String, Item> items = new HashMap<String, Item>();
    private final Map<String, Object> values = new HashMap<String, Object>();
    private final Map<String, AS400Message[]> messages = new HashMap<String, AS400Message[]>();
    private final Map<String, Integer> returnValues = new HashMap<String, Integer>();

    public ProgramCallDocument(AS400 system, String docName) throws PcmlException {
        this(system, docName, null);
    }

    public ProgramCallDocument(AS400 system, String docName, ClassLoader loader) throws PcmlException {
        this.system = system;
        ClassLoader l = loader != null ? loader
                : Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader()
                : ProgramCallDocument.class.getClassLoader();
        String resource = docName.replace('.', '/') + ".pcml";
        try (InputStream in = l.getResourceAsStream(resource)) {
            if (in == null) {
                throw new PcmlException("PCML document source '" + docName + "' cannot be found.");
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            Map<String, Element> structs = new HashMap<String, Element>();
            for (Element e : children(root, "struct")) {
                structs.put(e.getAttribute("name"), e);
            }
            for (Element p : children(root, "program")) {
                Item program = new Item();
                program.name = p.getAttribute("name");
                program.qualifiedName = program.name;
                String path = p.getAttribute("path");
                program.path = path.length() > 0 ? path : "/QSYS.LIB/%LIBL%.LIB/" + program.name.toUpperCase() + ".PGM";
                program.entrypoint = p.getAttribute("entrypoint");
                program.returnsInteger = p.getAttribute("returnvalue").equals("integer");
                items.put(program.name, program);
                for (Element d : children(p, "data")) {
                    program.children.add(data(d, program, "inputoutput", structs));
                }
            }
        } catch (PcmlException e) {
            throw e;
        } catch (Exception e) {
            throw new PcmlException(e);
        }
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /**
     * Only name, type, length, precision, count, usage, init, ccsid and struct are read.
     * Attributes such as passby, offset and outputsize are ignored here, though the real document
     * honors them.
     */
    private Item data(Element d, Item parent, String parentUsage, Map<String, Element> structs) throws PcmlException {
        Item item = new Item();
        item.name = d.getAttribute("name");
        item.qualifiedName = parent.qualifiedName + "." + item.name;
        item.type = d.getAttribute("type");
        item.length = number(d, "length", 0);
        item.precision = number(d, "precision", item.type.equals("int") ? item.length * 8 - 1 : 0);
        item.count = number(d, "count", -1);
        item.dimensions = parent.dimensions + (item.count >= 0 ? 1 : 0);
        String usage = d.getAttribute("usage");
        item.usage = usage.length() == 0 || usage.equals("inherit") ? parentUsage : usage;
        item.init = d.hasAttribute("init") ? d.getAttribute("init") : null;
        item.ccsid = number(d, "ccsid", 0);
        items.put(item.qualifiedName, item);
        if (item.type.equals("struct")) {
            Element s = structs.get(d.getAttribute("struct"));
            if (s == null) {
                throw new PcmlException("Struct '" + d.getAttribute("struct") + "' not found. Processing <data> element '" + item.qualifiedName + "'.");
            }
            String structUsage = s.getAttribute("usage");
            String inherited = usage.length() == 0 && structUsage.length() > 0 && !structUsage.equals("inherit") ? structUsage : item.usage;
            for (Element c : children(s, "data")) {
                item.children.add(data(c, item, inherited, structs));
            }
        }
        return item;
    }

    private static int number(Element e, String attribute, int dflt) throws PcmlException {
        String v = e.getAttribute(attribute);
        try {
            return v.length() == 0 ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException x) {
            throw new PcmlException("Attribute " + attribute + "='" + v + "' is not a number. Processing <data> element '" + e.getAttribute("name") + "'.");
        }
    }

    private Item item(String name) throws PcmlException {
        Item item = items.get(name);
        if (item == null) {
            throw new PcmlException("Document element not found: " + name);
        }
        return item;
    }

    private static String key(Item item, int[] indices) {
        int[] used = Arrays.copyOf(indices == null ? new int[0] : indices, item.dimensions);
        return item.qualifiedName + Arrays.toString(used);
    }

    public void setValue(String name, Object value) throws PcmlException {
        setValue(name, null, value);
    }

    public void setValue(String name, int[] indices, Object value) throws PcmlException {
        values.put(key(item(name), indices), value);
    }

    public Object getValue(String name) throws PcmlException {
        return getValue(name, null);
    }

    /** The value set or returned by the last call, else the init value; "Value is not set." without one. */
    public Object getValue(String name, int[] indices) throws PcmlException {
        Item item = item(name);
        Object v = values.get(key(item, indices));
        if (v == null && item.init != null) {
            v = fromString(item, item.init);
        }
        if (v == null) {
            throw new PcmlException("Value is not set. Processing <data> element '" + item.qualifiedName + "'.");
        }
        return v;
    }

    public AS400Message[] getMessageList(String program) throws PcmlException {
        item(program);
        AS400Message[] m = messages.get(program);
        return m == null ? new AS400Message[0] : m;
    }

    public int getIntReturnValue(String program) throws PcmlException {
        item(program);
        Integer v = returnValues.get(program);
        return v == null ? 0 : v.intValue();
    }

    /** Calls the program; false when the host ended it with messages (getMessageList). */
    public boolean callProgram(String program) throws PcmlException {
        Item p = item(program);
        List<ProgramParameter> parms = new ArrayList<ProgramParameter>();
        try {
            for (Item d : p.children) {
                boolean in = !d.usage.equals("output");
                boolean out = !d.usage.equals("input");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                marshal(d, new int[0], bytes, in);
                parms.add(in && out ? new ProgramParameter(bytes.toByteArray(), bytes.size())
                        : in ? new ProgramParameter(bytes.toByteArray()) : new ProgramParameter(bytes.size()));
            }
            ProgramCall call;
            if (p.entrypoint.length() > 0) {
                ServiceProgramCall spc = new ServiceProgramCall(system);
                spc.setProcedureName(p.entrypoint);
                spc.setReturnValueFormat(p.returnsInteger ? ServiceProgramCall.RETURN_INTEGER : ServiceProgramCall.NO_RETURN_VALUE);
                call = spc;
            } else {
                call = new ProgramCall(system);
            }
            call.setProgram(p.path, parms.toArray(new ProgramParameter[0]));
            boolean ok = call.run();
            messages.put(program, call.getMessageList());
            if (!ok) {
                return false;
            }
            if (call instanceof ServiceProgramCall) {
                returnValues.put(program, ((ServiceProgramCall) call).getIntegerReturnValue());
            }
            for (int i = 0; i < p.children.size(); i++) {
                Item d = p.children.get(i);
                if (!d.usage.equals("input")) {
                    unmarshal(d, new int[0], parms.get(i).getOutputData(), new int[1]);
                }
            }
            return true;
        } catch (PcmlException e) {
            throw e;
        } catch (Exception e) {
            throw new PcmlException(e);
        }
    }

    private void marshal(Item d, int[] indices, ByteArrayOutputStream bytes, boolean input) throws PcmlException {
        int n = d.count >= 0 ? d.count : 1;
        for (int i = 0; i < n; i++) {
            int[] idx = d.count >= 0 ? append(indices, i) : indices;
            if (d.type.equals("struct")) {
                for (Item c : d.children) {
                    marshal(c, idx, bytes, input);
                }
                continue;
            }
            AS400DataType t = type(d);
            byte[] b = new byte[t.getByteLength()];
            if (input && !d.usage.equals("output")) {
                Object v = getValue(d.qualifiedName, idx);
                try {
                    if (t instanceof AS400Text) {
                        t.toBytes(v.toString(), b, 0);
                    } else {
                        t.toBytes(v instanceof Number ? v : new BigDecimal(v.toString().trim()), b, 0);
                    }
                } catch (RuntimeException e) {
                    throw new PcmlException(e + " Processing <data> element '" + d.qualifiedName + "'.");
                }
            }
            bytes.write(b, 0, b.length);
        }
    }

    private void unmarshal(Item d, int[] indices, byte[] bytes, int[] offset) {
        int n = d.count >= 0 ? d.count : 1;
        for (int i = 0; i < n; i++) {
            int[] idx = d.count >= 0 ? append(indices, i) : indices;
            if (d.type.equals("struct")) {
                for (Item c : d.children) {
                    unmarshal(c, idx, bytes, offset);
                }
                continue;
            }
            AS400DataType t = type(d);
            Object v = t.toObject(bytes, offset[0]);
            if (d.type.equals("int") && d.length == 4 && d.precision == 32) {
                v = Long.valueOf(((Integer) v).intValue() & 0xffffffffL);
            } else if (d.type.equals("int") && d.length == 2 && d.precision == 16) {
                v = Integer.valueOf(((Short) v).shortValue() & 0xffff);
            }
            values.put(key(d, idx), v);
            offset[0] += t.getByteLength();
        }
    }

    private static int[] append(int[] indices, int i) {
        int[] r = Arrays.copyOf(indices, indices.length + 1);
        r[indices.length] = i;
        return r;
    }

    private AS400DataType type(Item d) {
        if (d.type.equals("char")) {
            return new AS400Text(d.length, d.ccsid > 0 ? d.ccsid : system.getCcsid());
        }
        if (d.type.equals("packed")) {
            return new AS400PackedDecimal(d.length, d.precision);
        }
        if (d.type.equals("zoned")) {
            return new AS400ZonedDecimal(d.length, d.precision);
        }
        if (d.type.equals("int")) {
            return d.length == 2 ? new AS400Bin2() : new AS400Bin4();
        }
        // Any other type becomes CCSID 37 text of the given length in this stub, including types
        // such as float and byte that the real document supports as their own kinds.
        return new AS400Text(d.length, 37);
    }

    private static Object fromString(Item d, String s) {
        if (d.type.equals("char")) {
            return s;
        }
        if (d.type.equals("int")) {
            return d.length == 2 ? (Object) Short.valueOf(s.trim()) : Integer.valueOf(s.trim());
        }
        return new BigDecimal(s.trim());
    }
}
