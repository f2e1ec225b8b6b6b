/*
 * Wraps one OWL entity (a class, property, annotation property or named individual) with a display
 * name, an IRI and a selection flag, so it can be shown and ticked in a list. The entity's kind is
 * known only by which of the four entity fields is non-null.
 */
package at.telviro.semfis2.ourtab;

import javax.swing.ImageIcon;

import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLNamedIndividual;
import org.semanticweb.owlapi.model.OWLProperty;

public class ListItem {
	public String name;
	public IRI iri;
	public OWLClass myitem;
	public OWLProperty myitemprob;
	public OWLAnnotationProperty myitemprobanno;
	public OWLNamedIndividual myitemindividual;
	public boolean selected;
	private ImageIcon image;
	private String imagePath = "C:/hackerl.png";

	/**
	 * Each constructor starts the item unselected and fills exactly one entity field, leaving the
	 * other three null.
	 */
	ListItem(String _name, IRI itemIri, OWLClass _myitem) {
		this.selected = false;
		this.name = _name;
		this.iri=itemIri;
		this.myitem = _myitem;
	}
	ListItem(String _name, IRI itemIri, OWLProperty _myitem) {
		this.selected = false;
		this.name = _name;
		this.iri=itemIri;
		this.myitemprob = _myitem;
	}
	ListItem(String _name, IRI itemIri, OWLAnnotationProperty _myitem) {
		this.selected = false;
		this.name = _name;
		this.iri=itemIri;
		this.myitemprobanno = _myitem;
	}
	
	ListItem(String _name, IRI itemIri, OWLNamedIndividual _myitem) {
		this.selected = false;
		this.name = _name;
		this.iri=itemIri;
		this.myitemindividual = _myitem;
	}

	/**
	 * Swing lists and combo boxes use toString as the visible text, so they show the name.
	 */
	@Override
	public String toString() {
		return name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * A new icon is loaded from a fixed local file on every call, one file for selected and one
	 * for unselected, and it overwrites the image field each time.
	 */
	public ImageIcon getImage() {
		if(selected){
			image = new ImageIcon("C:/hackerl.png");
		}else{
			image = new ImageIcon("C:/empty.png");
		}
		
		return image;
	}
	public IRI getIri() {
		return iri;
	}
	public void setIri(IRI iri) {
		this.iri = iri;
	}

}
