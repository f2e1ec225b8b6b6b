/*
 * Holds one model object as a JAXB-mapped element: its name and class as attributes, followed by
 * repeated ATTRIBUTE, RECORD and INTERREF child elements. The constructors chain down to the
 * five-argument one, which counts each created instance in a static counter. The add and remove
 * methods change the held lists in place.
 */
package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Instance {
    @XmlAttribute(name="name")
    private String name;
    @XmlAttribute(name="class")
    private String adoclass;
    @XmlElement(name="ATTRIBUTE")
    private List<Attribute> attributes;
    @XmlElement(name="RECORD")
    private List<Record> records;
    @XmlElement(name="INTERREF")
    private List<Interrefs> interrefs;
    /**
     * Counts every Instance built through the five-argument constructor, which all constructors
     * reach; it is shared by all instances and never reset.
     */
    private static int anz = 0;

    public Instance() {
        // The counter is read before the chained constructor increments it, so the first default
        // instance is named "Unnamed0" and the next one "Unnamed1".
        this("Unnamed"+anz, "Class");
    }

    public Instance(String name, String adoclass) {
        this(name, adoclass, new ArrayList<Attribute>(), new ArrayList<Record>(), new ArrayList<Interrefs>());
    }

    public Instance(String name, String adoclass, List<Attribute> attributes, List<Record> records, List<Interrefs> interrefs) {
        this.name = name;
        this.adoclass = adoclass;
        // The given lists are stored as passed, not copied, so later changes the caller makes to
        // them show up here.
        this.attributes = attributes;
        this.records = records;
        this.interrefs = interrefs;

        anz++;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdoclass(String adoclass) {
        this.adoclass = adoclass;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setInterrefs(List<Interrefs> interrefs) {
        this.interrefs = interrefs;
    }

    public void addAttribute(Attribute attribute){
        attributes.add(attribute);
    }
    /**
     * Removes an attribute
     * @param index fangt bei 0 an
     * @return
     */
    public Attribute removeAttribute(int index){

        return attributes.remove(index);
    }

    public void addRecord(Record record){
        records.add(record);
    }

    /**
     * Removes an Record
     * @param index fangt bei 0 an
     * @return
     */
    public Record removeRecord(int index){
        return records.remove(index);
    }

    public void addInterref(Interrefs interref){
        interrefs.add(interref);
    }
/**
     * Removes an Interrefs
     * @param index fangt bei 0 an
     * @return
     */
    public Interrefs removeInterref(int index){
        return interrefs.remove(index);
    }
}
