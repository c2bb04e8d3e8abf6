/*
 * Receives an error message to report.
 */
package twslaunch.jutils;

public interface MessageCallback {
   void error(String message);
}
