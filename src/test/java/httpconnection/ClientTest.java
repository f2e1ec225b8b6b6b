/*
 * Runs the HTTP clients Client and Client_Seq, and the SOAP port XmlImport, against an
 * ImportServer. A new server is started on a free port before each test and stopped after it, so
 * each test begins with an empty in-memory model map. Each test makes client calls and checks the
 * results through modelExist. In these tests modelExist answers 0 for an unknown model, 1 for a
 * stored one and -1 when nothing listens at the URL.
 */
package httpconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.pribedor.semfis4x.xmlimport.XmlImport;

import stubs.ImportServer;

/** The clients of the model-import server, against its stand-in in stubs/. */
public class ClientTest {

    /**
     * A well-formed ADOXML document with no models. ImportServer.store only checks that the text
     * parses, without loading the DTD that the DOCTYPE names, so this is enough for a successful
     * import.
     */
    private static final String XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
            + "<!DOCTYPE ADOXML SYSTEM \"adoxml31.dtd\">\n<ADOXML version=\"3.1\"><MODELS/></ADOXML>";

    private ImportServer server;
    private String url;
    private final Client client = new Client();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so the URL can only be read from the running
        // server.
        server = new ImportServer(0);
        url = server.baseUrl();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void importsAModelOnceUnlessOverridden() {
        assertEquals(0, client.modelExist(url, XML, "Zoo", "Ontology Model", "1.0"));
        assertEquals("true", client.importModel(url, XML, "Zoo", "Ontology Model", "1.0", "false"));
        assertEquals(1, client.modelExist(url, XML, "Zoo", "Ontology Model", "1.0"));
        // The server's key joins name, type and version, so version 2.0 counts as a different
        // model.
        assertEquals(0, client.modelExist(url, XML, "Zoo", "Ontology Model", "2.0"));
        // A second import without override is refused with "false". With override "true" the same
        // model is stored again.
        assertEquals("false", client.importModel(url, XML, "Zoo", "Ontology Model", "1.0", "false"));
        assertEquals("true", client.importModel(url, XML, "Zoo", "Ontology Model", "1.0", "true"));
    }

    @Test
    public void sequentialClientImports() {
        assertEquals("true", new Client_Seq().importModel(url, XML, "Zoo", "Ontology Model", "1.0"));
        assertEquals(1, client.modelExist(url, XML, "Zoo", "Ontology Model", "1.0"));
    }

    @Test
    public void soapPortImportsWellFormedModels() throws Exception {
        XmlImport port = Service.create(new URL(url + "XmlImport?wsdl"), new QName("http://adonis.XmlImport/", "XmlImportService"))
                .getPort(XmlImport.class);
        assertTrue(port.xmlImport(XML, "Zoo", "Ontology Model", "1.0"));
        assertEquals(1, client.modelExist(url, XML, "Zoo", "Ontology Model", "1.0"));
        // An unclosed root element does not parse, so store refuses it and nothing is kept under
        // the name Broken.
        assertFalse(port.xmlImport("<ADOXML>", "Broken", "Ontology Model", "1.0"));
        assertEquals(0, client.modelExist(url, XML, "Broken", "Ontology Model", "1.0"));
    }

    @Test
    public void callsToNoServerReportErrors() throws Exception {
        // Binding port 0 and closing the socket again yields a port with no listener. Every call
        // below therefore fails to connect, and the clients turn that into -1 or a text starting
        // "Error: ".
        ServerSocket socket = new ServerSocket(0);
        String nobody = "http://localhost:" + socket.getLocalPort() + "/";
        socket.close();
        assertEquals(-1, client.modelExist(nobody, XML, "Zoo", "Ontology Model", "1.0"));
        assertTrue(client.importModel(nobody, XML, "Zoo", "Ontology Model", "1.0", "true").startsWith("Error: "));
        assertTrue(new Client_Seq().importModel(nobody, XML, "Zoo", "Ontology Model", "1.0").startsWith("Error: "));
    }
}
