/*
 * Checks RSI on newest-first closes, averaged first and then smoothed, with values cut, not
 * rounded, to two decimals.
 */
package in.jallezo.dhelm.indicators.rsicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.jallezo.dhelm.exceptions.DataException;

import java.util.Arrays;

import org.junit.Test;

public class RSICalculatorTest {

	@Test
	public void seedsThenSmoothsNewestFirst() throws DataException{
		// Oldest first the changes are +2, −1, +2, −1. Averages of 1 and 0.5 give 66.66, then 1.5
		// and 0.25 give 85.71, then 0.75 and 0.625 give 54.54.
		RSICalculator rsi=new RSICalculator(Arrays.asList(12.0,13.0,11.0,12.0,10.0),2);
		assertEquals(Arrays.asList(54.54,85.71,66.66),rsi.getRSI());
		assertEquals(54.54,rsi.getLatestRSI(),0.0);
	}

	@Test
	public void smallestAcceptedInputGivesOneValue() throws DataException{
		assertEquals(Arrays.asList(33.33),new RSICalculator(Arrays.asList(10.0,12.0,11.0),2).getRSI());
	}

	@Test
	public void zeroAverageLossGivesHundred() throws DataException{
		// The closes only rise oldest first, so the average loss stays 0.
		assertEquals(Arrays.asList(100.0,100.0),new RSICalculator(Arrays.asList(13.0,12.0,11.0,10.0),2).getRSI());
	}

	@Test
	public void refusesDurationCloses(){
		assertThrows(DataException.class,()->new RSICalculator(Arrays.asList(12.0,11.0),2));
	}
}
