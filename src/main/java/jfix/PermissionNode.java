/*
 * Describes one permission by security type and exchange, with a mutable list of symbols and a
 * list of child nodes, which together form a tree. Nodes is the list type used both for children
 * and for the sets built elsewhere.
 */
package jfix;

import java.util.ArrayList;
import java.util.List;

/** A market-data permission for a security type on an exchange, with the symbols it names. */
public class PermissionNode {
   private final SecType m_secType;
   private final String m_exchange;
   private final List<String> m_symbols = new ArrayList<>();
   private final Nodes m_children = new Nodes();

   public PermissionNode(SecType secType, String exchange) {
      m_secType = secType;
      m_exchange = exchange;
   }

   public boolean allows(SecType secType) {
      // Exact match only; for example, a node for ANY does not allow OPTION.
      return secType == m_secType;
   }

   public SecType secType() {
      return m_secType;
   }

   public String exchange() {
      return m_exchange;
   }

   public List<String> symbols() {
      // Returns the live list, so changes the caller makes change this node.
      return m_symbols;
   }

   public boolean hasChildren() {
      return !m_children.isEmpty();
   }

   public Nodes children() {
      return m_children;
   }

   public static class Nodes extends ArrayList<PermissionNode> {
      @Override
      public PermissionNode[] toArray() {
         // Overrides the no-argument toArray so that it returns a typed PermissionNode array
         // instead of Object[].
         return toArray(new PermissionNode[0]);
      }
   }
}
