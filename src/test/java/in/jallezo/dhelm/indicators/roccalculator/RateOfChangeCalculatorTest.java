/*
 * Checks that ROC gives, newest first, the percent change from the close duration − 1 places
 * earlier.
 */
package in.jallezo.dhelm.indicators.roccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.jallezo.dhelm.exceptions.DataException;

import java.util.Arrays;

import org.junit.Test;

public class RateOfChangeCalculatorTest {

	@Test
	public void givesPercentChangeNewestFirst() throws DataException{
		RateOfChangeCalculator roc=new RateOfChangeCalculator(Arrays.asList(10.0,11.0,12.0,11.0,13.8),3);
		// 13.8 against 12 gives 15, 11 against 11 gives 0, and 12 against 10 gives 20.
		assertEquals(Arrays.asList(15.0,0.0,20.0),roc.getROC());
	}

	@Test
	public void zeroEarlierCloseGivesInfinityOrNaN() throws DataException{
		RateOfChangeCalculator roc=new RateOfChangeCalculator(Arrays.asList(0.0,1.0,0.0,0.0),2);
		// 0 against 0 gives NaN, 0 against 1 gives −100, and 1 against 0 gives infinity. The lists
		// compare equal because Double.equals matches NaN.
		assertEquals(Arrays.asList(Double.NaN,-100.0,Double.POSITIVE_INFINITY),roc.getROC());
	}

	@Test
	public void refusesFewerClosesThanDuration(){
		assertThrows(DataException.class,()->new RateOfChangeCalculator(Arrays.asList(10.0,11.0),3));
	}
}
