/*
 * Builds an on-balance volume series as a running total in input order. The constructor copies and
 * checks both lists and computes the whole series, so the getters only read the result.
 */
package in.jallezo.dhelm.indicators.obvcalculator;

import in.jallezo.dhelm.exceptions.DataException;

import java.util.ArrayList;
import java.util.List;

public class OBVCalculator {

	private List<Double>Close=new ArrayList<Double>();
	private List<Long>Volume=new ArrayList<>();
	private List<Long>OBV=new ArrayList<>();
	
	public OBVCalculator(List<Double>Close,List<Long>Volume)throws DataException{
		this.Close.addAll(Close);
		this.Volume.addAll(Volume);
		
		// Empty or unequal lists are refused, so every index has both a close and a volume.
		if(this.Close.size()==0||this.Close.size()!=this.Volume.size()){
			throw new DataException();
		}else{
			this.calculateOBV();
		}
	}
	
	private void calculateOBV(){

		for(int i=0;i<Close.size();i++){
			
			if(i==0){
				
				// The first bar seeds the total, e.g. closes 10, 11, 11 with volumes 100, 50, 30
				// give 100, 150, 150.
				OBV.add(Volume.get(i));
			
			}else if(i>0){
				
				if(Close.get(i)>Close.get(i - 1)){
					
					OBV.add(OBV.get(i - 1) + Volume.get(i));
				
				}else if(Close.get(i)<Close.get(i-1)){
					
					OBV.add(OBV.get(i - 1) - Volume.get(i));
				
				}else if(Close.get(i).doubleValue()==Close.get(i-1).doubleValue()){
					
					OBV.add(OBV.get(i - 1));
				
				}
				
			}
		}
	}	
	
	public List<Long>getOBV(){
		return this.OBV;
	}
	
	public long  getLatestOBV(){
		return this.OBV.get(this.OBV.size()-1);
	}
}
