// Stand-in for the outside component library's HTML output writer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer.output.html;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes DOM nodes as HTML. Text nodes hold plain text and are escaped; attribute values are written as
 * given (the callers hand in HTML-encoded values), only their double quotes escaped. Characters beyond
 * ASCII are written as character references.
 */
public class HTMLWriter {
    private static final Set<String> EMPTY = Set.of("input", "img", "br", "hr", "link", "meta", "col");
    private static final String LATIN1 = "nbsp iexcl cent pound curren yen brvbar sect uml copy ordf laquo not shy reg macr"
        + " deg plusmn sup2 sup3 acute micro para middot cedil sup1 ordm raquo frac14 frac12 frac34 iquest Agrave Aacute"
        + " Acirc Atilde Auml Aring AElig Ccedil Egrave Eacute Ecirc Euml Igrave Iacute Icirc Iuml ETH Ntilde Ograve Oacute"
        + " Ocirc Otilde Ouml times Oslash Ugrave Uacute Ucirc Uuml Yacute THORN szlig agrave aacute acirc atilde auml aring"
        + " aelig ccedil egrave eacute ecirc euml igrave iacute icirc iuml eth ntilde ograve oacute ocirc otilde ouml divide"
        + " oslash ugrave uacute ucirc uuml yacute thorn yuml";
    private static final Map<String, Character> ENTITIES = new HashMap<>();
    static {
        String[] names = LATIN1.split(" ");
        for (int i = 0; i < names.length; i++)
            ENTITIES.put(names[i], (char) (160 + i));
        ENTITIES.put("amp", '&');
        ENTITIES.put("lt", '<');
        ENTITIES.put("gt", '>');
        ENTITIES.put("quot", '"');
        ENTITIES.put("apos", '\'');
        ENTITIES.put("euro", '\u20ac');
    }

    /** Replaces the HTML character references (&amp;name; and &amp;#n;) in text by their characters. */
    public static String decode(String text) {
        if (text == null || text.indexOf('&') < 0)
            return text == null ? "" : text;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int end = c == '&' ? text.indexOf(';', i) : -1;
            if (end > i + 1 && end - i <= 10) {
                String ref = text.substring(i + 1, end);
                Character ch = ENTITIES.get(ref);
                try {
                    if (ch == null && ref.startsWith("#"))
                        ch = (char) (ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16) : Integer.parseInt(ref.substring(1)));
                } catch (NumberFormatException e) {
                    ch = null;
                }
                if (ch != null) {
                    sb.append(ch.charValue());
                    i = end;
                    continue;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static String toHTML(Node node) {
        StringBuilder sb = new StringBuilder();
        write(node, sb, false);
        return sb.toString();
    }

    private static void write(Node node, StringBuilder sb, boolean raw) {
        switch (node.getNodeType()) {
        case Node.TEXT_NODE:
            String t = node.getNodeValue();
            if (raw) {
                sb.append(t);
                break;
            }
            for (int i = 0; i < t.length(); i++) {
                char c = t.charAt(i);
                sb.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '\u00a0' ? "&nbsp;" : ascii(c));
            }
            break;
        case Node.ELEMENT_NODE:
            String tag = node.getNodeName().toLowerCase();
            sb.append('<').append(tag);
            NamedNodeMap attrs = node.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                sb.append(' ').append(a.getNodeName().toLowerCase()).append("=\"")
                  .append(a.getNodeValue().replace("\"", "&quot;").chars().mapToObj(c -> ascii((char) c))
                      .collect(java.util.stream.Collectors.joining())).append('"');
            }
            sb.append('>');
            if (EMPTY.contains(tag))
                break;
            writeChildren(node, sb, tag.equals("script") || tag.equals("style"));
            sb.append("</").append(tag).append('>');
            break;
        default:
            writeChildren(node, sb, raw);
        }
    }

    /** A character, or its character reference when it isn't ASCII, so any page encoding shows it. */
    private static String ascii(char c) {
        return c < 128 ? String.valueOf(c) : "&#" + (int) c + ";";
    }

    private static void writeChildren(Node node, StringBuilder sb, boolean raw) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
            write(c, sb, raw);
    }
}
