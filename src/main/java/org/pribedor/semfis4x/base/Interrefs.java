/*
 * Groups IREF references under one named INTERREF element, with methods to add them, remove them
 * by zero-based index and count them.
 */
package org.pribedor.semfis4x.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Interrefs {
    @XmlAttribute(name="name")
    private String name;
    @XmlElement(name="IREF")
    private List<Iref> referenzen;

    public Interrefs() {
        // The no-argument form leaves the name null but still starts an empty reference list, so
        // addReferenz works at once.
        this(null);
    }

    public Interrefs(String name) {
        this(name, new ArrayList<Iref>());
    }

    public Interrefs(String name, List<Iref> referenzen) {
        this.name = name;
        this.referenzen = referenzen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenzen(List<Iref> referenzen) {
        this.referenzen = referenzen;
    }

    public void addReferenz(Iref referenz){
        referenzen.add(referenz);
    }

    public Iref removeReferenz(int index){
        return referenzen.remove(index);
    }

    /**
     * Returns the number of held references, which is zero for a new group.
     */
    public int countRefs(){
        return referenzen.size();
    }
}
