/*
 * Prints OBV, ROC over five closes, RSI over five closes and Parabolic SAR for twelve bars of
 * prices and volumes. OBV and ROC take the series as written, oldest first. RSI and Parabolic SAR
 * take reversed copies made by newestFirst.
 */
import in.jallezo.dhelm.exceptions.DataException;
import in.jallezo.dhelm.indicators.obvcalculator.OBVCalculator;
import in.jallezo.dhelm.indicators.psarcalculator.PSARCalculator;
import in.jallezo.dhelm.indicators.roccalculator.RateOfChangeCalculator;
import in.jallezo.dhelm.indicators.rsicalculator.RSICalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Twelve daily bars, oldest first, handed to the four calculators in the order each one expects.
 */
public class IndicatorsExample {

	public static void main(String[] args) throws DataException{
		// Every list holds one entry per bar, index 0 the oldest; the tests show that lists of
		// unequal length are refused.
		List<Double>open=Arrays.asList(100.0,101.5,102.0,101.0,103.0,104.5,104.0,102.5,101.0,102.0,103.5,105.0);
		List<Double>high=Arrays.asList(102.0,103.0,103.5,102.5,105.0,106.0,105.0,103.5,102.5,104.0,105.5,106.5);
		List<Double>low=Arrays.asList(99.0,100.5,100.5,99.5,101.0,103.5,102.5,100.5,99.5,101.0,102.5,104.0);
		List<Double>close=Arrays.asList(101.5,102.0,101.0,102.5,104.5,104.0,102.5,101.0,102.0,103.5,105.0,106.0);
		List<Long>volume=Arrays.asList(1200L,1500L,900L,1100L,2000L,1800L,1300L,1600L,1000L,1400L,1700L,2100L);

		OBVCalculator obv=new OBVCalculator(close,volume);
		System.out.println("OBV (oldest first): "+obv.getOBV()+", latest "+obv.getLatestOBV());

		// The newest value compares 106.0 with 101.0, four closes back, about 4.95 percent.
		RateOfChangeCalculator roc=new RateOfChangeCalculator(close,5);
		System.out.println("ROC over 5 closes (newest first): "+roc.getROC());

		RSICalculator rsi=new RSICalculator(newestFirst(close),5);
		System.out.println("RSI 5 (newest first): "+rsi.getRSI()+", latest "+rsi.getLatestRSI());

		PSARCalculator psar=new PSARCalculator(newestFirst(open),newestFirst(high),newestFirst(low),newestFirst(close));
		System.out.println("Parabolic SAR (oldest first): "+psar.getSAR()+", latest "+psar.getLatestSAR());
	}

	/**
	 * Copies before reversing so the shared lists stay oldest first, since close is passed to the
	 * calculators again after the RSI call.
	 */
	private static List<Double>newestFirst(List<Double>oldestFirst){
		List<Double>list=new ArrayList<Double>(oldestFirst);
		Collections.reverse(list);
		return list;
	}
}
