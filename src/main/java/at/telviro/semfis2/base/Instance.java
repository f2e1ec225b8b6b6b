/*
 * Holds one named object of a given class together with its attributes, records and interref
 * groups, which JAXB writes as the name and class attributes and repeated ATTRIBUTE, RECORD and
 * INTERREF child elements. Every constructor ends in the general one, which raises the static
 * counter anz shared by all Instance objects, and the no-argument constructor builds its default
 * name from that counter.
 */
package at.telviro.semfis2.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Instance
{
	// if you call the constructor, count +1 so that no same names emerge
	private static int anz=0;

	@XmlAttribute(name="name")
	private String name;
	@XmlAttribute(name="class")
	private String adoclass;
	
	// many attributes
	@XmlElement(name="ATTRIBUTE")
	private List<Attribute> attributes;
	
	// many Records
	@XmlElement(name="RECORD")
	private List<Record> records;
	
	// InterrefS
	@XmlElement(name="INTERREF")
	private List<Interrefs> interrefs;
	
	public Instance()
	{
		// The name is built before the delegated constructor raises anz, so the first default
		// object is Unnamed0; the other Instance constructors also count, so after two named ones
		// the next default is Unnamed2.
		this("Unnamed"+anz,"Class");	
	}
	
	public Instance(String name, String adoclass)
	{
		this(name, adoclass, new ArrayList<Attribute>(), new ArrayList<Record>(),new ArrayList<Interrefs>());
	}
	
// GENERAL CONSTRUCTOR
	public Instance(String name, String adoclass, List<Attribute> attributes, List<Record> records, List<Interrefs> interrefs) 
	{
		super();
		this.name = name;
		this.adoclass = adoclass;
		// The lists are kept as passed, not copied, so later changes by the caller show up here.
		this.attributes=attributes;
		this.records=records;
		this.interrefs=interrefs;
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
	
	public void addAttribute(Attribute attribute)
	{
		this.attributes.add(attribute);
	}
	
	public Attribute removeAttribute(int index)
	{
		return this.attributes.remove(index);
	}

	public void addRecord(Record record)
	{
		this.records.add(record);
	}

	public Record removeRecord(int index)
	{
		return this.records.remove(index);
	}

	public void addInterref(Interrefs interref)
	{
		this.interrefs.add(interref);
	}
	
	public Interrefs removeInterref(int index)
	{
		return this.interrefs.remove(index);
	}
}
