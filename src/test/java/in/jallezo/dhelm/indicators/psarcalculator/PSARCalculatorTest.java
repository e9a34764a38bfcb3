/*
 * Checks Parabolic SAR on a trend with a reversal, on a long trend and on refused input. Bars go
 * in newest first, with the low list passed as opens and the high list as closes. Values come back
 * oldest first, one fewer than the bars.
 */
package in.jallezo.dhelm.indicators.psarcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.jallezo.dhelm.exceptions.DataException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PSARCalculatorTest {

	@Test
	public void holdsMovesAndReverses() throws DataException{
		List<Double>high=Arrays.asList(11.0,12.0,14.0,13.0,12.0,11.0,10.0);
		List<Double>low=Arrays.asList(8.0,9.0,13.0,12.0,11.0,10.0,9.0);
		PSARCalculator psar=new PSARCalculator(low,high,low,high);
		// Oldest first, 9.12 = 9 + 0.04 × (12 − 9) and 9.35 = 9.12 + 0.06 × (13 − 9.12), cut to
		// two decimals. Then the low of 9 crosses the SAR, which flips to the top high of 14.
		assertEquals(Arrays.asList(9.0,9.0,9.12,9.35,14.0,14.0),psar.getSAR());
		assertEquals(14.0,psar.getLatestSAR(),0.0);
	}

	@Test
	public void accelerationStopsAtItsLimitOnALongTrend() throws DataException{
		List<Double>high=new ArrayList<Double>();
		List<Double>low=new ArrayList<Double>();
		for(int h=30;h>=10;h--){
			high.add((double)h);
			low.add(h-1.0);
		}
		PSARCalculator psar=new PSARCalculator(low,high,low,high);
		// The factor grows by 0.02 with each new high and holds at 0.2. So 15.12 + 0.2 × (21 −
		// 15.12) gives 16.29, where an uncapped 0.22 would give 16.41.
		assertEquals(16.29,psar.getSAR().get(11),0.0);
		assertEquals(24.88,psar.getLatestSAR(),0.0);
	}

	@Test
	public void refusesTooFewBarsUnevenListsOrNoTrend(){
		List<Double>four=Arrays.asList(4.0,3.0,2.0,1.0);
		List<Double>five=Arrays.asList(5.0,4.0,3.0,2.0,1.0);
		List<Double>flat=Arrays.asList(5.0,5.0,5.0,5.0,5.0);
		// Four bars are refused, a four-entry low list among five-entry lists is refused, and so
		// are flat bars.
		assertThrows(DataException.class,()->new PSARCalculator(four,four,four,four));
		assertThrows(DataException.class,()->new PSARCalculator(five,five,four,five));
		assertThrows(DataException.class,()->new PSARCalculator(flat,flat,flat,flat));
	}
}
