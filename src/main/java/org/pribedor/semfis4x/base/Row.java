/*
 * Holds one numbered row of a record as a ROW element, with its number as an attribute and
 * repeated ATTRIBUTE and INTERREF children. The number is set by Record, which gives each added
 * row its 1-based position and renumbers the rows after a removal.
 */
package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Row {

    @XmlAttribute(name="number")
    private int index;
    @XmlElement(name="ATTRIBUTE")
    private List<Attribute> attributes;
    @XmlElement(name="INTERREF")
    private List<Interrefs> interrefs;

    public Row() {
        // A row built without a number holds 0 until a Record assigns one in addRow.
        this(0);
    }

    public Row(int index) {
        this(index, new ArrayList<Attribute>(), new ArrayList<Interrefs>());
    }

    public Row(int index, List<Attribute> attributes, List<Interrefs> interrefs) {
        this.index = index;
        this.attributes = attributes;
        this.interrefs = interrefs;
    }

    /**
     * Record calls this on every add and removal, so a value set by hand is overwritten at the
     * next removal from the same Record.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setInterrefs(List<Interrefs> interrefs) {
        this.interrefs = interrefs;
    }

    public void addAttribute(Attribute attribute) {
        attributes.add(attribute);
    }
/**
     * Removes an attribute
     * @param index fangt bei 0 an
     * @return
     */
    public Attribute removeAttribute(int index) {

        return attributes.remove(index);
    }


    public void addInterref(Interrefs interref) {
        interrefs.add(interref);
    }
/**
     * Removes an Interrefs
     * @param index fangt bei 0 an
     * @return
     */
    public Interrefs removeInterref(int index) {
        return interrefs.remove(index);
    }
}
