/*
 * Represents one model as a JAXB-mapped MODEL element. Its identity and type data are attributes,
 * its model attributes sit inside a MODELATTRIBUTES wrapper, and its objects are repeated INSTANCE
 * elements. The shorter constructors fill defaults and chain down to the eight-argument one, which
 * also counts created models in a static counter. The add and remove methods change the held lists
 * in place.
 */
package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class Model {
    @XmlAttribute(name="id")
    private String id;
    @XmlAttribute(name="name")
    private String name;
    @XmlAttribute(name="version")
    private String version;
    @XmlAttribute(name="modeltype")
    private String modeltype;
    @XmlAttribute(name="libtype")
    private String libtype;
    @XmlAttribute(name="applib")
    private String applib;

    /**
     * The wrapper places every ATTRIBUTE element inside one MODELATTRIBUTES element, while
     * INSTANCE elements sit directly under the model.
     */
    @XmlElement(name="ATTRIBUTE")
    @XmlElementWrapper(name="MODELATTRIBUTES")
    private List<Attribute> modelattributes;
    @XmlElement(name="INSTANCE")
    private List<Instance> objekte;
    /**
     * Counts models built through the eight-argument constructor, which every constructor reaches;
     * it is separate from the counter in Instance.
     */
    private static int anz = 0;

    public Model() {
        // The counter is read before it is incremented, so the first default model is named
        // "Unnamed0".
        this("Unnamed"+anz);
    }

    public Model(String name) {
        // A model made from a name alone gets an empty version string, not null.
        this(name, "");
    }

    public Model(String name, String version) {
        this(null, name, version);
    }

    public Model(String id, String name, String version) {
        // Fills modeltype, libtype and applib with fixed defaults and starts both lists empty; the
        // shorter constructors pass a null id.
        this(id, name, version, "Ontology Model", "bp", "SeMFIS_0.3_ADOxx_1.3_Dynamic_library", new ArrayList<Attribute>(), new ArrayList<Instance>());
    }

    public Model(String id, String name, String version, String modeltype, String libtype, String applib, List<Attribute> modelattributes, List<Instance> objekte) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.modeltype = modeltype;
        this.libtype = libtype;
        this.applib = applib;
        this.modelattributes = modelattributes;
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
//<editor-fold folded="true" defaultstate="collapsed" desc=" Modelattributs behandeln ">
    public void addModelattribute(Attribute modelattribute){
        modelattributes.add(modelattribute);
    }
/**
 * Removes an Modelattribute
 * @param index fangt bei 0 an
 * @return
 */
    public Attribute removeModelattribute(int index){
        return modelattributes.remove(index);
    }
//</editor-fold>

    public void addInstance(Instance modelattribute){
        objekte.add(modelattribute);
    }
/**
 * Removes an Instance
 * @param index fangt bei 0 an
 * @return
 */
    public Instance removeInstance(int index){
        return objekte.remove(index);
    }
}
