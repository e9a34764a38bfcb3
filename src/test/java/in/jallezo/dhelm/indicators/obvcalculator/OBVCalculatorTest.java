/*
 * Checks that OBV starts at the first volume, then adds each bar's volume when the close rose and
 * subtracts it when the close fell. Empty or mismatched lists are refused.
 */
package in.jallezo.dhelm.indicators.obvcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import in.jallezo.dhelm.exceptions.DataException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class OBVCalculatorTest {

	@Test
	public void addsOrSubtractsVolumeByCloseDirection() throws DataException{
		// Trace: 100, then +200 as the close rises to 11, unchanged when it stays at 11, −400 as
		// it drops to 9, and +500 as it rises to 12.
		OBVCalculator obv=new OBVCalculator(Arrays.asList(10.0,11.0,11.0,9.0,12.0),Arrays.asList(100L,200L,300L,400L,500L));
		assertEquals(Arrays.asList(100L,300L,300L,-100L,400L),obv.getOBV());
		assertEquals(400L,obv.getLatestOBV());
	}

	@Test
	public void refusesEmptyOrMismatchedLists(){
		assertThrows(DataException.class,()->new OBVCalculator(Collections.<Double>emptyList(),Collections.<Long>emptyList()));
		assertThrows(DataException.class,()->new OBVCalculator(Arrays.asList(10.0,11.0),Arrays.asList(100L)));
	}
}
