/*
 * Prices one item line after two stacked percentage discounts, a quantity and sales tax, and keeps
 * a running cart total. onCreate binds the five input fields and six buttons and wires four click
 * handlers; btnsaleprice and btntotal only ever have their text and colours set. calculate
 * validates and parses the inputs, then stores the rounded line price in finalprice and shows it
 * on btnsaleprice. shopping adds finalprice to shoppingcart and shows the total on btntotal. reset
 * clears the inputs and finalprice, while clear zeroes only the cart.
 */
package com.dravoria.shopping;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExtraPercent extends Activity {
	// Defined the Private Variables
	private EditText txtprice;
	private EditText txtpercent;
	private EditText txtextraoff;
	private EditText txtquantity;
	private EditText salesTax;
	
	private Button btncalculate;
	private Button btnreset;
	private Button btntocart;
	private Button btnclear;
	private Button btnsaleprice;
	private Button btntotal;
	
	private double itemprice;
	private double itemquantity;
	private double percentoff;
	private double percentextra;
	private double totalpercent;
	private double finalpercent;
	private double localtax;
	/**
	 * Last computed line price, shared by calculate, shopping and reset. A failed calculation
	 * leaves the previous value in place, so adding to the cart afterwards adds that older price;
	 * after reset it adds zero.
	 */
	private double finalprice;
	/**
	 * Running cart total; only clear sets it back to zero.
	 */
	private double shoppingcart;

	

	// Sets up the ad, the input fields and the button listeners
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		AdView  mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		// Our id will be mapped in defined variable using find by id Method
		txtprice = findViewById(R.id.EditText01);
		txtprice.setHintTextColor(Color.RED);
		txtprice.setTextColor(Color.BLACK);
		txtpercent = findViewById(R.id.EditText02);
		txtpercent.setHintTextColor(Color.RED);
		txtpercent.setTextColor(Color.BLACK);
		txtextraoff = findViewById(R.id.EditText03);
		txtextraoff.setHintTextColor(Color.RED);
		txtextraoff.setTextColor(Color.BLACK);
		txtquantity = findViewById(R.id.EditText04);
		txtquantity.setHintTextColor(Color.RED);
		txtquantity.setTextColor(Color.BLACK);
		salesTax = findViewById(R.id.etTax);
		salesTax.setHintTextColor(Color.RED);
		salesTax.setTextColor(Color.BLACK);
		btnreset = findViewById(R.id.Button01);
		btncalculate = findViewById(R.id.Button02);
		btnsaleprice = findViewById(R.id.Button03);
		btntocart = findViewById(R.id.Button04);
		btnclear = findViewById(R.id.Button05);
		btntotal = findViewById(R.id.Button06);

		btncalculate.setOnClickListener(new OnClickListener() {
			// Overridden OnClick Method here
			public void onClick(View v) {
				calculate();
			}
		});

		btnreset.setOnClickListener(new OnClickListener() {

			// Overridden OnClick Method here
			public void onClick(View v) {

				reset();
			}

		});
                
                btntocart.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                        shopping();																			
			}
		});
		
		btnclear.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				 clear();															  
			}

		});

	}

	protected void calculate() {
		String myprice = new String();
		String myquantity = new String();
		String mypercent = new String();
		String myextra = new String();
		String myTax=new String();


		myprice = txtprice.getText().toString();
		mypercent = txtpercent.getText().toString();
		myextra= txtextraoff.getText().toString();
		myquantity = txtquantity.getText().toString();
		myTax = salesTax.getText().toString();


		// Empty fields are checked in this order, and only the first empty one is reported;
		// nothing is parsed until all five hold text.
		if (myprice.equals("")) {
			Toast.makeText(
					this,
					"Enter Item Price", 
					Toast.LENGTH_SHORT).show();
		} else if (mypercent.equals("")) {
			Toast.makeText(this, "Enter PERCENTAGE OFF or ZERO", 
					Toast.LENGTH_SHORT).show();

		}
		else if (myextra.equals("")) {
			Toast.makeText(this, "Enter EXTRA PERCENTAGE OFF or ZERO", 
					Toast.LENGTH_SHORT).show();

		}
		else if (myquantity.equals("")) {
			Toast.makeText(this, "Enter QUANTITY or ONE", 
					Toast.LENGTH_SHORT).show();
				
		}
		 else if (myTax.equals("")){
			Toast.makeText(this, "Enter SALES TAX or ZERO", 
					Toast.LENGTH_SHORT).show();
			
		}
		else {
			
		// Parsing writes the fields one at a time, so if a later value fails, the earlier ones
		// keep their new values even though the method returns.
		try {
		itemprice=Double.parseDouble(myprice);
		percentoff=Double.parseDouble(mypercent);
		percentextra=Double.parseDouble(myextra);
		itemquantity=Double.parseDouble(myquantity);
		localtax=Double.parseDouble(myTax);
		} catch (NumberFormatException e) {
			Toast.makeText(this, "VERIFY YOUR NUMBERS", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Used only as a guard. For example, 60 and 50 give 1.1, which is rejected. Rounding to
		// two places first means a sum up to 100.4 rounds to 1.0 and still passes.
		totalpercent= ((percentoff + percentextra)/100);
		totalpercent=round(totalpercent,2);
			if (totalpercent > 1){
				Toast.makeText(this, "VERIFY YOUR PERCENTAGE VALUES", Toast.LENGTH_SHORT).show();
		
			}
		    else if (itemquantity <= 0){
		    	Toast.makeText(this, "QUANTITY MUST BE ONE OR MORE", Toast.LENGTH_SHORT).show();
		    }
			else{
				// The extra discount applies to the already reduced price. For example, 20 and 10
				// give 20 + 10 - 2 = 28 percent off, not 30.
				finalpercent= percentoff + percentextra - ((percentoff * percentextra)/100)  ;
		
				// Example: quantity 2, price 50, 28 percent off and 8 percent tax gives 2 * 50 =
				// 100, then 100 * 72 / 100 = 72, then 72 * 108 / 100 = 77.76.
				finalprice=(itemquantity * itemprice * (100 - finalpercent)/ 100 * (localtax + 100))/100;
				finalprice=round(finalprice,2);
				btnsaleprice.setBackgroundColor(Color.CYAN ); 
                           	btnsaleprice.setTextColor(Color.BLACK); 
				btnsaleprice.setText(String.valueOf(finalprice));
			}

		}
}	
	
	

	protected void reset() {

		txtprice.setText("");
		txtpercent.setText("");
	    txtextraoff.setText("");
		txtquantity.setText("");
		salesTax.setText("");
		// The cart total is not touched here; btntotal is only recoloured, and its text stays as
		// it was.
		btnsaleprice.setBackgroundColor(Color.DKGRAY ); 
		btntotal.setBackgroundColor(Color.RED); 
		btnsaleprice.setText("");
		finalprice=0;
	}
	
	
	protected void shopping(){
		// Rounding after each addition keeps the displayed total at two decimal places.
		shoppingcart = round(shoppingcart + finalprice,2);
		btntotal.setBackgroundColor(Color.MAGENTA); 
		btntotal.setTextColor(Color.BLACK); 
		btntotal.setText(String.valueOf(shoppingcart));	}
	
	
	protected void clear(){
		btntotal.setBackgroundColor(Color.DKGRAY ); 
		btntotal.setText(""); 
		shoppingcart=0;
		
	}
	
	// Rounds val to the given number of decimal places
	   public static double round(double val, int places) {
	        // Scales the value, rounds it to a whole number with Math.round (halves go up), then
	        // scales back. For example, 77.756 with 2 places becomes 7775.6, then 7776, then
	        // 77.76.
	        long factor = (long)Math.pow(10,places); 
	        val = val * factor; 
	        
	        long tmp = Math.round(val); 
	            
	        return (double)tmp / factor; 
	 }

}
