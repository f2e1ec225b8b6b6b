/*
 * STAND-IN for the modelling platform's model-import server, which can't be had here. It serves
 * what httpconnection.Client, httpconnection.Client_Seq and the SOAP interface
 * org.pribedor.semfis4x.xmlimport.XmlImport call, and keeps the imported models in memory.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.xml.sax.InputSource;

/**
 * Serves, under http://localhost:PORT/, the servlets ModelExistServlet, XmlImportServlet and
 * XmlImportServlet_Seq (form posts, answered "true" or "false") and the SOAP service XmlImport.
 * Start: java stubs.ImportServer [port]; the port may also come from -Dstub.port (default 8765).
 */
public class ImportServer {

    /** The imported models' XML, keyed by name, type and version. */
    private final Map<String, String> models = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    public ImportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ModelExistServlet", new Servlet() {
            boolean answer(Map<String, String> form) {
                return models.containsKey(key(form.get("modelname"), form.get("modeltype"), form.get("modelversion")));
            }
        });
        server.createContext("/XmlImportServlet", new Servlet() {
            boolean answer(Map<String, String> form) {
                String key = key(form.get("modelname"), form.get("modeltype"), form.get("modelversion"));
                if (models.containsKey(key) && !"true".equals(form.get("override"))) {
                    return false;
                }
                return store(key, form.get("xmlcode"));
            }
        });
        server.createContext("/XmlImportServlet_Seq", new Servlet() {
            boolean answer(Map<String, String> form) {
                return store(key(form.get("modelname"), form.get("modeltype"), form.get("modelversion")), form.get("xmlcode"));
            }
        });
        Endpoint.create(new XmlImportService(this)).publish(server.createContext("/XmlImport"));
        server.start();
    }

    /** The base URL that the clients are given; it ends with "/". */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static String key(String name, String type, String version) {
        return name + "\n" + type + "\n" + version;
    }

    /** Stores the model when its XML is well-formed; answers whether it was stored. */
    boolean store(String key, String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The ADOXML DOCTYPE names a DTD beside the file, which the server does not have.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            return false;
        }
        models.put(key, xml);
        return true;
    }

    /** A form-post servlet that answers "true" or "false"; other methods get 501. */
    private abstract static class Servlet implements HttpHandler {
        abstract boolean answer(Map<String, String> form);

        public void handle(HttpExchange exchange) throws IOException {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(501, -1);
                exchange.close();
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String charset = type != null && type.contains("charset=") ? type.replaceAll(".*charset=([^;]+).*", "$1").trim() : "ISO-8859-1";
            Map<String, String> form = new HashMap<String, String>();
            for (String pair : read(exchange.getRequestBody()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
                }
            }
            byte[] body = String.valueOf(answer(form)).getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8765);
        System.out.println("Model-import stand-in at " + new ImportServer(port).baseUrl());
    }
}
