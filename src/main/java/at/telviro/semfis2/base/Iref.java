/*
 * Describes one reference target as six string attributes, where type tells whether it points to a
 * whole model (modelreference) or to an object inside one (objectreference). The shorter
 * constructors fix type and pass null for the fields that kind does not use, and the setters
 * change any field later without checking it against type.
 */
package at.telviro.semfis2.base;

import javax.xml.bind.annotation.XmlAttribute;

public class Iref 
{
	@XmlAttribute(name="type")
	private String type;
	@XmlAttribute(name="tmodeltype")
	private String tmodeltype;
	@XmlAttribute(name="tmodelname")
	private String tmodelname;
	@XmlAttribute(name="tmodelver")
	private String tmodelver;
	@XmlAttribute(name="tclassname")
	private String tclassname;
	@XmlAttribute(name="tobjname")
	private String tobjname;
	
	// for an empty "objectreference"
	public Iref()
	{
		// All target fields are null, so until setters fill them only the type is set.
		this("objectreference",null,null,null,null,null);
	}
	
	// for type "modelreference"
	public Iref(String tmodeltype, String tmodelname, String tmodelver)
	{
		// tclassname and tobjname stay null, as only the model is named.
		this("modelreference",tmodeltype,tmodelname,tmodelver,null,null);
	}
	
	// for type "objectreference"
	public Iref(String tmodeltype, String tmodelname, String tmodelver, String tclassname, String tobjname) 
	{
		this("objectreference",tmodeltype,tmodelname,tmodelver,tclassname,tobjname);
	}
	
// CONSTRUCTOR FOR ALL POSSIBLE ATTRIBUTES
	public Iref(String type, String tmodeltype, String tmodelname,String tmodelver, String tclassname, String tobjname) 
	{
		super();
		this.type=type;
		this.tmodeltype = tmodeltype;
		this.tmodelname = tmodelname;
		this.tmodelver=tmodelver;
		this.tclassname = tclassname;
		this.tobjname = tobjname;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setTmodeltype(String tmodeltype) {
		this.tmodeltype = tmodeltype;
	}
	public void setTmodelname(String tmodelname) {
		this.tmodelname = tmodelname;
	}
	public void setTmodelver(String tmodelver) {
		this.tmodelver = tmodelver;
	}
	
	public void setTclassname(String tclassname) {
		this.tclassname = tclassname;
	}
	public void setTobjname(String tobjname) {
		this.tobjname = tobjname;
	}
	
	
}
