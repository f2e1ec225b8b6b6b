// Example caller of the model-import stand-in (start it first, see README).
String url = "http://localhost:8765/", xml = "<ADOXML version=\"3.1\"/>";
httpconnection.Client client = new httpconnection.Client();
System.out.println(client.modelExist(url, xml, "Zoo", "Ontology Model", "1.0"));
System.out.println(client.importModel(url, xml, "Zoo", "Ontology Model", "1.0", "false"));
System.out.println(client.modelExist(url, xml, "Zoo", "Ontology Model", "1.0"));
org.pribedor.semfis4x.xmlimport.XmlImport port = javax.xml.ws.Service.create(new java.net.URL(url + "XmlImport?wsdl"), new javax.xml.namespace.QName("http://adonis.XmlImport/", "XmlImportService")).getPort(org.pribedor.semfis4x.xmlimport.XmlImport.class);
System.out.println(port.xmlImport(xml, "Zoo", "Ontology Model", "2.0"));
/exit
