/*
 * Builds the start screen: a grid of girls, each with a name and a cover image, plus an ad banner
 * and usage tracking. onCreate reads three parallel resource arrays, turns each entry into a map
 * and binds the maps to the grid through a SimpleAdapter. Tapping a cell logs the position and
 * opens GirlsActivity with that position as the girl index and its picture count limit.
 */
package com.fendania.sexyleg4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity 
{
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

        setContentView(R.layout.main_layout);
        
        // Set the advertisement board
        AdView adView = (AdView) findViewById(R.id.adView); 
        AdRequest adRequest = new AdRequest(); 
        adView.loadAd(adRequest);
       
        // Get the grid view of girls
        GridView gridView = (GridView) findViewById(R.id.GridView);
        ArrayList<HashMap<String, Object>> mainMenuList = new ArrayList<HashMap<String,Object>>();
        Resources resources = getResources();
        
        // Initiate the girls list
        String[] GirlName = getResources().getStringArray(R.array.GirlName);
        String[] GirlPic = getResources().getStringArray(R.array.GirlPic); 
        // It is final so the click listener can read it; entry i is the highest picture index for
        // girl i.
        final int[] GirlMaxNumber = getResources().getIntArray(R.array.GirlMaxNumber); 
        // GirlName drives the loop, so GirlPic must have at least as many entries or the lookup
        // runs past its end.
        for( int i = 0; i < GirlName.length; ++i )
        {
        	HashMap<String, Object> map = new HashMap<String, Object>();
        	map.put("MainItemText", GirlName[i]);
        	// The cover drawable is resolved by name to a resource ID, which SimpleAdapter then
        	// sets on the ImageView under the same key.
        	map.put("MainItemImage", resources.getIdentifier(GirlPic[i], "drawable", "com.fendania.sexyleg4"));
        	mainMenuList.add(map);
        }

        // Set menu items adapter
		SimpleAdapter sMenuItem = new SimpleAdapter
		(
				this, 
				mainMenuList,
				R.layout.main_menu_items,
				new String[]{"MainItemImage", "MainItemText"},
				new int[]{R.id.MainItemImage, R.id.MainItemText}
		);
		
		// Show the girls
		gridView.setAdapter(sMenuItem);
		
		// Set listener
		gridView.setOnItemClickListener
        (
        	new GridView.OnItemClickListener()	
        	{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
					// Records the tapped position, as text, as an analytics event name before
					// navigating.
					MobclickAgent.onEvent(MainActivity.this, String.valueOf(position));
					Intent intent = new Intent();
					// The grid position doubles as girlID, so the array order must match the
					// numbering of the pic_ drawables; no girlPicID is sent, so viewing always
					// starts at picture 0.
					intent.putExtra("girlID", position);
					intent.putExtra("girlMaxNumber", GirlMaxNumber[position]);
					intent.setClass(MainActivity.this, GirlsActivity.class);
					startActivity(intent);			
				}
        		
        	}
        );
	}
}
