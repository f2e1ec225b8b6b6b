/*
 * Represents one model: header attributes id, name, version, modeltype, libtype and applib, a list
 * of attributes that JAXB writes as ATTRIBUTE elements inside a single MODELATTRIBUTES wrapper,
 * and a list of Instance objects written as INSTANCE elements. Constructors chain toward the
 * eight-argument one, which receives fixed defaults for whatever the shorter forms leave out and
 * raises the static counter anz shared by all Model objects.
 */
package at.telviro.semfis2.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class Model 
{
	private static int anz=0;

	@XmlAttribute(name="id")
	private String id;
	@XmlAttribute(name="name")
	private String name;
	@XmlAttribute(name="version")
	private String version;
	@XmlAttribute(name="modeltype")
	private String modeltype;
	@XmlAttribute(name="libtype")
	private  String libtype;
	@XmlAttribute(name="applib")
	private String applib;
	
	// many modelattributes
	@XmlElement(name="ATTRIBUTE") // is connected to the MODELATTRIBUTES instead of node
	@XmlElementWrapper(name="MODELATTRIBUTES") // to show it as a node
	private List<Attribute> modelattributes;
	
	// many objekte
	@XmlElement(name="INSTANCE")
	private List<Instance> objekte;
	
	public Model()
	{
		// As in Instance, the name uses anz before it is raised, but Model keeps its own count, so
		// the first default model is Unnamed0 no matter how many Instance objects exist.
		this("Unnamed"+anz); // defaultname
	}
	
	public Model(String name)
	{
		this(name,""); // default version
	}
	
	public Model(String name, String version)
	{
		// No id is given here, so id stays null.
		this(null,name,version);
	}
	
	public Model(String id, String name, String version)
	{
		// Fixed type and library defaults are supplied, and each model gets its own fresh, empty
		// lists.
		this(id,name,version,"Ontology Model","bp","SeMFIS_0.3_ADOxx_1.3_Dynamic_library",new ArrayList<Attribute>(),new ArrayList<Instance>());
	}
	
	public Model(String id, String name, String version, String modeltype, String libtype, String applib, List<Attribute> modelattributes, List<Instance> objekte) 
	{
		super();
		this.id=id;
		this.name = name;
		this.modeltype = modeltype;
		this.libtype = libtype;
		this.applib = applib;
		this.version = version;
		this.modelattributes=modelattributes;
		this.objekte = objekte;
		anz++;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setVersion(String version) {
		this.version = version;
	}

	public void setModeltype(String modeltype) {
		this.modeltype = modeltype;
	}

	public void setLibtype(String libtype) {
		this.libtype = libtype;
	}

	public void setApplib(String applib) {
		this.applib = applib;
	}

	public void setModelattributes(List<Attribute> modelattributes) {
		this.modelattributes = modelattributes;
	}

	public void setObjekte(List<Instance> objekte) {
		this.objekte = objekte;
	}

	public void addModelattribute(Attribute modelattribute)
	{
		this.modelattributes.add(modelattribute);
	}
	
	public Attribute removeModelattribute(int index)
	{
		return this.modelattributes.remove(index);
	}

	/**
	 * Despite the parameter name, the argument is an Instance appended to objekte.
	 */
	public void addInstance(Instance modelattribute)
	{
		this.objekte.add(modelattribute);
	}
	
	public Instance removeInstance(int index)
	{
		return this.objekte.remove(index);
	}
}
