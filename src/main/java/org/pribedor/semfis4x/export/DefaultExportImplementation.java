/*
 * Turns an OWL ontology held by the OWL API into an ADOXML document. Namespace prefixes, named
 * classes, anonymous class expressions, object, data and annotation properties and individuals
 * each become an Instance in one Model, which JAXB writes to a file after a hand-written XML
 * declaration and DOCTYPE, with a matching DTD saved beside it. The export method creates the
 * Model, resets the layout cursors and calls the add methods in a fixed order; each add method
 * reads the shared ontology, builds attributes, records and interrefs, and appends its Instance to
 * that Model. Every Instance gets a Position on a grid built from per-kind start and interval
 * values, a per-kind column counter and a shared row cursor that wraps after xthreshold elements
 * and skips spacey rows between groups. Anonymous class expressions become extra Class instances
 * named OperatorClass_ plus a running counter, built recursively by addOperatorClass.
 */
package org.pribedor.semfis4x.export;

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

import org.pribedor.semfis4x.base.Attribute;
import org.pribedor.semfis4x.base.Instance;
import org.pribedor.semfis4x.base.Interrefs;
import org.pribedor.semfis4x.base.Iref;
import org.pribedor.semfis4x.base.Model;
import org.pribedor.semfis4x.base.Record;
import org.pribedor.semfis4x.base.RootElement;
import org.pribedor.semfis4x.base.Row;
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
 * Holds the state of one export: the ontology, the model being filled, the operator-class counter
 * and the layout cursors. The add methods all read and advance this state, so two exports running
 * at once on one object would share and disturb it.
 */
public class DefaultExportImplementation
{
    public final DefaultExportImplementation dis = this;
    
    /**
     * Full XML text of the last export, with the same declaration and DOCTYPE lines as the file.
     * It stays empty until an export gets past marshalling, and a failure before that point leaves
     * the previous value in place.
     */
    private String stringres = "";
    /**
     * These are the class names written into each Instance. The Iref constructors below pass the
     * same texts as literals ("Ontology Model", "Class", "Property", "Instance"), so a change here
     * has to be mirrored there or the references stop matching the instances.
     */
    final static public String MODELTYPE = "Ontology Model";
    final static public String NAMESPACE = "Namespace";
    final static public String CLASS = "Class";
    final static public String PROPERTY = "Property";
    final static public String INSTANCE = "Instance";
       
    final static public String ALLDIFFERENT = "AllDifferent";
    /**
     * Attribute type names written into each Attribute: STRING for positions, names and values;
     * LONGSTRING for comment text; ENUMERATION for single choices such as flags and inheritance
     * type; ENUMERATIONLIST for the rows of restriction records.
     */
    final static public String ADO_STRING = "STRING";
    final static public String ADO_LSTRING = "LONGSTRING";
    final static public String ADO_ENUM = "ENUMERATION";
    final static public String ADO_ENUML = "ENUMERATIONLIST";
   
    /**
     * One encoding drives three things: the file writer, the JAXB marshaller and the hand-written
     * XML declaration. Changing it in one place only would write bytes that disagree with the
     * declared encoding.
     */
    public final static String encoding = "ISO-8859-1";
    public final static String xmlversion = "1.0";
    /**
     * The DOCTYPE written before the marshalled body reads ADOXML SYSTEM "adoxml31.dtd". The DTD
     * written at the end of export uses the same file name, so the reference resolves next to the
     * exported file.
     */
    public final static String adonisrootelement = "ADOXML";
    public final static String adonisdtdidentifier = "SYSTEM";
    public final static String adonisdtdlocation = "adoxml31.dtd";
   
    /**
     * Left edge in cm of the first column for each element kind. Every row of that kind starts
     * here again after a wrap.
     */
    public double startnsx = 2;
    public double startclassx = 2;
    public double startpropertyx = 2;
    public double startinstancex = 2;
    public double startalldifferentx = 2;
    public double starty = 1;

    /**
     * Horizontal distance in cm between neighbouring columns of one kind. For example, the class
     * in column 3 sits at x = 2 + 3 * 4 = 14 cm.
     */
    public double nextnsx = 4;
    public double nextclassx = 4;
    public double nextpropertyx = 4;
    public double nextinstancex = 4;
    public double nextalldifferentx = 4;
    public double nexty = 2;

    /**
     * Column index of the next element of each kind within the current row. Each export resets
     * them to 0, and a kind's counter returns to 0 whenever it reaches xthreshold.
     */
    public int countnsx = 0;
    public int countclassx = 0;
    public int countpropertyx = 0;
    public int countinstancex = 0;
    public int countalldifferentx = 0;
    /**
     * Row cursor shared by all kinds; y = starty + county * nexty. It is a double because export
     * adds spacey (1.5 by default) between groups. Example: after one row of namespaces county
     * becomes 1.5, so the first classes sit at 1 + 1.5 * 2 = 4 cm.
     */
    public double county = 0;
    /**
     * Gap between element groups, counted in rows rather than cm. The settings panel shows it as
     * spacey * nexty, which is 3.0 cm by default.
     */
    public double spacey = 1.5d;
    
    /**
     * Number of elements of one kind placed in a row before wrapping. Because the wrap advances
     * the shared county, a wrap in any kind moves every element placed after it down one row.
     */
    public int xthreshold = 12;
   
    /**
     * Model that receives every Instance. Export creates it anew; the add methods dereference it,
     * so they need an export run to have created it first.
     */
    private Model mod_export;
    private String modelname;
    private String modelversion;
    /**
     * Name and version joined by a space. Every Iref uses it as the target model name, so
     * references point back into this same model.
     */
    private String modelnamever;
    /**
     * Folder taken from a PluginDir: line in processLine, with a backslash appended. It is empty
     * until such a line is seen.
     */
    private String plugindir;

    /**
     * Normal border of a text field, used to undo the red error border after a value parses again.
     */
    private Border defaultborder;
    
    /**
     * Input fields for the settings panel. They are kept as fields so the Confirm action can read
     * them after getConfigurationGui returns; each is five columns wide.
     */
    private JTextField tf_namespacestart = new JTextField(5);
    private JTextField tf_namespacenext = new JTextField(5);
    private JTextField tf_classstart = new JTextField(5);
    private JTextField tf_classnext = new JTextField(5);
    private JTextField tf_propstart = new JTextField(5);
    private JTextField tf_propnext = new JTextField(5);
    private JTextField tf_inststart = new JTextField(5);
    private JTextField tf_instnext = new JTextField(5);
    private JTextField tf_adstart = new JTextField(5);
    private JTextField tf_adnext = new JTextField(5);
    private JTextField tf_maxelements = new JTextField(5);
    private JTextField tf_starty = new JTextField(5);
    private JTextField tf_nexty = new JTextField(5);
    private JTextField tf_betweenelems = new JTextField(5);
    
    /**
     * Ontology queried by every add method for annotations and axioms. The nine-argument export
     * sets it; calling the other export or an add method first works only if a caller has set it
     * directly.
     */
    public OWLOntology ontology;
    /**
     * Running number behind the OperatorClass_ names. It is incremented before each use, so the
     * first operator class is OperatorClass_1. Export does not reset it, so a second export on the
     * same object continues the numbering.
     */
    public int counter = 0;
    
    /**
     * Takes the border of an untouched text field so the Confirm action can restore it later.
     * plugindir starts empty until processLine sees a PluginDir line.
     */
    public DefaultExportImplementation()
    {
        this.defaultborder = tf_nexty.getBorder();
        this.plugindir = "";
    }
    
    /**
     * Returns the Export Result as a String
     */
    public String getStringRes()
    {
        // Holds the header lines plus the marshalled body of the last export, as assembled in
        // export.
        return stringres;
    }
    
    /**
     * Stores name and version and derives the combined form used in references. For example,
     * "Onto" and "1.0" give "Onto 1.0".
     */
    public void setModelnameVersion(String modelname, String modelversion)
    {
        this.modelname = modelname;
        this.modelversion = modelversion;
        
        this.modelnamever = modelname + " " + modelversion;
    }
    
    
    /**
     * Builds one Namespace instance with Position, Prefix and Namespace attributes, and advances
     * the namespace column.
     */
    private Instance createNamespace(String prefix, String ns)
    {
        Instance ns_inst = new Instance(prefix, NAMESPACE);
        // Position text from the grid formula. With the defaults, the third namespace (countnsx 2,
        // county 0) gets "NODE x:10.0cm y:1.0cm w:2.39cm h:1.39cm", since 2 + 4 * 2 = 10 and 1 + 0
        // * 2 = 1.
        ns_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startnsx+(this.nextnsx * this.countnsx)) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
        countnsx++;
        // On reaching xthreshold (12 by default) the next namespace wraps: county goes up by one
        // and the column returns to 0. So the 13th namespace sits at x 2 cm, one row lower.
        if (this.countnsx >= xthreshold)
        {
            this.county++;
            this.countnsx = 0;
        }
        ns_inst.addAttribute(new Attribute("Prefix", ADO_STRING, prefix));
        ns_inst.addAttribute(new Attribute("Namespace", ADO_STRING, ns));
        return ns_inst;
    }
    
    
    /**
     * Collects one Namespace instance for the ontology IRI and one for each named prefix of the
     * format, in the map's iteration order.
     */
    private List<Instance> createNamespaces(PrefixOWLOntologyFormat manager)
    {
        List<Instance> ret = new ArrayList<Instance>();
        // The entry with an empty prefix carries the ontology's own IRI. It always comes first, so
        // this entry takes the first namespace slot.
        ret.add(createNamespace("", this.ontology.getOntologyID().getOntologyIRI().toString()));
        Map<String, String> prefixes = manager.getPrefixName2PrefixMap();
        Iterator<String> keySet = prefixes.keySet().iterator();
        if (keySet.hasNext())
        {
            while (keySet.hasNext())
            {
                String key_temp = keySet.next();
                // The default prefix, key ":", is skipped; the unprefixed namespace is represented
                // only by the ontology IRI entry added above.
                if (key_temp.equals(":"))
                {
                    continue;
                }
                
                // Every colon is removed from the prefix name, so "rdf:" becomes "rdf". The IRI is
                // stored as the map holds it.
                ret.add(this.createNamespace(key_temp.replace(":", ""), prefixes.get(key_temp)));
            }
        }        
        // The list always holds at least the ontology entry here, so this branch returns the list
        // whenever the code gets this far.
        if (ret.size() > 0)
        {
            return ret;
        }
        else
        {
            return null;
        }        
    }
    
    /**
     * Appends the namespace instances to the model in list order, which is also the order of their
     * grid positions. Returns false for a null format.
     */
    public boolean addNamespaces(PrefixOWLOntologyFormat manager)
    {
        if (manager == null)
        {
            return false;
        }
        List<Instance> temp = createNamespaces(manager);
        if (temp != null)
        {
            for (int i = 0; i < temp.size(); i++)
            {
                this.mod_export.addInstance(temp.get(i));
            }    
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Builds the Instance for one named class. It holds the Position, a Label record from
     * rdfs:label annotations, an owl:disjointWith interref and a Comments record. Its superclasses
     * and equivalent classes yield a Restrictions record, an Inheritance record and operator
     * interrefs. Anonymous expressions are turned into OperatorClass_ instances through
     * addOperatorClass during the scan, so they enter the model before this class does. Returns
     * false only for null; otherwise true, since caught exceptions only shorten the parts being
     * built.
     */
    public boolean addClass(OWLClass p_class)
    {
        if (p_class == null)
        {
            return false;
        }
        // Instance create
        Instance class_inst = new Instance(p_class.getIRI().getFragment(),CLASS);
        // The position is computed before any operator class is created. This class therefore
        // takes the first of the class slots used by this call, and its operator classes follow it
        // on the grid.
        class_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startclassx+this.countclassx*this.nextclassx) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
        this.countclassx++;
        if (this.countclassx >= xthreshold)
        {
            this.county++;
            this.countclassx = 0;
        }
        
        // Each rdfs:label annotation becomes a row with the value's printed form and an empty
        // xml:lang. A NullPointerException stops the scan but keeps the rows gathered so far.
        Record rec = new Record("Label");
                
        try
        {
            Set<OWLAnnotation> comment = p_class.getAnnotations(this.ontology);
            Iterator<OWLAnnotation> iter = comment.iterator();
            while (iter.hasNext())
            {
                OWLAnnotation o_temp = iter.next();
                // The match is on the property's printed form. Only annotations whose property
                // prints exactly as rdfs:label are taken.
                if (o_temp.getProperty().toString().equals("rdfs:label"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("label", ADO_STRING, o_temp.getValue().toString()));
                    row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
                    rec.addRow(row);
                }
            }
        }
            catch(NullPointerException npe)
        {
            
        }
        // The record is attached only when it has rows, so a class without labels gets no Label
        // record at all.
        if (rec.countRows() > 0)
        {
            class_inst.addRecord(rec);
        }
       
        // Each disjoint expression is cast to OWLClass inside its own try. A failed cast skips
        // just that element, and the remaining disjoint classes are still referenced.
        Interrefs refs = new Interrefs("owl:disjointWith");
        try
        {
            Set<OWLClassExpression> disjoint = p_class.getDisjointClasses(this.ontology);
            Iterator<OWLClassExpression> iter = disjoint.iterator();
            while (iter.hasNext())
            {
                try
                {
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", ((OWLClass) iter.next()).getIRI().getFragment()));
                } 
                catch (Exception e)
                {
                    // skip anonymous class expressions
                }               
            }        
        }
            catch(NullPointerException npe)
        {
            
        }
        
        if (refs.countRefs() > 0)
        {
            class_inst.addInterref(refs);
        }
        
        // Gathers rdfs:comment annotations the same way as labels, but as LONGSTRING values.
        rec = new Record("Comments");
        try
        {
            Set<OWLAnnotation> comment = p_class.getAnnotations(this.ontology);
            Iterator<OWLAnnotation> iter = comment.iterator();
            while (iter.hasNext())
            {
                OWLAnnotation o_temp = iter.next();
                if (o_temp.getProperty().toString().equals("rdfs:comment"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
                    row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));
                    rec.addRow(row);
                }
            }    
        }
            catch(NullPointerException npe)
        {
            
        }
        if (rec.countRows() > 0)
        {
            class_inst.addRecord(rec);
        }
        
        // Rows for some-values and cardinality restrictions found among the superclasses and
        // equivalents. Each row points to an operator class that holds the details.
        Record recrestriction = new Record("Restrictions");
        
        // Inheritance collects subClassOf rows here and equivalentClass rows further down. The
        // three operator interrefs and the oneOf record collect the boolean and enumeration parts.
        rec = new Record("Inheritance");
        Interrefs sec_refs = new Interrefs("owl:intersectionOf");
        Interrefs union_refs = new Interrefs("owl:unionOf");
        Record oneof = new Record("owl:oneOf");
        Interrefs comps = new Interrefs("owl:complementOf");
        try
        {
            // Superclasses and equivalent classes are scanned together. As a Set, the union holds
            // an expression listed in both only once, so it gets one operator class.
            Set<OWLClassExpression> equivalentClasses = p_class.getSuperClasses(this.ontology);
            Set<OWLClassExpression> equivalentClasses1 = p_class.getEquivalentClasses(this.ontology);
            equivalentClasses.addAll(equivalentClasses1);
            
            Iterator<OWLClassExpression> iterequi = equivalentClasses.iterator();
            
                // anonymous class expressions are exported as numbered operator classes
                while (iterequi.hasNext())
                {
                    // Each test below compares the exact runtime class name. Only the OWL API
                    // implementation classes listed match, and since an object has one runtime
                    // class at most one branch runs per item.
                    OWLClassExpression item = iterequi.next();
                   
                    // The counter is raised before both the reference and the call.
                    // addOperatorClass reads the counter as its name on entry, so the two agree.
                    // Example: superclass (A and (B or C)) with counter 0 gives reference
                    // OperatorClass_1. That instance references A and OperatorClass_2, and
                    // OperatorClass_2 references B and C.
                    if(item.getClass().toString().equals(OWLObjectUnionOfImpl.class.toString()))
                    {                   
                        counter++;
                        union_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        addOperatorClass(item);                   
                    }
                    // Same numbering as the union branch, but the reference goes into the
                    // owl:intersectionOf interref.
                    if(item.getClass().toString().equals(OWLObjectIntersectionOfImpl.class.toString()))
                    {                   
                        counter++;
                        sec_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        addOperatorClass(item);                   
                    }
                    
                    // A complement of a named class references that class directly. Any other
                    // operand gets a fresh number, and the operator class built is for the
                    // operand, not for the complement itself.
                    if (item.getClass().toString().equals(OWLObjectComplementOfImpl.class.toString()))
                    {
                                         
                        OWLObjectComplementOfImpl neu = (OWLObjectComplementOfImpl) item;                      
                        if(neu.getOperand().getClass().toString().equals(OWLClassImpl.class.toString()))
                        {
                            comps.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", ((OWLClass) neu.getOperand()).getIRI().getFragment()));
                            
                        }
                        else
                        {
                            counter++;
                            comps.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                            addOperatorClass(neu.getOperand()); 
                        }
                       
                       
                    }
                    
                    // Each member of the enumeration becomes a row with the individual's IRI
                    // fragment in the owl:oneOf record. No operator class is created for it.
                    if (item.getClass().toString().equals(OWLObjectOneOfImpl.class.toString()))
                    {
                                                
                        OWLObjectOneOfImpl neu = (OWLObjectOneOfImpl) item;  
                        
                        Iterator<OWLIndividual> indiIt = neu.getIndividuals().iterator();
                        while (indiIt.hasNext())
                        {
                            OWLNamedIndividual itemIt = (OWLNamedIndividual) indiIt.next();
                            
                            Row row = new Row();    
                            row.addAttribute(new Attribute("rdf:about", ADO_STRING, itemIt.getIRI().getFragment()));
                            oneof.addRow(row);
                            
                        }
                                                    
                    }   
                    
                    // The restriction row links, through rdf:resource, to an operator class built
                    // from the whole restriction, which records the property and filler. The
                    // owl:onProperty interref is attached with no references.
                    if (item.getClass().toString().equals(OWLObjectSomeValuesFromImpl.class.toString()))
                    {
                        
                        counter++;
                                                
                             Row row = new Row();                        
                            row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                            row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                            
                                // refs is reused here and on later assignments. The disjointWith
                                // interref was attached to the class above if it had entries, so
                                // overwriting the variable does not lose it.
                                refs = new Interrefs("rdf:resource");                           
                                                            
                                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                                row.addInterref(refs);
                                refs = new Interrefs("owl:onProperty");
                                
                                row.addInterref(refs);
                                recrestriction.addRow(row);
                             
                                addOperatorClass(item); 
                        
                    } 
                                      
                            
                    // Same pattern as the some-values branch. Restriction Type stays "Some", Value
                    // names the restriction kind, and the cardinality number appears only inside
                    // the operator class.
                    if (item.getClass().toString().equals(OWLObjectExactCardinalityImpl.class.toString()))
                    {
                        
                        counter++;
                                                
                             Row row = new Row();                        
                            row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                            row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"));
                            
                                refs = new Interrefs("rdf:resource");                           
                                                            
                                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                                row.addInterref(refs);
                                refs = new Interrefs("owl:onProperty");
                                
                                row.addInterref(refs);
                                recrestriction.addRow(row);
                             
                                addOperatorClass(item); 
                        
                    } 
                    
                    // Max-cardinality counterpart of the branch above. Value reads
                    // "MaxCardinality" and the operator class carries the number.
                    if (item.getClass().toString().equals(OWLObjectMaxCardinalityImpl.class.toString()))
                    {
                        
                        counter++;
                                                
                             Row row = new Row();                        
                            row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                            row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality"));
                            
                                refs = new Interrefs("rdf:resource");                           
                                                            
                                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                                row.addInterref(refs);
                                refs = new Interrefs("owl:onProperty");
                                
                                row.addInterref(refs);
                                recrestriction.addRow(row);
                             
                                addOperatorClass(item); 
                        
                    }
                    
                    // Min-cardinality counterpart. Value reads "MinCardinality" and the operator
                    // class carries the number.
                    if (item.getClass().toString().equals(OWLObjectMinCardinalityImpl.class.toString()))
                    {
                        
                        counter++;
                                                
                             Row row = new Row();                        
                            row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                            row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"));
                            
                                refs = new Interrefs("rdf:resource");                           
                                                            
                                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                                row.addInterref(refs);
                                refs = new Interrefs("owl:onProperty");
                                
                                row.addInterref(refs);
                                recrestriction.addRow(row);
                             
                                addOperatorClass(item); 
                        
                    }
                    
                    
                    
                    
                }
            
            // Second pass over superclasses only. Each named one yields an owl:subClassOf row; an
            // anonymous one fails the cast and adds nothing here.
            Iterator<OWLClassExpression> iter = p_class.getSuperClasses(this.ontology).iterator();
            // Stays true until one named superclass has been written. It decides whether the
            // fallback row to Thing is needed.
            boolean thingsuperclass = true;
            while (iter.hasNext())
            {
                try
                {
                    
                    
                    OWLClass c_temp = (OWLClass) iter.next();
                    
                    Row row = new Row();
                    refs = new Interrefs("inheritance from");
                    row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subClassOf"));
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", c_temp.getIRI().getFragment()));
                    row.addInterref(refs);
                    rec.addRow(row);
                    thingsuperclass = false;
                    
                   
                }
                catch (Exception e)
                {
                   // Superclass = Restriction (can exist but can not be given to another class)
                }
                
            }
            // A class with no named superclass inherits from "Thing", for example a class whose
            // only superclass is a restriction. The target is written without the owl: prefix that
            // property domains use.
            if (thingsuperclass == true)
            {
                Row row = new Row();
                refs = new Interrefs("inheritance from");
                row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subClassOf"));
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "Thing"));
                row.addInterref(refs);
                rec.addRow(row);
            }
        }
            catch(NullPointerException npe)
        {
            
        }
        // Records are attached in this order: Label, Comments, Restrictions, Inheritance, then
        // oneOf. The interrefs follow the order disjointWith, intersectionOf, unionOf,
        // complementOf.
        if (recrestriction.countRows() > 0)
        {
            class_inst.addRecord(recrestriction);
        }
        
        try
        {
            // Equivalents that are not named classes are skipped; they were exported as operator
            // classes above. The equivalentClass rows go into the same Inheritance record as the
            // subClassOf rows.
            Set<OWLClassExpression> equivalent = p_class.getEquivalentClasses(this.ontology);
            Iterator<OWLClassExpression> iterequi = equivalent.iterator();
            while (iterequi.hasNext())
            {
                OWLClassExpression e_temp = iterequi.next();
                if (e_temp.isAnonymous())
                {
                    continue;
                }
                Row row = new Row();
                refs = new Interrefs("inheritance from");
                row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:equivalentClass"));
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", e_temp.asOWLClass().getIRI().getFragment()));
                row.addInterref(refs);
                rec.addRow(row);
            }
        }
            catch (Exception e)
        {
            
        }
        // Holds both the subClassOf rows and the equivalentClass rows. Every class ends with at
        // least one subClassOf row unless an exception interrupted that part.
        if (rec.countRows() > 0)
        {
            class_inst.addRecord(rec);
        }
        if (sec_refs.countRefs() > 0)
        {
            class_inst.addInterref(sec_refs);
        }
        if (union_refs.countRefs() > 0)
        {
            class_inst.addInterref(union_refs);
        }
        if (oneof.countRows() > 0)
        {
            class_inst.addRecord(oneof);
        }
        if (comps.countRefs() > 0)
        {
            class_inst.addInterref(comps);
        }
               
        // Added only after every operator class it refers to, so those instances come first in the
        // model.
        this.mod_export.addInstance(class_inst);
        
        return true;
    }
    
    /**
     * Builds the Class instance OperatorClass_ plus the current counter for one anonymous
     * expression. The caller must raise the counter and write its reference before calling.
     * Intersections and unions list their operands; a complement references its operand; oneOf
     * lists individuals; restrictions become rows with property and filler. A nested anonymous
     * part gets a new number and a recursive call, so the recursion depth follows the nesting of
     * the expression. Returns false only for null.
     */
    public boolean addOperatorClass(OWLClassExpression einzelitem)
    {       
        if (einzelitem == null)
        {
            return false;
        }
        
        // rec is replaced at once, so every restriction row of an operator class goes into a
        // record named Restrictions and no Inheritance record is produced.
        Record rec = new Record("Inheritance");
        Interrefs sec_refs = new Interrefs("owl:intersectionOf");
        Interrefs union_refs = new Interrefs("owl:unionOf");
        Record oneof = new Record("owl:oneOf");
        Interrefs comps = new Interrefs("owl:complementOf");
        
        rec = new Record("Restrictions");
            
        // The name is fixed now from the counter. Nested calls below raise the counter further but
        // cannot change this name, so it stays equal to the reference the caller wrote.
        Instance class_inst = new Instance("OperatorClass_" + counter, CLASS);
           
            // Named operands are referenced by fragment. Every other operand gets the next number,
            // a reference, and its own operator class through recursion.
            if(einzelitem.getClass().toString().equals(OWLObjectIntersectionOfImpl.class.toString()))
            {                
                OWLObjectIntersectionOfImpl neu =(OWLObjectIntersectionOfImpl) einzelitem;
                // The operands are fetched again on each test and access. This relies on
                // getOperandsAsList returning the same order every time, so that index i means the
                // same operand throughout.
                for(int i = 0; i < neu.getOperandsAsList().size(); i++)
                {
                    //angucken ob typ gleich class -> nur dann adden, sonst rekursiv op class rein                       
                    if(neu.getOperandsAsList().get(i).getClassExpressionType().toString().equals("Class"))
                    {
                        sec_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", neu.getOperandsAsList().get(i).asOWLClass().getIRI().getFragment()));
                    }
                    else
                    {
                        counter++;
                        sec_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_"+counter));
                        addOperatorClass(neu.getOperandsAsList().get(i));
                    }
                }
            }
            
            // Same handling as the intersection branch, with the references written into
            // owl:unionOf.
            if(einzelitem.getClass().toString().equals(OWLObjectUnionOfImpl.class.toString()))
            {                
                OWLObjectUnionOfImpl neu =(OWLObjectUnionOfImpl) einzelitem;
                for(int i = 0; i < neu.getOperandsAsList().size(); i++)
                {
                    //angucken ob typ gleich class -> nur dann adden, sonst rekursiv op class rein                       
                    if(neu.getOperandsAsList().get(i).getClassExpressionType().toString().equals("Class"))
                    {
                        union_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", neu.getOperandsAsList().get(i).asOWLClass().getIRI().getFragment()));
                    }
                    else
                    {
                        counter++;
                        union_refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_"+counter));
                        addOperatorClass(neu.getOperandsAsList().get(i));
                    }
                }
            }
            
            // Mirrors the complement handling in addClass. A non-class operand gets its own number
            // and an operator class one level deeper.
            if (einzelitem.getClass().toString().equals(OWLObjectComplementOfImpl.class.toString()))
                    {
                                         
                        OWLObjectComplementOfImpl neu = (OWLObjectComplementOfImpl) einzelitem;                      
                        if(neu.getOperand().getClass().toString().equals(OWLClassImpl.class.toString()))
                        {
                            comps.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", ((OWLClass) neu.getOperand()).getIRI().getFragment()));
                            
                        }
                        else
                        {
                            counter++;
                            comps.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                            addOperatorClass(neu.getOperand()); 
                        }
                       
                       
                    }
            
            // Each individual in the enumeration becomes an rdf:about row in the owl:oneOf record
            // of this operator class.
            if (einzelitem.getClass().toString().equals(OWLObjectOneOfImpl.class.toString()))
                    {
                                                
                        OWLObjectOneOfImpl neu = (OWLObjectOneOfImpl) einzelitem;  
                        
                        Iterator<OWLIndividual> indiIt = neu.getIndividuals().iterator();
                        while (indiIt.hasNext())
                        {
                            OWLNamedIndividual itemIt = (OWLNamedIndividual) indiIt.next();
                            
                            Row row = new Row();    
                            row.addAttribute(new Attribute("rdf:about", ADO_STRING, itemIt.getIRI().getFragment()));
                            oneof.addRow(row);
                            
                        }
                                                    
                    }
            
            // A restriction can add two rows: one naming the property through owl:onProperty and
            // one naming the filler through rdf:resource. Example: hasPart some Wheel, both named,
            // gives a row with onProperty hasPart and a row with resource Wheel.
            if (einzelitem.getClass().toString().equals(OWLObjectSomeValuesFromImpl.class.toString()))
            {
                OWLObjectSomeValuesFromImpl neu = (OWLObjectSomeValuesFromImpl) einzelitem;                        
                
                // Only a named object property passes this test, because the property's runtime
                // class must be the OWL API object property implementation.
                if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                    row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                    Interrefs refs = new Interrefs("owl:onProperty");
                    refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                    row.addInterref(refs);
                    rec.addRow(row);
                }
                if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                    row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                    Interrefs refs = new Interrefs("rdf:resource");
                    refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                    row.addInterref(refs);
                    refs = new Interrefs("owl:onProperty");
                    row.addInterref(refs);
                    rec.addRow(row);
                }
                if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                 {
                     Row row = new Row();
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                     Interrefs refs = new Interrefs("owl:onProperty");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 else
                 {
                    // A named filler is referenced by fragment. The row also carries an
                    // owl:onProperty interref with no references.
                    if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                    {
                        Row row = new Row();
                        row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                        row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                        Interrefs refs = new Interrefs("rdf:resource");
                        refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                        row.addInterref(refs);
                        refs = new Interrefs("owl:onProperty");
                        row.addInterref(refs);
                        rec.addRow(row);
                    }
                    else
                    {
                        // An anonymous filler gets the next number, a row referencing it, and a
                        // recursive call that builds its operator class.
                        counter++;
                        Row row = new Row();
                        row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "Some"));
                        row.addAttribute(new Attribute("Value", ADO_ENUML, "Some"));
                        Interrefs refs = new Interrefs("rdf:resource");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        row.addInterref(refs);
                        refs = new Interrefs("owl:onProperty");
                        row.addInterref(refs);
                        rec.addRow(row);
                        addOperatorClass(neu.getFiller()); 
                    } 
                }    
            }
            
            // Same structure as the some-values branch. The row type names the cardinality kind
            // and Value adds the number.
            if (einzelitem.getClass().toString().equals(OWLObjectExactCardinalityImpl.class.toString()))
            {
                OWLObjectExactCardinalityImpl neu = (OWLObjectExactCardinalityImpl) einzelitem;                        
                
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                 {
                     Row row = new Row();                    
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "ExactCardinality"));
                     // Value joins the kind and the cardinality with a space. For example, exactly
                     // 4 gives "ExactCardinality 4".
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"+" " +neu.getCardinality()));
                     Interrefs refs = new Interrefs("owl:onProperty");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                 {
                     Row row = new Row();                                        
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "ExactCardinality"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"+" " +neu.getCardinality()));
                     Interrefs refs = new Interrefs("rdf:resource");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     refs = new Interrefs("owl:onProperty");
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 
                if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "ExactCardinality"));
                    row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"+" " +neu.getCardinality()));
                    Interrefs refs = new Interrefs("owl:onProperty");
                    refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                    row.addInterref(refs);
                    rec.addRow(row);
                }
                else
                {
                   if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                   {
                       Row row = new Row();
                       row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "ExactCardinality"));
                       row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"+" " +neu.getCardinality()));
                       Interrefs refs = new Interrefs("rdf:resource");
                       refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                       row.addInterref(refs);
                       refs = new Interrefs("owl:onProperty");
                       row.addInterref(refs);
                       rec.addRow(row);
                   }
                   else
                   {
                        counter++;
                        Row row = new Row();
                        row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "ExactCardinality"));
                        row.addAttribute(new Attribute("Value", ADO_ENUML, "ExactCardinality"+" " +neu.getCardinality()));                        
                                                        
                        Interrefs refs = new Interrefs("rdf:resource");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        row.addInterref(refs);
                        refs = new Interrefs("owl:onProperty");
                        row.addInterref(refs);
                        rec.addRow(row);
                        addOperatorClass(neu.getFiller()); 
                   }
               }    
            }
            
            // Max-cardinality version of the same structure. Value reads, for example,
            // "MaxCardinality 2".
            if (einzelitem.getClass().toString().equals(OWLObjectMaxCardinalityImpl.class.toString()))
            {
                OWLObjectMaxCardinalityImpl neu = (OWLObjectMaxCardinalityImpl) einzelitem;                        
                
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                 {
                     Row row = new Row();
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MaxCardinality"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality" +" " +neu.getCardinality()));
                     Interrefs refs = new Interrefs("owl:onProperty");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                 {
                     Row row = new Row();
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MaxCardinality"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality"+" " +neu.getCardinality()));                     
                     Interrefs refs = new Interrefs("rdf:resource");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     refs = new Interrefs("owl:onProperty");
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 
                if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                {
                    Row row = new Row();                                        
                    row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MaxCardinality"));
                    row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality"+" " +neu.getCardinality()));
                    Interrefs refs = new Interrefs("owl:onProperty");
                    refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                    row.addInterref(refs);
                    rec.addRow(row);
                }
                else
                {
                   if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                   {
                       Row row = new Row();                       
                       row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MaxCardinality"));
                       row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality"+" " +neu.getCardinality()));
                       Interrefs refs = new Interrefs("rdf:resource");
                       refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                       row.addInterref(refs);
                       refs = new Interrefs("owl:onProperty");
                       row.addInterref(refs);
                       rec.addRow(row);
                   }
                   else
                   {
                        counter++;
                        Row row = new Row();                        
                        row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MaxCardinality"));
                        row.addAttribute(new Attribute("Value", ADO_ENUML, "MaxCardinality"+" " +neu.getCardinality()));                        
                       
                        Interrefs refs = new Interrefs("rdf:resource");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        row.addInterref(refs);
                        refs = new Interrefs("owl:onProperty");
                        row.addInterref(refs);
                        rec.addRow(row);
                        addOperatorClass(neu.getFiller()); 
                   }
               }    
            }
            
            // Min-cardinality version of the same structure. Value reads, for example,
            // "MinCardinality 1".
            if (einzelitem.getClass().toString().equals(OWLObjectMinCardinalityImpl.class.toString()))
            {
                OWLObjectMinCardinalityImpl neu = (OWLObjectMinCardinalityImpl) einzelitem;                        
                
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                 {
                     Row row = new Row();
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MinCardinality"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"+" " +neu.getCardinality()));
                     Interrefs refs = new Interrefs("owl:onProperty");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 if(neu.getProperty().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                 {
                     Row row = new Row();                     
                     row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MinCardinality"));
                     row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"+" " +neu.getCardinality()));                     
                     Interrefs refs = new Interrefs("rdf:resource");
                     refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getProperty().getNamedProperty().getIRI().getFragment())); 
                     row.addInterref(refs);
                     refs = new Interrefs("owl:onProperty");
                     row.addInterref(refs);
                     rec.addRow(row);
                 }
                 
                if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLObjectPropertyImpl"))
                {
                    Row row = new Row();                    
                    row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MinCardinality"));
                    row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"+" " +neu.getCardinality()));
                    Interrefs refs = new Interrefs("owl:onProperty");
                    refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Property", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                    row.addInterref(refs);
                    rec.addRow(row);
                }
                else
                {
                   if(neu.getFiller().getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                   {
                       Row row = new Row();                       
                       row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MinCardinality"));
                       row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"+" " +neu.getCardinality()));
                       Interrefs refs = new Interrefs("rdf:resource");
                       refs.addReferenz(new Iref("Ontology Model", modelnamever, modelversion, "Class", neu.getFiller().asOWLClass().getIRI().getFragment())); 
                       row.addInterref(refs);
                       refs = new Interrefs("owl:onProperty");
                       row.addInterref(refs);
                       rec.addRow(row);
                   }
                   else
                   {
                        counter++;
                        Row row = new Row();
                        row.addAttribute(new Attribute("Restriction Type", ADO_ENUML, "MinCardinality"));
                        row.addAttribute(new Attribute("Value", ADO_ENUML, "MinCardinality"+" " +neu.getCardinality()));
                        
                       
                        Interrefs refs = new Interrefs("rdf:resource");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "OperatorClass_" + counter));
                        row.addInterref(refs);
                        refs = new Interrefs("owl:onProperty");
                        row.addInterref(refs);
                        rec.addRow(row);
                        addOperatorClass(neu.getFiller()); 
                   }
               }    
            }            
            
            
            // The position is taken only after the recursion, so nested operator classes claim
            // slots first. In the example A and (B or C) under class X, X gets slot k,
            // OperatorClass_2 slot k+1 and OperatorClass_1 slot k+2.
            class_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startclassx+this.countclassx*this.nextclassx) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
            this.countclassx++;
            if (this.countclassx >= xthreshold)
            {
                this.county++;
                this.countclassx = 0;
            }
        
        // Parts are attached only when non-empty, following the same rule as in addClass.
        if (rec.countRows() > 0)
        {
            class_inst.addRecord(rec);
        }
        if (sec_refs.countRefs() > 0)
        {
            class_inst.addInterref(sec_refs);
        }
        if (union_refs.countRefs() > 0)
        {
            class_inst.addInterref(union_refs);
        }
        if (oneof.countRows() > 0)
        {
            class_inst.addRecord(oneof);
        }
        if (comps.countRefs() > 0)
        {
            class_inst.addInterref(comps);
        }
        this.mod_export.addInstance(class_inst);
        
        return true;
    }
        
    /**
     * Adds the classes in list order and stops at the first false. addClass returns false only for
     * a null element, so a null entry ends the loop and the rest of the list is not exported.
     */
    public boolean addClasses(List<OWLClass> p_classes)
    {
        if (p_classes == null)
        {
            return false;
        }
        boolean ret = true;
        for (int i = 0; ret && i < p_classes.size(); i++)
        {
            ret = addClass(p_classes.get(i));
        }    
        return ret;
    }
    
    /**
     * Builds the Instance for an object or data property. It holds the Position, an Inheritance
     * record from super and equivalent properties, an rdfs:domain interref and a range suited to
     * the property type. It also gets a Comments record and, for object properties, an inverse and
     * seven characteristic flags; for data properties, a Functional flag. Returns false only for
     * null.
     */
    public boolean addProperty(OWLProperty p_property)
    {
        if (p_property == null)
        {
            return false;
        }
        
        // Object, data and annotation properties share the property column counter. Annotation
        // properties exported right after therefore continue the same rows.
        Instance prop_inst = new Instance(p_property.getIRI().getFragment(),PROPERTY);
        prop_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startpropertyx+this.nextpropertyx*this.countpropertyx) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
        this.countpropertyx++;
        if (this.countpropertyx >= xthreshold)
        {
            this.county++;
            this.countpropertyx = 0;
        }
        
               
        Record rec = new Record("Inheritance");
        try
        {
            // Each super property becomes an owl:subPropertyOf row referring to its IRI fragment.
            // A NullPointerException ends this scan but keeps the rows already built.
            Iterator<OWLClassExpression> iter = p_property.getSuperProperties(this.ontology).iterator();
            while (iter.hasNext())
            {
                OWLProperty c_temp = (OWLProperty) iter.next();
                Row row = new Row();
                Interrefs refs = new Interrefs("inheritance from");
                row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subPropertyOf"));
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", c_temp.getIRI().getFragment()));
                row.addInterref(refs);
                rec.addRow(row);
            }    
        }
            catch(NullPointerException npe)
        {
            
        }
        try
        {
            // Equivalent properties go into the same Inheritance record, marked
            // owl:equivalentProperty.
            Iterator<OWLClassExpression> iter = p_property.getEquivalentProperties(this.ontology).iterator();
            while (iter.hasNext())
            {
                OWLProperty c_temp = (OWLProperty) iter.next();
                Row row = new Row();
                Interrefs refs = new Interrefs("inheritance from");
                row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:equivalentProperty"));
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", c_temp.getIRI().getFragment()));
                row.addInterref(refs);
                rec.addRow(row);
            }    
        }
            catch(NullPointerException npe)
        {
            
        }
        if (rec.countRows() > 0)
        {
            prop_inst.addRecord(rec);
        }
        // The domain interref lists each named domain class by fragment.
        try
        {
            Iterator<OWLClassExpression> iter = p_property.getDomains(this.ontology).iterator();
            Interrefs refs = new Interrefs("rdfs:domain");
            if (!iter.hasNext())
            {
                // A property without any declared domain refers to "owl:Thing". Named classes use
                // "Thing" as their fallback superclass instead.
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", "owl:Thing"));
            }
            else
            {                
                while ( iter.hasNext() )
                {
                    // Anonymous domains, such as a union, are skipped.
                    OWLClassExpression d_temp = iter.next();
                    if (d_temp.isAnonymous())
                    {
                        continue;
                    }
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", d_temp.asOWLClass().getIRI().getFragment()));
                }
            }
            // The interref is attached even when every domain was anonymous and it holds no
            // references.
            prop_inst.addInterref(refs);
        }
            catch(NullPointerException npe)
        {
            
        }
        
        try
        {
            // Object properties are recognised by the entity type printing as ObjectProperty, and
            // everything else takes the data branch. Property Type is set before the ranges are
            // read, so it survives an exception during the range scan.
            if (p_property.getEntityType().toString() == "ObjectProperty")
            {
                prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Object"));                
                Iterator<OWLClassExpression> iter = p_property.getRanges(this.ontology).iterator();
                Interrefs refs = new Interrefs("rdfs:range (Object)");
                while ( iter.hasNext() )
                {
                    OWLClassExpression neu = iter.next();
                    // A named range class is referenced by fragment.
                    if (neu.getClass().toString().equals("class uk.ac.manchester.cs.owl.owlapi.OWLClassImpl"))
                    {
                        OWLClass c_temp = (OWLClass) neu;
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", c_temp.getIRI().getFragment()));
                    }
                    else
                    {
                      // Any other range is taken to be an enumeration. Every entity in its
                      // signature is referenced as a Class target. An anonymous range of another
                      // kind raises an exception, which the catch below absorbs: the range
                      // interref is then dropped, but Property Type stays.
                      OWLObjectOneOfImpl oneOf = (OWLObjectOneOfImpl) neu;
                      Iterator<OWLEntity> it = oneOf.getSignature().iterator();
                        while (it.hasNext())
                        {
                            refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", it.next().getIRI().getFragment()));
                        }   
                    }                   
                }
                prop_inst.addInterref(refs);
            }
            else
            {   
                // A data property records only its first range, as printed by toString.
                // "xsd:anyType" is used when there is none.
                prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Datatype"));
               
                Iterator iter = p_property.getRanges(this.ontology).iterator();
                if ( iter.hasNext() )
                {
                    Object c_temp = iter.next();
                    prop_inst.addAttribute(new Attribute("rdfs:range (Datatype)", ADO_ENUM, c_temp.toString()));
                }
                else
                {
                    prop_inst.addAttribute(new Attribute("rdfs:range (Datatype)", ADO_ENUM, "xsd:anyType"));
                }
            }
        }
        catch (Exception ex)
        {
            
        }
       
        
        // Comments are read from annotations with the same rdfs:comment match as for classes.
        rec = new Record("Comments");
        try
        {            
            Iterator<OWLAnnotation> iterneu = p_property.getAnnotations(this.ontology).iterator();
            while (iterneu.hasNext())
            {
                OWLAnnotation o_temp = iterneu.next();
                if (o_temp.getProperty().toString().equals("rdfs:comment"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
                    row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));                    
                    rec.addRow(row);
                }    
            }
            
        }
            catch(NullPointerException npe)
        {
            
        }
        if(rec.countRows() > 0)
        {
            prop_inst.addRecord(rec);
        }
        
        // Only the first inverse is read. The characteristics that follow are checked one by one
        // against the ontology.
        if (p_property.getEntityType().toString() == "ObjectProperty")
        {
            OWLObjectProperty objectProperty = (OWLObjectProperty) p_property;
            
            Iterator<OWLObjectPropertyExpression> iterneu = objectProperty.getInverses(this.ontology).iterator();
            // Only the first inverse is exported, a named one referenced by its fragment, an
            // anonymous one by its printed form.
            if ( iterneu.hasNext() )
            {
                OWLObjectPropertyExpression o_temp = iterneu.next();
                Interrefs refs = new Interrefs("owl:inverseOf");        
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", o_temp.isAnonymous() ? o_temp.toString() : o_temp.asOWLObjectProperty().getIRI().getFragment()));
                prop_inst.addInterref(refs);
            }
            
            // All seven flags are always written, as Yes or No, so every object property carries
            // the full set whether or not any axiom states it.
            if (objectProperty.isFunctional(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "No"));
            }
            
            if (objectProperty.isInverseFunctional(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("InverseFunctional", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("InverseFunctional", ADO_ENUM, "No"));
            }
            
            if (objectProperty.isSymmetric(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Symmetric", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Symmetric", ADO_ENUM, "No"));
            }
            
            if (objectProperty.isTransitive(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Transitive", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Transitive", ADO_ENUM, "No"));
            }
            if (objectProperty.isAsymmetric(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Asymmetric", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Asymmetric", ADO_ENUM, "No"));
            }
            if (objectProperty.isReflexive(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Reflexive", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Reflexive", ADO_ENUM, "No"));
            }
            if (objectProperty.isIrreflexive(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Irreflexive", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Irreflexive", ADO_ENUM, "No"));
            }
            
        }
        // Data properties carry only the Functional flag.
        if (p_property.getEntityType().toString() == "DataProperty")
        { 
            OWLDataProperty dataProperty = (OWLDataProperty) p_property;
                     
            if (dataProperty.isFunctional(this.ontology))
            {
                prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "Yes"));
            }
            else
            {
                prop_inst.addAttribute(new Attribute("Functional", ADO_ENUM, "No"));
            }
            
        }
        
        this.mod_export.addInstance(prop_inst);
        
        return true;
    }
        
    /**
     * Adds the properties in list order and stops at the first null element, since addProperty
     * returns false only then.
     */
    public boolean addProperties(List<OWLProperty> p_properties)
    {
        if (p_properties == null)
        {
            return false;
        }
        boolean ret = true;
        for (int i = 0; ret && i < p_properties.size(); i++)
        {
            ret = addProperty(p_properties.get(i));
        }    
        return ret;
    }
    
    /**
     * Builds a Property instance for an annotation property, with Position, an Inheritance record
     * from super properties and a Comments record. It is placed on the same property columns as
     * addProperty.
     */
    public boolean addPropertyAnno(OWLAnnotationProperty p_property)
    {
        if (p_property == null)
        {
            return false;
        }
        
        // Names and super-property references use the full IRI string rather than the fragment,
        // unlike the other add methods.
        Instance prop_inst = new Instance(p_property.getIRI().toString(),PROPERTY);
        prop_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startpropertyx+this.nextpropertyx*this.countpropertyx) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
        this.countpropertyx++;
        if (this.countpropertyx >= xthreshold)
        {
            this.county++;
            this.countpropertyx = 0;
        }
        
               
        Record rec = new Record("Inheritance");
        try
        {
            Iterator<OWLAnnotationProperty> iter = p_property.getSuperProperties(this.ontology).iterator();
            while (iter.hasNext())
            {
                OWLAnnotationProperty c_temp = iter.next();
                Row row = new Row();
                Interrefs refs = new Interrefs("inheritance from");
                row.addAttribute(new Attribute("inheritance type", ADO_ENUM, "owl:subPropertyOf"));
                refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", c_temp.getIRI().toString()));
                row.addInterref(refs);
                rec.addRow(row);
            }    
        }
            catch(NullPointerException npe)
        {
            
        }
        
        
        if (rec.countRows() > 0)
        {
            prop_inst.addRecord(rec);
        }
        
        rec = new Record("Comments");
        try
        {            
            Iterator<OWLAnnotation> iterneu = p_property.getAnnotations(this.ontology).iterator();
            while (iterneu.hasNext())
            {
                OWLAnnotation o_temp = iterneu.next();
                if (o_temp.getProperty().toString().equals("rdfs:comment"))
                {
                    Row row = new Row();
                    row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
                    row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));                    
                    rec.addRow(row);
                }    
            }            
        }
            catch(NullPointerException npe)
        {
            
        }
        if(rec.countRows() > 0)
        {
            prop_inst.addRecord(rec);
        }
        
        // Property Type is added only when the entity type prints as AnnotationProperty, which an
        // OWLAnnotationProperty normally reports.
        if (p_property.getEntityType().toString() == "AnnotationProperty")
        {
            prop_inst.addAttribute(new Attribute("Property Type", ADO_ENUM, "Annotation"));
        }
        this.mod_export.addInstance(prop_inst);
        
        return true;
    }
    
    /**
     * Same stop rule as addProperties: the first null element ends the loop and yields false.
     */
    public boolean addPropertiesAnno(List<OWLAnnotationProperty> p_properties)
    {
        if (p_properties == null)
        {
            return false;
        }
        boolean ret = true;
        for (int i = 0; ret && i < p_properties.size(); i++)
        {
            ret = addPropertyAnno(p_properties.get(i));
        }    
        return ret;
    }
    
    
    
    /**
     * Builds the Instance for one individual. It holds the Position, Type, owl:sameAs and
     * owl:differentFrom interrefs, a Comments record, a Datatypeproperties record of literal
     * values and an Objectproperties record of links to other individuals. Returns false only for
     * null.
     */
    public boolean addInstance(OWLIndividual p_individual)
    {
        if (p_individual == null)
        {
            return false;
        }
        
        // The individual is treated as named throughout, and its IRI fragment becomes the instance
        // name.
        Instance ind_inst = new Instance(((OWLNamedIndividual) p_individual).getIRI().getFragment(), INSTANCE);
        ind_inst.addAttribute(new Attribute("Position",ADO_STRING,"NODE x:" + (this.startinstancex +this.countinstancex*this.nextinstancex) + "cm y:" + (this.starty + (this.county * this.nexty)) + "cm w:2.39cm h:1.39cm"));
        this.countinstancex++;
        if (this.countinstancex >= xthreshold)
        {
            this.county++;
            this.countinstancex = 0;
        }
        
        // The outer try covers the record attachment below. The inner try covers the ontology
        // queries, so a NullPointerException there still lets the rows gathered so far be
        // attached.
        try
        {
            Record rec;
            
            Record objrec = new Record("Objectproperties");
            Record datarec = new Record("Datatypeproperties");
            Record annorec = new Record("Annotationproperties");
            try
            {
                // Each named type class becomes a Type reference. The interref is attached only
                // when there is at least one.
                Interrefs refs = new Interrefs("Type");
                Iterator<OWLClassExpression> itertype = p_individual.getTypes(this.ontology).iterator();
                while (itertype.hasNext())
                {
                    // Anonymous types, such as a restriction, are skipped.
                    OWLClassExpression t_temp = itertype.next();
                    if (t_temp.isAnonymous())
                    {
                        continue;
                    }
                    OWLClass c_temp = t_temp.asOWLClass();
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Class", c_temp.getIRI().getFragment()));
                }
                if (refs.countRefs() > 0)
                {
                    ind_inst.addInterref(refs);
                }
                
                // Named individuals declared the same as this one are referenced as Instance
                // targets; anonymous ones are skipped.
                refs = new Interrefs("owl:sameAs");
                Iterator<OWLIndividual> iter = p_individual.getSameIndividuals(this.ontology).iterator();
                while (iter.hasNext())
                {            
                    OWLIndividual i_temp = iter.next();
                    if (i_temp.isAnonymous())
                    {
                        continue;
                    }
                    OWLNamedIndividual c_temp = i_temp.asOWLNamedIndividual();
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Instance", c_temp.getIRI().getFragment()));
                }
                if (refs.countRefs() > 0)
                {
                    ind_inst.addInterref(refs);
                }
                
                // Different-individual axioms are handled like sameAs, with anonymous individuals
                // skipped.
                refs = new Interrefs("owl:differentFrom");
                iter = p_individual.getDifferentIndividuals(this.ontology).iterator();
                while (iter.hasNext())
                {            
                    OWLIndividual i_temp = iter.next();
                    if (i_temp.isAnonymous())
                    {
                        continue;
                    }
                    OWLNamedIndividual c_temp = i_temp.asOWLNamedIndividual();
                    refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Instance", c_temp.getIRI().getFragment()));
                }
                if (refs.countRefs() > 0)
                {
                    ind_inst.addInterref(refs);
                }
                
                rec = new Record("Comments");
                // Annotations are read through the named-individual view of the same object.
                OWLNamedIndividual c_temp = (OWLNamedIndividual) p_individual;
                Iterator<OWLAnnotation> iterneu = c_temp.getAnnotations(this.ontology).iterator();
                while (iterneu.hasNext())
                {
                    OWLAnnotation o_temp = iterneu.next();
                    if (o_temp.getProperty().toString().equals("rdfs:comment"))
                    {
                        Row row = new Row();
                        row.addAttribute(new Attribute("rdfs:comment", ADO_LSTRING, o_temp.getValue().toString()));
                        row.addAttribute(new Attribute("xml:lang", ADO_ENUM, ""));                    
                        rec.addRow(row);
                    }    
                }
                if (rec.countRows() > 0)
                {
                    ind_inst.addRecord(rec);
                }
                
                // Each value of each data property yields its own row. For example, a property
                // with two literals gives two rows, each naming the property by fragment.
                for (Map.Entry<OWLDataPropertyExpression, Set<OWLLiteral>> entry : p_individual.getDataPropertyValues(ontology).entrySet())
                {
                    OWLDataPropertyExpression key = entry.getKey();
                    String keyelement = key.asOWLDataProperty().getIRI().getFragment();
                
                    Set<OWLLiteral> value = entry.getValue();                  
                    Iterator<OWLLiteral> myit = value.iterator();
                
                    while(myit.hasNext())
                    {      
                        Row row = new Row();
                        OWLLiteral temp = myit.next();
                        // getLiteral gives the lexical text without datatype or language. For
                        // example, a literal "42" typed as an integer is stored as 42.
                        row.addAttribute(new Attribute("Value", ADO_STRING, temp.getLiteral()));                   
                        refs = new Interrefs("for Property");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", keyelement));
                        row.addInterref(refs);
                        datarec.addRow(row);
                    }
                }
            
                // Each named target of each object property yields a row with "for Property" and
                // "to Instance" references.
                for (Map.Entry<OWLObjectPropertyExpression, Set<OWLIndividual>> entry : p_individual.getObjectPropertyValues(ontology).entrySet())
                {
                
                    OWLObjectPropertyExpression key = entry.getKey();                
                    String keyelement = key.asOWLObjectProperty().getIRI().getFragment();
               
                    Set<OWLIndividual> value = entry.getValue();                  
                    Iterator<OWLIndividual> myit = value.iterator();
                
                    while(myit.hasNext())
                    {
                        // Values that are anonymous individuals are skipped.
                        OWLIndividual v_temp = myit.next();
                        if (v_temp.isAnonymous())
                        {
                            continue;
                        }
                        OWLNamedIndividual temp = v_temp.asOWLNamedIndividual();
                                                
                        Row row = new Row();
                        // The Value attribute is written empty; the link itself lives in the two
                        // interrefs.
                        row.addAttribute(new Attribute("Value", ADO_STRING, ""));                       
                        
                        refs = new Interrefs("for Property");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Property", keyelement));
                        row.addInterref(refs);
                        refs = new Interrefs("to Instance");
                        refs.addReferenz(new Iref("Ontology Model", this.modelnamever, this.modelversion, "Instance", temp.getIRI().getFragment()));
                        row.addInterref(refs);
                        objrec.addRow(row);
                    }
                }
            }
            catch(NullPointerException npe)
            {
            
            }
            // The Annotationproperties record gets no rows in this method, so the row-count check
            // keeps it out of the instance.
            if (objrec.countRows() > 0)
            {
                ind_inst.addRecord(objrec);
            }
            if (datarec.countRows() > 0)
            {
                ind_inst.addRecord(datarec);
            }
            if (annorec.countRows() > 0)
            {
                ind_inst.addRecord(annorec);
            }
            
            
        }
        catch(NullPointerException npe)
        {
            
        }
        
        this.mod_export.addInstance(ind_inst);
        
        return true;
    }
    
    /**
     * Adds the individuals in list order and stops at the first null element.
     */
    public boolean addInstances(List<OWLIndividual> p_individuals)
    {
        if (p_individuals == null)
        {
            return false;
        }
        boolean ret = true;
        for (int i = 0; ret && i < p_individuals.size(); i++)
        {
            ret = addInstance(p_individuals.get(i));
        }    
        return ret;
    }
    
    /**
     * Sets the ontology and the model name and version, then delegates. The six-argument form
     * relies on both having been set.
     */
    public boolean export(OWLOntology _ontology, String modelname, String modelversion, String filepath, PrefixOWLOntologyFormat prefixmanager, List<OWLClass> p_classes, List<OWLProperty> p_properties, List<OWLAnnotationProperty> p_propertiesAnno, List<OWLIndividual> p_individuals)
    {
        this.ontology = _ontology;
        setModelnameVersion(modelname, modelversion);
        return export(filepath, prefixmanager, p_classes, p_properties, p_propertiesAnno, p_individuals);
    }
    
    /**
     * Writes the export file and the DTD beside it, and keeps the XML text for getStringRes. Each
     * null list or null format simply skips that group. On any exception the stack trace is
     * printed and false is returned; whatever was already written to disk stays there.
     */
    public boolean export(String filepath, PrefixOWLOntologyFormat manager, List<OWLClass> p_classes, List<OWLProperty> p_properties, List<OWLAnnotationProperty> p_propertiesAnno, List<OWLIndividual> p_individuals)
    {
        try
        {
            
            File exportfile = new File(filepath);
            FileOutputStream fos = new FileOutputStream(exportfile);
            OutputStreamWriter datei = new OutputStreamWriter(fos, encoding); 
            
            
            // The context is built for RootElement only. The Model, Instance and related classes
            // have to be reachable from it for JAXB to marshal them.
            JAXBContext jaxb_context = JAXBContext.newInstance(RootElement.class);
            Marshaller jaxb_marsh = jaxb_context.createMarshaller();
            jaxb_marsh.setProperty(Marshaller.JAXB_ENCODING,encoding);
            jaxb_marsh.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // In fragment mode JAXB leaves out the XML declaration. The declaration and DOCTYPE
            // are therefore written by hand just before the body, using the same encoding
            // constant.
            jaxb_marsh.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);            

            datei.append("<?xml version=\""+xmlversion+"\" encoding=\""+encoding+"\"?>\n");
            datei.append("<!DOCTYPE "+adonisrootelement+" "+adonisdtdidentifier+" \""+adonisdtdlocation+"\">\n");
            
            // Each export starts a new Model, laid out from the first row and column. The add
            // methods put their instances into this one, so they must run after it is created.
            this.mod_export = new Model(modelname, modelversion);
            this.countnsx = this.countclassx = this.countpropertyx = this.countinstancex = this.countalldifferentx = 0;
            this.county = 0;
            // Model attributes: the fixed model type, the ontology IRI with "#" appended as
            // default namespace, and an empty prefix.
            mod_export.addModelattribute(new Attribute("Typ", ADO_STRING, MODELTYPE));
            mod_export.addModelattribute(new Attribute("Default Namespace", ADO_STRING, this.ontology.getOntologyID().getOntologyIRI().toString() + "#"));
            mod_export.addModelattribute(new Attribute("Prefix", ADO_STRING, ""));

            // Groups are laid out top to bottom in this order, with a gap of spacey rows after
            // each. Example with defaults and 20 classes: classes start at county 1.5 (y 4 cm);
            // the 12th class wraps the row to 2.5 (classes 13 to 20 at y 6 cm); the gap then gives
            // 4.0, so properties sit at y 9 cm.
            if (manager != null)
            {
                this.addNamespaces(manager);
                this.county += this.spacey;
            }
            if (p_classes != null)
            {
                this.addClasses(p_classes);
                this.county += this.spacey;

            }
            if (p_properties != null)
            {
                this.addProperties(p_properties);
                // When annotation properties follow, no gap is added here. Both kinds share the
                // property columns and continue on the same rows.
                if(p_propertiesAnno == null)
                {
                    this.county += this.spacey;
                }
            }
            if (p_propertiesAnno != null)
            {
                this.addPropertiesAnno(p_propertiesAnno);
                this.county += this.spacey;
            }
            if (p_individuals != null)
            {
                this.addInstances(p_individuals);
                this.county += this.spacey;
            }
            
                       
            // Date and time come from the current local time, formatted by getDate and getTime.
            GregorianCalendar calendar = new GregorianCalendar();
            RootElement adoxml = new RootElement();
            adoxml.setDate(getDate(calendar));
            adoxml.setTime(getTime(calendar));
            adoxml.addModel(this.mod_export);

            // The same root is marshalled twice: once into a string for getStringRes and once into
            // the file writer.
            StringWriter meinOutputString = new StringWriter();
            jaxb_marsh.marshal(adoxml, meinOutputString);                               
            jaxb_marsh.marshal(adoxml, datei);
            
            // The stored text gets the same two header lines as the file, so both copies are
            // identical.
            stringres = "<?xml version=\""+xmlversion+"\" encoding=\""+encoding+"\"?>\n";
            stringres += "<!DOCTYPE "+adonisrootelement+" "+adonisdtdidentifier+" \""+adonisdtdlocation+"\">\n";
            stringres += meinOutputString.toString();
            
            datei.close();
            fos.close();
            
            // create dtd next to the exported file
            BufferedWriter dtdfos = new BufferedWriter(new FileWriter(new File(exportfile.getParent(), adonisdtdlocation)));
            // The DTD is built as one string. When filepath has no parent directory, getParent
            // yields null and the DTD file goes to the working directory under its plain name.
            String dtd = "";
            
            // adoxml elements
            dtd += "<!ELEMENT ADOXML (ATTRIBUTEPROFILES?, MODELS?, APPLICATIONMODELS?, MODELGROUPS?)>\n";
            dtd += "<!ATTLIST ADOXML\n";
            dtd += "  version    CDATA #REQUIRED\n";
            dtd += "  date       CDATA #REQUIRED\n";
            dtd += "  time       CDATA #REQUIRED\n";
            dtd += "  database   CDATA #IMPLIED\n";
            dtd += "  username   CDATA #IMPLIED\n";
            dtd += "  adoversion CDATA #REQUIRED\n>\n";
            
            // definition of the attribute profiles
            dtd += "<!ELEMENT ATTRIBUTEPROFILES (ATTRPROFDIR+ | ATTRIBUTEPROFILE+)>\n";
            dtd += "<!ELEMENT ATTRIBUTEPROFILE ((ATTRIBUTE | RECORD | INTERREF)*)>\n";
            dtd += "<!ATTLIST ATTRIBUTEPROFILE\n";
            dtd += "  class   CDATA #REQUIRED\n";
            dtd += "  name    CDATA #REQUIRED\n";
            dtd += "  version CDATA #REQUIRED\n";
            dtd += "  applib  CDATA #REQUIRED\n>\n";            
            dtd += "<!ELEMENT ATTRPROFDIR (ATTRIBUTEPROFILE*, ATTRPROFDIR*)>\n";
            dtd += "<!ATTLIST ATTRPROFDIR\n  name CDATA #REQUIRED\n>\n";
            
            // definition of the MODELS element
            dtd += "<!ELEMENT MODELS (MODEL+)>\n";
            dtd += "<!ELEMENT MODEL (MODELATTRIBUTES, INSTANCE*, CONNECTOR*)>\n";
            dtd += "<!ATTLIST MODEL\n";
            dtd += "  id        ID    #IMPLIED\n";
            dtd += "  name      CDATA #REQUIRED\n";
            dtd += "  version   CDATA #REQUIRED\n";
            dtd += "  modeltype CDATA #REQUIRED\n";
            dtd += "  libtype   CDATA #REQUIRED\n";
            dtd += "  applib    CDATA #REQUIRED\n>\n";
            dtd += "<!ELEMENT MODELATTRIBUTES ((ATTRIBUTE | RECORD)*)>\n";

            dtd += "<!ELEMENT INSTANCE ((ATTRIBUTE | RECORD | INTERREF)*)>\n";
            dtd += "<!ATTLIST INSTANCE\n";
            dtd += "  id    ID    #IMPLIED\n";
            dtd += "  class CDATA #REQUIRED\n";
            dtd += "  name  CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT CONNECTOR (FROM, TO, (ATTRIBUTE | RECORD | INTERREF)*)>\n";
            dtd += "<!ATTLIST CONNECTOR\n";
            dtd += "  id    ID    #IMPLIED\n";
            dtd += "  class CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT FROM EMPTY>\n";
            dtd += "<!ATTLIST FROM\n";
            dtd += "  class    CDATA #REQUIRED\n";
            dtd += "  instance CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT TO EMPTY>\n";
            dtd += "<!ATTLIST TO\n";
            dtd += "  class    CDATA #REQUIRED\n";
            dtd += "  instance CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT ATTRIBUTE (#PCDATA)>\n";
            dtd += "<!ATTLIST ATTRIBUTE\n";
            dtd += "  name CDATA #REQUIRED\n";
            dtd += "  type CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT RECORD (ROW*)>\n";
            dtd += "<!ATTLIST RECORD\n";
            dtd += "  name CDATA #REQUIRED\n>\n";
            
            dtd += "<!ELEMENT ROW ((ATTRIBUTE | INTERREF)*)>\n";
            dtd += "<!ATTLIST ROW\n";
            dtd += "  id     ID    #IMPLIED\n";
            dtd += "  number CDATA #IMPLIED\n>\n";
            
            dtd += "<!ELEMENT INTERREF (IREF*)>\n";
            dtd += "<!ATTLIST INTERREF\n  name CDATA #REQUIRED\n>\n";

            dtd += "<!ELEMENT IREF EMPTY>\n";
            dtd += "<!ATTLIST IREF\n";
            dtd += "  type       CDATA #REQUIRED\n";
            dtd += "  tmodeltype CDATA #REQUIRED\n";
            dtd += "  tmodelname CDATA #REQUIRED\n";
            dtd += "  tmodelver  CDATA #REQUIRED\n";
            dtd += "  tclassname CDATA #IMPLIED\n";
            dtd += "  tobjname   CDATA #IMPLIED\n>\n";
            
            // Definition of the APPLICATIONMODELS element
            dtd += "<!ELEMENT APPLICATIONMODELS (APPLICATIONMODEL+)>\n";
            dtd += "<!ELEMENT APPLICATIONMODEL (MODELREFERENCE+)>\n";
            dtd += "<!ATTLIST APPLICATIONMODEL\n";
            dtd += "  name   CDATA #REQUIRED\n";
            dtd += "  applib CDATA #REQUIRED\n>\n";
            dtd += "<!ELEMENT MODELREFERENCE EMPTY>\n";
            dtd += "<!ATTLIST MODELREFERENCE\n";
            dtd += "  name      CDATA #REQUIRED\n";
            dtd += "  version   CDATA #REQUIRED\n";
            dtd += "  modeltype CDATA #REQUIRED\n";
            dtd += "  libtype   CDATA #REQUIRED\n>\n";
            
            // Definition of the MODELGROUPS element
            dtd += "<!ELEMENT MODELGROUPS (MODELGROUP+)>\n";
            dtd += "<!ELEMENT MODELGROUP (MODELREFERENCE*, MODELGROUP*)>\n";
            dtd += "<!ATTLIST MODELGROUP\n  name CDATA #REQUIRED\n>\n";
            
            // The DTD is written last. A failure here still returns false even though the XML file
            // has already been closed with its full content.
            dtdfos.write(dtd);
            dtdfos.close();
            
        }
        catch (Exception e)
        {            
            // Errors are reported only through the printed stack trace and the false result;
            // stringres keeps whatever it held before the failing step.
            e.printStackTrace();
            return false;
        } 
        
        
        return true;
    }
    
    /**
     * Formats the calendar's day, month and year as DD.MM.YY with leading zeros. For example, day
     * 5, month index 2 and a year remainder of 7 give "05.03.07".
     */
    public String getDate(Calendar calendar)
    {
        StringBuffer ret = new StringBuffer();
        int temp;
        temp = calendar.get(Calendar.DAY_OF_MONTH);
        if (temp < 10)
        {
            ret.append("0" + temp + ".");
        }
        else
        {
            ret.append(temp + ".");
        }
        
        // Calendar months count from zero, so 1 is added before formatting.
        temp = calendar.get(Calendar.MONTH) + 1;
        if (temp < 10)
        {
            ret.append("0" + temp + ".");
        }
        else 
        {
            ret.append(temp + ".");
        }
        
        // Only the last two digits of the year are kept. Remainders 0 to 9 are padded to two
        // digits.
        temp = calendar.get(Calendar.YEAR)%100;
        if (temp == 0)
        {
            ret.append("00");
        }
        else if (temp < 10)
        {
             ret.append("0"+temp);
        }
        else
        {
            ret.append(temp);
        }
        return ret.toString();
    }
    
    /**
     * Formats hour and minute as HH:MM on a 24-hour clock. For example, hour 9 and minute 5 give
     * "09:05".
     */
    public String getTime(Calendar calendar)
    {
        StringBuffer ret = new StringBuffer();
        
        int temp = calendar.get(Calendar.HOUR_OF_DAY);
        if (temp < 10)
        {
            ret.append("0"+temp+":");
        }
        else
        {
            ret.append(temp+":");
        }
        temp = calendar.get(Calendar.MINUTE);
        if (temp < 10)
        {
            ret.append("0"+temp);
        }
        else
        {
            ret.append(temp);
        }
        return ret.toString();
    }
    
    /**
     * Builds a settings panel showing the current layout values. Its Confirm button parses every
     * field and stores each valid value straight into the public layout fields. Each call refills
     * the shared text fields, so values changed through processLine show up the next time the
     * panel is built.
     */
    public Component getConfigurationGui()
    {
        JPanel pa_main = new JPanel();
        pa_main.setLayout(new BoxLayout(pa_main, BoxLayout.Y_AXIS));
        
        JPanel pa_horrizontal = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        Insets small = new Insets(3,1,3,0);
        Insets middle = new Insets(3,3,3,0);
        Insets large = new Insets(3,15,3,0);
        
        // Fields show the current values, so doubles appear as for example "2.0", and they are
        // re-read on Confirm.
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
        // The gap is shown in cm: with spacey 1.5 and nexty 2 the field reads 3.0.
        tf_betweenelems.setText(String.valueOf(spacey * nexty));
        
        
        JLabel l_namespacestart = new JLabel("Namespace start:");
        JLabel l_namespacenext = new JLabel("interval:");
        // Each row follows the pattern: right-aligned label, field, "cm", right-aligned
        // "interval:" label, field, "cm". gridx is stepped through columns 0 to 5, and the insets
        // change to space the pairs.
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
        
        // The label spans the first four columns, so its field lands in column 4 under the
        // interval fields of the rows above.
        JLabel l_maxelements = new JLabel("Maximum elements per row:");
        c.gridx = 0;
        c.gridy++;
        c.insets = middle;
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
        
        // The same constraints object is reused for the second panel, so grid position and width
        // are reset before the first row.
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
        
        // Every field is parsed in its own try. A valid value is stored at once and its border
        // restored; an invalid one gets a red border and keeps the old value. Confirm therefore
        // saves every field that parses even when others fail.
        JButton b_setvalues = new JButton(new AbstractAction()
        {
            private static final long serialVersionUID = 3658338417459913476L;

            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                // Turns false on the first parse failure and decides whether the error dialog is
                // shown.
                boolean allright = true;
                try
                {
                    startnsx = Double.parseDouble(tf_namespacestart.getText());
                    tf_namespacestart.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_namespacestart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    nextnsx = Double.parseDouble(tf_namespacenext.getText());
                    tf_namespacenext.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_namespacenext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                try
                {
                    startclassx = Double.parseDouble(tf_classstart.getText());
                    tf_classstart.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_classstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    nextclassx = Double.parseDouble(tf_classnext.getText());
                    tf_classnext.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_classnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                try
                {
                    startpropertyx = Double.parseDouble(tf_propstart.getText());
                    tf_propstart.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_propstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    nextpropertyx = Double.parseDouble(tf_propnext.getText());
                    tf_propnext.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_propnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                try
                {
                    startinstancex = Double.parseDouble(tf_inststart.getText());
                    tf_inststart.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_inststart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    nextinstancex = Double.parseDouble(tf_instnext.getText());
                    tf_instnext.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_instnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                try
                {
                    startalldifferentx = Double.parseDouble(tf_adstart.getText());
                    tf_adstart.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_adstart.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    nextalldifferentx = Double.parseDouble(tf_adnext.getText());
                    tf_adnext.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_adnext.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                
                try
                {
                    // The row limit must be a whole number; a text such as "12.0" fails to parse
                    // and is marked red.
                    xthreshold = Integer.parseInt(tf_maxelements.getText());
                    tf_maxelements.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_maxelements.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                
                try
                {
                    starty = Double.parseDouble(tf_starty.getText());
                    tf_starty.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_starty.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    // nexty is parsed before the spacing, so the conversion below uses the newly
                    // entered interval. For example, 3 cm with interval 2 stores spacey 1.5. If
                    // the interval field failed, the previous interval is used; a zero interval
                    // gives an infinite or NaN spacey, not a parse error.
                    nexty = Double.parseDouble(tf_nexty.getText());
                    tf_nexty.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_nexty.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                try
                {
                    // spacing is entered in cm but stored in rows
                    spacey = Double.parseDouble(tf_betweenelems.getText()) / nexty; 
                    tf_betweenelems.setBorder(defaultborder);
                }
                catch (NumberFormatException e)
                {
                    tf_betweenelems.setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2,Color.red));
                    allright = false;
                }
                
                // The dialog appears only when at least one field failed. Valid fields have
                // already been stored by then.
                if (allright == false)
                {
                    JOptionPane.showMessageDialog(null, "An error occured.\nNot allowed values have been marked with a red border.\nAll other values have been saved.", "Error", JOptionPane.ERROR_MESSAGE);  
                }
            }
        });
        b_setvalues.setText("Confirm");
        b_setvalues.setAlignmentX(0.5f);
        
        pa_main.add(pa_horrizontal);
        pa_main.add(pa_vertical);
        pa_main.add(b_setvalues);
        pa_main.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder("Element spacing in exported model"), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        
        return pa_main;
    }
    
    /**
     * Reads one settings line of the form key, colon, value. It stores the value in the matching
     * layout field and returns true when the key is recognised, false otherwise. A value that does
     * not parse throws NumberFormatException to the caller. Keys are case-sensitive and matched
     * only as a line prefix.
     */
    public boolean processLine(String line)
    {
        if (line.startsWith("PluginDir:"))
        {
            // Removes the key text, trims the rest and appends a backslash. For example,
            // "PluginDir: plugins" gives "plugins\".
            this.plugindir = line.replace("PluginDir:", "").trim() ;
            this.plugindir += "\\";
            
            return true;
        }
        if (line.startsWith("NamespaceStart:"))
        {
            // The key is removed wherever it occurs, and the remainder is trimmed before parsing.
            // For example, "NamespaceStart: 2.5" sets startnsx to 2.5.
            this.startnsx = Double.parseDouble(line.replace("NamespaceStart:", "").trim());
            return true;
        }
        if (line.startsWith("NamespaceInterval:"))
        {
            this.nextnsx = Double.parseDouble(line.replace("NamespaceInterval:", "").trim());
            return true;
        }
        if (line.startsWith("ClassStart:"))
        {
            this.startclassx = Double.parseDouble(line.replace("ClassStart:", "").trim());
            return true;
        }
        if (line.startsWith("ClassInterval:"))
        {
            this.nextclassx = Double.parseDouble(line.replace("ClassInterval:", "").trim());
            return true;
        }
        if (line.startsWith("PropertyStart:"))
        {
            this.startpropertyx = Double.parseDouble(line.replace("PropertyStart:", "").trim());
            return true;
        }
        if (line.startsWith("PropertyInterval:"))
        {
            this.nextpropertyx = Double.parseDouble(line.replace("PropertyInterval:", "").trim());
            return true;
        }
        if (line.startsWith("InstanceStart:"))
        {
            this.startinstancex = Double.parseDouble(line.replace("InstanceStart:", "").trim());
            return true;
        }
        if (line.startsWith("InstanceInterval:"))
        {
            this.nextinstancex = Double.parseDouble(line.replace("InstanceInterval:", "").trim());
            return true;
        }
        if (line.startsWith("AllDifferentStart:"))
        {
            this.startalldifferentx = Double.parseDouble(line.replace("AllDifferentStart:", "").trim());
            return true;
        }
        if (line.startsWith("AllDifferentInterval:"))
        {
            this.nextalldifferentx = Double.parseDouble(line.replace("AllDifferentInterval:", "").trim());
            return true;
        }
        if (line.startsWith("YStart:"))
        {
            this.starty = Double.parseDouble(line.replace("YStart:", "").trim());
            return true;
        }
        // These two keys begin with a lowercase y, unlike "YStart:". A line spelled with an
        // uppercase Y here is not recognised.
        if (line.startsWith("yInterval:"))
        {
            this.nexty = Double.parseDouble(line.replace("yInterval:", "").trim());
            return true;
        }
        if (line.startsWith("ySpace:"))
        {
            // The value is taken as a count of rows, not cm. The settings panel converts cm into
            // rows by dividing by nexty.
            this.spacey = Double.parseDouble(line.replace("ySpace:", "").trim());
            return true;
        }
        if (line.startsWith("MaxElements:"))
        {
            // The row limit is parsed as an integer, so a decimal value throws.
            this.xthreshold = Integer.parseInt(line.replace("MaxElements:", "").trim());
            return true;
        }
               
        // Lines with an unknown key change nothing.
        return false;
    }
    
}
