package at.telviro.semfis2.base;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * One ATTRIBUTE element: name and type become XML attributes, the value its text.
 */
public class Attribute 
{
	@XmlAttribute(name="name", required=true)
	private String name;
	@XmlAttribute(name="type", required=true)
	private String type;
	@XmlValue
	private String value;
	
	// JAXB needs a no-argument constructor
	public Attribute()
	{
		this(null,null,null);
	}
	
	public Attribute(String name, String type, String value) 
	{
		this.name = name;
		this.type = type;
		this.value = value;
	}
}
