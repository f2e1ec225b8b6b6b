/*
 * One row of a Record: its number is written as the number attribute, with lists of attributes and
 * interref groups written as ATTRIBUTE and INTERREF elements.
 */
package at.telviro.semfis2.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Row
{
	@XmlAttribute(name="number")
	private int index;

	@XmlElement(name="ATTRIBUTE")
	private List<Attribute> attributes;
	
	@XmlElement(name="INTERREF")
	private List<Interrefs> interrefs;
	
	public Row()
	{
		// The number starts at 0; Record.addRow and its renumbering overwrite it with the 1-based
		// position.
		this(0);
	}
	
	public Row(int index)
	{
		this(index,new ArrayList<Attribute>(),new ArrayList<Interrefs>());
	}
	
	public Row(int index, List<Attribute> attributes, List<Interrefs> interrefs)
	{
		super();
		this.index = index;
		this.attributes = attributes;
		this.interrefs=interrefs;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public void setInterrefs(List<Interrefs> interrefs) {
		this.interrefs = interrefs;
	}
	
	public void addAttribute(Attribute attribute)
	{
		this.attributes.add(attribute);
	}
	
	/**
	 * index here is the 0-based list position, not the row number.
	 */
	public Attribute removeAttribute(int index)
	{
		return this.attributes.remove(index);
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
