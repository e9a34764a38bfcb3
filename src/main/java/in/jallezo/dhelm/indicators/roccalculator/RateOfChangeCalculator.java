/*
 * Computes percentage changes between closes DURATION-1 places apart in the list and stores them
 * in reverse list order.
 */
package in.jallezo.dhelm.indicators.roccalculator;

import in.jallezo.dhelm.exceptions.DataException;
import in.jallezo.dhelm.mathcal.Mathfns;

import java.util.ArrayList;
import java.util.List;

public class RateOfChangeCalculator {
	
	private List<Double>Close=new ArrayList<Double>();
	private List<Double>roc=new ArrayList<Double>();

	private int DURATION;
		
	public RateOfChangeCalculator(List<Double>Close,int Duration)throws DataException{
		
		this.Close.addAll(Close);
		this.DURATION=Duration;
	
		// Exactly DURATION closes yield one value; fewer are refused.
		if(this.Close.size()<this.DURATION){
			
			throw new DataException();
		
		}else{
			
			this.calculateRoc();
		}
		
	}
	
	private void calculateRoc(){

		List<Double>roctmp=new ArrayList<Double>();
		
		// e.g. DURATION 3 and closes 10, 11, 12: i=2 gives (12-10)/10*100 = 20.
		for(int i=this.DURATION-1;i<this.Close.size();i++){
			
			double num=this.Close.get(i)-this.Close.get(i-DURATION+1);
			double den=this.Close.get(i-DURATION+1);
			
			roctmp.add((num/den)*100.0);
		
		}
		
		// Reversed so the entry for the window ending at the last index comes first.
		for(int j=roctmp.size()-1;j>=0;j--){
			
			this.roc.add(Mathfns.truncate(roctmp.get(j)));
		
		}
		
	}

	public List<Double> getROC(){
		
		return this.roc;
	}

}
