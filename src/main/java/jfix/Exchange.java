package jfix;

/** An exchange and the permissions its top and deep market data need, at first its own name. */
public class Exchange {
   private String m_topPermission;
   private String m_deepPermission;

   public Exchange(String name) {
      m_topPermission = name;
      m_deepPermission = name;
   }

   public String topPermission() {
      return m_topPermission;
   }

   public void setTopPermission(String permission) {
      m_topPermission = permission;
   }

   public void setDeepPermission(String permission) {
      m_deepPermission = permission;
   }
}
