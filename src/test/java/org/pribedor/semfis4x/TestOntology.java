/*
 * Loads zoo.owl from the test classpath with a fresh OWL API manager. It keeps the manager, the
 * ontology and its prefix format as public fields that the export and plugin tests read.
 */
package org.pribedor.semfis4x;

import java.util.HashSet;
import java.util.Set;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.model.OWLProperty;
import org.semanticweb.owlapi.vocab.PrefixOWLOntologyFormat;

/** The test ontology zoo.owl, loaded with the OWL API as Protégé loads it. */
public class TestOntology {
    public final OWLOntologyManager manager = OWLManager.createOWLOntologyManager();
    public final OWLOntology ontology;
    public final PrefixOWLOntologyFormat format;

    public TestOntology() throws Exception {
        ontology = manager.loadOntologyFromOntologyDocument(TestOntology.class.getResourceAsStream("/zoo.owl"));
        format = manager.getOntologyFormat(ontology).asPrefixOWLOntologyFormat();
    }

    /** The object and data properties. */
    public Set<OWLProperty> properties() {
        // Object and data properties go into one set because the exporter takes both kinds in one
        // list. Annotation properties are passed to it separately.
        Set<OWLProperty> all = new HashSet<OWLProperty>(ontology.getObjectPropertiesInSignature());
        all.addAll(ontology.getDataPropertiesInSignature());
        return all;
    }
}
