/*
 * Marshals a Record through JAXB and compares the text. This checks that rows are numbered 1, 2, 3
 * in insertion order and are renumbered after one is removed.
 */
package org.pribedor.semfis4x.base;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.junit.Test;

public class RecordTest {

    private static String marshal(Record rec) throws Exception {
        StringWriter out = new StringWriter();
        JAXBContext.newInstance(Record.class).createMarshaller()
                .marshal(new JAXBElement<Record>(new QName("RECORD"), Record.class, rec), out);
        // The XML declaration is cut off so the expected strings can begin at RECORD. The
        // JAXBElement wrapper supplies that root name.
        return out.toString().replaceAll("<\\?xml[^>]*\\?>", "");
    }

    private static Row row(String value) {
        // The 42 given here does not appear in the output, which carries 1, 2 and 3, so Record
        // assigns the row numbers itself.
        Row row = new Row(42);
        row.addAttribute(new Attribute("Value", "STRING", value));
        return row;
    }

    @Test
    public void rowsAreNumberedFromOneAndRenumberedOnRemoval() throws Exception {
        Record rec = new Record("Label");
        rec.addRow(row("a"));
        rec.addRow(row("b"));
        rec.addRow(row("c"));
        assertEquals("<RECORD name=\"Label\">"
                + "<ROW number=\"1\"><ATTRIBUTE name=\"Value\" type=\"STRING\">a</ATTRIBUTE></ROW>"
                + "<ROW number=\"2\"><ATTRIBUTE name=\"Value\" type=\"STRING\">b</ATTRIBUTE></ROW>"
                + "<ROW number=\"3\"><ATTRIBUTE name=\"Value\" type=\"STRING\">c</ATTRIBUTE></ROW></RECORD>", marshal(rec));
        // Removing index 0 drops row a, and b and c move from numbers 2 and 3 to 1 and 2.
        rec.removeRow(0);
        assertEquals("<RECORD name=\"Label\">"
                + "<ROW number=\"1\"><ATTRIBUTE name=\"Value\" type=\"STRING\">b</ATTRIBUTE></ROW>"
                + "<ROW number=\"2\"><ATTRIBUTE name=\"Value\" type=\"STRING\">c</ATTRIBUTE></ROW></RECORD>", marshal(rec));
    }
}
