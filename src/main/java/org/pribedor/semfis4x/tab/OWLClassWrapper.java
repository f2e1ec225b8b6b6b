/*
 * Holds one OWLClass, which may be set later or left null, and passes its string form, equality
 * and hashing through to that class.
 */
package org.pribedor.semfis4x.tab;

import java.util.Objects;

import org.semanticweb.owlapi.model.OWLClass;

public class OWLClassWrapper {
	private OWLClass owlclass;
	
	public OWLClassWrapper() {
		this(null);
	}
	
	public OWLClassWrapper(OWLClass owlclass) {
		this.owlclass = owlclass;
	}
		
	public void setOwlclass(OWLClass owlclass) {
		this.owlclass = owlclass;
	}
		
	public OWLClass getOwlclass() {
		return owlclass;
	}
	
	@Override
	public String toString() {
		return owlclass.toString();
	}
	
	/**
	 * o must hold a class when it is a wrapper.
	 */
	@Override
	public boolean equals(Object o){
		// Two wrappers are equal exactly when their held classes are equal, which matches
		// hashCode.
		return o instanceof OWLClassWrapper && ((OWLClassWrapper) o).getOwlclass().equals(this.owlclass);
	}
	
	@Override
	public int hashCode(){
		// With no held class the hash is 0.
		return Objects.hashCode(owlclass);
	}
	
}
