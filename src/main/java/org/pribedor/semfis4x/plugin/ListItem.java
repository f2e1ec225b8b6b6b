package org.pribedor.semfis4x.plugin;

import java.net.URL;

import javax.swing.ImageIcon;

import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLNamedIndividual;
import org.semanticweb.owlapi.model.OWLProperty;

/**
 * Each constructor sets exactly one of myitem, myitemprob, myitemprobanno or myitemindividual and
 * leaves the other three null, so callers must check which one is present.
 */
public class ListItem {
	
	public String name;
	public IRI iri;
	public OWLClass myitem;
	public OWLProperty myitemprob;
	public OWLAnnotationProperty myitemprobanno;
	public OWLNamedIndividual myitemindividual;
	/**
	 * Defines whether this list item is selected or not
	 */

	public boolean selected = false;
    private ImageIcon image;
    private String path = new String(ListItem.class.getProtectionDomain()
				.getCodeSource().getLocation().getPath());

	/**
	 * Class constructor
	 * 
	 * @param _name Name of the value object
	 * @param itemIri IRI of the item
	 * @param _myitem Class with this Name
	 */
	ListItem(String _name,IRI itemIri,OWLClass _myitem) {
		name = _name;
		iri = itemIri;
		myitem = _myitem;
	}
	ListItem(String _name,IRI itemIri,OWLProperty _myitem) {
		name = _name;
		iri = itemIri;
		myitemprob = _myitem;
	}
	ListItem(String _name,IRI itemIri,OWLAnnotationProperty _myitem) {
		name = _name;
		iri = itemIri;
		myitemprobanno = _myitem;
	}
	ListItem(String _name,IRI itemIri,OWLNamedIndividual _myitem) {
		name = _name;
		iri = itemIri;
		myitemindividual = _myitem;
	}

	/**
	 * Returns the value of this list item (here only its name)
	 */
	@Override
	public String toString() {
		// Display text comes from the name alone, so items with equal names look identical even
		// when their IRIs differ.
		return name;
	}

	/**
	 * Returns the name of this list item
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name for this list item
	 * 
	 * @param name
	 *            Name of this list item
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns "true" if this list item is selected
	 * 
	 * @return "true" if list item is selected; "false" otherwise
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Marks/unmarks this list item
	 * 
	 * @param selected Boolean(!) to mark is as selected or not
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Returns the image matching the selection state
	 */
	public ImageIcon getImage() {
	  // The icon is rebuilt on every call instead of reusing the stored one, so it always matches
	  // the current selection state. Both file names resolve relative to this class's package.
	  if (selected)
	  {
		  URL iconUrl = ListItem.class.getResource("hackerl.png");
		  this.image = new ImageIcon(iconUrl);
	  }
	  else 
	  {
		  URL iconUrl = ListItem.class.getResource("empty.png");
		  this.image = new ImageIcon(iconUrl);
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
