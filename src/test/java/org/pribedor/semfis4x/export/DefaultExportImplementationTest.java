/*
 * Drives DefaultExportImplementation on the zoo ontology. A full export is written to a temporary
 * folder, validated against the DTD the exporter places there, and queried with XPath. The queries
 * cover namespaces, labels and comments, inheritance, restrictions, unions, property features and
 * individuals. Other tests cover an export into a missing folder, and processLine setting the x
 * start of class nodes. The last test covers the configuration panel, whose Confirm button stores
 * a valid start value or shows a dialog and marks an invalid one in red. A new exporter is built
 * before each test, and each position check exports with the same instance that received the
 * setting.
 */
package org.pribedor.semfis4x.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pribedor.semfis4x.TestOntology;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLIndividual;
import org.semanticweb.owlapi.model.OWLProperty;
import org.w3c.dom.Document;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class DefaultExportImplementationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestOntology zoo;
    private DefaultExportImplementation export;

    @Before
    public void setUp() throws Exception {
        zoo = new TestOntology();
        export = new DefaultExportImplementation();
    }

    private File exportAll() throws Exception {
        File file = new File(tmp.getRoot(), "zoo.xml");
        // Hands over every class, object and data property, annotation property and individual of
        // the ontology, so the file holds the whole ontology.
        assertTrue(export.export(zoo.ontology, "Zoo", "1.0", file.getPath(), zoo.format,
                new ArrayList<OWLClass>(zoo.ontology.getClassesInSignature()),
                new ArrayList<OWLProperty>(zoo.properties()),
                new ArrayList<OWLAnnotationProperty>(zoo.ontology.getAnnotationPropertiesInSignature()),
                new ArrayList<OWLIndividual>(zoo.ontology.getIndividualsInSignature())));
        return file;
    }

    /** Parses the file, validating it against the DTD that the DOCTYPE names. */
    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // A relative DTD name resolves against the file's folder. That is where the first test
        // expects DefaultExportImplementation.adonisdtdlocation to have been written.
        factory.setValidating(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // By default, validity errors are only reported to the error handler and parsing goes on.
        // Rethrowing them makes any DTD violation fail the test.
        builder.setErrorHandler(new DefaultHandler() {
            @Override
            public void error(SAXParseException e) throws SAXParseException {
                throw e;
            }
        });
        return builder.parse(file);
    }

    private static String text(Document doc, String path) throws Exception {
        XPath xpath = XPathFactory.newInstance().newXPath();
        // Returns the string value of the first matching node. For count(...) paths it returns the
        // number in text form, such as "2".
        return xpath.evaluate(path, doc);
    }

    @Test
    public void exportsTheWholeOntologyWithItsDtd() throws Exception {
        File file = exportAll();
        assertTrue(new File(tmp.getRoot(), DefaultExportImplementation.adonisdtdlocation).isFile());
        // getStringRes must hold exactly the written file's text when that file is decoded as
        // ISO-8859-1.
        assertEquals(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1), export.getStringRes());
        Document doc = parse(file);
        // All later paths are relative to the one MODEL named Zoo with version 1.0, the values
        // passed to export.
        String m = "/ADOXML/MODELS/MODEL[@name='Zoo' and @version='1.0']/";
        // Prefixes from the format become Namespace instances. The default prefix is the instance
        // whose name attribute is blank, and owl has its own instance.
        assertEquals("http://example.org/zoo", text(doc, m + "INSTANCE[@class='Namespace' and @name='']/ATTRIBUTE[@name='Namespace']"));
        assertEquals("http://www.w3.org/2002/07/owl#", text(doc, m + "INSTANCE[@class='Namespace' and @name='owl']/ATTRIBUTE[@name='Namespace']"));

        String dog = m + "INSTANCE[@class='Class' and @name='Dog']/";
        assertTrue(text(doc, dog + "RECORD[@name='Label']/ROW[@number='1']/ATTRIBUTE[@name='label']").contains("Dog"));
        assertTrue(text(doc, dog + "RECORD[@name='Comments']/ROW/ATTRIBUTE[@name='rdfs:comment']").contains("A barking animal"));
        // A disjoint class is a direct INTERREF on the class instance, while superclasses sit in
        // the Inheritance record. Animal's superclass is written as Thing.
        assertEquals("Cat", text(doc, dog + "INTERREF[@name='owl:disjointWith']/IREF/@tobjname"));
        assertEquals("Animal", text(doc, dog + "RECORD[@name='Inheritance']/ROW/INTERREF/IREF/@tobjname"));
        assertEquals("Thing", text(doc, m + "INSTANCE[@name='Animal']/RECORD[@name='Inheritance']/ROW/INTERREF/IREF/@tobjname"));

        String some = text(doc, m + "INSTANCE[@name='Person']/RECORD[@name='Restrictions']/ROW/INTERREF[@name='rdf:resource']/IREF/@tobjname");
        // A restriction points to a separate instance with a generated name starting
        // OperatorClass_. The test follows that name to find the restricted property owns and the
        // filler Animal.
        assertTrue(some.startsWith("OperatorClass_"));
        String op = m + "INSTANCE[@name='" + some + "']/RECORD[@name='Restrictions']/ROW/INTERREF";
        assertEquals("owns", text(doc, op + "[@name='owl:onProperty']/IREF/@tobjname"));
        assertEquals("Animal", text(doc, op + "[@name='rdf:resource']/IREF/@tobjname"));
        // Pet's union is likewise a separate instance found through its name, and its owl:unionOf
        // refers to two classes.
        String union = text(doc, m + "INSTANCE[@name='Pet']/INTERREF[@name='owl:unionOf']/IREF/@tobjname");
        assertEquals("2", text(doc, "count(" + m + "INSTANCE[@name='" + union + "']/INTERREF[@name='owl:unionOf']/IREF)"));

        String owns = m + "INSTANCE[@class='Property' and @name='owns']/";
        assertEquals("Object", text(doc, owns + "ATTRIBUTE[@name='Property Type']"));
        // The count checks that owns has a single domain reference, and the next line checks that
        // it is Person.
        assertEquals("1", text(doc, "count(" + owns + "INTERREF[@name='rdfs:domain']/IREF)"));
        assertEquals("Person", text(doc, owns + "INTERREF[@name='rdfs:domain']/IREF/@tobjname"));
        assertEquals("cares", text(doc, owns + "RECORD[@name='Inheritance']/ROW/INTERREF/IREF/@tobjname"));
        assertEquals("ownedBy", text(doc, owns + "INTERREF[@name='owl:inverseOf']/IREF/@tobjname"));
        assertEquals("Animal", text(doc, owns + "INTERREF[@name='rdfs:range (Object)']/IREF/@tobjname"));
        // Property characteristics are written as Yes or No attributes: owns is inverse functional
        // but not functional.
        assertEquals("Yes", text(doc, owns + "ATTRIBUTE[@name='InverseFunctional']"));
        assertEquals("No", text(doc, owns + "ATTRIBUTE[@name='Functional']"));
        String age = m + "INSTANCE[@class='Property' and @name='age']/";
        assertEquals("Datatype", text(doc, age + "ATTRIBUTE[@name='Property Type']"));
        // The data property's domain reference carries the prefixed name owl:Thing, unlike the
        // plain names used for the classes above.
        assertEquals("owl:Thing", text(doc, age + "INTERREF[@name='rdfs:domain']/IREF/@tobjname"));
        // The annotation property note is found by its full IRI rather than a short name.
        assertEquals("Annotation", text(doc, m + "INSTANCE[@name='http://example.org/zoo#note']/ATTRIBUTE[@name='Property Type']"));

        String alice = m + "INSTANCE[@class='Instance' and @name='alice']/";
        assertEquals("Person", text(doc, alice + "INTERREF[@name='Type']/IREF/@tobjname"));
        assertEquals("1", text(doc, "count(" + alice + "INTERREF[@name='Type']/IREF)"));
        // alice has exactly one type and one object-property row, owns to rex. rex's data value 3
        // sits in a Datatypeproperties row tied to age.
        assertEquals("1", text(doc, "count(" + alice + "RECORD[@name='Objectproperties']/ROW)"));
        assertEquals("owns", text(doc, alice + "RECORD[@name='Objectproperties']/ROW/INTERREF[@name='for Property']/IREF/@tobjname"));
        assertEquals("rex", text(doc, alice + "RECORD[@name='Objectproperties']/ROW/INTERREF[@name='to Instance']/IREF/@tobjname"));
        String rex = m + "INSTANCE[@class='Instance' and @name='rex']/RECORD[@name='Datatypeproperties']/ROW/";
        assertEquals("3", text(doc, rex + "ATTRIBUTE[@name='Value']"));
        assertEquals("age", text(doc, rex + "INTERREF[@name='for Property']/IREF/@tobjname"));
    }

    @Test
    public void exportToAMissingFolderFails() {
        // The parent folder does not exist, so the export answers false instead of throwing.
        assertFalse(export.export(zoo.ontology, "Zoo", "1.0", new File(tmp.getRoot(), "missing/zoo.xml").getPath(), zoo.format,
                new ArrayList<OWLClass>(zoo.ontology.getClassesInSignature()), null, null, null));
    }

    private String firstClassPosition() throws Exception {
        File file = new File(tmp.getRoot(), "one.xml");
        List<OWLClass> one = new ArrayList<OWLClass>();
        // Exports a single class, whichever the set yields first, with a null format and null
        // lists. Only its Position attribute is read back.
        one.add(zoo.ontology.getClassesInSignature().iterator().next());
        assertTrue(export.export(zoo.ontology, "Zoo", "1.0", file.getPath(), null, one, null, null, null));
        return text(parse(file), "//INSTANCE[@class='Class']/ATTRIBUTE[@name='Position']");
    }

    @Test
    public void processLineMovesTheNextExport() throws Exception {
        // processLine takes a "key: value" line. ClassStart sets the x start that the next export
        // writes, and an unknown key answers false.
        assertTrue(export.processLine("ClassStart: 7.5"));
        assertTrue(firstClassPosition().startsWith("NODE x:7.5cm"));
        assertFalse(export.processLine("NoSuchKey: 1"));
    }

    /**
     * Collects every descendant component depth-first, each parent before its children.
     */
    private static List<Component> all(Container c, List<Component> into) {
        for (Component child : c.getComponents()) {
            into.add(child);
            if (child instanceof Container) {
                all((Container) child, into);
            }
        }
        return into;
    }

    @Test
    public void configurationGuiStoresValidValuesAndMarksInvalidOnes() throws Exception {
        List<Component> parts = all((Container) export.getConfigurationGui(), new ArrayList<Component>());
        List<JTextField> fields = new ArrayList<JTextField>();
        AbstractButton confirm = null;
        for (Component c : parts) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            } else if (c instanceof AbstractButton && "Confirm".equals(((AbstractButton) c).getText())) {
                confirm = (AbstractButton) c;
            }
        }
        // Takes the third text field as the ClassStart field, so this depends on the order in
        // which the panel adds its fields.
        JTextField classStart = fields.get(2);
        classStart.setText("9");
        // A valid number is stored on Confirm, and 9 comes out as 9.0cm in the next export.
        confirm.doClick();
        assertTrue(firstClassPosition().startsWith("NODE x:9.0cm"));

        classStart.setText("nine");
        final AbstractButton button = confirm;
        // The error dialog for an invalid value would block a click made on this thread. Clicking
        // later on the event thread leaves the test thread free to find the dialog and close it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        Window dialog = null;
        // Polls up to 100 times, 100 ms apart (about ten seconds), for any showing JDialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    dialog = w;
                }
            }
        }
        assertTrue("the error message shows", dialog != null);
        dialog.dispose();
        // Once the dialog has shown, the field carries a red MatteBorder marking the bad input.
        assertTrue(classStart.getBorder() instanceof MatteBorder);
        assertEquals(Color.red, ((MatteBorder) classStart.getBorder()).getMatteColor());
    }
}
