/*
 * Holds one boolean window flag that callers set and read back.
 */
package feature.ui;

public interface WindowFlagModel {
	void setWindowFlag(boolean flag);
	boolean getWindowFlag();
}
