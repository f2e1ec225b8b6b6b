/*
 * Declares a SOAP web service with one operation that takes an XML code string plus a model's
 * name, type and version, and returns a boolean.
 */
package org.pribedor.semfis4x.xmlimport;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://adonis.XmlImport/", name = "XmlImport")
@SOAPBinding(use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface XmlImport {

    /**
     * The literal, wrapped binding sends the four strings as named children of an xmlImport
     * element and the boolean as a return element, all unqualified because their namespaces are
     * empty.
     */
    @WebResult(name = "return", targetNamespace = "")
    @WebMethod(operationName = "xmlImport", action = "")
    public boolean xmlImport(
            @WebParam(name = "xmlcode", targetNamespace = "")
                    java.lang.String xmlcode,
            @WebParam(name = "modelname", targetNamespace = "")
                    java.lang.String modelname,
            @WebParam(name = "modeltype", targetNamespace = "")
                    java.lang.String modeltype,
            @WebParam(name = "modelversion", targetNamespace = "")
                    java.lang.String modelversion
    );
}
