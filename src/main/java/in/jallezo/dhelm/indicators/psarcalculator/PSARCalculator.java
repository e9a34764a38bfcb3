/*
 * Computes Parabolic SAR stops from high and low prices held newest first, with index 0 the latest
 * bar. The constructor checks sizes and runs the whole calculation, so the getters only read
 * results. init picks a starting direction, stop and extreme point from the oldest usable pair of
 * bars. calculateParabolicSAR then walks toward index 0, moving, holding or flipping the stop,
 * while updateEPAF tracks the extreme and af in the shared fields.
 */
package in.jallezo.dhelm.indicators.psarcalculator;

import in.jallezo.dhelm.exceptions.DataException;
import in.jallezo.dhelm.mathcal.Mathfns;

import java.util.ArrayList;
import java.util.List;

public class PSARCalculator {
	
	// initial acceleration factor, also used as its step
	private static final double AFINIT=0.02;
	// upper limit of the acceleration factor
	private static final double AFMAX=0.2;
	
	private List<Double>Open=new ArrayList<Double>();
	private List<Double>High=new ArrayList<Double>();
	private List<Double>Low=new ArrayList<Double>();
	private List<Double>Close=new ArrayList<Double>();
	
	/**
	 * Filled in processing order, so the first entry belongs to the oldest bar used and the last
	 * to index 0.
	 */
	private List<Double>sar;
	private double af;
	private double ep;
	private double pSar;
	/**
	 * T indexes the oldest bar; after init, T-idx is the newer bar of the seeding pair; trend is 1
	 * up, -1 down, 0 before seeding.
	 */
	private int T;
	private int idx;
	private int trend;
		
	public PSARCalculator(List<Double>Open,List<Double>High,List<Double>Low,List<Double>Close)throws DataException{
		
		this.Open.addAll(Open);
		this.High.addAll(High);
		this.Low.addAll(Low);
		this.Close.addAll(Close);
		sar=new ArrayList<Double>();
		
		// At least five bars are needed; Open and Close take part only in this size check.
		if(this.Open.size()<5 || this.Open.size()!=this.Close.size() || this.Open.size()!=this.High.size() || this.Open.size()!=this.Low.size()){
			
			throw new DataException();
		
		}else{
			
			this.af=AFINIT;
			this.ep=0;
			this.pSar=0;
			this.trend=0;
			this.T=this.Low.size()-1;
			this.idx=0;

			this.calculateParabolicSAR();
		
		}
		
	}
	
	private void calculateParabolicSAR()throws DataException{
			
		this.init();
		// Starts at the bar after the seeding pair; j+1 and j+2 are the two older bars and always
		// stay within T.
		for(int j=this.T-(this.idx+1);j>=0;j--){
			if(this.trend==1){  // uptrend
				
				// The candidate moves af of the way toward ep, e.g. pSar 10, ep 12, af 0.02 gives
				// 10.04.
				double pSartmp=this.pSar+this.af*(this.ep-this.pSar);
				// A candidate above either of the two previous lows but still under the current
				// low is discarded and the old stop is held.
				if((pSartmp>this.Low.get(j+1) || pSartmp>this.Low.get(j+2)) && pSartmp<this.Low.get(j)){
					
					this.pSar=this.pSar;
					this.sar.add(Mathfns.truncate(this.pSar));
					
					this.updateEPAF(trend, this.High.get(j));
				
				}else if(pSartmp>=this.Low.get(j)){
					
					// A candidate at or above the current low flips to a downtrend: the stop jumps
					// to the old extreme and ep becomes the lowest of the last three lows, e.g.
					// lows 9, 8.5, 9.2 give 8.5.
					this.pSar=this.ep;
					this.ep=Math.min(this.Low.get(j),Math.min(this.Low.get(j+1),this.Low.get(j+2)));
					this.af=AFINIT;
					this.trend=-1;
					this.sar.add(Mathfns.truncate(this.pSar));
				
				}else{
					
					this.pSar=pSartmp;
					this.sar.add(Mathfns.truncate(this.pSar));
					
					this.updateEPAF(trend, this.High.get(j));
				}
				
			}else if(this.trend==-1){  // downtrend
				
				// Same rule mirrored: the candidate moves af of the way down toward ep, and the
				// hold test uses the two previous highs.
				double pSartmp=this.pSar-this.af*(-this.ep+this.pSar); 
				if((pSartmp<this.High.get(j+1) || pSartmp<this.High.get(j+2)) && pSartmp>this.High.get(j)){
					
					this.pSar=this.pSar;
					this.sar.add(Mathfns.truncate(this.pSar));
					
					this.updateEPAF(trend, this.Low.get(j));
				
				}else if(pSartmp<=this.High.get(j)){
					
					// The flip to an uptrend takes ep as the highest of the last three highs.
					this.pSar=this.ep;
					this.ep=Math.max(this.High.get(j),Math.max(this.High.get(j+1),this.High.get(j+2)));
					this.af=AFINIT;
					this.trend=1;
					this.sar.add(Mathfns.truncate(this.pSar));
				
				}else{
					
					this.pSar=pSartmp;
					this.sar.add(Mathfns.truncate(this.pSar));
					
					this.updateEPAF(trend, this.Low.get(j));
				}
				
			}
		}
	}
	
	/**
	 * Seeds the trend from the two oldest bars. A lower low with a high not above the previous one
	 * starts an uptrend; the reverse starts a downtrend. When both move apart, the larger move
	 * wins. When every pair up to the newest bar has the newer bar outside the older one, no trend
	 * starts and the input is refused.
	 */
	private void init()throws DataException{

		if(this.Low.get(this.T-this.idx)<this.Low.get(this.T-(this.idx+1)) && this.High.get(this.T-this.idx)<=this.High.get(this.T-(this.idx+1))){
			
			this.pSar=this.Low.get(this.T-this.idx);
			this.ep=this.High.get(this.T-(this.idx+1));
			this.af=AFINIT;
			this.trend=1;
			this.idx++;
			
			this.sar.add(Mathfns.truncate(this.pSar));
			return;
		
		}else if(this.Low.get(this.T-this.idx)>=this.Low.get(this.T-(this.idx+1)) && this.High.get(this.T-this.idx)>this.High.get(this.T-(this.idx+1))){
			
			this.pSar=this.High.get(this.T-this.idx);
			this.ep=this.Low.get(this.T-(this.idx+1));
			this.af=AFINIT;
			this.trend=-1;
			this.idx++;
			
			this.sar.add(Mathfns.truncate(this.pSar));
			return;
		
		}else if(this.Low.get(this.T-this.idx)<this.Low.get(this.T-(this.idx+1)) && this.High.get(this.T-this.idx)>this.High.get(this.T-(this.idx+1))){
			
			if((this.Low.get(this.T-(this.idx+1))-this.Low.get(this.T-this.idx))>(this.High.get(this.T-this.idx)-this.High.get(this.T-(this.idx+1)))){
				
				this.pSar=this.Low.get(this.T-this.idx);
				this.ep=this.High.get(this.T-(this.idx+1));
				this.af=AFINIT;
				this.trend=1;
				this.idx++;
				
				this.sar.add(Mathfns.truncate(this.pSar));
				return;
			
			}else{
				
				this.pSar=this.High.get(this.T-this.idx);
				this.ep=this.Low.get(this.T-(this.idx+1));
				this.af=AFINIT;
				this.trend=-1;
				this.idx++;
				
				this.sar.add(Mathfns.truncate(this.pSar));
				return;
			
			}
			
		}else if(this.Low.get(this.T-this.idx)>=this.Low.get(this.T-(this.idx+1)) && this.High.get(this.T-this.idx)<=this.High.get(this.T-(this.idx+1))){
			this.idx++;
			if(this.idx>=this.T){
				throw new DataException();
			}
			this.init();
		}	
	}

	/**
	 * EP moves only on a new extreme, and each such move raises af by 0.02, never past 0.2.
	 */
	private void updateEPAF(int flag,double data){
		if(flag==1 && data>this.ep){
			
			this.ep=data;
			if(this.af<AFMAX){
				
				this.af=Math.min(this.af+AFINIT,AFMAX);
			
			}else if(this.af>=AFMAX){
				
				this.af=AFMAX;
			
			}
			
		}else if(flag==-1 && data<this.ep){
			
			this.ep=data;
			if(this.af<AFMAX){
				
				this.af=Math.min(this.af+AFINIT,AFMAX);
			
			}else if(this.af>=AFMAX){
				
				this.af=AFMAX;
			
			}
			
		}
	}
	
	public List<Double>getSAR(){
		return this.sar;
	}
	
	public double getLatestSAR(){
		// The last entry is the stop for index 0, the newest bar.
		return this.sar.get(this.sar.size()-1);
	}
}
