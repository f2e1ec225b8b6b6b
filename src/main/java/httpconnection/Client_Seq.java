package httpconnection;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Sequential-import client. It has no override parameter and frees the connection after each
 * answer or failure.
 */
public class Client_Seq {

  private HttpClient client = new HttpClient();
  private PostMethod method;

  public Client_Seq() {

  }

public String importModel(String url, String xmlcode, String modelname, String modeltype, String modelversion){
      method = new PostMethod(url+"XmlImportServlet_Seq");
      method.addParameter("xmlcode", xmlcode);
      method.addParameter("modelname", modelname);
      method.addParameter("modeltype", modeltype);
      method.addParameter("modelversion", modelversion);
      // The 5000 ms socket timeout applies to this request only. A longer stall throws and ends in
      // the "Error: " text.
      method.getParams().setParameter("http.socket.timeout", new Integer(5000));

        try {

            int returnCode = client.executeMethod(method);
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                System.err.println("The Post method is not implemented by this URI");
                method.getResponseBodyAsString();

                // The connection is released after the body has been read, in both branches, and
                // when the call fails.
                method.releaseConnection();

                return "The Post method is not implemented by this URI";
            } else {
                String s = method.getResponseBodyAsString();

                method.releaseConnection();

                return s;
            }

    } catch (Exception e) {
            System.err.println(e.getMessage());
            method.releaseConnection();
            return "Error: "+e.getMessage();

    }
  }


}
