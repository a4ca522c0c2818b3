/*
 * Checks which servlet request methods SAML2LogOutHandler calls for a given SAML message. handle
 * wraps the message in a handler request whose HTTP context holds a recording proxy request, runs
 * handleRequestType, and returns the recorded method names. main does this for a message parsed
 * from standard input, and the test expects a logout call for a logout request and none for an
 * authentication request.
 */
package sample;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.picketlink.identity.federation.api.saml.v2.request.SAML2Request;
import org.picketlink.identity.federation.core.saml.v2.common.SAMLDocumentHolder;
import org.picketlink.identity.federation.core.saml.v2.impl.DefaultSAML2HandlerRequest;
import org.picketlink.identity.federation.saml.v2.SAML2Object;
import org.picketlink.identity.federation.saml.v2.protocol.*;
import org.picketlink.identity.federation.web.core.HTTPContext;

public class SAML2LogOutHandlerTest
{
   // The host's part: the calls made on a stand-in servlet request.
   static String handle( SAML2Object samlObject ) throws Exception
   {
      StringBuilder calls = new StringBuilder();
      // Each invoked method's name is appended with no separator, so two logout calls would give
      // "logoutlogout"; append never returns null, so every call returns false.
      Object request = Proxy.newProxyInstance( HttpServletRequest.class.getClassLoader(),
         new Class<?>[] { HttpServletRequest.class }, ( proxy, method, args ) -> calls.append( method.getName() ) == null );
      // Only the HTTP context and document holder are supplied; the other handler request
      // arguments and the response are null.
      new SAML2LogOutHandler().handleRequestType( new DefaultSAML2HandlerRequest(
         new HTTPContext( (HttpServletRequest)request, null, null ), null, new SAMLDocumentHolder( samlObject ), null ), null );
      return calls.toString();
   }

   // The example: prints the calls made for the SAML message on standard input.
   public static void main( String[] args ) throws Exception
   {
      System.out.println( handle( new SAML2Request().getSAML2ObjectFromStream( System.in ) ) );
   }

   public void testLogsOutOnLogoutRequestOnly() throws Exception
   {
      // Exactly one call, logout, must be made for a logout request.
      assert handle( new LogoutRequestType( "id", null ) ).equals( "logout" );
      // An authentication request must cause no request calls at all, leaving the string empty.
      assert handle( new AuthnRequestType( "id", null ) ).isEmpty();
   }
}
