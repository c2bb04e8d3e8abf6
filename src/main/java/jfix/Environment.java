package jfix;

import java.awt.GraphicsEnvironment;

public final class Environment {
   private Environment() {
   }

   public static boolean isHeadless() {
      return GraphicsEnvironment.isHeadless();
   }
}
