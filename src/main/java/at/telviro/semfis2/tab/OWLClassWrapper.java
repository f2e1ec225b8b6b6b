/*
 * Wraps an OWL API class so that display text, equality and hashing all go through the wrapped
 * value, with toString, equals and hashCode each delegating to it.
 */
package at.telviro.semfis2.tab;

import java.util.Objects;

import org.semanticweb.owlapi.model.OWLClass;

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

    @Override
    public boolean equals(Object o){
        // Two wrappers are equal when the other wrapper's class equals this one's, so two wrappers
        // around the same class count as one.
        return o instanceof OWLClassWrapper && ((OWLClassWrapper) o).getOwlclass().equals(this.owlclass);
    }

    @Override
    public int hashCode(){
        return Objects.hashCode(owlclass);
    }
}
