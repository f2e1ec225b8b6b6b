/*
 * Groups Iref references under one name; JAXB writes the name as an attribute and each reference
 * as an IREF element.
 */
package at.telviro.semfis2.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Interrefs
{
	@XmlAttribute(name="name")
	private String name;
	
	@XmlElement(name="IREF")
	private List<Iref> referenzen;
	
	public Interrefs()
	{
		// The name starts null and the reference list starts empty, so addReferenz works at once.
		this(null);
	}
	
	public Interrefs(String name)
	{
		this(name, new ArrayList<Iref>());
	}

	public Interrefs(String name, List<Iref> referenzen)
	{
		super();
		this.name = name;
		this.referenzen = referenzen;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReferenzen(List<Iref> referenzen) {
		this.referenzen = referenzen;
	}
	
	public void addReferenz(Iref referenz)
	{
		this.referenzen.add(referenz);
	}
	
	/**
	 * index is the 0-based list position; an index outside 0 to countRefs()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public Iref removeReferenz(int index)
	{
		return this.referenzen.remove(index);
	}
	
	public int countRefs()
	{
		return this.referenzen.size();
	}
}
