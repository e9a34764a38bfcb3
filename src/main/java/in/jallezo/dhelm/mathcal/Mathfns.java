package in.jallezo.dhelm.mathcal;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Mathfns {

	/**
	 * Cuts a value to two decimals toward zero, without rounding, on its decimal form: 12.349 gives
	 * 12.34 and 0.29 stays 0.29. NaN and the infinities come back unchanged.
	 */
	public static double truncate(double d){
		
		// BigDecimal.valueOf throws NumberFormatException on NaN or infinity, so these return
		// early.
		if(Double.isNaN(d) || Double.isInfinite(d)){
			
			return d;
		}
		
		return BigDecimal.valueOf(d).setScale(2,RoundingMode.DOWN).doubleValue();
	}
}
