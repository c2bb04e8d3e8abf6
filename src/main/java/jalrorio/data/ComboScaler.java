package jalrorio.data;

import jfix.ScaledComboPair;

/** Reduces a combo's leg ratios by their greatest common divisor, which moves into the factor. */
public final class ComboScaler {
	public static void scale(ScaledComboPair pair) {
		String[] legs = pair.getKey().split(";");
		int gcd = 0;
		for (String leg : legs) {
			gcd = gcd(gcd, Integer.parseInt(leg.split(",")[1]));
		}
		if (gcd <= 1) {
			return;
		}
		StringBuilder key = new StringBuilder();
		for (String leg : legs) {
			String[] f = leg.split(",");
			key.append(key.length() == 0 ? "" : ";").append(f[0]).append(',').append(Integer.parseInt(f[1]) / gcd).append(',').append(f[2]);
		}
		pair.scaled(key.toString(), pair.getFactor() * gcd);
	}

	private static int gcd(int a, int b) {
		return b == 0 ? Math.abs(a) : gcd(b, a % b);
	}
}
