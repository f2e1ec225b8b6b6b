/*
 * STAND-IN for the SOAP service XmlImport of the modelling platform's model-import server: it
 * stores into the models of the ImportServer that publishes it.
 */
package stubs;

import javax.jws.WebService;

import org.pribedor.semfis4x.xmlimport.XmlImport;

@WebService(endpointInterface = "org.pribedor.semfis4x.xmlimport.XmlImport", targetNamespace = "http://adonis.XmlImport/",
        serviceName = "XmlImportService", portName = "XmlImportPort")
public class XmlImportService implements XmlImport {

    private final ImportServer server;

    public XmlImportService(ImportServer server) {
        this.server = server;
    }

    public boolean xmlImport(String xmlcode, String modelname, String modeltype, String modelversion) {
        return server.store(ImportServer.key(modelname, modeltype, modelversion), xmlcode);
    }
}
