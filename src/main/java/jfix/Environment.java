/*
 * Reports whether AWT runs without a display, keyboard or mouse.
 */
package jfix;

import java.awt.GraphicsEnvironment;

public final class Environment {
   public static boolean isHeadless() {
      return GraphicsEnvironment.isHeadless();
   }
}
