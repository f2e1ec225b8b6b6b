/*
 * Tests two helpers. AdoWSHandler is a thread that writes the current time in milliseconds into a
 * button's text until it is interrupted. OWLClassWrapper shows its class's string form and
 * compares and hashes by the wrapped class.
 */
package org.pribedor.semfis4x.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;

import org.junit.Test;
import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;

public class TabHelpersTest {

    @Test
    public void adoWSHandlerWritesTheTimeUntilInterrupted() throws Exception {
        JButton button = new JButton("start");
        AdoWSHandler handler = new AdoWSHandler(button);
        long before = System.currentTimeMillis();
        handler.start();
        // Waits up to 50 polls, 100 ms apart, for the handler's first write to replace the initial
        // text.
        for (int i = 0; i < 50 && button.getText().equals("start"); i++) {
            Thread.sleep(100);
        }
        long shown = Long.parseLong(button.getText());
        // The text must parse as a millisecond time between the start of the test and now.
        assertTrue(shown >= before && shown <= System.currentTimeMillis());
        handler.interrupt();
        // Joining with a time limit keeps the test from hanging if interrupt does not end the
        // thread, and isAlive then shows whether it did.
        handler.join(5000);
        assertFalse(handler.isAlive());
    }

    @Test
    public void owlClassWrapperShowsAndComparesItsClass() {
        OWLDataFactory factory = OWLManager.getOWLDataFactory();
        OWLClass dog = factory.getOWLClass(IRI.create("http://example.org/zoo#Dog"));
        OWLClassWrapper wrapper = new OWLClassWrapper(dog);
        assertEquals(dog.toString(), wrapper.toString());
        // OWLClass objects created separately from the same IRI give equal wrappers, and the set
        // lookup below shows their hash codes match too.
        assertTrue(wrapper.equals(new OWLClassWrapper(factory.getOWLClass(IRI.create("http://example.org/zoo#Dog")))));
        assertFalse(wrapper.equals(new OWLClassWrapper(factory.getOWLClass(IRI.create("http://example.org/zoo#Cat")))));
        assertTrue(new HashSet<OWLClassWrapper>(Arrays.asList(wrapper)).contains(new OWLClassWrapper(dog)));
    }
}
