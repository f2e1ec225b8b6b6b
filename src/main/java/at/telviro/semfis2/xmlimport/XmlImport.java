/*
 * Declares a SOAP web service endpoint interface in document literal wrapped style. Its one
 * operation sends an XML model with its name, type and version and gets back a boolean.
 */
package at.telviro.semfis2.xmlimport;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "XmlImport", targetNamespace = "http://adonis.XmlImport/")
@SOAPBinding(use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface XmlImport {

    /**
     * Parameter and result elements use an empty namespace, so they appear without a namespace
     * inside the wrapper element.
     */
    @WebMethod(operationName = "xmlImport", action = "")
    @WebResult(name = "return", targetNamespace = "")
    public boolean xmlImport(
        @WebParam(name = "xmlcode", targetNamespace = "")
        String xmlcode,
        @WebParam(name = "modelname", targetNamespace = "")
        String modelname,
        @WebParam(name = "modeltype", targetNamespace = "")
        String modeltype,
        @WebParam(name = "modelversion", targetNamespace = "")
        String modelversion);
}
