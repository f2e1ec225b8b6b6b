/*
 * Lets the user load the classes, properties and individuals of the active ontology into three
 * lists, mark some of them, and export the marked entities to an XML file. initialiseOWLView
 * builds the whole panel, and every listener shares the final locals declared there. The "Load
 * into Plugin" button rebuilds three list models from the entity finder. It reuses ListItem
 * objects kept in three array lists, so a marked flag survives a reload. The save and delete
 * buttons set or clear that flag, while the select buttons only change the JList highlight. Export
 * reads the flags from the array lists, so nothing can be exported before a load has filled them.
 */
package at.telviro.semfis2.ourtab;

import at.telviro.semfis2.export.DefaultExportImplementation;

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
 * @Description Tool extension implementation extends AbstractOWLViewComponent
 */


public class Tab extends AbstractOWLViewComponent {

	private static final long serialVersionUID = -4515710047558710080L;
	private static final Logger log = Logger.getLogger(Tab.class);

	/**
	 * Public fields read by the export listener when it runs. The path is typed by the user or
	 * filled in by the file chooser.
	 */
	public JTextField tf_path = new JTextField();
	public JTextField tf_modelname = new JTextField();
	public JTextField tf_modelversion = new JTextField();

	private OWLModelManager owlmodel;
	/**
	 * Replaced by a new instance on every export click.
	 */
	private DefaultExportImplementation export;

	/**
	 * Builds all panels and wires every button. The lists start empty until the load button is
	 * pressed.
	 */
	@Override
	protected void initialiseOWLView() throws Exception {

		setLayout(new BorderLayout());

		TextArea ra_classes = new TextArea();
		TextArea ra_properties = new TextArea();
		TextArea ra_individuals = new TextArea();
		Set<OWLOntology> activeOntologies = this.getOWLModelManager().getActiveOntologies();
		Iterator<OWLOntology> ontologies = activeOntologies.iterator();
		// Final, so the anonymous listeners below can capture the ontology and prefix format.
		final OWLOntology ontology = ontologies.next();
		// Looked up once here and passed unchanged to every export. Prefix changes made later in
		// the session are not picked up.
		final PrefixOWLOntologyFormat prefixmanager = getOWLModelManager().getOWLOntologyManager()
				.getOntologyFormat(ontology).asPrefixOWLOntologyFormat();
		JButton button = new JButton("Load into Plugin");

		// These lists keep ListItems across reloads and carry the marked flags the export reads.
		// The three models below are only the current view and are cleared on each load.
		final ArrayList<ListItem> myarrayList = new ArrayList<ListItem>();
		final ArrayList<ListItem> myarrayListIndivduals = new ArrayList<ListItem>();
		final ArrayList<ListItem> myarrayListProperties = new ArrayList<ListItem>();

		final DefaultListModel listModel = new DefaultListModel();
		final DefaultListModel listModelIndividual = new DefaultListModel();
		final DefaultListModel listModelProperties = new DefaultListModel();

		// Here user can update the information from ontology
		// it is possible to run this plugin without loading information into plugin
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				listModel.clear();
				listModelIndividual.clear();
				listModelProperties.clear();

				// Each class becomes a ListItem labelled with its IRI fragment.
				Set<OWLClass> classes = getOWLModelManager().getOWLEntityFinder().getMatchingOWLClasses("*");
				Iterator<OWLClass> iterator = classes.iterator();
				// Because the model was just cleared, add(i++) appends in iterator order.
				int i = 0;
				while (iterator.hasNext()) {
					OWLClass myitem = iterator.next();
					ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(), myitem);

					// Matches by entity. On a match, the stored item is put into the model
					// instead of the new one, so its selected flag is kept. Only unseen entities grow
					// the array list.
					boolean set = true;
					// The loop does not break, but each entity is stored once, so at most one item
					// matches. For example, after a first load of A and B, a second load finds A
					// at index 0 and shows that same object, marked flag included.
					for (int d = 0; d < myarrayList.size(); d++) {
						if (myitem.equals(myarrayList.get(d).myitem)) {
							set = false;
							listModel.add(i++, myarrayList.get(d));
						}
					}
					if (set) {
						myarrayList.add(item);
						listModel.add(i++, item);
					}
				}

				// Object, data and annotation properties share one array list and one model.
				// Object and data properties are matched by myitemprob, and annotation properties
				// by myitemprobanno.
				Set<OWLObjectProperty> properties = getOWLModelManager().getOWLEntityFinder()
						.getMatchingOWLObjectProperties("*");
				Iterator<OWLObjectProperty> iteratorprop = properties.iterator();
				// Resetting i makes each later property kind insert at the head of the model,
				// ahead of the entries already there. Trace: object P1, P2 gives [P1, P2]. Data D1
				// then gives [D1, P1, P2], and annotation A1 gives [A1, D1, P1, P2].
				i = 0;
				while (iteratorprop.hasNext()) {
					OWLObjectProperty myitem = iteratorprop.next();
					ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(), myitem);

					boolean set = true;
					for (int d = 0; d < myarrayListProperties.size(); d++) {
						if (myitem.equals(myarrayListProperties.get(d).myitemprob)) {
							set = false;
							listModelProperties.add(i++, myarrayListProperties.get(d));
						}
					}
					if (set) {
						myarrayListProperties.add(item);
						listModelProperties.add(i++, item);
					}
				}

				Set<OWLDataProperty> propertiesdata = getOWLModelManager().getOWLEntityFinder()
						.getMatchingOWLDataProperties("*");
				Iterator<OWLDataProperty> iteratorpropdata = propertiesdata.iterator();
				i = 0;
				while (iteratorpropdata.hasNext()) {
					OWLDataProperty myitem = iteratorpropdata.next();
					ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(), myitem);

					boolean set = true;
					for (int d = 0; d < myarrayListProperties.size(); d++) {
						if (myitem.equals(myarrayListProperties.get(d).myitemprob)) {
							set = false;
							listModelProperties.add(i++, myarrayListProperties.get(d));
						}
					}
					if (set) {
						myarrayListProperties.add(item);
						listModelProperties.add(i++, item);
					}
				}

				Set<OWLAnnotationProperty> propertiesanno = getOWLModelManager().getOWLEntityFinder()
						.getMatchingOWLAnnotationProperties("*");
				Iterator<OWLAnnotationProperty> iteratorpropanno = propertiesanno.iterator();
				i = 0;
				while (iteratorpropanno.hasNext()) {
					OWLAnnotationProperty myitem = iteratorpropanno.next();
					ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(), myitem);

					boolean set = true;
					for (int d = 0; d < myarrayListProperties.size(); d++) {
						if (myitem.equals(myarrayListProperties.get(d).myitemprobanno)) {
							set = false;
							listModelProperties.add(i++, myarrayListProperties.get(d));
						}
					}
					if (set) {
						myarrayListProperties.add(item);
						listModelProperties.add(i++, item);
					}
				}

				// Individuals are fetched by regular expression rather than the wildcard form.
				// ".+" requires at least one character in the string the finder matches against.
				boolean fullRegExp = true;
				Set<OWLNamedIndividual> indviduals = getOWLModelManager().getOWLEntityFinder()
						.getMatchingOWLIndividuals(".+", fullRegExp);
				Iterator<OWLNamedIndividual> iteratorindividuals = indviduals.iterator();
				i = 0;
				while (iteratorindividuals.hasNext()) {
					OWLNamedIndividual myitem = iteratorindividuals.next();
					ListItem item = new ListItem(myitem.getIRI().getFragment(), myitem.getIRI(), myitem);
					boolean set = true;
					for (int d = 0; d < myarrayListIndivduals.size(); d++) {
						// Same reuse rule as for classes, matched by myitemindividual.
						if (myitem.equals(myarrayListIndivduals.get(d).myitemindividual)) {
							set = false;
							listModelIndividual.add(i++, myarrayListIndivduals.get(d));
						}
					}
					if (set) {

						myarrayListIndivduals.add(item);
						listModelIndividual.add(i++, item);
					}
				}
			}
		});

		JPanel listPane = new JPanel();
		listPane.setLayout(new BoxLayout(listPane, BoxLayout.PAGE_AXIS));
		JPanel listPaneWagrecht = new JPanel();

		JPanel listPane1 = new JPanel();
		listPane1.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane1.setLayout(new BoxLayout(listPane1, BoxLayout.PAGE_AXIS));
		JLabel label = new JLabel("Aktualisieren:");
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
		JLabel label3 = new JLabel("Save Options:");
		JButton button4 = new JButton("Save Selection");
		JButton button5 = new JButton("Save all");

		listPane3.add(label3);

		JPanel listPane4 = new JPanel();
		listPane4.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane4.setLayout(new BoxLayout(listPane4, BoxLayout.PAGE_AXIS));
		JLabel label4 = new JLabel("Delete:");
		JButton button6 = new JButton("Delete Selection");
		JButton button7 = new JButton("Delete all");

		listPane4.add(label4);

		JPanel listPane5 = new JPanel();
		listPane5.setAlignmentY(Component.TOP_ALIGNMENT);
		listPane5.setLayout(new BoxLayout(listPane5, BoxLayout.PAGE_AXIS));
		JLabel label5 = new JLabel("Execute");
		// export file
		JButton button8 = new JButton("Export");

		listPane5.add(label5);

		JPanel listPaneAusgabe = new JPanel();
		listPaneAusgabe.setAlignmentY(Component.TOP_ALIGNMENT);
		listPaneAusgabe.setLayout(new BoxLayout(listPaneAusgabe, BoxLayout.LINE_AXIS));
		listPaneAusgabe.setSize(10, 10);

		JLabel labelModelname = new JLabel("Model name: ");
		JLabel labelModelnummer = new JLabel("Version: ");
		JLabel labelSpeicherort = new JLabel("Save as: ");

		// File chooser
		final JButton browse = new JButton("Select file");

		// BoxLayout honours maximum sizes, so these caps stop the fields from stretching across
		// the row.
		tf_modelname.setMaximumSize(new Dimension(100, 20));
		tf_modelversion.setMaximumSize(new Dimension(100, 20));
		tf_path.setMaximumSize(new Dimension(120, 20));

		listPaneAusgabe.add(labelModelname);
		listPaneAusgabe.add(tf_modelname);
		listPaneAusgabe.add(labelModelnummer);
		listPaneAusgabe.add(tf_modelversion);
		listPaneAusgabe.add(labelSpeicherort);
		listPaneAusgabe.add(tf_path);
		listPaneWagrecht.setLayout(new BoxLayout(listPaneWagrecht, BoxLayout.LINE_AXIS));
		listPaneWagrecht.add(listPane1);
		listPaneWagrecht.add(listPane2);
		listPaneWagrecht.add(listPane3);

		listPaneWagrecht.add(listPane4);

		listPane.add(listPaneWagrecht);
		listPane.add(listPaneAusgabe);

		JPanel listPaneWagrecht2 = new JPanel();
		listPaneWagrecht2.setAlignmentY(Component.TOP_ALIGNMENT);
		listPaneWagrecht2.setLayout(new BoxLayout(listPaneWagrecht2, BoxLayout.LINE_AXIS));
		JPanel listPanewag1 = new JPanel();
		listPanewag1.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag1.setLayout(new BoxLayout(listPanewag1, BoxLayout.PAGE_AXIS));
		listPanewag1.add(new JLabel("Klassen:"));
		JPanel listPanewag15 = new JPanel();
		listPanewag15.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag15.setLayout(new BoxLayout(listPanewag15, BoxLayout.PAGE_AXIS));
		// A blank label that serves as a spacer column between two lists.
		listPanewag15.add(new JLabel("          "));
		JPanel listPanewag2 = new JPanel();
		listPanewag2.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag2.setLayout(new BoxLayout(listPanewag2, BoxLayout.PAGE_AXIS));
		listPanewag2.add(new JLabel("Properties:"));
		JPanel listPanewag25 = new JPanel();
		listPanewag25.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag25.setLayout(new BoxLayout(listPanewag25, BoxLayout.PAGE_AXIS));
		listPanewag25.add(new JLabel("          "));
		JPanel listPanewag3 = new JPanel();
		listPanewag3.setAlignmentY(Component.TOP_ALIGNMENT);
		listPanewag3.setLayout(new BoxLayout(listPanewag3, BoxLayout.PAGE_AXIS));
		listPanewag3.add(new JLabel("Individuals:"));
		// These JLists display the models the load button fills. The highlight they hold is what
		// the save and delete buttons read.
		final JList mylist = new JList(listModel);
		mylist.setCellRenderer(new IconListRenderer());
		mylist.setVisibleRowCount(4);
		mylist.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		final JList mylistProperties = new JList(listModelProperties);
		mylistProperties.setCellRenderer(new IconListRenderer());
		mylistProperties.setVisibleRowCount(4); // row count (height)
		mylistProperties.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		final JList mylistIndividuals = new JList(listModelIndividual);
		mylistIndividuals.setCellRenderer(new IconListRenderer());
		mylistIndividuals.setVisibleRowCount(4); // row count (height)
		mylistIndividuals.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		JScrollPane pane = new JScrollPane(mylist);
		JScrollPane paneProberties = new JScrollPane(mylistProperties);
		JScrollPane paneIndividuals = new JScrollPane(mylistIndividuals);

		browse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Offers a save dialog filtered to .xml. Cancelling leaves the path field
				// unchanged.
				JFileChooser fc = new JFileChooser();
				FileNameExtensionFilter filter = new FileNameExtensionFilter("XML Files", "xml");
				fc.setFileFilter(filter);
				String temp;
				int retval = fc.showSaveDialog(tf_path);
				if (retval == JFileChooser.APPROVE_OPTION) {
					temp = fc.getSelectedFile().getAbsolutePath();
					// The check is case-sensitive: "out" becomes "out.xml", but "OUT.XML" becomes
					// "OUT.XML.xml".
					if (!temp.endsWith(".xml")) {
						temp = temp + ".xml";
					}
					tf_path.setText(temp);
				}

			}
		});
		// Placed after the path field in the output row.
		listPaneAusgabe.add(browse);

		// save current states of elements in array lists
		button4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Each highlighted value is matched against the stored items and marked. The model
				// holds the same objects as the array list, so every highlighted entry finds its
				// stored item.
				List werte = mylist.getSelectedValuesList();
				for (int d = 0; d < werte.size(); d++) {
					for (int i = 0; i < myarrayList.size(); i++) {
						if (myarrayList.get(i).equals(werte.get(d))) {
							myarrayList.get(i).setSelected(true);
						}
					}
				}

				List werteproberties = mylistProperties.getSelectedValuesList();
				for (int d = 0; d < werteproberties.size(); d++) {
					for (int i = 0; i < myarrayListProperties.size(); i++) {
						if (myarrayListProperties.get(i).equals(werteproberties.get(d))) {
							myarrayListProperties.get(i).setSelected(true);
						}
					}
				}

				List werteindividuals = mylistIndividuals.getSelectedValuesList();
				for (int d = 0; d < werteindividuals.size(); d++) {
					for (int i = 0; i < myarrayListIndivduals.size(); i++) {
						if (myarrayListIndivduals.get(i).equals(werteindividuals.get(d))) {
							myarrayListIndivduals.get(i).setSelected(true);
						}
					}
				}
				// Redraws the lists after the flags change.
				repaint();
			}

		});
		listPane3.add(button4);

		// save all states in array
		button5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Walks the models, not the array lists. An item kept from an earlier load that is
				// no longer in the ontology keeps its old flag, and export still reads it.
				for (int i = 0; i < listModel.getSize(); i++) {
					((ListItem) listModel.get(i)).setSelected(true);
				}

				for (int i = 0; i < listModelProperties.getSize(); i++) {
					((ListItem) listModelProperties.get(i)).setSelected(true);
				}

				for (int i = 0; i < listModelIndividual.getSize(); i++) {
					((ListItem) listModelIndividual.get(i)).setSelected(true);
				}
				repaint();
			}

		});
		listPane3.add(button5);

		// delete selected in array list
		button6.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Mirrors "Save Selection" but clears the flag on the highlighted items.
				List werte = mylist.getSelectedValuesList();
				for (int d = 0; d < werte.size(); d++) {
					for (int i = 0; i < myarrayList.size(); i++) {
						if (myarrayList.get(i).equals(werte.get(d))) {
							myarrayList.get(i).setSelected(false);
						}
					}
				}

				List werteproberties = mylistProperties.getSelectedValuesList();
				for (int d = 0; d < werteproberties.size(); d++) {
					for (int i = 0; i < myarrayListProperties.size(); i++) {
						if (myarrayListProperties.get(i).equals(werteproberties.get(d))) {
							myarrayListProperties.get(i).setSelected(false);
						}
					}
				}

				List werteindividuals = mylistIndividuals.getSelectedValuesList();
				for (int d = 0; d < werteindividuals.size(); d++) {
					for (int i = 0; i < myarrayListIndivduals.size(); i++) {
						if (myarrayListIndivduals.get(i).equals(werteindividuals.get(d))) {
							myarrayListIndivduals.get(i).setSelected(false);
						}
					}
				}
				repaint();
			}

		});
		listPane4.add(button6);
		// delete all from current elements saved in arraylist
		button7.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Like "Save all", this only touches items in the current models. Stale items in
				// the array lists keep their flags.
				for (int i = 0; i < listModel.getSize(); i++) {
					((ListItem) listModel.get(i)).setSelected(false);
				}

				for (int i = 0; i < listModelProperties.getSize(); i++) {
					((ListItem) listModelProperties.get(i)).setSelected(false);
				}

				for (int i = 0; i < listModelIndividual.getSize(); i++) {
					((ListItem) listModelIndividual.get(i)).setSelected(false);
				}
				repaint();
			}

		});
		listPane4.add(button7);

		// Select all
		button2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Changes only the JList highlight. No ListItem flag is set until "Save Selection"
				// is pressed.
				mylist.setSelectionInterval(0, mylist.getModel().getSize() - 1);
				mylistProperties.setSelectionInterval(0, mylistProperties.getModel().getSize() - 1);
				mylistIndividuals.setSelectionInterval(0, mylistIndividuals.getModel().getSize() - 1);
			}
		});
		listPane2.add(button2);
		// Deselect all
		button3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clears the highlight only; marked flags stay as they are.
				mylist.clearSelection();
				mylistProperties.clearSelection();
				mylistIndividuals.clearSelection();

			}
		});
		listPane2.add(button3);

		listPanewag1.add(pane);
		listPanewag2.add(paneProberties);
		listPanewag3.add(paneIndividuals);
		listPaneWagrecht2.add(listPanewag1);
		listPaneWagrecht2.add(listPanewag15);
		listPaneWagrecht2.add(listPanewag2);
		listPaneWagrecht2.add(listPanewag25);
		listPaneWagrecht2.add(listPanewag3);
		listPane.add(listPaneWagrecht2);
		add(listPane);

		button8.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// The wait frame is disabled so it takes no input. It is disposed on both the
				// normal and the exception path.
				final JFrame fr_wait = new JFrame("Please wait...");
				JLabel l_wait = new JLabel("Please wait. Export in progress.", SwingConstants.CENTER);
				l_wait.setFont(new Font("times", Font.BOLD, 15));

				fr_wait.add(l_wait);
				fr_wait.pack();
				fr_wait.setSize(fr_wait.getWidth() + 20, fr_wait.getHeight() + 20);
				fr_wait.setLocationRelativeTo(null); // center
				fr_wait.setEnabled(false);

				fr_wait.setVisible(true);

				// Save current config
				try {
					// check for file location
					if (tf_path.getText() != null && !tf_path.getText().equals("")) {
						// check for correct model
						String modelname = tf_modelname.getText();
						// The version may be empty and is passed as-is.
						String modelversion = tf_modelversion.getText();

						if (modelname != null && !modelname.equals("")) {

							List<OWLClass> l_classes = new ArrayList<OWLClass>();

							// Reads the array list rather than the model, so marked items from
							// earlier loads are exported too.
							for (int d = 0; d < myarrayList.size(); d++) {
								// save only selected classes
								if (myarrayList.get(d).selected) {
									l_classes.add(myarrayList.get(d).myitem);
								}
							}

							List<OWLProperty> l_properties = new ArrayList<OWLProperty>();
							List<OWLAnnotationProperty> l_propertiesanno = new ArrayList<OWLAnnotationProperty>();
							// save only selected properties
							for (int d = 0; d < myarrayListProperties.size(); d++) {
								if (myarrayListProperties.get(d).selected) {
									// Annotation properties are tested first. Any other marked
									// property with myitemprob set goes to the general property
									// list, and an item with neither field is skipped.
									if (myarrayListProperties.get(d).myitemprobanno != null) {
										l_propertiesanno.add(myarrayListProperties.get(d).myitemprobanno);
									} else if (myarrayListProperties.get(d).myitemprob != null) {
										l_properties.add(myarrayListProperties.get(d).myitemprob);
									}
								}
							}

							List<OWLIndividual> l_instances = new ArrayList<OWLIndividual>();
							// save only selected individuals
							for (int d = 0; d < myarrayListIndivduals.size(); d++) {
								if (myarrayListIndivduals.get(d).selected) {
									l_instances.add(myarrayListIndivduals.get(d).myitemindividual);
								}
							}
							// export
							export = new DefaultExportImplementation();
							// generate xml
							if (export.export(ontology, modelname, modelversion, tf_path.getText(), prefixmanager,
									l_classes, l_properties, l_propertiesanno, l_instances)) {
								System.out.println("Export erfolgreich");
							} else {
								System.out.println("Export fehlgeschlagen");
								JOptionPane.showMessageDialog(Tab.this, "Export failed");
							}
						}
					}
					fr_wait.setVisible(false);
					fr_wait.dispose();
				} catch (Exception e1) {
					// The stack trace goes to standard error, and the user sees only the generic
					// message.
					e1.printStackTrace();

					fr_wait.setVisible(false);
					fr_wait.dispose();
					System.out.println("Fehler beim Export");
					JOptionPane.showMessageDialog(Tab.this, "Export failed");
				}

			}
		});
		listPane5.add(button8);
		// A Swing component has one parent, so this second add moves the button out of listPane5
		// into the output row.
		listPaneAusgabe.add(button8);

		// Logged once when the panel has been built.
		log.info("Example View Component initialized");
	}

	/**
	 * Nothing to release. The lists, models and listeners belong to this view's components.
	 */
	@Override
	protected void disposeOWLView() {
	}

}
