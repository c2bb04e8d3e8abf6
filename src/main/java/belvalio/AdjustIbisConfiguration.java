/*
 * Serializable holder of a pending-adjust flag and an integer offset, with plain getters and
 * setters; they start as false and zero.
 */
package belvalio;

import java.io.Serializable;

public class AdjustIbisConfiguration implements Serializable {
	private boolean m_adjustPending;
	private int m_offset;

	public boolean isAdjustPending() { return m_adjustPending; }

	public void setAdjustPending(boolean pending) { m_adjustPending = pending; }

	public int getOffset() { return m_offset; }

	public void setOffset(int offset) { m_offset = offset; }
}
