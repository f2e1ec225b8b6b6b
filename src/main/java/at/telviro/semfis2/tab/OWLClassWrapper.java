package at.telviro.semfis2.tab;

import org.semanticweb.owlapi.model.OWLClass;

/**
 * Holds one OWLClass. After the no-argument constructor it is null until setOwlclass is called,
 * and toString and equals read it directly.
 */
public class OWLClassWrapper {
    private OWLClass owlclass;
    public OWLClassWrapper(){
        this(null);
    }

    public OWLClassWrapper(OWLClass owlclass){
        this.owlclass = owlclass;
    }

    public void setOwlclass(OWLClass owlclass) {
        this.owlclass = owlclass;
    }

    public OWLClass getOwlclass() {
        return owlclass;
    }
    public String toString(){
        return owlclass.toString();
    }

    public boolean equals(OWLClassWrapper o){
        return o.getOwlclass().equals(this.owlclass);
    }
}
