package org.pribedor.semfis4x.tab;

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
		// Needs a class set first, since the no-argument constructor leaves it null.
		return owlclass.toString();
	}
	
	/**
	 * Both o and its class must be non-null.
	 */
	public boolean equals(OWLClassWrapper o){
		return o.getOwlclass().equals(this.owlclass);
	}
	
}
