/*
 * Builds a Protégé view where the user picks ontology classes, properties and individuals, marks
 * some of them, and exports the marked ones to an XML file through DefaultExportImplementation.
 * All wiring happens in initialiseOWLView. The Load button fills three list models from the model
 * manager's entity finder, and the Select buttons change only the JList selection. The Mark
 * buttons set the export flag on ListItem objects, and Export collects the flagged items. Three
 * stored lists, local to initialisation and captured by every listener, hold the shared state:
 * each shown item is an element of one of them, and the export reads them rather than the visible
 * models.
 */
package org.pribedor.semfis4x.plugin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;
import org.pribedor.semfis4x.export.DefaultExportImplementation;
import org.protege.editor.owl.model.OWLModelManager;
import org.protege.editor.owl.ui.view.AbstractOWLViewComponent;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataProperty;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLNamedIndividual;
import org.semanticweb.owlapi.model.OWLObjectProperty;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLProperty;
import org.semanticweb.owlapi.vocab.PrefixOWLOntologyFormat;

/**
 * A Protégé view component. The base class drives its lifecycle through initialiseOWLView and
 * disposeOWLView.
 */
public class Tab extends AbstractOWLViewComponent{
	
	private static final long serialVersionUID = -4515710047558710080L;
	private static final Logger log = Logger.getLogger(Tab.class);
	/**
	 * The three text fields are read only when Export is clicked. The path can be typed or filled
	 * in by the file chooser.
	 */
	public JTextField tf_path = new JTextField();
	public JTextField tf_modelname = new JTextField();
	public JTextField tf_modelversion = new JTextField();
	private OWLModelManager owlmodel;
	/**
	 * Replaced by a new exporter on every export click.
	 */
	private DefaultExportImplementation export;
	
	@Override
	protected void initialiseOWLView() throws Exception{
		setLayout(new BorderLayout());
		TextArea ausgabe = new TextArea("");
		TextArea ausgabeall = new TextArea("");
		TextArea ausgabeindiduals = new TextArea("");
		// At least one ontology must be active, otherwise next() throws and the view fails to
		// initialise. The ontology taken is whichever the set's iterator returns first.
		Set<OWLOntology> activeOntologies = getOWLModelManager().getActiveOntologies();
        Iterator<OWLOntology> ontologies = activeOntologies.iterator();
		OWLOntology ontology = ontologies.next();
		// The ontology and its prefix format are captured here and reused by every later export,
		// whatever ontology is active at click time.
		PrefixOWLOntologyFormat prefixmanager = getOWLModelManager().getOWLOntologyManager().getOntologyFormat(ontology).asPrefixOWLOntologyFormat();
		JButton button = new JButton("Load into Plugin");
		// These lists outlive each reload: the list models are cleared on every "Load into
		// Plugin", but these are not. An entity that was seen before reuses its stored
		// ListItem, so its export mark survives a reload.
		ArrayList<ListItem> myarrayList = new ArrayList();
		ArrayList<ListItem> myarrayListIndivduals = new ArrayList();
		ArrayList<ListItem> myarrayListProperties = new ArrayList();
		// The models back the three JLists. They are declared final because the anonymous
		// listeners capture them.
		final DefaultListModel listModel =new DefaultListModel();
		final DefaultListModel listModelIndividual =new DefaultListModel();
		final DefaultListModel listModelProperties =new DefaultListModel();
		button.addActionListener(new ActionListener() {
    		  public void actionPerformed(ActionEvent e) {
    			    // Clearing first means a reload rebuilds each list instead of appending to the
    			    // previous contents.
    			    listModel.clear();
    			    listModelIndividual.clear();
    			    listModelProperties.clear();
    			  //Class Elemente
    			  int i = 0;
    			  // The entity finder is asked for every class with the pattern "*". Each display
    			  // name is the IRI fragment.
    			  Set<OWLClass> classes = getOWLModelManager().getOWLEntityFinder().getMatchingOWLClasses("*");
    			  Iterator<OWLClass> iterator = classes.iterator();
    			  while (iterator.hasNext())
		 			{
		 			OWLClass myitem = iterator.next();
		 			ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(),myitem);
		 			// Duplicates are found by entity. When a stored item matches, that
		 			// stored item goes into the model in place of the new one. The new item is
		 			// kept only when nothing matched.
		 			boolean set = true;
		 			// Linear scan of the stored list, so each load costs stored size times found
		 			// size. Example: on a second load finding the same three classes, each matches
		 			// its stored item, so the model is refilled with those three and their marks
		 			// are kept.
		 			for(int d = 0; d < myarrayList.size();d++){
			 			if(myitem.equals(myarrayList.get(d).myitem)){
			 				set = false;
			 				listModel.add(i++,myarrayList.get(d));
			 			}
		 			}
		 			if(set){
			 			myarrayList.add(item); 
			 			listModel.add(i++,item);
		 			}
		 			}
    			  // The classes model is done. Restarting i only matters for the property model
    			  // that follows.
    			  i = 0;
    			   //Prop Elemente
        			  Set<OWLObjectProperty> properties =  getOWLModelManager().getOWLEntityFinder().getMatchingOWLObjectProperties("*");
        			  // Object properties are matched against the myitemprob field of stored
        			  // items.
        			  Iterator<OWLObjectProperty> iteratorprop = properties.iterator();
        			  while (iteratorprop.hasNext())
    		 			{
    		 			OWLObjectProperty myitem = iteratorprop.next();
    		 			ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(),myitem);
    		 			boolean set = true;
    		 			for(int d = 0; d < myarrayListProperties.size();d++){
			 			if(myitem.equals(myarrayListProperties.get(d).myitemprob)){
			 				set = false;
			 				listModelProperties.add(i++,myarrayListProperties.get(d));
			 			}
		 			}
    		 			if(set){
    			 			myarrayListProperties.add(item); 
    			 			listModelProperties.add(i++,item);
    		 			}
    		 			}
        			  // i restarts at 0 while the property model already holds object properties,
        			  // so data properties are inserted ahead of them.
        			  i = 0;
        			//Prop Elemente DATA
       			  Set<OWLDataProperty> propertiesdata =  getOWLModelManager().getOWLEntityFinder().getMatchingOWLDataProperties("*");
       			  Iterator<OWLDataProperty> iteratorpropdata = propertiesdata.iterator();
       			  while (iteratorpropdata.hasNext())
   		 			{
   		 			OWLDataProperty myitem = iteratorpropdata.next();
   		 			ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(),myitem);
   		 			boolean set = true;
   		 			// Data properties share the stored list with object and annotation properties.
   		 			// Only the stored item of the same data property is reused, with its mark.
   		 			for(int d = 0; d < myarrayListProperties.size();d++){
		 			if(myitem.equals(myarrayListProperties.get(d).myitemprob)){
		 				set = false;
		 				listModelProperties.add(i++,myarrayListProperties.get(d));
		 			}
	 			}
   		 			if(set){
   			 			myarrayListProperties.add(item); 
   			 			listModelProperties.add(i++,item);
   		 			}
   		 			}
       			  // Reset again, so annotation properties go ahead of both. With 2 object, 1 data
       			  // and 1 annotation property, the list shows the annotation property, then the
       			  // data property, then the two object properties.
       			  i = 0;
					//Prop Elemente ANNo
       			  Set<OWLAnnotationProperty> propertiesanno =  getOWLModelManager().getOWLEntityFinder().getMatchingOWLAnnotationProperties("*");
       			  Iterator<OWLAnnotationProperty> iteratorpropanno = propertiesanno.iterator();
       			  while (iteratorpropanno.hasNext())
   		 			{
   		 			OWLAnnotationProperty myitem = iteratorpropanno.next();
   		 			ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(),myitem);
   		 			boolean set = true;
   		 			for(int d = 0; d < myarrayListProperties.size();d++){
		 			// Annotation properties are matched on myitemprobanno, the field Export uses
		 			// to sort them into their own list.
		 			if(myitem.equals(myarrayListProperties.get(d).myitemprobanno)){
		 				set = false;
		 				listModelProperties.add(i++,myarrayListProperties.get(d));
		 			}
	 			}
   		 			if(set){
   			 			myarrayListProperties.add(item); 
   			 			listModelProperties.add(i++,item);
   		 			}
   		 			}
       			  i = 0;
    			   //IndiviualElemente
       			  boolean fullRegExp = true;
       			  Set<OWLNamedIndividual> indviduals = getOWLModelManager().getOWLEntityFinder().getMatchingOWLIndividuals(".+", fullRegExp);
    			  Iterator<OWLNamedIndividual> iteratorindividuals = indviduals.iterator();
    			  while (iteratorindividuals.hasNext())
		 			{
		 			OWLNamedIndividual myitem = iteratorindividuals.next();
		 			ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(),myitem);
		 			boolean set = true;
		 			for(int d = 0; d < myarrayListIndivduals.size();d++){
			 			// Individuals have their own stored list, matched on myitemindividual.
			 			if(myitem.equals(myarrayListIndivduals.get(d).myitemindividual)){
			 				set = false;
			 				listModelIndividual.add(i++,myarrayListIndivduals.get(d));
			 			}
		 			}
		 			if(set){
			 			myarrayListIndivduals.add(item); 
			 			listModelIndividual.add(i++,item);
		 			}
		 			}
    		  }
		 });
		JPanel listPane = new JPanel();
		// Outer panel stacked vertically: the button columns first, then the output row, then the
		// row of three lists.
		listPane.setLayout(new BoxLayout(listPane, BoxLayout.PAGE_AXIS));
		JPanel listPaneWagrecht = new JPanel();
		JPanel listPane1 = new JPanel();
        listPane1.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane1.setLayout(new BoxLayout(listPane1, BoxLayout.PAGE_AXIS));
		JLabel label = new JLabel("Update:");
		listPane1.add(label);
		listPane1.add(button);
		JPanel listPane2 = new JPanel();
        listPane2.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane2.setLayout(new BoxLayout(listPane2, BoxLayout.PAGE_AXIS));
		JLabel label2 = new JLabel("Select:");
		JButton button2 = new JButton("Select all");
        JButton button3 = new JButton("De-select all");
		listPane2.add(label2);

		JPanel listPane3 = new JPanel();
        listPane3.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane3.setLayout(new BoxLayout(listPane3, BoxLayout.PAGE_AXIS));
		JLabel label3 = new JLabel("Mark for Export:");
		JButton button4 = new JButton("Mark selection");
        JButton button5 = new JButton("Mark all");
		listPane3.add(label3);

		JPanel listPane4 = new JPanel();
        listPane4.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane4.setLayout(new BoxLayout(listPane4, BoxLayout.PAGE_AXIS));
		JLabel label4 = new JLabel("Un-mark for Export:");
		JButton button6 = new JButton("Un-mark selection");
        JButton button7 = new JButton("Un-mark all");
		listPane4.add(label4);

		JPanel listPane5 = new JPanel();
        listPane5.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane5.setLayout(new BoxLayout(listPane5, BoxLayout.PAGE_AXIS));
		JLabel label5 = new JLabel("Execute");
		JButton button8 = new JButton("Export");
		listPane5.add(label5);
        JPanel listPaneAusgabe = new JPanel();
        listPaneAusgabe.setAlignmentY(Component.TOP_ALIGNMENT);
        // The output row runs left to right. It holds the model name, version, path, browse and
        // export controls.
        listPaneAusgabe.setLayout(new BoxLayout(listPaneAusgabe, BoxLayout.LINE_AXIS));
        listPaneAusgabe.setSize(10,10);
        JLabel labelModelname = new JLabel("Model name: ");
        JLabel labelModelnummer = new JLabel("Version: ");
        JLabel labelSpeicherort = new JLabel("Save as: ");
        JButton browse = new JButton("Select file");
        // The maximum sizes stop BoxLayout from stretching the text fields across the row.
        tf_modelname.setMaximumSize(new Dimension(100, 20));
        tf_modelversion.setMaximumSize(new Dimension(100, 20));
        tf_path.setMaximumSize(new Dimension(120, 20));
        listPaneAusgabe.add(labelModelname);
        listPaneAusgabe.add(tf_modelname);     
        listPaneAusgabe.add(labelModelnummer);
        listPaneAusgabe.add(tf_modelversion);
        listPaneAusgabe.add(labelSpeicherort);
        listPaneAusgabe.add(tf_path);
		listPaneWagrecht.setLayout(new BoxLayout(listPaneWagrecht,BoxLayout.LINE_AXIS));
        listPaneWagrecht.add(listPane1);
        listPaneWagrecht.add(listPane2);
        listPaneWagrecht.add(listPane3);
        listPaneWagrecht.add(listPane4);
        listPane.add(listPaneWagrecht);
        listPane.add(listPaneAusgabe);
		JPanel listPaneWagrecht2 = new JPanel();
        listPaneWagrecht2.setAlignmentY(Component.TOP_ALIGNMENT);
		listPaneWagrecht2.setLayout(new BoxLayout(listPaneWagrecht2,BoxLayout.LINE_AXIS));
		JPanel listPanewag1 = new JPanel();
        listPanewag1.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag1.setLayout(new BoxLayout(listPanewag1, BoxLayout.PAGE_AXIS));
		JLabel label2wag = new JLabel("Classes:");
		listPanewag1.add(label2wag);

        JPanel listPanewag15 = new JPanel();
        listPanewag15.setAlignmentY(Component.TOP_ALIGNMENT);
        listPanewag15.setLayout(new BoxLayout(listPanewag15, BoxLayout.PAGE_AXIS));
        // The blank labels only add horizontal space between the list columns.
        JLabel labelwag15 = new JLabel("          ");
        listPanewag15.add(labelwag15);
		
		JPanel listPanewag2 = new JPanel();
        listPanewag2.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag2.setLayout(new BoxLayout(listPanewag2, BoxLayout.PAGE_AXIS));
		JLabel label3wag = new JLabel("Properties:");
		listPanewag2.add(label3wag);

        JPanel listPanewag25 = new JPanel();
        listPanewag25.setAlignmentY(Component.TOP_ALIGNMENT);
        listPanewag25.setLayout(new BoxLayout(listPanewag25, BoxLayout.PAGE_AXIS));
        JLabel labelwag25 = new JLabel("          ");
        listPanewag25.add(labelwag25);
        
		JPanel listPanewag3 = new JPanel();
        listPanewag3.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag3.setLayout(new BoxLayout(listPanewag3, BoxLayout.PAGE_AXIS));
		JLabel label4wag = new JLabel("Individuals:");
		listPanewag3.add(label4wag);

		final JList<ListItem> mylist = new JList(listModel);
		mylist.setCellRenderer(new IconListRenderer());
		mylist.setVisibleRowCount(4);
        // Multiple-interval selection lets the Mark and Un-mark selection buttons act on any set
        // of rows.
        mylist.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
		final JList<ListItem> mylistProperties = new JList(listModelProperties);
		mylistProperties.setCellRenderer(new IconListRenderer());
		mylistProperties.setVisibleRowCount(4);
        mylistProperties.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
		final JList<ListItem> mylistIndividuals = new JList(listModelIndividual);
		mylistIndividuals.setCellRenderer(new IconListRenderer());
		mylistIndividuals.setVisibleRowCount(4);
        mylistIndividuals.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
		JScrollPane pane = new JScrollPane(mylist);
		JScrollPane paneProberties = new JScrollPane(mylistProperties);
		JScrollPane paneIndividuals = new JScrollPane(mylistIndividuals);
		// Opens a save dialog filtered to .xml and writes the chosen absolute path into tf_path.
		// Cancelling leaves the field unchanged.
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			        JFileChooser fc = new JFileChooser();

			        FileNameExtensionFilter filter = new FileNameExtensionFilter(
			                "XML Files", "xml");
			        fc.setFileFilter(filter);
			        int retval = fc.showSaveDialog(tf_path);
			        if (retval == JFileChooser.APPROVE_OPTION) {
			            String temp = fc.getSelectedFile().getAbsolutePath();
			            // Example: choosing "/home/u/model" gives "/home/u/model.xml". The check
			            // is case-sensitive, so "a.XML" becomes "a.XML.xml".
			            if(!(temp.endsWith(".xml"))){
			            	temp = temp+".xml";
			            }
			            tf_path.setText(temp);
			        }
			}
		});
		listPaneAusgabe.add(browse);
		// Sets the export flag on the stored items that match the selected rows, using
		// ListItem.equals. This is done for all three lists in one click.
		button4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	List werte =mylist.getSelectedValuesList();
            	for(int d = 0; d< werte.size();d++){
            	for(int i = 0; i < myarrayList.size(); i++){
            		if(myarrayList.get(i).equals(werte.get(d))){
            		myarrayList.get(i).setSelected(true);
            		}}}
            	List werteproberties =mylistProperties.getSelectedValuesList();
            	for(int d = 0; d< werteproberties.size();d++){
                	for(int i = 0; i < myarrayListProperties.size(); i++){
                		if(myarrayListProperties.get(i).equals(werteproberties.get(d))){
                			myarrayListProperties.get(i).setSelected(true);
                		}}}
            	List werteindividuals =mylistIndividuals.getSelectedValuesList();
            	for(int d = 0; d< werteindividuals.size();d++){
                	for(int i = 0; i < myarrayListIndivduals.size(); i++){
                		if(myarrayListIndivduals.get(i).equals(werteindividuals.get(d))){
                			myarrayListIndivduals.get(i).setSelected(true);
                		}}}
            	// Marks change the item objects, not the models, so the lists get no change event.
            	// repaint() makes them draw the new state.
            	repaint();
            }
        });
        listPane3.add(button4);
		// Marks every row currently shown. Each model entry is an element of a stored list, so the
		// flag lands on the stored item that Export reads.
		button5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	for(int i = 0; i < listModel.getSize(); i++){
            		((ListItem) listModel.get(i)).setSelected(true);
            	}
            	for(int i = 0; i < listModelProperties.getSize(); i++){
            		((ListItem) listModelProperties.get(i)).setSelected(true);
            	}
            	for(int i = 0; i < listModelIndividual.getSize(); i++){
            		((ListItem) listModelIndividual.get(i)).setSelected(true);
            	}
            	repaint();
            }
        });
        listPane3.add(button5);	
		// Mirror of Mark selection: it clears the flag on the stored items matching the selected
		// rows.
		button6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	List werte =mylist.getSelectedValuesList();
            	for(int d = 0; d< werte.size();d++){
            	for(int i = 0; i < myarrayList.size(); i++){
            		if(myarrayList.get(i).equals(werte.get(d))){
            		myarrayList.get(i).setSelected(false);
            		}}}
            	List werteproberties =mylistProperties.getSelectedValuesList();
            	for(int d = 0; d< werteproberties.size();d++){
                	for(int i = 0; i < myarrayListProperties.size(); i++){
                		if(myarrayListProperties.get(i).equals(werteproberties.get(d))){
                			myarrayListProperties.get(i).setSelected(false);
                		}}}
            	List werteindividuals =mylistIndividuals.getSelectedValuesList();
            	for(int d = 0; d< werteindividuals.size();d++){
                	for(int i = 0; i < myarrayListIndivduals.size(); i++){
                		if(myarrayListIndivduals.get(i).equals(werteindividuals.get(d))){
                			myarrayListIndivduals.get(i).setSelected(false);
                		}}}
            	repaint();
            }
        });
        listPane4.add(button6);	
		// Clears the flag on every shown row. Stored items from earlier loads that are not shown
		// now keep their marks.
		button7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	for(int i = 0; i < listModel.getSize(); i++){
            		((ListItem) listModel.get(i)).setSelected(false);
            	}
            	for(int i = 0; i < listModelProperties.getSize(); i++){
            		((ListItem) listModelProperties.get(i)).setSelected(false);
            	}
            	for(int i = 0; i < listModelIndividual.getSize(); i++){
            		((ListItem) listModelIndividual.get(i)).setSelected(false);
            	}
            	repaint();
            }
        });
        listPane4.add(button7);	
		
		// Changes only the JList selection, not the export marks. On an empty list the end index
		// is -1, which the default selection model ignores.
		button2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	mylist.setSelectionInterval(0, mylist.getModel().getSize() - 1);
            	mylistProperties.setSelectionInterval(0, mylistProperties.getModel().getSize() - 1);
            	mylistIndividuals.setSelectionInterval(0, mylistIndividuals.getModel().getSize() - 1);
            }
        });
        listPane2.add(button2);
		
		// Only clears the selections. Marks are left as they are.
		button3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	mylist.clearSelection();
            	mylistProperties.clearSelection();
            	mylistIndividuals.clearSelection();
            }
        });
        listPane2.add(button3);
        
        // Gathers the marked items of all three stored lists and hands them, with the captured
        // ontology and prefix format, to a fresh exporter.
        button8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// The wait frame is disabled so it takes no input. It is shown before the export
            	// starts and closed on both the normal and the exception path.
            	JFrame fr_wait = new JFrame("Please wait...");
	            JLabel l_wait = new JLabel("Please wait. Export in progress.",SwingConstants.CENTER);
	            l_wait.setFont(new Font("times",Font.BOLD, 15));
	            fr_wait.add(l_wait);
	            fr_wait.pack();
	            fr_wait.setSize(fr_wait.getWidth()+20, fr_wait.getHeight()+20);
	            fr_wait.setLocationRelativeTo(null);
	            fr_wait.setEnabled(false);
	            fr_wait.setVisible(true);
            	try{
            	// A path and a model name are both required. If either is empty, nothing is
            	// exported and no message is shown; the version may be empty.
            	if( tf_path.getText() != null && !tf_path.getText().equals("")){
            		String modelname = tf_modelname.getText();
            		String modelversion = tf_modelversion.getText();
            		if( modelname != null && !modelname.equals("")){
            			List<OWLClass> l_classes = new ArrayList<OWLClass>();
            	    	// Reads the stored list, not the model. An item marked in an earlier load
            	    	// is still exported even if the current load no longer shows it.
            	    	for(int d = 0; d< myarrayList.size();d++){
                    		if(myarrayList.get(d).selected){
                    			l_classes.add(myarrayList.get(d).myitem);
                    		}
                    	}
            	    	List<OWLProperty> l_properties = new ArrayList<OWLProperty>();
                    	List<OWLAnnotationProperty> l_propertiesanno = new ArrayList<OWLAnnotationProperty>();
            	    	for(int d = 0; d< myarrayListProperties.size();d++){
                    		if(myarrayListProperties.get(d).selected){
                    			// The annotation field is tested first. An item with myitemprob
                    			// set, object or data property alike, goes into the OWLProperty
                    			// list.
                    			if(myarrayListProperties.get(d).myitemprobanno != null){
                    				l_propertiesanno.add(myarrayListProperties.get(d).myitemprobanno);
                    			}else if(myarrayListProperties.get(d).myitemprob != null){
                    				l_properties.add(myarrayListProperties.get(d).myitemprob);
                    			}
                    		}
                    	}
            	    	List<OWLIndividual> l_instances = new ArrayList<OWLIndividual>();
            	    	for(int d = 0; d< myarrayListIndivduals.size();d++){
                    		if(myarrayListIndivduals.get(d).selected){
                    			l_instances.add(myarrayListIndivduals.get(d).myitemindividual);
                    		}
                    	}
        				export = new DefaultExportImplementation();
        				// export returns a boolean. Only false produces the dialog; success is
        				// only printed to standard output.
        				if(export.export(ontology, modelname, modelversion,tf_path.getText(), prefixmanager, l_classes, l_properties, l_propertiesanno, l_instances)){
        					System.out.println("Export successful");
        				}else{
        					System.out.println("Export failed");
        					JOptionPane.showMessageDialog(Tab.this, "Export failed");
        				}
	                }
	            }
            	fr_wait.setVisible(false);
            	fr_wait.dispose();
            	} catch (Exception e1) {
            		e1.printStackTrace();
            		fr_wait.setVisible(false);
	            	fr_wait.dispose();
					System.out.println("Error when exporting from SeMFIS plugin");
					JOptionPane.showMessageDialog(Tab.this, "Export failed");
				}
            }
        });
        listPane5.add(button8);
        listPaneAusgabe.add(button8);
		listPanewag1.add(pane);
		//show Properties
		listPanewag2.add(paneProberties);
		//Show Indiviuals
		listPanewag3.add(paneIndividuals);
		listPaneWagrecht2.add(listPanewag1);
        listPaneWagrecht2.add(listPanewag15);
		listPaneWagrecht2.add(listPanewag2);
        listPaneWagrecht2.add(listPanewag25);
		listPaneWagrecht2.add(listPanewag3);
		listPane.add(listPaneWagrecht2);
        add(listPane);
		log.info("Example View Component initialized");
	}

	/**
	 * No listener is registered on the model manager in this class, so there is nothing to detach
	 * here.
	 */
	protected void disposeOWLView() {
	}
}
