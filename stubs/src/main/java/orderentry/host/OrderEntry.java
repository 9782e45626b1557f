// Stand-in for the order-entry application's host programs (library OELIB) and its item list's service
// program, each in its plainest form: customers and parts come from the data files orderentry/customers.txt
// and orderentry/parts.txt, the order's lines live in the item list's user space QTEMP/ITEMLIST (the subfile
// the order page shows: a 500-byte header, then per line HOUSEKEEP packed(10,0), part char(5),
// description char(30), quantity packed(5,0), price packed(7,2)). Registered in host/programs.properties.
package orderentry.host;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;
import com.ibm.as400.host.HostUserSpace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Simulates the order-entry host programs against two in-memory tables and the job's QTEMP user
 * space ITEMLIST. Customer and part rows are loaded once when the class initializes and are shared
 * by every job, as is the order-number counter. Startorder opens an order by setting the job's
 * ORDER attribute and emptying the list. Additem appends lines, Promptchange takes a selected line
 * and remembers it under LINE for Changeorder, and DeleteItem, Clearorder and Endorder remove
 * lines. All list access goes through 6-byte packed(10,0) header fields, and every change to the
 * list sets SFINIT.
 */
public class OrderEntry {

    static final String ORDER = "orderentry.order", LINE = "orderentry.line";
    /**
     * Byte offsets of the list's header fields; get and set read and write each one as a 6-byte
     * packed(10,0) value, so neighbouring fields are not touched.
     */
    static final int SFSIZE = 100, SFPGSIZE = 106, SFRCDSZE = 112, SFRCDOFF = 118, SFPGTOP = 124, SFSELFLG = 130,
            SFSELRRN = 136, SFINIT = 148;
    /**
     * Length of a line after its 6-byte HOUSEKEEP: part 5 + description 30 + quantity packed(5,0)
     * 3 + price packed(7,2) 4 = 42, so each slot takes 48 bytes.
     */
    static final int RECORD = 42;
    /**
     * Rows are keyed by their first field; a parts row is read as number, description, price and
     * on hand. An IOException thrown while the class initializes surfaces as an
     * ExceptionInInitializerError.
     */
    static final Map<String, String[]> customers = read("customers.txt"), parts = read("parts.txt");
    /**
     * Shared by all jobs and incremented only under the class lock in Startorder; numbers start
     * again at 1000 whenever the class is loaded.
     */
    private static int nextOrder = 1000;

    static Map<String, String[]> read(String file) {
        Map<String, String[]> rows = new HashMap<String, String[]>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                OrderEntry.class.getResourceAsStream("/orderentry/" + file), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null;) {
                if (!line.startsWith("#") && line.length() > 0) {
                    // The -1 limit keeps trailing empty fields, so a row ending in | keeps its
                    // full field count; a repeated key replaces the earlier row.
                    String[] row = line.split("\\|", -1);
                    rows.put(row[0], row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
        return rows;
    }

    /**
     * The field is decoded in the job's CCSID and then trimmed, so a padded part number such as
     * "A1" followed by blanks still matches its table key.
     */
    static String text(HostJob job, byte[] b, int offset, int length) {
        return ((String) new AS400Text(length, job.getCcsid()).toObject(b, offset)).trim();
    }

    static void text(HostJob job, String s, byte[] b, int offset, int length) {
        new AS400Text(length, job.getCcsid()).toBytes(s, b, offset);
    }

    static BigDecimal dec(int digits, int scale, byte[] b, int offset) {
        return (BigDecimal) new AS400PackedDecimal(digits, scale).toObject(b, offset);
    }

    static void dec(int digits, int scale, Object value, byte[] b, int offset) {
        new AS400PackedDecimal(digits, scale).toBytes(value, b, offset);
    }

    static HostUserSpace list(HostJob job, String name) throws HostEscape {
        HostUserSpace s = job.getQtempUserSpace(name);
        if (s == null) {
            throw new HostEscape("CPF9801", "Object " + name + " in library QTEMP not found.");
        }
        return s;
    }

    static int get(HostUserSpace s, int offset) {
        return dec(10, 0, s.read(offset, 6), 0).intValue();
    }

    static void set(HostUserSpace s, int offset, int value) throws HostEscape {
        s.write(offset, new AS400PackedDecimal(10, 0).toBytes(new BigDecimal(value)));
    }

    /** Offset of a line's HOUSEKEEP field. */
    static int at(HostUserSpace s, int rrn) {
        return get(s, SFRCDOFF) + (rrn - 1) * (RECORD + 6);
    }

    /** Takes the selected line (0 if none): single selection in SFSELRRN, else the first line whose HOUSEKEEP is set. */
    static int take(HostUserSpace s) throws HostEscape {
        // A single selection counts only when SFSELFLG is 1 and SFSELRRN lies within the list;
        // otherwise rrn starts at 0.
        int n = get(s, SFSIZE), rrn = get(s, SFSELFLG) == 1 && get(s, SFSELRRN) <= n ? get(s, SFSELRRN) : 0;
        for (int i = n; i >= 1; i--) {
            if (get(s, at(s, i)) != 0) {
                rrn = get(s, SFSELFLG) == 1 ? rrn : i;
                set(s, at(s, i), 0);
            }
        }
        set(s, SFSELRRN, 0);
        set(s, SFINIT, 1);
        return rrn;
    }

    /** Sets the number of lines; the item list reads the lines again. */
    static void size(HostUserSpace s, int n) throws HostEscape {
        set(s, SFSIZE, n);
        set(s, SFINIT, 1);
    }

    /**
     * Unlike list, this does nothing when the job has no ITEMLIST, so an order can start or end
     * before the list exists.
     */
    static void clear(HostJob job) throws HostEscape {
        HostUserSpace s = job.getQtempUserSpace("ITEMLIST");
        if (s != null) {
            size(s, 0);
        }
    }

    /** startorder: custno char(5) in; customer char(5, 30, 30, 30, 20, 2, 10), forward, message char(10), ordnbr packed(7,0) out. */
    public static class Startorder implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            // An unknown customer number gives flow NOCUST, blank customer fields and order number
            // 0, and leaves the job's ORDER attribute and its list untouched.
            String[] c = customers.get(text(job, p[0], 0, 5));
            String flow = c == null ? "NOCUST" : "ENTERORDER";
            int ordnbr = 0;
            if (c == null) {
                c = new String[] {"", "", "", "", "", "", ""};
            } else {
                // The counter is shared by every job, so the class lock is what makes each order
                // number distinct.
                synchronized (OrderEntry.class) {
                    ordnbr = nextOrder++;
                }
                job.setAttribute(ORDER, c[0]);
                // A new order starts with an empty list even when an earlier order was never
                // ended.
                clear(job);
            }
            int[] lengths = {5, 30, 30, 30, 20, 2, 10};
            // The seven fields are written end to end into p[1] at offsets 0, 5, 35, 65, 95, 115
            // and 117, 127 bytes in all; each customers row needs at least seven fields.
            for (int i = 0, offset = 0; i < lengths.length; offset += lengths[i++]) {
                text(job, c[i], p[1], offset, lengths[i]);
            }
            text(job, flow, p[2], 0, 10);
            // The message is blank when the customer row has a number, and otherwise repeats
            // NOCUST.
            text(job, c[0].length() > 0 ? "" : flow, p[3], 0, 10);
            dec(7, 0, ordnbr, p[4], 0);
            return 0;
        }
    }

    /** additem: partnumber char(5) in, quantity packed(5,0) in; forward, message char(10) out. */
    public static class Additem implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            // Lines can be added only after Startorder has set ORDER and before Endorder removes
            // it.
            if (job.getAttribute(ORDER) == null) {
                throw new HostEscape("OEE0001", "No order is active in this job.");
            }
            HostUserSpace s = list(job, "ITEMLIST");
            String partno = text(job, p[0], 0, 5);
            BigDecimal quantity = dec(5, 0, p[1], 0);
            String[] part = parts.get(partno);
            // On hand is only compared, never reduced, so two lines of the same part are each
            // checked against the full amount; with 10 on hand, a quantity of 12 gives NOSTOCK.
            String msg = part == null ? "NOPART" : quantity.intValue() > Integer.parseInt(part[3]) ? "NOSTOCK" : "ADDED";
            if (part != null && msg.equals("ADDED")) {
                // The new line goes after the last one: with 3 lines it is written to slot 4, and
                // SFSIZE becomes 4.
                int n = get(s, SFSIZE) + 1;
                byte[] line = new byte[RECORD + 6];
                // HOUSEKEEP starts at 0, so the new line is not selected; the other fields follow
                // at offsets 6, 11, 41 and 44 of the 48-byte slot.
                dec(10, 0, 0, line, 0);
                text(job, partno, line, 6, 5);
                text(job, part[1], line, 11, 30);
                dec(5, 0, quantity, line, 41);
                dec(7, 2, new BigDecimal(part[2]), line, 44);
                s.write(at(s, n), line);
                size(s, n);
            }
            text(job, msg, p[2], 0, 10);
            text(job, msg, p[3], 0, 10);
            return 0;
        }
    }

    /** promptchange: part char(5), description char(30), price packed(7,2), on hand packed(5,0), newquantity packed(5,0), forward char(10) out. */
    public static class Promptchange implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            HostUserSpace s = list(job, "ITEMLIST");
            // take clears all marks, so the chosen line is kept in the LINE attribute for
            // Changeorder to find.
            int rrn = take(s);
            job.setAttribute(LINE, rrn);
            String[] part = {"", "", "0", "0"};
            BigDecimal quantity = BigDecimal.ZERO;
            if (rrn > 0) {
                byte[] line = s.read(at(s, rrn) + 6, RECORD);
                // Description, price and on hand come from the parts table, not from the stored
                // line; only the quantity, at offset 35 of the record, comes from the list.
                part = parts.get(text(job, line, 0, 5));
                quantity = dec(5, 0, line, 35);
            }
            // p[0] holds the part in bytes 0 to 4, the description in 5 to 34, the price as
            // packed(7,2) at 35 (4 bytes) and on hand as packed(5,0) at 39 (3 bytes); with no
            // selection these are blank and zero.
            text(job, part[0], p[0], 0, 5);
            text(job, part[1], p[0], 5, 30);
            dec(7, 2, new BigDecimal(part[2]), p[0], 35);
            dec(5, 0, new BigDecimal(part[3]), p[0], 39);
            dec(5, 0, quantity, p[1], 0);
            text(job, rrn > 0 ? "PROMPTOK" : "NOSEL", p[2], 0, 10);
            return 0;
        }
    }

    /** changeorder: quantity packed(5,0) in; forward, message char(10) out. */
    public static class Changeorder implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            HostUserSpace s = list(job, "ITEMLIST");
            Integer line = (Integer) job.getAttribute(LINE);
            // A missing LINE attribute, or a remembered line beyond the current size after
            // deletions shrank the list, gives NOSEL.
            int rrn = line != null && line <= get(s, SFSIZE) ? line : 0;
            BigDecimal quantity = dec(5, 0, p[0], 0);
            String msg = "NOSEL";
            if (rrn > 0) {
                String[] part = parts.get(text(job, s.read(at(s, rrn) + 6, 5), 0, 5));
                msg = quantity.intValue() > Integer.parseInt(part[3]) ? "NOSTOCK" : "CHANGEOK";
            }
            if (msg.equals("CHANGEOK")) {
                // Skipping 6 bytes of HOUSEKEEP and 35 of part and description lands on the
                // quantity; LINE stays set, so a later change targets the same line again.
                s.write(at(s, rrn) + 6 + 35, new AS400PackedDecimal(5, 0).toBytes(quantity));
                set(s, SFINIT, 1);
            }
            text(job, msg, p[1], 0, 10);
            text(job, msg, p[2], 0, 10);
            return 0;
        }
    }

    /** deleteItem: msg char(10) out. */
    public static class DeleteItem implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            HostUserSpace s = list(job, "ITEMLIST");
            int rrn = take(s);
            if (rrn > 0) {
                int n = get(s, SFSIZE);
                for (int i = rrn; i < n; i++) {
                    s.write(at(s, i), s.read(at(s, i + 1), RECORD + 6));
                }
                size(s, n - 1);
            }
            text(job, rrn > 0 ? "REMOVED" : "NOSEL", p[0], 0, 10);
            return 0;
        }
    }

    /** clearorder: msg char(10) out. */
    public static class Clearorder implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            // The list is emptied but ORDER is kept, so items can still be added to the same
            // order.
            clear(job);
            text(job, "CLEARED", p[0], 0, 10);
            return 0;
        }
    }

    /** cancelorder, acceptorder, EndPgm: the order ends. */
    public static class Endorder implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            // Once ORDER is removed, any later additem escapes until Startorder runs again.
            job.setAttribute(ORDER, null);
            clear(job);
            return 0;
        }
    }

    /** Item list service program: INIT, PGUP, PGDN, CLUP with the subfile id char(10) (the user space's name). */
    public static class Itemlist implements HostProgram {
        public int call(HostJob job, String procedure, byte[][] p) throws HostEscape {
            // The first parameter names the user space, so these procedures work on any list in
            // QTEMP.
            HostUserSpace s = list(job, text(job, p[0], 0, 10));
            int top = Math.max(1, get(s, SFPGTOP)), page = get(s, SFPGSIZE);
            // PGDN moves the top by one page only while the new top stays within the list: with a
            // page of 10 and 25 lines it goes 1, 11, 21 and then stays at 21. PGUP steps back but
            // never below 1, and CLUP only sets SFINIT.
            if ("INIT".equals(procedure)) {
                set(s, SFRCDSZE, RECORD);
            } else if ("PGDN".equals(procedure)) {
                set(s, SFPGTOP, top + page <= get(s, SFSIZE) ? top + page : top);
            } else if ("PGUP".equals(procedure)) {
                set(s, SFPGTOP, Math.max(1, top - page));
            } else if (!"CLUP".equals(procedure)) {
                // An unknown procedure escapes before SFINIT is set, so the list is left
                // unchanged.
                throw HostEscape.procedureNotFound(procedure);
            }
            set(s, SFINIT, 1);
            return 0;
        }
    }
}
