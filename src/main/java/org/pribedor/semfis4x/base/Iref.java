/*
 * Describes one reference target as XML attributes: the reference type, the target's model type,
 * name and version, and for object references its class and object name. The shorter constructors
 * choose the type from the fields they are given, and every one ends in the six-argument
 * constructor.
 */
package org.pribedor.semfis4x.base;

import javax.xml.bind.annotation.XmlAttribute;

public class Iref {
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

    public Iref() {
        // Without arguments the type is "objectreference" and every target field is null.
        this("objectreference", null, null, null, null, null);
    }

    public Iref(String tmodeltype, String tmodelname, String tmodelver) {
        // Three target fields make a "modelreference"; the class and object name stay null.
        this("modelreference", tmodeltype, tmodelname, tmodelver, null, null);
    }

    public Iref(String tmodeltype, String tmodelname, String tmodelver, String tclassname, String tobjname) {
        // Five target fields make an "objectreference" that names a class and an object inside the
        // target model.
        this("objectreference", tmodeltype, tmodelname, tmodelver, tclassname, tobjname);
    }

    public Iref(String type, String tmodeltype, String tmodelname, String tmodelver, String tclassname, String tobjname) {
        this.type = type;
        this.tmodeltype = tmodeltype;
        this.tmodelname = tmodelname;
        this.tmodelver = tmodelver;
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
