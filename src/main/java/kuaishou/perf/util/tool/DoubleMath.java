package kuaishou.perf.util.tool;

import java.math.BigDecimal;

public final class DoubleMath {
  public static double safeDivide(double v1, double v2, int scale) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    try {
      // Result is truncated to the given scale, so 10 / 3 at scale 2 gives 3.33. Division by zero
      // throws, and any exception yields 0.
      return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
    } catch (Exception ignored) {
      return 0D;
    }
  }
}
