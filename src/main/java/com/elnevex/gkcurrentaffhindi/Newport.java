/*
 * Lists the rows of table notes3 and passes the chosen rowid on to NewPort2. onCreate starts
 * loading a Facebook interstitial, an AdMob interstitial and an AdMob banner, copies the query
 * results into contactList, closes the database, and binds the list through a SimpleAdapter. A tap
 * starts NewPort2 and then shows the Facebook ad. Back starts MainActivity and shows whichever
 * interstitial is available.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List screen over table "notes3" in MydataBase. Tapping a row stores that row's rowid in the
 * static catid and in the intent's "catid", and opens NewPort2.
 */
public class Newport extends ListActivity implements InterstitialAdListener {
	/**
	 * One map per table row, keyed "id" and "CategoryName"; these keys must match the from-array
	 * given to SimpleAdapter.
	 */
	ArrayList<HashMap<String, String>> contactList;
	/**
	 * Public and static, so it holds the rowid text of the last tapped row until the next tap
	 * overwrites it, independent of any one instance.
	 */
	public static String catid;
	private AdView mAdView;
	private InterstitialAd interstitial;
	private com.facebook.ads.InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newport);
		loadInterstitialAd();
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_idFull));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	    // The callback body is empty; onBackPressed checks isLoaded() itself instead of reacting
	    // to the load.
	    interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
		mAdView = findViewById(R.id.adView);
	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest1);
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);
		// Only indices 0 and 1 are read below, so the rowid and the date column fill the list.
		String[] data = {"rowid","currentaffairsindiadate","currentaffairsindiainfo"};
		Cursor c1 = mydatabase.query("notes3", data, null, null, null, null,null);
		contactList = new ArrayList<HashMap<String, String>>();
		while(c1.moveToNext()){

			String id = c1.getString(0);
			String CategoryName = c1.getString(1);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", id);
			map.put("CategoryName", CategoryName);
			contactList.add(map);
		}
		// Closing here is possible because the maps hold Strings already read out of the cursor,
		// so the adapter needs no open cursor.
		c1.close();
		mydatabase.close();
		ListAdapter adapter = new SimpleAdapter(this, contactList,
				R.layout.row, new String[] { "id","CategoryName" }, new int[] { 
				R.id.ids, R.id.name});
	setListAdapter(adapter);
	ListView lv = getListView();
	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// The rowid is read back from the row's R.id.ids text view, which SimpleAdapter filled
			// from the "id" key, rather than from position or id.
			catid = ((TextView) view.findViewById(R.id.ids)).getText().toString();
			Intent newport = new Intent(Newport.this, NewPort2.class);
			newport.putExtra("catid", catid);
	    	newport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			newport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(newport);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			interstitialAd.show();
			}
		});
}
	/**
	 * loadInterstitialAd creates a new Facebook interstitial and starts loading it. This activity
	 * is registered as the listener, so the callbacks below receive its events.
	 */
	public void loadInterstitialAd(){
		 interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");
		    // Set listeners for the Interstitial Ad
		    interstitialAd.setAdListener(this);

		    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		    // Load a new interstitial ad
		    interstitialAd.loadAd();
		}
		 @Override
		    public void onError(Ad ad, AdError adError) {
		    if (ad == interstitialAd) {
		       
		    } 
		    }
		 @Override
		    public void onAdLoaded(Ad ad) {
		    if (ad == interstitialAd) {
		       
			
		    }
		    }
		 
		 @Override
		    public void onInterstitialDisplayed(Ad ad) {
		        
		    }
		 
		 @Override
		    public void onInterstitialDismissed(Ad ad) {
		      
		    }
		 public void onAdClicked(Ad ad) {
		        }

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed(){
		// super.onBackPressed() is not called, so back skips its default handling and always
		// starts MainActivity instead.
		Intent main = new Intent(this, MainActivity.class);
    	main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(main);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		// The AdMob interstitial has priority; the Facebook one is the fallback when AdMob has not
		// loaded.
		if(interstitial.isLoaded()) {
		    interstitial.show();
		} else {
			interstitialAd.show();
		}  
}
}
