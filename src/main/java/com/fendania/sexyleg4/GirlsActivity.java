/*
 * A two-button image viewer that shows one girl's pictures in order, with an ad banner and usage
 * tracking. onCreate reads the girl index, start picture and highest picture index from the
 * launching intent. It wires the front and back buttons to step the picture index within 0 to that
 * maximum and draws the first image. SetImage turns the two indices into a drawable name and looks
 * it up at run time.
 */
package com.fendania.sexyleg4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

public class GirlsActivity extends Activity {

	/**
	 * Static, so the value outlives one instance, but onCreate always resets both indices from the
	 * launching intent.
	 */
	private static int girlPicID = 0; // The current pic index
	private static int girlID = 0; // The current girl index
	private ImageView showGirl = null; // Show the girl field
	private Button frontButton = null; // Move to the front pic
	private Button backButton = null; // Move to the back pic
	
	/** Monitor the pause behavior */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/** Monitor the resume behavior */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.girls_show_layout);
        
        // Set the advertisement board
        AdView adView = (AdView) findViewById(R.id.adView2); 
        AdRequest adRequest = new AdRequest(); 
        adView.loadAd(adRequest);
        Toast.makeText(this, "If you feel cool about this app, please help me click ads to support me.", Toast.LENGTH_LONG).show();

        // Set view
        showGirl = (ImageView)findViewById(R.id.showgirlImage);
        frontButton = (Button)findViewById(R.id.frontButton);
        backButton = (Button)findViewById(R.id.backButton);
        
        // Set ID
        Intent intent = this.getIntent();      
        // A missing extra falls back to 0, so girl 0 and picture 0 are the defaults.
        girlID = intent.getIntExtra("girlID", 0);
        girlPicID = intent.getIntExtra("girlPicID", 0);
        // This is the highest valid picture index, inclusive; it is final so the click listeners
        // below can capture it.
        final int max_number_of_pic = intent.getIntExtra("girlMaxNumber", 0);
        
        // Set click listener
        frontButton.setOnClickListener
        (
        	new Button.OnClickListener() 
        	{
				@Override
				public void onClick(View v) 
				{
					// Increment first, then clamp: with max 14 at picture 14, the index becomes
					// 15, fails the test and is set back to 14, so only the toast shows and the
					// image stays.
					if( ++girlPicID > max_number_of_pic )
					{
						girlPicID = max_number_of_pic;
						Toast.makeText(GirlsActivity.this, "The end", Toast.LENGTH_SHORT).show();
					}
					else
					{
						SetImage(girlID, girlPicID);
					}
					
				}	
        	}
        );
        backButton.setOnClickListener
        (
        	new Button.OnClickListener() 
        	{
				@Override
				public void onClick(View v) 
				{
					// Mirrors the front button: from picture 0 the index drops to -1, is reset to
					// 0 and the toast shows.
					if( --girlPicID < 0 )
					{
						girlPicID = 0;
						Toast.makeText(GirlsActivity.this, "The end", Toast.LENGTH_SHORT).show();
					}
					else
					{
						SetImage(girlID, girlPicID);
					}					
				}
        	}						
        );
        
        // Initial the image
        SetImage(girlID, girlPicID);
	}
	
	/** Show the drawable pic_<girlID>_<girlPicID> */
	private void SetImage(int girlID, int girlPicID)
	{
		String strPicName = "pic_" + girlID + "_" + girlPicID;
		Resources res = getResources(); 
		// The drawable is found by name at run time, for example girl 3, picture 7 gives pic_3_7;
		// getIdentifier returns 0 when no such resource exists.
		int resID = res.getIdentifier(strPicName, "drawable", "com.fendania.sexyleg4");
		showGirl.setImageResource(resID);
	}
}
