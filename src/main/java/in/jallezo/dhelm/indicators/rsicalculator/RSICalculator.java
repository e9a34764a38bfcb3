/*
 * Computes the relative strength index from closes held newest first. calculateRSI turns each
 * adjacent pair into a gain or a loss, walking from the oldest pair, then smooths both series,
 * divides them into RS and maps RS onto 0 to 100. The final step reverses the order so index 0
 * holds the newest value.
 */
package in.jallezo.dhelm.indicators.rsicalculator;

import in.jallezo.dhelm.exceptions.DataException;
import in.jallezo.dhelm.mathcal.Mathfns;

import java.util.ArrayList;
import java.util.List;

public class RSICalculator {

	private List<Double>Close=new ArrayList<Double>();
	private List<Double>Gain=new ArrayList<Double>();
	private List<Double>Loss=new ArrayList<Double>();
	private List<Double>avgGain=new ArrayList<Double>();
	private List<Double>avgLoss=new ArrayList<Double>();
	private List<Double>rs=new ArrayList<Double>();
	private List<Double>rsi=new ArrayList<Double>();
	private int DURATION;
	
	public RSICalculator(List<Double>close,int duration)throws DataException{
		
		this.Close=close;
		this.DURATION=duration;
		
		// DURATION+1 closes give DURATION changes, enough for exactly one RSI value.
		if(this.Close.size()<(this.DURATION+1)){
			
			throw new DataException();
		
		}else{
			
			this.calculateRSI();
		}
	}
	
	private void calculateRSI(){
	
		for(int i=this.Close.size()-2;i>=0;i--){

			// An unchanged close goes through this branch and adds zero to both lists.
			if(this.Close.get(i)>=this.Close.get(i+1)){
				
				this.Gain.add(Math.abs(this.Close.get(i)-this.Close.get(i+1)));
				this.Loss.add(0.0);
			
			}else if(this.Close.get(i)<this.Close.get(i+1)){
			
				this.Gain.add(0.0);
				this.Loss.add(Math.abs(this.Close.get(i)-this.Close.get(i+1)));
			
			}
			
		}
		
		this.avgGain=this.calculateAVG(this.Gain);
		this.avgLoss=this.calculateAVG(this.Loss);
		this.rs=this.calculateRS();
		this.rsi=this.computeRSI();
	}
	
	
	private List<Double> calculateAVG(List<Double>P){

		List<Double>tmp=new ArrayList<Double>();
		
		double sum=0.0,data;
		int cnt=0,idx=0;
		
		for(int i=0;i<P.size();i++){
			
			// The first DURATION changes are summed and divided by DURATION to seed the average.
			if(cnt<this.DURATION){
				
				sum+=P.get(i);
				
				if(cnt==this.DURATION-1){
					
					sum = sum / this.DURATION;
					tmp.add(sum);
				
				}
				
				cnt++;
			
			}else{
				
				// Each later value keeps (DURATION-1)/DURATION of the previous average, e.g.
				// DURATION 2 and values 1, 3, 0 give a seed of 2, then (2*1+0)/2 = 1.
				data=(tmp.get(idx)*(this.DURATION - 1)+P.get(i))/DURATION;
				tmp.add(data);
				idx++;
			
			}
			
		}

		return tmp;
	}

	private List<Double> calculateRS(){

		List<Double>s=new ArrayList<Double>();
		
		for(int i=0;i<this.avgGain.size();i++){
			
			// Zero average loss gives an infinite RS and so an RSI of 100.
			if(this.avgLoss.get(i)!=0){
				
				s.add(this.avgGain.get(i)/this.avgLoss.get(i));
			
			}else{
			
				s.add(Double.POSITIVE_INFINITY);
			}
			
		}
		
		return s;
	}
	
	private List<Double> computeRSI(){
		
		List<Double>s=new ArrayList<Double>();
		
		for(int i=this.rs.size()-1;i>=0;i--){
			
			// e.g. average gain 2 and average loss 1 give RS 2 and 100-100/3, about 66.67, before
			// Mathfns.truncate.
			double d=100.0-(100.0/(1.0+this.rs.get(i)));
			s.add(Mathfns.truncate(d));
		
		}
		
		return s;
	}
	
	public List<Double> getRSI(){
		
		return this.rsi;
	}
	
	public double getLatestRSI(){
		
		// Index 0 is the newest value because computeRSI built the list in reverse.
		return this.rsi.get(0);
	}
	
}
