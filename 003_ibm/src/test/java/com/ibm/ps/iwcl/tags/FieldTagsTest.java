/*
 * Checks the HTML that field tag JSP pages render after a post, by sending name-value pairs
 * through Pages and matching expected fragments with has. Pairs named f.x give field values, m.x a
 * field message and header.x a request header, as the expected fragments show. One Pages lives for
 * the whole class, so its session carries over between tests. Tests that change host job settings
 * build their own Pages and stop it in a finally block.
 */
package com.ibm.ps.iwcl.tags;

import static com.ibm.ps.iwcl.Pages.has;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.ibm.ps.iwcl.Pages;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The field tags in JSP pages served by Jetty: each page's HTML, as a browser gets it. */
public class FieldTagsTest {
    /**
     * Shared by the tests that leave the host job alone; because its session persists, a later
     * test may meet components made by an earlier post of the same page.
     */
    private static Pages pages;

    /**
     * Runs once for the class; every test that does not build its own Pages posts through this
     * one.
     */
    @BeforeClass
    public static void start() throws Exception {
        pages = new Pages();
    }

    @AfterClass
    public static void stop() throws Exception {
        // Ends the shared Pages after the last test.
        pages.stop();
    }

    @Test
    public void foundationWritesLabelsWithKeyTextsAndEditCodes() throws Exception {
        // The de Accept-Language header is what gives the German separators expected below. For
        // example, -1234.5 renders as 1.234,50- with a trailing sign, and the euro amount 1234.5
        // renders as &#8364;1.234,50, while the pound amount 12.5 keeps a point: &#163;12.50.
        String html = pages.post("t/label.jsp", "f.amount", "-1234.5", "f.price", "12.5", "f.euro", "1234.5",
            "header.Accept-Language", "de");
        // The ampersand in the label text must come out escaped as &amp;, and the stylesheet and
        // trigger URLs carry the /app context path.
        has(html, "<link rel=\"stylesheet\" type=\"text/css\" href=\"/app/wcl/wcl.css\">",
            "wclTriggerURL='/app/t/label.jsp'",
            "<form name=\"f\" method=\"post\">\n<span class=\"iwLbl\" style=\"white-space:pre;\">Order &amp; items</span>",
            "1.234,50-</span>", "&#163;12.50</span>", "&#8364;1.234,50</span>");
    }

    @Test
    public void numbersTakeTheHostJobsDecimalFormatAndDateSeparator() throws Exception {
        Pages own = new Pages(); // a session of its own: the page changes its host job
        try {
            // With the job's formats, 1234.5 shows as 1.234,50 and 0.5 keeps its leading zero as
            // 0,50, while the date 181226 is split into 18-12-26.
            has(own.post("t/job.jsp", "f.amount", "1234.5", "f.small", "0.5", "f.day", "181226"), " 1.234,50</span>", " 0,50</span>",
                "18-12-26</span>");
        } finally {
            // Stopped in finally, so this second Pages ends even when the assertion throws.
            own.stop();
        }
    }

    @Test
    public void textEntriesShowTypesLimitsEditedNumbersAndFieldErrors() throws Exception {
        // Only user gets a message through m.user; amount gets none, which the last assertion
        // checks.
        String html = pages.post("t/entry.jsp", "f.amount", "1234.5", "f.user", "A&B", "m.user", "Not known");
        // The posted A&B returns escaped as A&amp;B in an error-styled iwTeEr input, and the
        // maxlength of 8 matches the length given to goCheckStr. The hidden amount keeps the raw
        // 1234,5 with only the decimal comma swapped, while the visible entry is edited to
        // 1.234,50.
        has(html, "<input class=\"iwTeEr\" id=\"user\" maxlength=\"8\" name=\"user\" onblur=\"goCheckStr(this, '8');\" type=\"text\" value=\"A&amp;B\">",
            "<label class=\"iwTeErMsg\" for=\"user\">Not&nbsp;known</label>", "src=\"/app/wcl/images/error.gif\"",
            "name=\"pwd\" onblur=\"goCheckStr(this, '10');\" type=\"password\"", "name=\"key\" onblur=\"goCheckStr(this, '10');\" type=\"hidden\"",
            "onblur=\"goCheckNum(this, '7','2','-',',');checkNumericRange(this, '0', '1000', '7', '2', ',');"
                + "this.value=clientFormat(this, '1', '1', '', '7', '2', ',', '.', '$', '/', false);\"",
            "onkeypress=\"return limitText(this, 9,'-',',', event);\"", "1.234,50\">",
            "<input class=\"iwTe\" id=\"amount\" name=\"amount\" type=\"hidden\" value=\"1234,5\">",
            "onblur=\"goCheckNum(this, '3','0','-','.');checkNumericComp(this, 'greaterThan', '0', '3', '0', '.');\"");
        // A message label for amount would mean the message of user had been written onto another
        // field.
        assertFalse(html.contains("iwTeErMsg\" for=\"amount"));
    }

    @Test
    public void validatorTakesOnlyRangeAndComparison() {
        // Posting t/bad.jsp must throw IOException from post; no HTML is checked.
        assertThrows(java.io.IOException.class, () -> pages.post("t/bad.jsp"));
    }

    @Test
    public void textAreaButtonsCheckBoxImageAndStyleValue() throws Exception {
        // Posted text is escaped on output, so a < b returns as a &lt; b, and spaces in captions
        // become &nbsp;. The checkbox is checked for Y, and the image name x.gif gets the img/
        // prefix.
        String html = pages.post("t/misc.jsp", "f.note", "a < b", "f.rush", "Y", "f.photo", "x.gif");
        has(html, "<textarea class=\"iwTa\" cols=\"20\" id=\"note\" name=\"note\" onchange=\"goCheckStr(this, '50');\" rows=\"2\" wrap=\"off\">a &lt; b</textarea>",
            "<input class=\"iwBut\" id=\"add\" name=\"add\" type=\"submit\" value=\"Add&nbsp;item\">",
            "<input alt=\"Go&nbsp;on\" class=\"iwImgBut\" id=\"go\" name=\"go\" src=\"img/go.gif\" type=\"image\">",
            "<input checked=\"checked\" class=\"iwChk\" id=\"rush\" name=\"rush\" type=\"checkbox\" value=\"Y\"><label class=\"iwCmpLbl\" for=\"rush\">Rush&nbsp;order</label>",
            "<img border=\"0\" class=\"iwCmpLbl\" src=\"img/x.gif\" width=\"20\">",
            "<span class=\"iwLbl\" style=\"color:red;\">Red</span>");
        // later requests find the components in the session
        html = pages.post("t/misc.jsp", "f.note", "second", "f.rush", "N", "f.photo", "y.gif");
        // With rush N the checked attribute must be gone, and the note and image must follow the
        // new values.
        has(html, ">second</textarea>", "<input class=\"iwChk\" id=\"rush\"", "src=\"img/y.gif\"");
    }

    @Test
    public void hyperlinkReplacesEveryPlaceholderOfItsName() throws Exception {
        // P1 fills every placeholder named part: once in p and twice in x, giving x=P1P1, with the
        // ampersand between the parameters written as &amp;.
        has(pages.post("t/misc.jsp", "f.part", "P1"), "<a class=\"iwHyp\" href=\"item.jsp?p=P1&amp;x=P1P1\">Part&nbsp;P1</a>");
    }

    @Test
    public void listsTakeTheirOptionsOrTheFieldsValues() throws Exception {
        // Only pay is posted, so ship and colors keep the options written on the page, and K
        // checks the second radio button.
        String html = pages.post("t/lists.jsp", "f.pay", "K");
        // Radio ids are numbered from 1 by position, so the first option X becomes pay_1 with an
        // empty label.
        has(html, "<label class=\"iwCmpLbl\" for=\"ship\">Ship&nbsp;by</label>&nbsp;<select class=\"iwCb\" id=\"ship\" name=\"ship\">"
                + "<option value=\"T\">Truck</option><option selected=\"selected\" value=\"A\">Air</option></select>",
            "<option selected=\"selected\" value=\"R\">Red</option><option value=\"B\">Blue</option><option selected=\"selected\" value=\"G\">Green</option>",
            "<input id=\"pay_1\" name=\"pay\" type=\"radio\" value=\"X\"><label class=\"iwCmpLbl\" for=\"pay_1\"></label>",
            "<input checked=\"checked\" id=\"pay_2\" name=\"pay\" type=\"radio\" value=\"K\">");
        // Repeated text;value;selected triples replace the page's options: Sea;S;false and
        // Rail;R;true give two options with R selected. f.colors B selects only Blue, clearing the
        // earlier Red and Green selections.
        html = pages.post("t/lists.jsp", "f.ship", "Sea;S;false", "f.ship", "Rail;R;true", "f.colors", "B");
        has(html, "<option value=\"S\">Sea</option><option selected=\"selected\" value=\"R\">Rail</option>",
            "<option value=\"R\">Red</option><option selected=\"selected\" value=\"B\">Blue</option><option value=\"G\">Green</option>");
    }

    @Test
    public void listOptionsEndingInATextTakeTheTextAsItsValue() throws Exception {
        // No fields are posted; each expected option and radio button takes its text as its value,
        // such as Bag, Large and Fast.
        has(pages.post("t/tail.jsp"), "<option value=\"Bag\">Bag</option>", "<option value=\"Large\">Large</option>",
            "name=\"speed\" type=\"radio\" value=\"Fast\">");
    }

    @Test
    public void fieldValuesBeginningWithAPercentSignShowAsTheyAre() throws Exception {
        // A leading % is kept literally as %50, both in an entry's value and in a label below.
        has(pages.post("t/entry.jsp", "f.user", "%50"), "value=\"%50\">");
        has(pages.post("t/label.jsp", "f.title", "%50"), ">%50</span>");
    }

    @Test
    public void listsFromTheFormStepOverDelimitersOfTwoCharacters() throws Exception {
        // The same triples as in the list test, but separated by ::, must still split into text,
        // value and flag. North::N::true selects N in area, and South::S::true selects S in areas.
        has(pages.post("t/delim.jsp", "f.area", "North::N::true", "f.area", "South::S::false", "f.areas", "North::N::false",
            "f.areas", "South::S::true"),
            "<option selected=\"selected\" value=\"N\">North</option><option value=\"S\">South</option>",
            "<option value=\"N\">North</option><option selected=\"selected\" value=\"S\">South</option>");
    }
}
