/*
 * Forwards each security definition to the owning panel, ignoring the request and reply.
 */
package jalrorio;

import jclient.Reply;
import jclient.Request;
import jclient.SecDefProcessor;

import jsecdef.SecDef;

class ComboProcessListener implements SecDefProcessor
{
   final ComboDefinitionPanel owner;

   ComboProcessListener(ComboDefinitionPanel owner)
   {
      this.owner = owner;
   }

   public void process(SecDef secDef, Request request, Reply reply)
   {
      owner.onSecDef(secDef);
   }
}
