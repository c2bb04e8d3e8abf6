package jccp;

/** A tick in fixed point: the value is units / scale. */
public class TickValue {
   private final int m_scale;
   private final int m_units;

   public TickValue(int scale, int units) {
      m_scale = scale;
      m_units = units;
   }

   public double value() {
      return (double) m_units / m_scale;
   }
}
