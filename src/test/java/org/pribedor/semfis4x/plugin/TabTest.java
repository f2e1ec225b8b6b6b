/*
 * Builds the view Tab on mocked objects chained as plugin, workspace, editor kit, model manager.
 * The model manager yields the zoo ontology, its manager and an entity finder whose wildcard
 * queries return the ontology's entities. After setup and initialise, the test finds the view's
 * lists and buttons by walking the component tree and clicks buttons by their labels. Loading
 * fills the class, property and individual lists, and marking decides which entries Export writes.
 * The export helper reads the file back to see which entity names were written.
 */
package org.pribedor.semfis4x.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pribedor.semfis4x.TestOntology;
import org.protege.editor.core.ui.view.ViewComponentPlugin;
import org.protege.editor.owl.OWLEditorKit;
import org.protege.editor.owl.model.OWLModelManager;
import org.protege.editor.owl.model.OWLWorkspace;
import org.protege.editor.owl.model.find.OWLEntityFinder;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLClass;

/** The view as Protégé runs it, with Protégé's workspace, editor kit and model manager mocked. */
public class TabTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Tab tab;
    /**
     * Filled in component order: as the load test's assertions show, index 0 holds classes, 1
     * properties and 2 individuals.
     */
    private List<JList<?>> lists = new ArrayList<JList<?>>();
    private File file;
    private TestOntology zoo;
    private OWLEntityFinder finder;

    @Before
    public void setUp() throws Exception {
        zoo = new TestOntology();
        finder = mock(OWLEntityFinder.class);
        // Only these exact arguments are stubbed: "*" for classes and properties, ".+" with true
        // for individuals. Any other argument gets Mockito's default empty answer.
        when(finder.getMatchingOWLClasses("*")).thenReturn(zoo.ontology.getClassesInSignature());
        when(finder.getMatchingOWLObjectProperties("*")).thenReturn(zoo.ontology.getObjectPropertiesInSignature());
        when(finder.getMatchingOWLDataProperties("*")).thenReturn(zoo.ontology.getDataPropertiesInSignature());
        when(finder.getMatchingOWLAnnotationProperties("*")).thenReturn(zoo.ontology.getAnnotationPropertiesInSignature());
        when(finder.getMatchingOWLIndividuals(".+", true)).thenReturn(zoo.ontology.getIndividualsInSignature());
        OWLModelManager models = mock(OWLModelManager.class);
        when(models.getActiveOntologies()).thenReturn(Collections.singleton(zoo.ontology));
        when(models.getOWLOntologyManager()).thenReturn(zoo.manager);
        when(models.getOWLEntityFinder()).thenReturn(finder);
        OWLEditorKit kit = mock(OWLEditorKit.class);
        when(kit.getModelManager()).thenReturn(models);
        OWLWorkspace workspace = mock(OWLWorkspace.class);
        when(workspace.getOWLEditorKit()).thenReturn(kit);
        ViewComponentPlugin plugin = mock(ViewComponentPlugin.class);
        when(plugin.getWorkspace()).thenReturn(workspace);

        tab = new Tab();
        // setup gives the view its plugin before initialise is called, and the lists are collected
        // only afterwards, once they exist.
        tab.setup(plugin);
        tab.initialise();
        collectLists(tab);
        file = new File(tmp.getRoot(), "zoo.xml");
        tab.tf_modelname.setText("Zoo");
        tab.tf_path.setText(file.getPath());
    }

    /**
     * A JList is collected without descending into it, and any other container is searched
     * recursively, so lists come in depth-first order.
     */
    private void collectLists(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JList) {
                lists.add((JList<?>) child);
            } else if (child instanceof Container) {
                collectLists((Container) child);
            }
        }
    }

    /**
     * Returns the first button, depth-first, whose label matches exactly, or null. click then
     * fails with a NullPointerException if no button has that label.
     */
    private AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String text) {
        button(tab, text).doClick();
    }

    private static List<String> names(JList<?> list) {
        List<String> names = new ArrayList<String>();
        ListModel<?> model = list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            names.add(model.getElementAt(i).toString());
        }
        return names;
    }

    private static void select(JList<?> list, String name) {
        list.setSelectedIndex(names(list).indexOf(name));
    }

    /** Exports and answers the names of the classes, properties and individuals in the file. */
    private Set<String> export() throws Exception {
        // The old file is deleted first, so an export that writes nothing makes the read below
        // throw instead of rereading an earlier file.
        file.delete();
        click("Export");
        Set<String> names = new HashSet<String>();
        // Counts only INSTANCE elements of class Class, Property or Instance, so Namespace
        // instances are left out. The pattern expects name before class within the tag.
        Matcher m = Pattern.compile("<INSTANCE name=\"([^\"]*)\" class=\"(Class|Property|Instance)\"")
                .matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    @Test
    public void loadFillsTheListsOnceAndKeepsMarks() {
        click("Load into Plugin");
        assertEquals(new HashSet<String>(Arrays.asList("Animal", "Dog", "Cat", "Person", "Pet")), new HashSet<String>(names(lists.get(0))));
        // The property list holds object, data and annotation properties together, seven names in
        // all.
        assertEquals(new HashSet<String>(Arrays.asList("owns", "cares", "ownedBy", "age", "note", "label", "comment")), new HashSet<String>(names(lists.get(1))));
        assertEquals(new HashSet<String>(Arrays.asList("alice", "rex")), new HashSet<String>(names(lists.get(2))));
        select(lists.get(0), "Dog");
        click("Mark selection");

        click("Load into Plugin");
        // A second load keeps the same sizes, so entries are not added twice, and Dog stays the
        // only marked class.
        assertEquals(5, lists.get(0).getModel().getSize());
        assertEquals(7, lists.get(1).getModel().getSize());
        assertEquals(2, lists.get(2).getModel().getSize());
        ListModel<?> classes = lists.get(0).getModel();
        for (int i = 0; i < classes.getSize(); i++) {
            ListItem item = (ListItem) classes.getElementAt(i);
            assertEquals(item.getName().equals("Dog"), item.isSelected());
        }
    }

    @Test
    public void markSelectionMarksJustTheSelectedEntities() {
        Set<OWLClass> classes = new HashSet<OWLClass>(zoo.ontology.getClassesInSignature());
        // A second Dog in another namespace shows the same short name, so marking has to follow
        // the entity, not the display text.
        OWLClass farmDog = zoo.manager.getOWLDataFactory().getOWLClass(IRI.create("http://example.org/farm#Dog"));
        classes.add(farmDog);
        when(finder.getMatchingOWLClasses("*")).thenReturn(classes);
        click("Load into Plugin");
        ListModel<?> model = lists.get(0).getModel();
        Set<OWLClass> shown = new HashSet<OWLClass>();
        for (int i = 0; i < model.getSize(); i++) {
            // Reads myitem directly, so the test compares the entities behind the entries rather
            // than their text.
            shown.add(((ListItem) model.getElementAt(i)).myitem);
        }
        assertEquals(classes, shown);
        for (int i = 0; i < model.getSize(); i++) {
            if (((ListItem) model.getElementAt(i)).myitem.equals(farmDog)) {
                lists.get(0).setSelectedIndex(i);
            }
        }
        click("Mark selection");
        for (int i = 0; i < model.getSize(); i++) {
            ListItem item = (ListItem) model.getElementAt(i);
            assertEquals(item.myitem.equals(farmDog), item.isSelected());
        }

        // after a reload without the first class, every entry shown can still be marked
        click("Un-mark all");
        // The stub returns this very set object, so removing from it changes what the next load
        // gets, and the remaining entries shift up one place.
        classes.remove(((ListItem) model.getElementAt(0)).myitem);
        click("Load into Plugin");
        click("Select all");
        click("Mark selection");
        for (int i = 0; i < model.getSize(); i++) {
            assertTrue(((ListItem) model.getElementAt(i)).isSelected());
        }
    }

    @Test
    public void selectAllAndDeselectAll() {
        click("Load into Plugin");
        click("Select all");
        for (JList<?> list : lists) {
            // Select all selects every index in each of the three lists.
            assertEquals(list.getModel().getSize(), list.getSelectedIndices().length);
        }
        click("De-select all");
        for (JList<?> list : lists) {
            assertTrue(list.isSelectionEmpty());
        }
    }

    @Test
    public void markAndUnmarkSelectionDecideWhatIsExported() throws Exception {
        click("Load into Plugin");
        select(lists.get(0), "Dog");
        select(lists.get(1), "owns");
        select(lists.get(2), "rex");
        click("Mark selection");
        // Only the three marked entries are written, one from each list.
        assertEquals(new HashSet<String>(Arrays.asList("Dog", "owns", "rex")), export());
        // The selection stays, and unmarking it clears all three marks, so the next export
        // contains no entities.
        click("Un-mark selection");
        assertEquals(Collections.emptySet(), export());
    }

    @Test
    public void markAllAndUnmarkAllChangeEveryEntry() throws Exception {
        click("Load into Plugin");
        click("Mark all");
        Set<String> all = export();
        for (JList<?> list : lists) {
            for (String name : names(list)) {
                // Written names may be full IRIs, either in the zoo namespace or in the rdfs
                // namespace for label and comment, while the lists show short names.
                assertTrue(name, all.contains(name) || all.contains("http://example.org/zoo#" + name)
                        || all.contains("http://www.w3.org/2000/01/rdf-schema#" + name));
            }
        }
        // Dog is selected first to show that Un-mark all clears every entry, not just the selected
        // one.
        select(lists.get(0), "Dog");
        click("Un-mark all");
        assertEquals(Collections.emptySet(), export());
    }

    @Test
    public void exportWithoutModelNameOrPathWritesNothing() {
        click("Load into Plugin");
        click("Mark all");
        // An empty model name stops the export before any file is made, and so does an empty path.
        // The final check finds the temporary folder empty, with not even a DTD written.
        tab.tf_modelname.setText("");
        click("Export");
        assertFalse(file.exists());
        tab.tf_modelname.setText("Zoo");
        tab.tf_path.setText("");
        click("Export");
        assertFalse(file.exists());
        assertEquals(0, tmp.getRoot().list().length);
    }
}
