package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.host.Host;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;
import com.ibm.as400.host.HostUserSpace;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

/**
 * A test service program for a subfile table: items ITEM (CHAR 6, the order number of the parameter with a
 * count) and QTY (PACKED 5,0) of five items, two a page, written to the table's user space by INIT, PGDN
 * and PGUP; each call notes what it found in the space, so a test sees what the table wrote back. For an
 * order number starting with + PGDN adds the next page after the rows, and each call notes the page's top
 * record number; for one starting with ! PGDN fails with escape message CPF9898.
 */
public class ItemsServiceProgram implements HostProgram {
    static final int ITEMS = 5, PAGE = 2;
    /** The calls, as "PROC SFID ORDER", the single selection and the rows found in the space, as "ITEM=QTY[ selected]". */
    static final List<String> calls = new Vector<>();
    /** The job of the last call. */
    static HostJob job;

    private static RecordFormat rows() {
        RecordFormat f = new RecordFormat();
        f.addFieldDescription(new PackedDecimalFieldDescription(new AS400PackedDecimal(10, 0), "HOUSEKEEP"));
        f.addFieldDescription(new CharacterFieldDescription(new AS400Text(6, 37), "ITEM"));
        f.addFieldDescription(new PackedDecimalFieldDescription(new AS400PackedDecimal(5, 0), "QTY"));
        return f;
    }

    /** Row 1 (its record number) item bold, all of row 2 with the selection in reverse image and class hot. */
    private static void cellAttributes(HostJob job, String name) throws HostEscape {
        byte[] info = new byte[540];
        BinaryConverter.intToByteArray(500, info, 0);
        int at = 500;
        for (Object[] a : new Object[][] {{1, 1, "*HI"}, {2, -2, "*RI hot"}}) {
            String attr = (String) a[2];
            BinaryConverter.intToByteArray((Integer) a[0], info, at);
            BinaryConverter.intToByteArray((Integer) a[1], info, at + 4);
            BinaryConverter.shortToByteArray((short) attr.length(), info, at + 8);
            new AS400Text(attr.length(), job.getCcsid()).toBytes(attr, info, at + 10);
            at += 10 + attr.length();
        }
        BinaryConverter.intToByteArray(at - 500, info, 4);
        HostUserSpace space = new HostUserSpace(info.length, (byte) 0);
        Host.get().createUserSpace(job, "QTEMP", name, space);
        space.write(0, info);
    }

    public int call(HostJob job, String procedure, byte[][] parms) throws HostEscape {
        String sfid = ((String) new AS400Text(10, job.getCcsid()).toObject(parms[0], 0)).trim();
        String order = ((String) new AS400Text(4, job.getCcsid()).toObject(parms[1], 0)).trim();
        HostUserSpace space = job.getQtempUserSpace(sfid);
        SubFileHeaderRecord header = new SubFileHeaderRecordFormat(new AS400("localhost")).createHeader(space.read(0, 500));
        calls.add(procedure + " " + sfid + " " + order);
        ItemsServiceProgram.job = job;
        if (header.getSubfileSingleSelectionRRN() > 0)
            calls.add("selected " + header.getSubfileSingleSelectionRRN());
        boolean append = order.startsWith("+");
        if (append)
            calls.add("top " + header.getSubfilePageTopRRN());
        try {
            for (int rrn = 1; rrn <= header.getSubfileSize(); rrn++) {
                Record r = new Record(rows(), space.read(500 + (rrn - 1) * 15, 15));
                calls.add(((String) r.getField("ITEM")).trim() + "=" + r.getField("QTY") + (((BigDecimal) r.getField("HOUSEKEEP")).signum() != 0 ? " selected" : ""));
            }
            Integer top = (Integer) job.getAttribute(sfid);
            if (procedure.equals("INIT")) {
                top = 0;
                cellAttributes(job, sfid + "I");
                header.setInfoSpaceName(sfid + "I");
            }
            else if (procedure.equals("PGDN") && order.startsWith("!"))
                throw new HostEscape("CPF9898", "No more items");
            else if (procedure.equals("PGDN"))
                top = Math.min(top + PAGE, ITEMS - 1);
            else if (procedure.equals("PGUP"))
                top = Math.max(top - PAGE, 0);
            else if (procedure.equals("CLUP"))
                return 0;
            else
                throw HostEscape.procedureNotFound(procedure);
            job.setAttribute(sfid, top);
            int first = append && procedure.equals("PGDN") ? header.getSubfileSize() : 0;
            int n = Math.min(PAGE, ITEMS - top);
            for (int i = 0; i < n; i++) {
                Record r = new Record(rows());
                r.setField("HOUSEKEEP", BigDecimal.ZERO);
                r.setField("ITEM", order + (top + i + 1));
                r.setField("QTY", new BigDecimal(10 * (top + i + 1)));
                space.write(500 + (first + i) * 15, r.getContents());
            }
            header.setSubfileSize(first + n);
            header.setSubfileRecordSize(9);
            header.setSubfileEntriesOffset(500);
            header.setSubfileInitialized(true);
            space.write(0, header.getContents());
        } catch (java.io.IOException e) {
            throw new HostEscape("CPF9999", e.toString());
        }
        return 0;
    }
}
