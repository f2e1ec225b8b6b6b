package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A named table whose rows carry 1-based numbers kept by addRow and removeRow.
 */
public class Record {

    @XmlAttribute(name="name")
    private String name;
    @XmlElement(name="ROW")
    private List<Row> rows;

    public Record() {
        this(null, new ArrayList<Row>());
    }

    public Record(String name) {
        this(name, new ArrayList<Row>());
    }

    /**
     * Rows passed in keep their own numbers until the first removeRow renumbers them.
     */
    public Record(String name, List<Row> rows) {
        this.name = name;
        this.rows = rows;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    /**
     * Adds a new row to this record.
     * The row is automatically numbered to the last row.
     * @param row
     */
    public void addRow(Row row) {
        // Numbering starts at 1 and overwrites any number the row had: with 2 rows present, the
        // new row gets 3.
        row.setIndex(rows.size() + 1);
        rows.add(row);
    }

    /**
     * Removes an row from the record
     * @param index fangt bei 0 an
     * @return
     */
    public Row removeRow(int index) {
        Row temp = rows.remove(index);
        // Renumbers so the numbers stay 1..n without gaps. Removing the first of 3 rows makes the
        // rest 1 and 2.
        updateRowNumbers();
        return temp;
    }

    public int countRows() {
        return rows.size();
    }

    private void updateRowNumbers() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setIndex(i + 1);
        }
    }
}
