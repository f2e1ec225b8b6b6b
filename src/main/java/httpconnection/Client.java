/*
 * Sends model data as form parameters in HTTP POST requests to servlets under a base URL, through
 * one shared Commons HttpClient. modelExist asks whether a model exists and maps the answer to -1,
 * 0 or 1. importModel posts the model with an override flag and returns the server's reply text.
 * Each call builds a new request into the shared method field and frees its connection in a
 * finally block.
 */
package httpconnection;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

public class Client {

  private HttpClient client = new HttpClient(); 
  private PostMethod method;

  public Client() {

  }

  public int modelExist(String url, String xmlcode, String modelname, String modeltype, String modelversion){
      // The servlet name is appended directly, so the base URL must already end with a path
      // separator.
      method = new PostMethod(url+"ModelExistServlet");
      method.addParameter("xmlcode", xmlcode);
      method.addParameter("modelname", modelname);
      method.addParameter("modeltype", modeltype);
      method.addParameter("modelversion", modelversion);

        try {
            int returnCode = client.executeMethod(method);

            // A 501 reply returns -1, the same value a thrown exception gives.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                System.err.println("The Post method is not implemented by this URI");
                method.getResponseBodyAsString();

                return -1;
            } else {
                String s = method.getResponseBodyAsString();

                // Only a body of exactly "true" yields 1; any other text, such as "false" or
                // "TRUE", yields 0.
                if(!s.equals("true")){
                    return 0;
                }else{
                    return 1;
                }

            }
           
        } catch (Exception e) {
                System.err.println(e.getMessage());
                return -1;
        } finally {
                method.releaseConnection();
        }

  }

  public String importModel(String url, String xmlcode, String modelname, String modeltype, String modelversion, String override){
      method = new PostMethod(url+"XmlImportServlet");
      method.addParameter("xmlcode", xmlcode);
      method.addParameter("modelname", modelname);
      method.addParameter("modeltype", modeltype);
      method.addParameter("modelversion", modelversion);
      method.addParameter("override", override);

        try {
            int returnCode = client.executeMethod(method);
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                System.err.println("The Post method is not implemented by this URI");
                method.getResponseBodyAsString();

                return "The Post method is not implemented by this URI";
            } else {
                return method.getResponseBodyAsString();
                
            }
            
    } catch (Exception e) {
            System.err.println(e.getMessage());
            // Failures return "Error: " followed by the exception message, so the caller gets text
            // instead of an exception.
            return "Error: "+e.getMessage();

    } finally {
            method.releaseConnection();
    }
  }
      

}
