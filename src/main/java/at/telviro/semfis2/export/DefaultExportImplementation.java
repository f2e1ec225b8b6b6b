/*
 * Turns an ontology read through the OWL API into one ADOXML model, writes it with JAXB to a file
 * together with a fixed DTD beside it, and keeps the same text in memory. export opens the file,
 * creates a fresh Model in mod_export, then for each list or manager that is not null calls
 * addNamespaces, addClasses, addProperties, addPropertiesAnno and addInstances in that order. The
 * add methods build Instance objects from Attribute, Record and Row, plus Interrefs whose Iref
 * entries name other objects, mostly by IRI fragment, and put them into mod_export. Every object
 * gets a Position string from a per-kind column counter and the row value county shared by all
 * kinds, which wraps after xthreshold objects and grows by spacey between groups. Anonymous class
 * expressions become extra class objects named OperatorClass_ plus the shared counter, which the
 * caller increments right before writing the reference and calling addOperatorClass, so both use
 * the same number.
 */
package at.telviro.semfis2.export;

import at.telviro.semfis2.base.Attribute;
import at.telviro.semfis2.base.Instance;
import at.telviro.semfis2.base.Interrefs;
import at.telviro.semfis2.base.Iref;
import at.telviro.semfis2.base.Model;
import at.telviro.semfis2.base.Record;
import at.telviro.semfis2.base.RootElement;
import at.telviro.semfis2.base.Row;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.semanticweb.owlapi.model.OWLAnnotation;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLClassExpression;
import org.semanticweb.owlapi.model.OWLDataProperty;
import org.semanticweb.owlapi.model.OWLDataPropertyExpression;
import org.semanticweb.owlapi.model.OWLEntity;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLLiteral;
import org.semanticweb.owlapi.model.OWLNamedIndividual;
import org.semanticweb.owlapi.model.OWLObjectProperty;
import org.semanticweb.owlapi.model.OWLObjectPropertyExpression;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLProperty;
import org.semanticweb.owlapi.vocab.PrefixOWLOntologyFormat;

import uk.ac.manchester.cs.owl.owlapi.OWLClassImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectComplementOfImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectExactCardinalityImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectIntersectionOfImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectMaxCardinalityImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectMinCardinalityImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectOneOfImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectSomeValuesFromImpl;
import uk.ac.manchester.cs.owl.owlapi.OWLObjectUnionOfImpl;

/**
 * Holds both the layout settings and per-run state: mod_export is replaced and the layout counters
 * are reset by each export call, while counter and the settings persist across runs on the same
 * object.
 */
public class DefaultExportImplementation {
	// ==========================================================
	// Variablendeklaration
	// **********************************************************
	public final DefaultExportImplementation	dis				= this;

	/**
	 * Full XML text of the last export that got past both marshal calls, header and DOCTYPE
	 * included; it stays at its previous value when an export fails earlier.
	 */
	private String								stringres		= "";

	/**
	 * Written as the Typ model attribute and as the target model type in every Iref, so references
	 * resolve inside the model being written.
	 */
	public static final String					MODELTYPE		= "Ontology Model";
	/**
	 * These names are the object classes given to each Instance and to the target class of every
	 * Iref, so references must use the same string as the object they point at.
	 */
	public static final String					NAMESPACE		= "Namespace";				// Objektypname Lib Namespace
	public static final String					CLASS			= "Class";					// Styptname Lib Class
	public static final String					PROPERTY		= "Property";				// Styptname Lib Property
	public static final String					INSTANCE		= "Instance";				// Styptname Lib Instance
	public static final String					ALLDIFFERENT	= "AllDifferent";			// Styptname Lib AllDifferent

	/**
	 * Attribute type tokens for the ADOXML attributes: plain strings, long strings, and single or
	 * list enumerations.
	 */
	public static final String					ADO_STRING		= "STRING";
	public static final String					ADO_LSTRING		= "LONGSTRING";
	public static final String					ADO_ENUM		= "ENUMERATION";
	public static final String					ADO_ENUML		= "ENUMERATIONLIST";

	/**
	 * Used for the OutputStreamWriter, the marshaller's JAXB_ENCODING and the hand-written XML
	 * declaration, so the bytes and the declared encoding agree.
	 */
	public static final String					encoding		= "ISO-8859-1";
	public static final String					xmlversion		= "1.0";
	/**
	 * Root name and system identifier for the DOCTYPE line written before the marshalled content.
	 */
	public static final String					adonisrootelement = "ADOXML";
	public static final String					adonisdtdidentifier = "SYSTEM";
	/**
	 * Also the file name under which export writes the DTD next to the exported file, so the
	 * DOCTYPE reference and the file on disk match.
	 */
	public static final String					adonisdtdlocation = "adoxml31.dtd";

	// *** Festgelegte Standart-Anfangswerte fuer Elementpositionen
	// **********************
	public double								startnsx;
	/**
	 * These start offsets in cm give the x of the first object in a row for each kind; object n in
	 * a row sits at start + n * interval.
	 */
	public double								startclassx;
	public double								startpropertyx;
	public double								startinstancex;
	public double								startalldifferentx;
	/**
	 * Vertical position in cm of row 0; row r is placed at starty + r * nexty.
	 */
	public double								starty;

	// *** Festgelegte Standart-Intervalle fuer Elementpositionen
	// **********************
	public double								nextnsx;
	/**
	 * Horizontal step in cm between neighbouring objects of the same kind in one row.
	 */
	public double								nextclassx;
	public double								nextpropertyx;
	public double								nextinstancex;
	public double								nextalldifferentx;
	/**
	 * Vertical step in cm per row; county is multiplied by it, so fractional county values give
	 * fractional steps.
	 */
	public double								nexty;

	// *** Zaehler fuer Elementpositionen
	// *******************************************************************
	public int									countnsx;
	/**
	 * Slot index of the next object of each kind in the current row; each is reset to 0 when it
	 * reaches xthreshold, and only that kind's counter is reset.
	 */
	public int									countclassx;
	public int									countpropertyx;
	public int									countinstancex;
	public int									countalldifferentx;
	/**
	 * County is a double because export adds the fractional spacey between groups; with defaults,
	 * namespaces sit at county 0 (y = 1 cm) and classes after the gap at county 1.5 (y = 1 + 1.5 *
	 * 2 = 4 cm).
	 */
	public double								county;
	/**
	 * Gap between groups measured in rows, not cm; the settings panel shows and reads it as spacey
	 * * nexty cm.
	 */
	public double								spacey;

	/** Maximale Anzahl an Elementen, bis es in eine neue Zeile weitergeht */
	public int									xthreshold;

	/** Intern zur Bearbeitung, die Daten welche Exportiert werden */
	private Model								mod_export;

	/** Der Name des Models welches exportiert wird */
	private String								modelname;
	/** Die Version des Models welches exportiert wird */
	private String								modelversion;
	/** Kombis aus modelname, Leerzeichen und modelversion */
	private String								modelnamever;

	/** Verzeichnis in welchem die Pluginjardatei liegt */
	private String								plugindir;

	/** Die standart Border der Textfelder im Einstellungsgui */
	private Border								defaultborder;

	/**
	 * Die folgenden JTextfields enthalten die einzelnen Einstellungen, welche im Gui fuer die Festlegung der
	 * Elementpositionen zustaendig sind
	 */
	private JTextField							tf_namespacestart	= new JTextField(5);
	/**
	 * The text fields keep their own text between panel builds; values reach the layout fields
	 * only when Confirm is pressed.
	 */
	private JTextField							tf_namespacenext	= new JTextField(5);
	private JTextField							tf_classstart		= new JTextField(5);
	private JTextField							tf_classnext		= new JTextField(5);
	private JTextField							tf_propstart		= new JTextField(5);
	private JTextField							tf_propnext			= new JTextField(5);
	private JTextField							tf_inststart		= new JTextField(5);
	private JTextField							tf_instnext			= new JTextField(5);
	private JTextField							tf_adstart			= new JTextField(5);
	private JTextField							tf_adnext			= new JTextField(5);
	private JTextField							tf_maxelements		= new JTextField(5);
	private JTextField							tf_starty			= new JTextField(5);
	private JTextField							tf_nexty			= new JTextField(5);
	private JTextField							tf_betweenelems		= new JTextField(5);

	/**
	 * Standart-Ontology
	 **/
	public OWLOntology							ontology;

	/**
	 * Zaehler fuer die Klassenrefs
	 */
	public int counter = 0;

	// ==========================================================
	// Konstruktoren
	// **********************************************************
	public DefaultExportImplementation() {
		// Default layout: every kind starts at 2 cm with 4 cm steps, so with 12 per row the last
		// object of a row sits at 2 + 11 * 4 = 46 cm.
		startnsx = 2;
		startclassx = 2;
		startpropertyx = 2;
		startinstancex = 2;
		startalldifferentx = 2;
		starty = 1;

		nextnsx = 4;
		nextclassx = 4;
		nextpropertyx = 4;
		nextinstancex = 4;
		nextalldifferentx = 4;
		nexty = 2;

		countnsx = 0;
		countclassx = 0;
		countpropertyx = 0;
		countinstancex = 0;
		countalldifferentx = 0;
		county = 0;
		spacey = 1.5;

		// Twelve objects of one kind per row before that kind wraps to the next row.
		xthreshold = 12;

		// Captured from an untouched field so Confirm can restore the normal border after a red
		// error border was set.
		defaultborder = tf_nexty.getBorder();

		// Stays empty until processLine sees a PluginDir line.
		plugindir = "";
	}

	// ==========================================================
	// get und set methoden
	// **********************************************************
	/** Ruft die Export-String Repräsentation ab */
	public String getStringRes(){
		// Returns an empty string before any export has reached the point where the text is
		// assembled.
		return stringres;
	}

	/**
	 * Legt den Namen und die Version des Models fest, welches exportiert wird
	 * 
	 * @param modelname
	 * @param modelversion
	 */
	public void setModelnameVersion(String modelname, String modelversion) {
		// Must run before any add method, because each Iref copies modelnamever and modelversion
		// when it is created and the second export overload builds the Model from these fields.
		this.modelname = modelname;
		this.modelversion = modelversion;
		// Combined name is the target model name in every Iref; name Onto with version 1.0 gives
		// Onto 1.0.
		this.modelnamever = modelname + " " + modelversion;
	}

	// ==========================================================
	// Private Methoden
	// **********************************************************
	/**
	 * @param prefix
	 *            der Prefix
	 * @param ns
	 *            der Namespace
	 * @return das Namespace-Objekt
	 */
	private Instance createNamespace(String prefix, String ns) {
		// The prefix is both the object name and the Prefix attribute, so the default namespace
		// becomes an object with an empty name.
		Instance ns_inst = new Instance(prefix, NAMESPACE);
		// Position uses the namespace column counter before it is advanced; the third namespace in
		// row 0 (countnsx 2) lands at x = 2 + 4 * 2 = 10 cm, y = 1 cm, with a fixed 2.39 by 1.39
		// cm box.
		ns_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startnsx + nextnsx * countnsx) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));
		countnsx++;
		// Namespaces, like classes, properties and instances, wrap when the count reaches
		// xthreshold.
		if (countnsx >= xthreshold) {
			county++;
			countnsx = 0;
		}
		// Prefix and full namespace IRI are stored as plain string attributes.
		ns_inst.addAttribute(new Attribute("Prefix", ADO_STRING, prefix));
		ns_inst.addAttribute(new Attribute("Namespace", ADO_STRING, ns));

		return ns_inst;
	}

	/**
	 * Erzeugt alle Namespace Objekte
	 * 
	 * @param manager
	 *            Der PrefixManager
	 * @return Datenobjekt Namespaces oder <code>null</code>
	 */
	private List<Instance> createNamespaces(PrefixOWLOntologyFormat manager) {
		// The first entry is always the default namespace built from the ontology IRI, so ontology
		// must be set before this runs.
		List<Instance> ret = new ArrayList<Instance>();
		// Default namespace ist das Ontologen-IRI
		ret.add(createNamespace("", ontology.getOntologyID().getOntologyIRI().toString()));

		// Keys of the prefix map carry a trailing colon, and the value is the namespace IRI.
		Map<String, String> prefixes = manager.getPrefixName2PrefixMap();
		Iterator<String> keySet = prefixes.keySet().iterator();
		String key_temp;

		if (keySet.hasNext()) {
			while (keySet.hasNext()) {
				// Der Default-Prefix ":" wurde bereits oben angelegt
				key_temp = keySet.next();
				if(key_temp.equals(":")) continue;
				// Replace strips every colon, so the key owl: becomes an object named owl while
				// the value keeps the full namespace IRI.
				ret.add(createNamespace(key_temp.replace(":", ""), prefixes.get(key_temp)));
			}
		}

		if (ret.size() > 0) {
			return ret;
		} else {
			return null;
		}
	}

	/** Fuegt alle Namespaces in die Modeldaten ein */
	public boolean addNamespaces(PrefixOWLOntologyFormat manager) {
		// Returns false for a missing manager; export ignores the result either way.
		if (manager == null) return false;

		// Namespaces are added in the map's iteration order, after the default one; mod_export
		// must already exist, which export ensures.
		List<Instance> temp = createNamespaces(manager);
		if (temp != null) {
			for (int i = 0; i < temp.size(); i++) {
				mod_export.addInstance(temp.get(i));
			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Fuegt eine Klasse in die Modeldaten ein
	 * 
	 * @param p_class
	 *            Die Klasse
	 */
	public boolean addClass(OWLClass p_class) {
		// The only false result is for a null class; every other path returns true or lets an
		// exception escape to export.
		if (p_class == null) return false;

		// Anmerkung: Dummy Interref wird verwendet um es moeglich zu machen
		// verschiedene Typen von
		// Interrefs in einem Classe-Objekt zu definieren

		Instance class_inst = new Instance(p_class.getIRI().getFragment(), CLASS);
		// Class objects share the class column counter with operator classes created below, so
		// anonymous expressions take class slots too.
		class_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startclassx + countclassx * nextclassx) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));

		// Advancing before wrap means the slot just used is kept; at xthreshold 12 the 12th class
		// fills slot 11 and the next one starts slot 0 one row down.
		countclassx++;
		if (countclassx >= xthreshold) {
			county++;
			countclassx = 0;
		}

		// One row per rdfs:label annotation, matched by the string form of the annotation
		// property; the language column is left empty.
		Record rec = new Record("Label");
		try {
			Set<OWLAnnotation> comment = p_class.getAnnotations(ontology);
			Iterator<OWLAnnotation> iter = comment.iterator();
			OWLAnnotation o_temp;

			while (iter.hasNext()) {
				o_temp = iter.next();

				if (o_temp.getProperty().toString().equals("rdfs:label")) {

					Row row = new Row();
					row.addAttribute(new Attribute("label", ADO_STRING, o_temp.getValue().toString()));
					row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
					rec.addRow(row);
				}
			}
		} catch (java.lang.NullPointerException e) {
			/* Wen intrtessiert es, wenn es kein rdf:label gibt? */
		}
		// A record is attached only when it got a row, so classes without labels write no Label
		// record; the same check guards every record and reference group below.
		if (rec.countRows() > 0) class_inst.addRecord(rec);

		Interrefs refs = new Interrefs("owl:disjointWith");
		try {
			// Each disjoint class becomes a reference by its IRI fragment; an entry that is not a
			// named class fails the cast and is skipped alone, so the others are still added.
			Set<OWLClassExpression> disjoint = p_class.getDisjointClasses(ontology);

			Iterator<OWLClassExpression> iter = disjoint.iterator();

			while (iter.hasNext()) {
				try {
					refs.addReferenz(new Iref(MODELTYPE, modelnamever, modelversion, CLASS, ((OWLClass) iter.next()).getIRI().getFragment()));
				} catch(Exception e){
					//Es muss OWLClass sein, zB OWLClassObjectComplementOf geht nicht
				}
			}
		} catch (java.lang.NullPointerException e) {
			/*
			 * Wen interessiert es, dass nicht existent ist, das p_class noch
			 * eine andere Klasse ausschliesst?
			 */
		}
		if (refs.countRefs() > 0) class_inst.addInterref(refs);

		// Comments follow the label pattern but use the long string type and match rdfs:comment.
		rec = new Record("Comments");
		try {
			Set<OWLAnnotation> comment = p_class.getAnnotations(ontology);
			Iterator<OWLAnnotation> iter = comment.iterator();
			OWLAnnotation o_temp;

			while (iter.hasNext()) {
				o_temp = iter.next();
				if (o_temp.getProperty().toString().equals("rdfs:comment")) {

					Row row = new Row();
					row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
					row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
					rec.addRow(row);

				}
			}
		} catch (java.lang.NullPointerException e) {
			/* Wen intrtessiert es, wenn es kein rdf:comment gibt? */
		}
		if (rec.countRows() > 0) class_inst.addRecord(rec);

		//neues Record wird erzeugt
		Record recrestriction = new Record("Restrictions");
		// neues Record fuer p_class wird erzeugt
		rec = new Record("Inheritance");
		// neue Border fuer Dummy Interref wird erzeugt
		Interrefs sec_refs = new Interrefs("owl:intersectionOf");
		// neue Border fuer owl:unionOf im Dummy Interref wird erzeugt
		Interrefs union_refs = new Interrefs("owl:unionOf");
		// neues Record fuer owl:oneOf wird erzeugt
		Record oneof = new Record("owl:oneOf");
		// neuer IREF wird erzeugt
		Interrefs comps = new Interrefs("owl:complementOf");
		// Set to false once a named superclass row is written; if it stays true, a reference to
		// Thing is added instead.
		boolean thingsuperclass;
		try {
			// Superclasses and equivalent classes are merged so both feed the dispatch below;
			// named classes match none of the checks and pass through.
			Set<OWLClassExpression> equivalentClasses = p_class.getSuperClasses(ontology);
			//Equivalentclasses muessen auch noch dazugerechnet werden
			Set<OWLClassExpression> equivalentClasses1 = p_class.getEquivalentClasses(ontology);
			equivalentClasses.addAll(equivalentClasses1);

			Iterator<OWLClassExpression> iterequi = equivalentClasses.iterator();
			OWLClassExpression item;	

			// Uerberpruefung ob unionof oder intersectionof vorliegt				
			while (iterequi.hasNext()) {
				item = iterequi.next();
				// Dispatch compares the exact implementation class name, so only these exact OWL
				// API implementation types are recognised.
				if (item.getClass().toString().equals(OWLObjectUnionOfImpl.class.toString())) {	
					// Wenn ja wird union_refs befuellt und addOperatorClass(item) aufgerufen
					counter++;
					union_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));	
					addOperatorClass(item);
					continue;
				}
				if (item.getClass().toString().equals(OWLObjectIntersectionOfImpl.class.toString())) {
					counter++;
					sec_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));	
					addOperatorClass(item);
					continue;
				}

				// A complement of a named class references that class directly; a complement of
				// any other expression references a new operator class built from the operand.
				if(item.getClass().toString().equals(OWLObjectComplementOfImpl.class.toString())){
					//Cast fuer zugriff auf getOperand
					OWLObjectComplementOfImpl neu1 = (OWLObjectComplementOfImpl)item;
					if(neu1.getOperand().getClass().toString().equals(OWLClassImpl.class.toString())){
						comps.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,((OWLClass)neu1.getOperand()).getIRI().getFragment()));
						continue;
					}
					else{
						counter++;
						comps.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));	
						addOperatorClass(neu1.getOperand());
						continue;	
					}
				}

				// Each individual of an enumeration becomes one row holding its IRI fragment under
				// rdf:about in the owl:oneOf record.
				if(item.getClass().toString().equals(OWLObjectOneOfImpl.class.toString())){
					Iterator<OWLIndividual> indiIt = ((OWLObjectOneOfImpl)item).getIndividuals().iterator();					
					while(indiIt.hasNext()){
						OWLNamedIndividual itemIt = (OWLNamedIndividual)indiIt.next();
						Row row = new Row();
						row.addAttribute(new Attribute("rdf:about", ADO_STRING, itemIt.getIRI().getFragment()));
						oneof.addRow(row);	
					}								
					continue;
				}

				// Restriction row points via rdf:resource at the operator class that
				// addOperatorClass then builds from the whole restriction; its owl:onProperty
				// group is left empty here because the property details go into that operator
				// class.
				if(item.getClass().toString().equals(OWLObjectSomeValuesFromImpl.class.toString())){
					counter++;
					//RecordeRestriction fuellen
					Row row = new Row();
					row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
					row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
					//RefsRestriction fuellen
					refs = new Interrefs("rdf:resource");
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					row.addInterref(refs);
					refs = new Interrefs("owl:onProperty");
					row.addInterref(refs);
					recrestriction.addRow(row);
					//Wird von item gezogen, da item ja alles richtig enthaelt
					addOperatorClass(item);
					continue;
				}

				// Cardinality restrictions follow the same pattern; only the Value column names
				// the kind, and the cardinality number itself is written by addOperatorClass.
				if(item.getClass().toString().equals(OWLObjectExactCardinalityImpl.class.toString())){
					counter++;
					//RecordeRestriction fuellen
					Row row = new Row();
					row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
					row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality"));
					//RefsRestriction fuellen
					refs = new Interrefs("rdf:resource");
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					row.addInterref(refs);
					refs = new Interrefs("owl:onProperty");
					row.addInterref(refs);
					recrestriction.addRow(row);
					//Wird von item gezogen, da item ja alles richtig enthaelt
					addOperatorClass(item);
					continue;
				}

				if(item.getClass().toString().equals(OWLObjectMaxCardinalityImpl.class.toString())){
					counter++;
					//RecordeRestriction fuellen
					Row row = new Row();
					row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
					row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality"));
					//RefsRestriction fuellen
					refs = new Interrefs("rdf:resource");
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					row.addInterref(refs);
					refs = new Interrefs("owl:onProperty");
					row.addInterref(refs);
					recrestriction.addRow(row);
					//Wird von item gezogen, da item ja alles richtig enthaelt
					addOperatorClass(item);
					continue;
				}

				if(item.getClass().toString().equals(OWLObjectMinCardinalityImpl.class.toString())){
					counter++;
					//RecordeRestriction fuellen
					Row row = new Row();
					row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
					row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality"));
					//RefsRestriction fuellen
					refs = new Interrefs("rdf:resource");
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					row.addInterref(refs);
					refs = new Interrefs("owl:onProperty");
					row.addInterref(refs);
					recrestriction.addRow(row);
					//Wird von item gezogen, da item ja alles richtig enthaelt
					addOperatorClass(item);
					continue;
				}

			}

			// Second pass over superclasses only: named ones become owl:subClassOf rows, anonymous
			// ones fail the cast and are skipped since they were handled above. Superclasses A and
			// an r-some-B restriction give one row to A.
			Iterator<OWLClassExpression> iter= p_class.getSuperClasses(ontology).iterator();
			OWLClass c_temp;

			//zugriff auf jede Superclass von classexpression
			thingsuperclass = true;
			while (iter.hasNext()) {
				try{
					c_temp = (OWLClass) iter.next();

					// Werte werden gespeichert
					Row row = new Row();
					refs = new Interrefs("inheritance from");
					row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subClassOf"));
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,c_temp.getIRI().getFragment()));
					row.addInterref(refs);
					rec.addRow(row);
					thingsuperclass = false;
				} catch(Exception e){
					//Superklassen, die keine benannten Klassen sind, werden uebersprungen
				}
			}
			// With no named superclass the class is linked to an object named Thing.
			if (thingsuperclass) {
				Row row = new Row();
				refs = new Interrefs("inheritance from");
				row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subClassOf"));
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"Thing"));
				row.addInterref(refs);
				rec.addRow(row);
			}

		} catch (java.lang.NullPointerException e) {
		}

		// Restrictions are attached here, after both passes; a NullPointerException inside the
		// block above ends the passes early but keeps whatever rows were already collected.
		if (recrestriction.countRows() > 0) class_inst.addRecord(recrestriction);

		// Equivalent classes go into the same Inheritance record. Those that are not named classes
		// are skipped.
		try {
			Set<OWLClassExpression> equivalent = p_class.getEquivalentClasses(ontology);
			Iterator<OWLClassExpression> iterequi = equivalent.iterator();
			while (iterequi.hasNext()) {
				OWLClassExpression equi = iterequi.next();
				// Anonymous equivalents are skipped before asOWLClass, which works only for named
				// classes.
				if (equi.isAnonymous()) continue;
				Row row = new Row();
				refs = new Interrefs("inheritance from");
				row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:equivalentClass"));
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,equi.asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);
			}
		} catch (Exception e) {
			/*
			 * Keine equivalenten Klassen oder keine benannte Klasse, der
			 * Fehler wird ignoriert.
			 */
		}
		// The Inheritance record holds both subclass and equivalent-class rows, so it is attached
		// when either produced one.
		if (rec.countRows() > 0) class_inst.addRecord(rec);

		// Uebergabe fuer dummy interref owl:intersectionOfund owl:unionOf wenn vorhanden
		if (sec_refs.countRefs() > 0) {
			class_inst.addInterref(sec_refs);
		}
		if (union_refs.countRefs() > 0) {
			class_inst.addInterref(union_refs);
		}
		// owl:oneof uebergeben
		if(oneof.countRows()>0){
			class_inst.addRecord(oneof);
		}

		if(comps.countRefs() > 0){
			class_inst.addInterref(comps);	
		}

		// Uebergabe and ADONIS
		mod_export.addInstance(class_inst);

		// Reached for every class that got this far, which addClasses relies on to keep going.
		return true;
	}

	/**
	 * @param einzelitem
	 *            Eine dieser Methode uebergebene Classe und alle Classen die sich innerhalb dieser befinden werden
	 *            gespeichert und dem Modellingtool auch uebergeben
	 */
	public boolean addOperatorClass(OWLClassExpression einzelitem) {
		// Builds one object for an anonymous expression and recursively for anonymous parts inside
		// it; each nested object is added to mod_export before the outer one, since the outer is
		// added at the end.
		if (einzelitem == null) return false;

		Interrefs refs;

		// neues Record fuer p_class wird erzeugt
		Record rec = new Record("Inheritance");
		// neue Border fuer Dummy Interref wird erzeugt
		Interrefs sec_refs = new Interrefs("owl:intersectionOf");
		// neue Border fuer owl:unionOf im Dummy Interref wird erzeugt
		Interrefs union_refs = new Interrefs("owl:unionOf");				
		// neues Record fuer owl:oneOf wird erzeugt
		Record oneof = new Record("owl:oneOf");
		// neuer IREF wird erzeugt
		Interrefs comps = new Interrefs("owl:complementOf");
		//neues Record wird erzeugt
		rec = new Record("Restrictions");

		// Name is fixed from counter at entry, before nested calls raise counter. From addClass
		// with counter 0, union(A, intersection(B, C)) gives OperatorClass_1 with refs A and
		// OperatorClass_2, and OperatorClass_2 with refs B and C.
		Instance class_inst = new Instance("OperatorClass_"+counter, CLASS);

		// Intersection operands of expression type Class are referenced by fragment; any other
		// operand gets a nested operator class with the next counter value.
		if (einzelitem.getClass().toString().equals(OWLObjectIntersectionOfImpl.class.toString())) {
			OWLObjectIntersectionOfImpl neu = (OWLObjectIntersectionOfImpl) einzelitem;

			for(int i = 0; i < neu.getOperandsAsList().size(); i++){ 
				//Fall 1: Operand ist einfache Klasse
				if( neu.getOperandsAsList().get(i).getClassExpressionType().toString().equals("Class") ){
					sec_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getOperandsAsList().get(i).asOWLClass().getIRI().getFragment()));
				}
				//Fall 2: Operand ist nicht einfache Klasse. In diesem Fall steht class_inst ueber zur addOperatorClass bereit.
				else{
					// Raised before building the reference so the recursive call's object name
					// matches it.
					counter++;
					sec_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					addOperatorClass(neu.getOperandsAsList().get(i));
				}
			}
		}

		// Unions are handled exactly like intersections but fill the owl:unionOf group.
		if (einzelitem.getClass().toString().equals(OWLObjectUnionOfImpl.class.toString())) {
			OWLObjectUnionOfImpl neu = (OWLObjectUnionOfImpl) einzelitem;
			for(int i = 0; i < neu.getOperandsAsList().size(); i++){ 
				//Fall 1: Operand ist einfache Klasse
				if( neu.getOperandsAsList().get(i).getClassExpressionType().toString().equals("Class") ){
					union_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getOperandsAsList().get(i).asOWLClass().getIRI().getFragment()));
				}
				//Fall 2: Operand ist nicht einfache Klasse. In diesem Fall steht class_inst ueber zur addOperatorClass bereit.
				else{
					counter++;
					union_refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
					addOperatorClass(neu.getOperandsAsList().get(i));
				}
			}
		}

		// Same rule as in addClass: named operand referenced directly, anything else nested as a
		// new operator class.
		if(einzelitem.getClass().toString().equals(OWLObjectComplementOfImpl.class.toString())){
			OWLObjectComplementOfImpl neu = (OWLObjectComplementOfImpl)einzelitem;
			if(neu.getOperand().getClass().toString().equals(OWLClassImpl.class.toString())){
				comps.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,((OWLClass)neu.getOperand()).getIRI().getFragment()));
			}
			else{
				counter++;
				comps.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
				addOperatorClass(neu.getOperand());
			}
		}


		// Enumerations become rows with each individual's fragment under rdf:about.
		if(einzelitem.getClass().toString().equals(OWLObjectOneOfImpl.class.toString())){
			Iterator<OWLIndividual> indiIt = ((OWLObjectOneOfImpl)einzelitem).getIndividuals().iterator();
			OWLNamedIndividual itemIt;
			while(indiIt.hasNext()){
				itemIt = (OWLNamedIndividual)indiIt.next();
				Row row = new Row();
				row.addAttribute(new Attribute("rdf:about", ADO_STRING, itemIt.getIRI().getFragment()));
				oneof.addRow(row);
			}								
		}	

		// A restriction may yield two rows: one naming the property through owl:onProperty and one
		// pointing at the filler through rdf:resource with an empty owl:onProperty group. Some r B
		// gives a row onProperty r and a row resource B.
		if(einzelitem.getClass().toString().equals(OWLObjectSomeValuesFromImpl.class.toString())){
			OWLObjectSomeValuesFromImpl neu = (OWLObjectSomeValuesFromImpl)einzelitem;		
			// Property and filler kinds are told apart by comparing the implementation class name
			// with these literal strings.
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				// A named object property is written as a Property reference by its IRI fragment.
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);	
			}			
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);	
			}
			if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);
			}
			else if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);				
			}
			else{
				// Filler that is neither of the checked kinds, such as a nested expression,
				// becomes its own operator class with the next counter value, referenced through
				// rdf:resource.
				counter++;
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"Some"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"Some"));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);
				//Filler wird als eigene OperatorClass angelegt
				addOperatorClass(neu.getFiller());
			}
		}

		// Cardinality restrictions repeat the some-values pattern; the Value column carries the
		// number, so exactly 2 over hasPart with filler Wheel gives ExactCardinality 2 rows for
		// hasPart and for Wheel.
		if(einzelitem.getClass().toString().equals(OWLObjectExactCardinalityImpl.class.toString())){
			OWLObjectExactCardinalityImpl neu = (OWLObjectExactCardinalityImpl)einzelitem;	
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"ExactCardinality"));
				// The cardinality is appended after a space, giving values such as
				// ExactCardinality 2.
				row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);	
			}			
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"ExactCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");	
				row.addInterref(refs);			
				rec.addRow(row);	
			}
			if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"ExactCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);
			}
			else if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"ExactCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);				
			}
			else{
				counter++;
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"ExactCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"ExactCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);
				//Filler wird als eigene OperatorClass angelegt
				addOperatorClass(neu.getFiller());
			}
		}

		// Max-cardinality restrictions follow the same rows and references, with MaxCardinality
		// and the number in the Value column.
		if(einzelitem.getClass().toString().equals(OWLObjectMaxCardinalityImpl.class.toString())){
			OWLObjectMaxCardinalityImpl neu = (OWLObjectMaxCardinalityImpl)einzelitem;	
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MaxCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);	
			}			
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MaxCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);	
			}
			if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MaxCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);

			}
			else if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MaxCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");	
				row.addInterref(refs);			
				rec.addRow(row);			
			}
			else{
				counter++;
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MaxCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MaxCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);
				//Filler wird als eigene OperatorClass angelegt
				addOperatorClass(neu.getFiller());
			}
		}

		// Min-cardinality restrictions follow the same rows and references, with MinCardinality
		// and the number in the Value column.
		if(einzelitem.getClass().toString().equals(OWLObjectMinCardinalityImpl.class.toString())){
			OWLObjectMinCardinalityImpl neu = (OWLObjectMinCardinalityImpl)einzelitem;
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MinCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);	
			}			
			if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MinCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getProperty().getNamedProperty().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);	
			}
			if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MinCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("owl:onProperty");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);
			}
			else if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl")){
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MinCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,neu.getFiller().asOWLClass().getIRI().getFragment()));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");	
				row.addInterref(refs);
				rec.addRow(row);						
			}
			else{
				counter++;
				//RecordeRestriction fuellen
				Row row = new Row();
				row.addAttribute(new Attribute("Restriction Type", ADO_ENUML,"MinCardinality"));
				row.addAttribute(new Attribute("Value", ADO_ENUML,"MinCardinality "+neu.getCardinality()));
				//RefsRestriction fuellen
				refs = new Interrefs("rdf:resource");
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"OperatorClass_"+counter));
				row.addInterref(refs);
				refs = new Interrefs("owl:onProperty");
				row.addInterref(refs);
				rec.addRow(row);
				//Filler wird als eigene OperatorClass angelegt
				addOperatorClass(neu.getFiller());
			}
		}

		// Position is taken only after nested calls ran, so nested objects get the earlier slots;
		// with countclassx at 5 and one nested operand, the nested one sits at x = 2 + 5 * 4 = 22
		// cm and this one at 26 cm.
		class_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startclassx + countclassx * nextclassx) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));

		countclassx++;
		if (countclassx >= xthreshold) {
			county++;
			countclassx = 0;
		}

		// Only the Restrictions record ends up in rec, since rec was replaced before any row was
		// added.
		if (rec.countRows() > 0) class_inst.addRecord(rec);

		// Uebergabe fuer dummy interref owl:intersectionOfund owl:unionOf wenn vorhanden
		if (sec_refs.countRefs() > 0) {
			class_inst.addInterref(sec_refs);
		}
		if (union_refs.countRefs() > 0) {
			class_inst.addInterref(union_refs);
		}
		// owl:oneof uebergeben
		if(oneof.countRows()>0){
			class_inst.addRecord(oneof);
		}

		if(comps.countRefs() > 0){
			class_inst.addInterref(comps);	
		}

		// Uebergabe and ADONIS
		mod_export.addInstance(class_inst);

		// Returns true for any non-null expression, including kinds none of the branches match,
		// which then yield an object with only a position.
		return true;

	}

	/**
	 * Fuegt Klassen in die Modeldaten ein
	 * 
	 * @param p_classes
	 *            Liste von Klassen
	 */
	public boolean addClasses(List<OWLClass> p_classes) {
		// Stops at the first false; since addClass fails only for null, a list A, null, B adds A
		// and returns false without adding B, and export ignores that result.
		if (p_classes == null) return false;

		boolean ret = true;
		for (int i = 0; ret && i < p_classes.size(); i++) {
			ret = addClass(p_classes.get(i));
		}

		return ret;
	}

	/**
	 * Fuegt eine Property in die Modeldaten ein
	 * 
	 * @param p_property
	 *            Die Property
	 * 
	 */

	public boolean addProperty(OWLProperty p_property) {
		// Properties and annotation properties share the property column counter, so they fill the
		// same rows in turn.
		if (p_property == null) return false;

		// Named by IRI fragment, which is how the Inheritance, domain and instance references
		// below find the object.
		Instance prop_inst = new Instance(p_property.getIRI().getFragment(), PROPERTY);
		prop_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startpropertyx + nextpropertyx * countpropertyx) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));

		countpropertyx++;
		if (countpropertyx >= xthreshold) {
			county++;
			countpropertyx = 0;
		}

		// Inheritance rows list super properties as owl:subPropertyOf and equivalent properties as
		// owl:equivalentProperty, each pointing at the other property's fragment.
		Record rec = new Record("Inheritance");

		try {
			Iterator<OWLClassExpression> iter = p_property.getSuperProperties(ontology).iterator();
			OWLProperty c_temp;

			while (iter.hasNext()) {
				// Each entry is cast to a named property before its fragment is read.
				c_temp = (OWLProperty) iter.next();

				Row row = new Row();
				Interrefs refs = new Interrefs("inheritance from");
				row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subPropertyOf"));
				// Superproperty targets use the fragment, as property objects are named by it.
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,c_temp.getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);

			}
		} catch (java.lang.NullPointerException e) {

		}

		// TODO: rekursiv alle superpropertys finden
		try {
			// Equivalent properties are appended to the same Inheritance record as the super
			// properties.
			Iterator<OWLClassExpression> iter = p_property.getEquivalentProperties(ontology).iterator();
			OWLProperty c_temp;

			while (iter.hasNext()) {
				c_temp = (OWLProperty) iter.next();

				Row row = new Row();
				Interrefs refs = new Interrefs("inheritance from");
				row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:equivalentProperty"));
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,c_temp.getIRI().getFragment()));
				row.addInterref(refs);
				rec.addRow(row);

			}
		} catch (java.lang.NullPointerException e) {
			/*
			 * Es gibt keine owl:equivalentProperty, daher wird der
			 * NullPointerException ignoriert.
			 */
		}
		if (rec.countRows() > 0) prop_inst.addRecord(rec);

		// Domains always produce an rdfs:domain group unless an exception occurs: no domain gives
		// a reference to owl:Thing, otherwise one reference per named domain.
		try {
			Iterator<OWLClassExpression> iter = p_property.getDomains(ontology).iterator();
			OWLClassExpression c_temp;

			Interrefs refs = new Interrefs("rdfs:domain");
			if (!iter.hasNext()) {
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,"owl:Thing"));
			} else {
				while (iter.hasNext()) {
					c_temp = iter.next();
					// Each named domain is referenced by its fragment; anonymous ones are skipped.
					if (c_temp.isAnonymous()) continue;
					// Named domains only; anonymous ones were skipped just above.
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,c_temp.asOWLClass().getIRI().getFragment()));
				}
			}
			// Attached even when every domain was anonymous and the group holds no reference.
			prop_inst.addInterref(refs);

		} catch (java.lang.NullPointerException e) {
			/* Wen intrtessiert es, dass es keine Klassen gibt? */
		}

		// TODO: Wenn domain() selbst eine Klasse ist, dann muessen klassen in
		// ontology gespeichert werden

		// Property Type
		try {
			if (p_property.getEntityType().toString() == "ObjectProperty") {
				prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Object"));
				// Object ranges: named classes are referenced by fragment; any other range is cast
				// to an enumeration and each entity in its signature is referenced as a class; the
				// Property Type attribute is added first so it survives a failing range.
				Iterator<OWLClassExpression> iter = p_property.getRanges(ontology).iterator();
				Interrefs refs = new Interrefs("rdfs:range (Object)");
				while (iter.hasNext()) {

					OWLClassExpression neu = iter.next();
					// The range kind is chosen by comparing the implementation class name with
					// this literal string.
					if (neu.getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl") ) {
						OWLClass c_temp = (OWLClass)neu;
						refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,c_temp.getIRI().getFragment()));
					}
					else{
						//Falls property ein class oneof ;-)
						OWLObjectOneOfImpl oneOf = (OWLObjectOneOfImpl) neu;
						// Signature of an enumeration yields the entities it mentions, each
						// written as a class reference by fragment.
						Iterator<OWLEntity> it = oneOf.getSignature().iterator();

						while(it.hasNext()){
							refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,it.next().getIRI().getFragment()));
						}
					}
				}
				prop_inst.addInterref(refs);
			} else {
				// Data properties record only the first range, written through its string form, or
				// xsd:anyType when none is declared.
				prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Datatype"));
				// range kommt nur einmal vor, weil datatype properties immer
				// eine range haben, die nur einen datentyp ist
				Iterator iter = p_property.getRanges(ontology).iterator();
				if (iter.hasNext()) {

					Object c_temp = iter.next();

					prop_inst.addAttribute(new Attribute("rdfs:range (Datatype)", ADO_ENUM, c_temp.toString()));

				} else {
					// Default range when the property declares none.
					prop_inst.addAttribute(new Attribute("rdfs:range (Datatype)", ADO_ENUM, "xsd:anyType"));
				}
			}
		} catch (java.lang.Exception e) {
			/* Fehlende oder unerwartete Ranges werden ignoriert */
		}

		// Comments use the same rdfs:comment pattern as for classes.
		rec = new Record("Comments");
		try {
			Iterator<OWLAnnotation> iterneu = p_property.getAnnotations(ontology).iterator();
			OWLAnnotation o_temp;

			while (iterneu.hasNext()) {
				o_temp = iterneu.next();
				if (o_temp.getProperty().toString().equals("rdfs:comment")) {

					Row row = new Row();
					row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
					row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
					rec.addRow(row);
				}
			}
		} catch (java.lang.NullPointerException e) {
			/* Wen intrtessiert es, wenn es kein rdf:comment gibt? */
		}
		if (rec.countRows() > 0) prop_inst.addRecord(rec);

		// Object properties get owl:inverseOf plus seven characteristic flags, each written as Yes
		// or No so the attribute is present either way.
		if (p_property.getEntityType().toString() == "ObjectProperty") {

			OWLObjectProperty objectProp = (OWLObjectProperty) p_property;

			// Only the first inverse is written, even when several are declared.
			Iterator<OWLObjectPropertyExpression> iterneu = objectProp.getInverses(ontology).iterator();
			OWLObjectPropertyExpression o_temp;

			// inverseOf einfuegen
			if (iterneu.hasNext()) {
				o_temp = iterneu.next();

				Interrefs refs = new Interrefs("owl:inverseOf");
				// A named inverse is referenced by fragment; an anonymous inverse expression is
				// written by its string form.
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,o_temp.isAnonymous() ? o_temp.toString() : o_temp.asOWLObjectProperty().getIRI().getFragment()));
				prop_inst.addInterref(refs);
			}

			// Characteristics are queried against the stored ontology one by one.
			if (objectProp.isFunctional(ontology)) {
				prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "No"));
			}

			if (objectProp.isInverseFunctional(ontology)) {
				prop_inst.addAttribute(new Attribute("InverseFunctional", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("InverseFunctional", ADO_ENUM, "No"));
			}

			if (objectProp.isSymmetric(ontology)) {
				prop_inst.addAttribute(new Attribute("Symmetric", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Symmetric", ADO_ENUM, "No"));
			}

			if (objectProp.isTransitive(ontology)) {
				prop_inst.addAttribute(new Attribute("Transitive", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Transitive", ADO_ENUM, "No"));
			}

			if (objectProp.isAsymmetric(ontology)) {
				prop_inst.addAttribute(new Attribute("Asymmetric", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Asymmetric", ADO_ENUM, "No"));
			}

			if (objectProp.isReflexive(ontology)) {
				prop_inst.addAttribute(new Attribute("Reflexive", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Reflexive", ADO_ENUM, "No"));
			}

			if (objectProp.isIrreflexive(ontology)) {
				prop_inst.addAttribute(new Attribute("Irreflexive", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Irreflexive", ADO_ENUM, "No"));
			}

		}

		// Data properties get only the Functional flag.
		if (p_property.getEntityType().toString() == "DataProperty") {

			OWLDataProperty dataProp = (OWLDataProperty) p_property;

			if (dataProp.isFunctional(ontology)) {
				prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "Yes"));
			} else {
				prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "No"));
			}

		}

		// Added after all attributes, records and references are set.
		mod_export.addInstance(prop_inst);

		return true;
	}

	/**
	 * Fuegt Properties in die Modeldaten ein
	 * 
	 * @param p_properties
	 *            Liste von Properties
	 */
	public boolean addProperties(List<OWLProperty> p_properties) {
		// Stops at the first false, which addProperty gives only for a null entry; export ignores
		// the result.
		if (p_properties == null) return false;

		boolean ret = true;
		for (int i = 0; ret && i < p_properties.size(); i++) {
			ret = addProperty(p_properties.get(i));
		}

		return ret;
	}

	/**
	 * Fuegt eine AnnotationProperty in die Modeldaten ein
	 * 
	 * @param p_property
	 *            Die Property
	 * 
	 */

	public boolean addPropertyAnno(OWLAnnotationProperty p_property) {
		// Annotation properties use the shared property column and row values, so with no gap in
		// export they continue the row of ordinary properties.
		if (p_property == null) return false;

		// Unlike other kinds, named by the full IRI string rather than the fragment.
		Instance prop_inst = new Instance(p_property.getIRI().toString(), PROPERTY);
		// Same position formula as ordinary properties, continuing their column count.
		prop_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startpropertyx + nextpropertyx * countpropertyx) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));

		countpropertyx++;
		if (countpropertyx >= xthreshold) {
			county++;
			countpropertyx = 0;
		}

		Record rec = new Record("Inheritance");

		try {
			Iterator<OWLAnnotationProperty> iter = p_property.getSuperProperties(ontology).iterator();
			OWLAnnotationProperty c_temp;

			while (iter.hasNext()) {
				c_temp = iter.next();

				Row row = new Row();
				Interrefs refs = new Interrefs("inheritance from");
				row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subPropertyOf"));
				// Super properties are referenced by full IRI, matching how these objects are
				// named.
				refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,c_temp.getIRI().toString()));
				row.addInterref(refs);
				rec.addRow(row);

			}
		} catch (java.lang.NullPointerException e) {
			/*
			 * Es gibt keine rdfs:subPropertyOf, daher wird der
			 * NullPointerException ignoriert.
			 */
		}

		if (rec.countRows() > 0) prop_inst.addRecord(rec);

		rec = new Record("Comments");

		try {
			Iterator<OWLAnnotation> iterneu = p_property.getAnnotations(ontology).iterator();
			OWLAnnotation o_temp;

			while (iterneu.hasNext()) {
				o_temp = iterneu.next();
				if (o_temp.getProperty().toString().equals("rdfs:comment")) {

					Row row = new Row();
					row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
					row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
					rec.addRow(row);
				}
			}
		} catch (java.lang.NullPointerException e) {
			/* Wen intrtessiert es, wenn es kein rdf:comment gibt? */
		}

		if (rec.countRows() > 0) prop_inst.addRecord(rec);

		// Property Type Annotation is set when the entity-type check holds.
		if (p_property.getEntityType().toString() == "AnnotationProperty") {

			prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Annotation"));

		}

		mod_export.addInstance(prop_inst);

		return true;
	}

	/**
	 * Fuegt AnnotationProperties in die Modeldaten ein
	 * 
	 * @param p_properties
	 *            Liste von Properties
	 */
	public boolean addPropertiesAnno(List<OWLAnnotationProperty> p_properties) {
		if (p_properties == null) return false;

		boolean ret = true;
		for (int i = 0; ret && i < p_properties.size(); i++) {
			ret = addPropertyAnno(p_properties.get(i));
		}

		return ret;
	}

	/**
	 * Fuegt eine Instance in die Modeldaten ein
	 * 
	 * @param p_individual
	 *            Die Instance
	 */
	public boolean addInstance(OWLIndividual p_individual) {
		// Individuals use their own column counter; the argument is cast to a named individual to
		// read its IRI fragment as the name.
		if (p_individual == null) return false;

		// The object name is the individual's IRI fragment, which sameAs, differentFrom and to
		// Instance references point at.
		Instance ind_inst = new Instance(((OWLNamedIndividual) p_individual).getIRI().getFragment(), INSTANCE);
		ind_inst.addAttribute(new Attribute("Position", ADO_STRING, "NODE x:" + (startinstancex + countinstancex * nextinstancex) + "cm y:" + (starty + county * nexty) + "cm w:2.39cm h:1.39cm"));

		countinstancex++;
		if (countinstancex >= xthreshold) {
			county++;
			countinstancex = 0;
		}

		// Three records are prepared; each is attached only if it received rows.
		try {
			Record objrec = new Record("Objectproperties");
			Record datarec = new Record("Datatypeproperties");
			Record annorec = new Record("Annotationproperties");

			try {
				// Type group lists the individual's named classes by fragment.
				Interrefs refs = new Interrefs("Type");
				Iterator<OWLClassExpression> itertype = p_individual.getTypes(ontology).iterator();
				OWLClassExpression c_temp;

				// Anonymous types, such as a restriction, are skipped.
				while (itertype.hasNext()) {
					c_temp = itertype.next();
					// Anonymous types have no IRI, so skipping them keeps asOWLClass below valid.
					if (c_temp.isAnonymous()) continue;
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,CLASS,c_temp.asOWLClass().getIRI().getFragment()));
				}
				if (refs.countRefs() > 0) 
					ind_inst.addInterref(refs);

				// SameAs and differentFrom list only named individuals, referenced as Instance
				// objects by fragment.
				refs = new Interrefs("owl:sameAs");
				Iterator<OWLIndividual> iter = p_individual.getSameIndividuals(ontology).iterator();
				OWLIndividual c_temp2;

				while (iter.hasNext()) {
					c_temp2 = iter.next();
					if (c_temp2.isAnonymous()) continue;
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,INSTANCE,c_temp2.asOWLNamedIndividual().getIRI().getFragment()));
				}
				if (refs.countRefs() > 0) ind_inst.addInterref(refs);

				// Reuses the same iterator variable for the different-individuals set.
				refs = new Interrefs("owl:differentFrom");
				iter = p_individual.getDifferentIndividuals(ontology).iterator();
				while (iter.hasNext()) {
					c_temp2 = iter.next();
					if (c_temp2.isAnonymous()) continue;
					refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,INSTANCE,c_temp2.asOWLNamedIndividual().getIRI().getFragment()));
				}
				if (refs.countRefs() > 0) ind_inst.addInterref(refs);

				// Comments
				Record rec = new Record("Comments");
				OWLNamedIndividual c_temp4 = (OWLNamedIndividual) p_individual;
				Iterator<OWLAnnotation> iterneu = c_temp4.getAnnotations(ontology).iterator();
				OWLAnnotation o_temp;

				while (iterneu.hasNext()) {
					o_temp = iterneu.next();
					if (o_temp.getProperty().toString().equals("rdfs:comment")) {

						Row row = new Row();
						row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
						row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
						rec.addRow(row);
					}
				}
				if (rec.countRows() > 0) ind_inst.addRecord(rec);

				// Data Properties
				for (Map.Entry<OWLDataPropertyExpression, Set<OWLLiteral>> entry : p_individual.getDataPropertyValues(ontology).entrySet()) {
					// One row per data value, each linked to its property by fragment; age with
					// values 30 and 31 gives two rows for age.
					OWLDataPropertyExpression key = entry.getKey();
					String keyelement = key.asOWLDataProperty().getIRI().getFragment();
					Set<OWLLiteral> value = entry.getValue();
					Iterator<OWLLiteral> myit = value.iterator();
					OWLLiteral temp;
					while (myit.hasNext()) {
						Row row = new Row();
						temp = myit.next();
						// The lexical form of the literal is written, without language tag or
						// datatype.
						row.addAttribute(new Attribute("Value", ADO_STRING, temp.getLiteral()));

						refs = new Interrefs("for Property");
						refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,keyelement));
						row.addInterref(refs);
						datarec.addRow(row);
					}

				}
				// Object Properties
				for (Map.Entry<OWLObjectPropertyExpression, Set<OWLIndividual>> entry : p_individual.getObjectPropertyValues(ontology).entrySet()) {
					// Object values get one row each with an empty Value attribute, a link to the
					// property and a link to the target instance.
					OWLObjectPropertyExpression key = entry.getKey();
					String keyelement = key.asOWLObjectProperty().getIRI().getFragment();
					Set<OWLIndividual> value = entry.getValue();
					Iterator<OWLIndividual> myit = value.iterator();
					OWLIndividual temp;
					while (myit.hasNext()) {
						temp = myit.next();
						// Values that are anonymous individuals are skipped.
						if (temp.isAnonymous()) continue;
						Row row = new Row();
						// Value column is left empty because the target is carried by the to
						// Instance reference.
						row.addAttribute(new Attribute("Value", ADO_STRING, ""));
						refs = new Interrefs("for Property");
						refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,PROPERTY,keyelement));
						row.addInterref(refs);
						refs = new Interrefs("to Instance");
						refs.addReferenz(new Iref(MODELTYPE,modelnamever,modelversion,INSTANCE,temp.asOWLNamedIndividual().getIRI().getFragment()));
						row.addInterref(refs);
						objrec.addRow(row);
					}
				}
			} catch (java.lang.NullPointerException e) {
				/* Fehlende Angaben zur Instanz werden ignoriert */
			}

			// A NullPointerException in the inner block stops collecting, but records that already
			// have rows are still attached here.
			if (objrec.countRows() > 0) ind_inst.addRecord(objrec);

			if (datarec.countRows() > 0) ind_inst.addRecord(datarec);

			if (annorec.countRows() > 0) ind_inst.addRecord(annorec);
		} catch (java.lang.NullPointerException e) {

		}

		mod_export.addInstance(ind_inst);

		return true;
	}

	/**
	 * Fuegt Instances in die Modeldaten ein
	 * 
	 * @param p_individuals
	 *            Liste von Instances
	 */
	public boolean addInstances(List<OWLIndividual> p_individuals) {
		// Stops at the first false, which addInstance gives only for a null entry; export ignores
		// the result.
		if (p_individuals == null) return false;

		boolean ret = true;
		for (int i = 0; ret && i < p_individuals.size(); i++) {
			ret = addInstance(p_individuals.get(i));
		}

		return ret;
	}

	/**
	 * Sets the ontology and model name and version, then runs the main export; these must be in
	 * place before any add method runs.
	 */
	public boolean export(OWLOntology _ontology, String modelname, String modelversion, String filepath, PrefixOWLOntologyFormat prefixmanager, List<OWLClass> p_classes, List<OWLProperty> p_properties, List<OWLAnnotationProperty> p_propertiesAnno,
			List<OWLIndividual> p_individuals){
		// Stored in the field that every add method reads.
		ontology = _ontology;
		setModelnameVersion(modelname, modelversion);
		// Returns whatever the main export returns: true after both files are written, false after
		// any exception.
		return export(filepath, prefixmanager, p_classes, p_properties, p_propertiesAnno, p_individuals);
	}
	
	/**
	 * This overload relies on ontology, the model name and the version having been set before, for
	 * example by the other export overload. It resets the layout counters, so every run starts at
	 * the first row, but not counter, so a second run on the same object continues the
	 * OperatorClass numbering.
	 */
	public boolean export(String filepath, PrefixOWLOntologyFormat manager, List<OWLClass> p_classes, List<OWLProperty> p_properties,
			List<OWLAnnotationProperty> p_propertiesAnno, List<OWLIndividual> p_individuals) {
		// The whole run sits in one try, so any exception from file access, marshalling or the add
		// methods ends it with false.
		try{
			// Objekte werden erzeugt
			// XML File kann mit DTD validiert werden :)

			// Streams und Marshalling
			File exportfile = new File(filepath);
			// The export file is opened for writing before the model is built, so a later failure
			// leaves a partly written file.
			FileOutputStream fos = new FileOutputStream(exportfile);
			OutputStreamWriter datei = new OutputStreamWriter(fos, encoding);
			// JAXB context bound to RootElement, the top object marshalled below.
			JAXBContext jaxb_context = JAXBContext.newInstance(RootElement.class);
			Marshaller jaxb_marsh = jaxb_context.createMarshaller();
			// Formatted output puts one element per line.
			jaxb_marsh.setProperty(Marshaller.JAXB_ENCODING, encoding);
			jaxb_marsh.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// Fragment mode stops the marshaller from writing its own XML declaration, so the
			// hand-written declaration and DOCTYPE can go first.
			jaxb_marsh.setProperty(Marshaller.JAXB_FRAGMENT, true);	
			// Header written by hand to carry the DOCTYPE line, which the marshaller itself does
			// not produce.
			datei.append("<?xml version=\"" + xmlversion + "\" encoding=\"" + encoding + "\"?>\n");
			datei.append("<!DOCTYPE " + adonisrootelement + " " + adonisdtdidentifier + " \"" + adonisdtdlocation + "\">\n");

			// Model erzeugen
			mod_export = new Model(modelname,modelversion);
			countnsx = countclassx = countpropertyx = countinstancex = countalldifferentx = 0;
			county = 0;

			mod_export.addModelattribute(new Attribute("Typ", ADO_STRING, MODELTYPE));
			// Default namespace is the ontology IRI with a hash appended, while the namespace
			// object from addNamespaces holds the IRI without it.
			mod_export.addModelattribute(new Attribute("Default Namespace", ADO_STRING, ontology.getOntologyID().getOntologyIRI().toString() + "#"));
			mod_export.addModelattribute(new Attribute("Prefix", ADO_STRING, ""));

			// Modeldaten fuellen :D
			if (manager != null) {
				// Each group that ran is followed by a gap of spacey rows. With defaults and 4
				// namespaces, 5 classes, 3 properties, 2 annotation properties: namespaces at y 1
				// cm, classes at county 1.5 (4 cm), properties in slots 0 to 2 and annotation
				// properties in slots 3 and 4 at county 3 (7 cm), instances at county 4.5 (10 cm).
				addNamespaces(manager);
				county += spacey;
			}
			if (p_classes != null) {
				addClasses(p_classes);
				county += spacey;
			}
			if (p_properties != null) {
				addProperties(p_properties);
				// No gap when annotation properties follow, since they continue the same property
				// row.
				if (p_propertiesAnno == null) county += spacey;
			}
			if (p_propertiesAnno != null) {
				addPropertiesAnno(p_propertiesAnno);
				county += spacey;
			}
			if (p_individuals != null) {
				addInstances(p_individuals);
				county += spacey;
			}

			// Date and time stamps come from the current clock, formatted by getDate and getTime.
			GregorianCalendar calendar = new GregorianCalendar();
			RootElement adoxml = new RootElement(); // file bekommt rootelement
			adoxml.setDate(getDate(calendar));
			adoxml.setTime(getTime(calendar));
			adoxml.addModel(mod_export);

			//Speichern in einen String.
			StringWriter meinOutputString = new StringWriter();
			// Marshalled once into memory for stringres and once into the file, from the same
			// object.
			jaxb_marsh.marshal(adoxml, meinOutputString);

			//Speichern in die Datei.
			jaxb_marsh.marshal(adoxml, datei);
			//Speichern im internen String Attribut stringres
			stringres = "<?xml version=\"" + xmlversion + "\" encoding=\"" + encoding + "\"?>\n";
			stringres = stringres + "<!DOCTYPE " + adonisrootelement + " " + adonisdtdidentifier + " \"" + adonisdtdlocation + "\">\n";
			stringres = stringres + meinOutputString.toString(); 
			// Closing the writer flushes its buffered text before the underlying stream is closed.
			datei.close();
			fos.close();
		
			//XML Datei geschrieben. Jetzt wird noch die DTD geschrieben.
			BufferedWriter dtdfos = new BufferedWriter(new FileWriter(new File(exportfile.getParent(), adonisdtdlocation)));

			String dtd = "";

			// DTD text is fixed and does not depend on the exported model.
			dtd += "<!ELEMENT ADOXML (ATTRIBUTEPROFILES?, MODELS?, APPLICATIONMODELS?, MODELGROUPS?)>\n";
			dtd += "<!ATTLIST ADOXML\n";
			dtd += "  version    CDATA #REQUIRED\n";
			dtd += "  date       CDATA #REQUIRED\n";
			dtd += "  time       CDATA #REQUIRED\n";
			dtd += "  database   CDATA #IMPLIED\n";
			dtd += "  username   CDATA #IMPLIED\n";
			dtd += "  adoversion CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT ATTRIBUTEPROFILES (ATTRPROFDIR+ | ATTRIBUTEPROFILE+)>\n";
			dtd += "<!ELEMENT ATTRIBUTEPROFILE ((ATTRIBUTE | RECORD | INTERREF)*)>\n";
			dtd += "<!ATTLIST ATTRIBUTEPROFILE\n";
			dtd += "  class   CDATA #REQUIRED\n";
			dtd += "  name    CDATA #REQUIRED\n";
			dtd += "  version CDATA #REQUIRED\n";
			dtd += "  applib  CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT ATTRPROFDIR (ATTRIBUTEPROFILE*, ATTRPROFDIR*)>\n";
			dtd += "<!ATTLIST ATTRPROFDIR\n";
			dtd += "  name CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT MODELS (MODEL+)>\n";
			dtd += "<!ELEMENT MODEL (MODELATTRIBUTES, INSTANCE*, CONNECTOR*)>\n";
			dtd += "<!ATTLIST MODEL\n";
			dtd += "  id        ID    #IMPLIED\n";
			dtd += "  name      CDATA #REQUIRED\n";
			dtd += "  version   CDATA #REQUIRED\n";
			dtd += "  modeltype CDATA #REQUIRED\n";
			dtd += "  libtype   CDATA #REQUIRED\n";
			dtd += "  applib    CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT MODELATTRIBUTES ((ATTRIBUTE | RECORD)*)>\n";
			dtd += "<!ELEMENT INSTANCE ((ATTRIBUTE | RECORD | INTERREF)*)>\n";
			dtd += "<!ATTLIST INSTANCE\n";
			dtd += "  id    ID    #IMPLIED\n";
			dtd += "  class CDATA #REQUIRED\n";
			dtd += "  name  CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT CONNECTOR (FROM, TO, (ATTRIBUTE | RECORD | INTERREF)*)>\n";
			dtd += "<!ATTLIST CONNECTOR\n";
			dtd += "  id    ID    #IMPLIED\n";
			dtd += "  class CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT FROM EMPTY>\n";
			dtd += "<!ATTLIST FROM\n";
			dtd += "  class    CDATA #REQUIRED\n";
			dtd += "  instance CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT TO EMPTY>\n";
			dtd += "<!ATTLIST TO\n";
			dtd += "  class    CDATA #REQUIRED\n";
			dtd += "  instance CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT ATTRIBUTE (#PCDATA)>\n";
			dtd += "<!ATTLIST ATTRIBUTE\n";
			dtd += "  name CDATA #REQUIRED\n";
			dtd += "  type CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT RECORD (ROW*)>\n";
			dtd += "<!ATTLIST RECORD\n";
			dtd += "  name CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT ROW ((ATTRIBUTE | INTERREF)*)>\n";
			dtd += "<!ATTLIST ROW\n";
			dtd += "  id     ID    #IMPLIED\n";
			dtd += "  number CDATA #IMPLIED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT INTERREF (IREF*)>\n";
			dtd += "<!ATTLIST INTERREF\n";
			dtd += "  name CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT IREF EMPTY>\n";
			dtd += "<!ATTLIST IREF\n";
			dtd += "  type       CDATA #REQUIRED\n";
			dtd += "  tmodeltype CDATA #REQUIRED\n";
			dtd += "  tmodelname CDATA #REQUIRED\n";
			dtd += "  tmodelver  CDATA #REQUIRED\n";
			dtd += "  tclassname CDATA #IMPLIED\n";
			dtd += "  tobjname   CDATA #IMPLIED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT APPLICATIONMODELS (APPLICATIONMODEL+)>\n";
			dtd += "<!ELEMENT APPLICATIONMODEL (MODELREFERENCE+)>\n";
			dtd += "<!ATTLIST APPLICATIONMODEL\n";
			dtd += "  name   CDATA #REQUIRED\n";
			dtd += "  applib CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT MODELREFERENCE EMPTY>\n";
			dtd += "<!ATTLIST MODELREFERENCE\n";
			dtd += "  name      CDATA #REQUIRED\n";
			dtd += "  version   CDATA #REQUIRED\n";
			dtd += "  modeltype CDATA #REQUIRED\n";
			dtd += "  libtype   CDATA #REQUIRED\n";
			dtd += ">\n";
			dtd += "<!ELEMENT MODELGROUPS (MODELGROUP+)>\n";
			dtd += "<!ELEMENT MODELGROUP (MODELREFERENCE*, MODELGROUP*)>\n";
			dtd += "<!ATTLIST MODELGROUP\n";
			dtd += "  name CDATA #REQUIRED\n";
			dtd += ">\n";
			
			// Written through FileWriter, which uses the platform default encoding rather than the
			// export encoding.
			dtdfos.write(dtd);
			dtdfos.close();
			
			// Success is reported only after both the model file and the DTD are closed.
			return true; //Ok, alles fertig.
		}
		catch (Exception e){
			// Failures are printed and reported as false; stringres keeps its previous value when
			// the failure happens before it is assigned.
			e.printStackTrace();
			return false;
		}
	}

	/** Formatiert einen String vom Kalender ins Format dd.mm.yy */
	public String getDate(Calendar calendar) {
		// Builds dd.MM.yy with zero padding; day 5 and Calendar.MONTH 2 give 05.03.
		StringBuffer ret = new StringBuffer();
		int temp = calendar.get(Calendar.DAY_OF_MONTH);
		if (temp < 10) ret.append("0" + temp + ".");
		else ret.append(temp + ".");

		// Calendar months start at 0, hence the added 1.
		temp = calendar.get(Calendar.MONTH) + 1;
		if (temp < 10) ret.append("0" + temp + ".");
		else ret.append(temp + ".");

		// Two-digit year; a year whose last two digits are 7 gives 07, and 0 gives 00.
		temp = calendar.get(Calendar.YEAR) % 100;
		if (temp == 0) ret.append("00");
		else if (temp < 10) ret.append("0" + temp);
		else ret.append(temp);

		return ret.toString();
	}

	/** Formatiert einen String vom Kalender ins format hh:mm */
	public String getTime(Calendar calendar) {
		// Builds HH:mm on the 24-hour clock; hour 9 and minute 5 give 09:05.
		StringBuffer ret = new StringBuffer();
		int temp = calendar.get(Calendar.HOUR_OF_DAY);
		if (temp < 10) ret.append("0" + temp + ":");
		else ret.append(temp + ":");

		temp = calendar.get(Calendar.MINUTE);
		if (temp < 10) ret.append("0" + temp);
		else ret.append(temp);

		return ret.toString();
	}

	/** Erzeugt das Gui, in dem die Zwischenraeume fuer Elemente eingestellt werden koennen */
	public Component getConfigurationGui() {
		// Builds a new panel on each call but reuses the same text fields, refilled from the
		// current settings.
		JPanel pa_main = new JPanel();
		pa_main.setLayout(new BoxLayout(pa_main, BoxLayout.Y_AXIS));
		JPanel pa_horrizontal = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		Insets small = new Insets(3, 1, 3, 0);
		Insets middle = new Insets(3, 3, 3, 0);
		Insets large = new Insets(3, 15, 3, 0);

		// Fields are filled from the live values, so values set by processLine appear here.
		tf_namespacestart.setText(String.valueOf(startnsx));
		tf_namespacenext.setText(String.valueOf(nextnsx));

		tf_classstart.setText(String.valueOf(startclassx));
		tf_classnext.setText(String.valueOf(nextclassx));

		tf_propstart.setText(String.valueOf(startpropertyx));
		tf_propnext.setText(String.valueOf(nextpropertyx));

		tf_inststart.setText(String.valueOf(startinstancex));
		tf_instnext.setText(String.valueOf(nextinstancex));

		tf_adstart.setText(String.valueOf(startalldifferentx));
		tf_adnext.setText(String.valueOf(nextalldifferentx));

		tf_maxelements.setText(String.valueOf(xthreshold));

		tf_starty.setText(String.valueOf(starty));
		tf_nexty.setText(String.valueOf(nexty));
		// Spacing is shown in cm as spacey * nexty, 1.5 * 2 = 3.0 with defaults, and converted
		// back on Confirm.
		tf_betweenelems.setText(String.valueOf(spacey * nexty));

		JLabel l_namespacestart = new JLabel("Namespace start:");
		JLabel l_namespacenext = new JLabel("interval:");

		// Each horizontal row has six columns: label, field, cm, interval label, field, cm.
		c.gridx = 0;
		c.gridy = 0;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_namespacestart, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_namespacestart, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_namespacenext, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_namespacenext, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);

		JLabel l_classstart = new JLabel("Class start:");
		JLabel l_classnext = new JLabel("interval:");

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_classstart, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_classstart, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_classnext, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_classnext, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);

		JLabel l_propstart = new JLabel("Property start:");
		JLabel l_propnext = new JLabel("interval:");

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_propstart, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_propstart, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_propnext, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_propnext, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);

		JLabel l_inststart = new JLabel("Instance start:");
		JLabel l_instnext = new JLabel("interval:");

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_inststart, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_inststart, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_instnext, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_instnext, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);

		JLabel l_adstart = new JLabel("AllDifferent start:");
		JLabel l_adnext = new JLabel("interval:");

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_adstart, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_adstart, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_adnext, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_adnext, c);
		c.gridx++;
		c.insets = small;
		pa_horrizontal.add(new JLabel("cm"), c);

		JLabel l_maxelements = new JLabel("Maximum elements per row:");

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		// The max-elements label spans the first four columns so its field sits in column 4 under
		// the interval fields.
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.LINE_END;
		pa_horrizontal.add(l_maxelements, c);
		c.gridwidth = 1;
		c.gridx += 4;
		c.anchor = GridBagConstraints.LINE_START;
		pa_horrizontal.add(tf_maxelements, c);

		pa_horrizontal.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Horrizontal spacing"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));

		JPanel pa_vertical = new JPanel(new GridBagLayout());

		JLabel l_starty = new JLabel("Vertical start:");
		JLabel l_nexty = new JLabel("interval:");
		JLabel l_betweenelems = new JLabel("Spacing between different elements:");

		// Same constraints object reused for the second panel, so gridwidth is reset first.
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_END;
		pa_vertical.add(l_starty, c);
		c.gridx++;
		c.anchor = GridBagConstraints.LINE_START;
		pa_vertical.add(tf_starty, c);
		c.gridx++;
		c.insets = small;
		pa_vertical.add(new JLabel("cm"), c);
		c.gridx++;
		c.insets = large;
		c.anchor = GridBagConstraints.LINE_END;
		pa_vertical.add(l_nexty, c);
		c.gridx++;
		c.insets = middle;
		c.anchor = GridBagConstraints.LINE_START;
		pa_vertical.add(tf_nexty, c);
		c.gridx++;
		c.insets = small;
		pa_vertical.add(new JLabel("cm"), c);

		c.gridx = 0;
		c.gridy++;
		c.insets = middle;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.LINE_END;
		pa_vertical.add(l_betweenelems, c);
		c.gridwidth = 1;
		c.gridx += 4;
		c.anchor = GridBagConstraints.LINE_START;
		pa_vertical.add(tf_betweenelems, c);
		c.gridx++;
		c.insets = small;
		pa_vertical.add(new JLabel("cm"), c);

		pa_vertical.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Vertical spacing"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));

		// Confirm parses every field on its own: a valid value is stored and its border restored,
		// an invalid one keeps the old value and gets a red border.
		final JButton b_setvalues = new JButton(new AbstractAction() {
			private static final long	serialVersionUID	= 3658338417459913476L;

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Alles verarbeiten
				boolean allright = true;
				// Each field has its own try so one bad entry does not stop the rest from being
				// stored.
				try {
					startnsx = Double.parseDouble(tf_namespacestart.getText());
					tf_namespacestart.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					// A two-pixel red border marks the rejected field until the next Confirm
					// parses it successfully.
					tf_namespacestart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					nextnsx = Double.parseDouble(tf_namespacenext.getText());
					tf_namespacenext.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_namespacenext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					startclassx = Double.parseDouble(tf_classstart.getText());
					tf_classstart.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_classstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					nextclassx = Double.parseDouble(tf_classnext.getText());
					tf_classnext.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_classnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					startpropertyx = Double.parseDouble(tf_propstart.getText());
					tf_propstart.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_propstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					nextpropertyx = Double.parseDouble(tf_propnext.getText());
					tf_propnext.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_propnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					startinstancex = Double.parseDouble(tf_inststart.getText());
					tf_inststart.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_inststart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					nextinstancex = Double.parseDouble(tf_instnext.getText());
					tf_instnext.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_instnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					startalldifferentx = Double.parseDouble(tf_adstart.getText());
					tf_adstart.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_adstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					nextalldifferentx = Double.parseDouble(tf_adnext.getText());
					tf_adnext.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_adnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					// Whole numbers only, so 12.0 is rejected; a value of 0 or less makes every
					// object wrap to a new row.
					xthreshold = Integer.parseInt(tf_maxelements.getText());
					tf_maxelements.setBorder(defaultborder);
				} catch (java.lang.NumberFormatException e) {
					tf_maxelements.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					starty = Double.parseDouble(tf_starty.getText());
					tf_starty.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_starty.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					// Parsed before the spacing below so the cm-to-rows conversion uses the new
					// interval; if this field fails, the old interval is used.
					nexty = Double.parseDouble(tf_nexty.getText());
					tf_nexty.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_nexty.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}
				try {
					// Spacing in cm is turned into rows; 3 cm with a 2 cm interval gives spacey
					// 1.5, and an interval of 0 gives a non-finite value without an error.
					spacey = Double.parseDouble(tf_betweenelems.getText()) / nexty;
					tf_betweenelems.setBorder(defaultborder);
				} catch (NumberFormatException e) {
					tf_betweenelems.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.red));
					allright = false;
				}

				// A single dialog after all fields are checked, and only when at least one failed.
				if (!allright) {
					JOptionPane.showMessageDialog(null, "An error occured.\nNot allowed values have been marked with a red border.\nAll other values have been saved.", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		b_setvalues.setText("Confirm");
		// Centres the button in the vertical box layout.
		b_setvalues.setAlignmentX(0.5f);

		pa_main.add(pa_horrizontal);
		pa_main.add(pa_vertical);
		pa_main.add(b_setvalues);

		pa_main.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Element spacing in exported model"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));

		return pa_main;
	}

	/** Aus dem InputStream von der Konfigdatei werden alle Zeilen fuer die eingestellten Ergebnisse ausgelesen */
	public boolean processLine(String line) {
		// Each recognised key sets one setting and returns true; unknown lines return false, and a
		// number that fails to parse throws NumberFormatException to the caller.
		if (line.startsWith("PluginDir:")) {
			// Replace removes the key text and trim drops surrounding spaces, so PluginDir:
			// plugins  yields plugins.
			plugindir = line.replace("PluginDir:", "").trim();
			// A backslash is appended as directory separator, so plugins becomes plugins\.
			plugindir += "\\";

			return true; // alles ok
		}

		if (line.startsWith("NamespaceStart:")) {
			// Keys are matched case-sensitively at the start of the line.
			startnsx = Double.parseDouble(line.replace("NamespaceStart:", "").trim());
			return true;
		}
		if (line.startsWith("NamespaceInterval:")) {
			nextnsx = Double.parseDouble(line.replace("NamespaceInterval:", "").trim());
			return true;
		}
		if (line.startsWith("ClassStart:")) {
			startclassx = Double.parseDouble(line.replace("ClassStart:", "").trim());
			return true;
		}
		if (line.startsWith("ClassInterval:")) {
			nextclassx = Double.parseDouble(line.replace("ClassInterval:", "").trim());
			return true;
		}
		if (line.startsWith("PropertyStart:")) {
			startpropertyx = Double.parseDouble(line.replace("PropertyStart:", "").trim());
			return true;
		}
		if (line.startsWith("PropertyInterval:")) {
			nextpropertyx = Double.parseDouble(line.replace("PropertyInterval:", "").trim());
			return true;
		}
		if (line.startsWith("InstanceStart:")) {
			startinstancex = Double.parseDouble(line.replace("InstanceStart:", "").trim());
			return true;
		}
		if (line.startsWith("InstanceInterval:")) {
			nextinstancex = Double.parseDouble(line.replace("InstanceInterval:", "").trim());
			return true;
		}
		if (line.startsWith("AllDifferentStart:")) {
			startalldifferentx = Double.parseDouble(line.replace("AllDifferentStart:", "").trim());
			return true;
		}
		if (line.startsWith("AllDifferentInterval:")) {
			nextalldifferentx = Double.parseDouble(line.replace("AllDifferentInterval:", "").trim());
			return true;
		}
		if (line.startsWith("YStart:")) {
			starty = Double.parseDouble(line.replace("YStart:", "").trim());
			return true;
		}
		// This key starts with a lowercase y, unlike YStart.
		if (line.startsWith("yInterval:")) {
			nexty = Double.parseDouble(line.replace("yInterval:", "").trim());
			return true;
		}
		if (line.startsWith("ySpace:")) {
			// Read in rows, not cm, unlike the spacing field in the settings panel.
			spacey = Double.parseDouble(line.replace("ySpace:", "").trim());
			return true;
		}
		if (line.startsWith("MaxElements:")) {
			// Parsed as a whole number, as in the settings panel.
			xthreshold = Integer.parseInt(line.replace("MaxElements:", "").trim());
			return true;
		}

		// Reached for any line with no known key, including blank lines.
		return false;
	}
}
