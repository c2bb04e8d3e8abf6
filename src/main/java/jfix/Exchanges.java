package jfix;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.BrokerServer;

/**
 * The exchanges known to the client, with a market-data permission per security type on each and
 * one for any type anywhere.
 */
public class Exchanges {
   private final Map<String, Exchange> m_exchanges = new LinkedHashMap<>();
   private final PermissionNode.Nodes m_permissions = new PermissionNode.Nodes();

   public Exchanges(BrokerServer server) {
      m_permissions.add(new PermissionNode(SecType.ANY, ""));
      for (BrokerServer.Contract c : server.contracts()) {
         add(c.exchange, c.secType);
      }
   }

   /** Adds a contract's exchange and the permission for its security type there, once each. */
   private void add(String exchange, String secType) {
      if (find(exchange) == null) {
         m_exchanges.put(exchange.toUpperCase(), new Exchange(exchange));
      }
      for (PermissionNode node : m_permissions) {
         if (node.exchange().equalsIgnoreCase(exchange) && node.secType() == SecType.get(secType)) {
            return;
         }
      }
      m_permissions.add(new PermissionNode(SecType.get(secType), exchange));
   }

   public Exchange find(String name) {
      return m_exchanges.get(name.toUpperCase());
   }

   public PermissionNode[] permissions() {
      return m_permissions.toArray();
   }
}
