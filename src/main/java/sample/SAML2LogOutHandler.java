/*
 * Ends the servlet login of the current user when a SAML2 logout request reaches this handler, and
 * ignores every other SAML2 message type.
 */
package sample;

import javax.servlet.http.HttpServletRequest;

import org.picketlink.common.exceptions.ProcessingException;
import org.picketlink.identity.federation.core.saml.v2.interfaces.SAML2HandlerRequest;
import org.picketlink.identity.federation.core.saml.v2.interfaces.SAML2HandlerResponse;
import org.picketlink.identity.federation.saml.v2.protocol.LogoutRequestType;
import org.picketlink.identity.federation.web.core.HTTPContext;
import org.picketlink.identity.federation.web.handlers.saml2.BaseSAML2Handler;

public class SAML2LogOutHandler extends BaseSAML2Handler
{
   @Override
   public void handleRequestType( SAML2HandlerRequest request,SAML2HandlerResponse response ) throws ProcessingException
   {
      
      // Any other SAML2 object, such as a logout response, returns without touching the login.
      if( !(request.getSAML2Object() instanceof LogoutRequestType) )
      {
         return;
      }
      try
      {
         // The cast expects a servlet-based context; a ClassCastException is caught below.
         HTTPContext httpContext = (HTTPContext)request.getContext();
         HttpServletRequest httpRequest = httpContext.getRequest();
         httpRequest.logout();
      }
      catch( Exception e )
      {
         // Errors are only printed, so the handler returns normally and logout failures are not
         // reported to the caller.
         e.printStackTrace();
      } 
    
   }

}
