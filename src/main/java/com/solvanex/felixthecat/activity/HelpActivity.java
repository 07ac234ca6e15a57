/*
 * Shows a fixed help text and, one second after creation, a banner ad whose unit id is read from a
 * static field on MainActivity. The delay gives the background config fetch time to fill that id.
 * If it is still empty, no banner is added. The screen closes only through the action bar's up
 * button, because the back key is ignored.
 */
package com.solvanex.felixthecat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvanex.felixthecat.MainActivity;
import com.solvanex.felixthecat.R;

public class HelpActivity extends Activity {

	private TextView tv;
	AdView adView;
	AdRequest adRequest;
	RelativeLayout adViewContainer;
	/**
	 * Created with the activity, so its posts run on the main thread.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		setTitle(getString(R.string.about_app));
		tv = findViewById(R.id.textView);
		tv.setText("Felix the Cat\n\nThe evil Professor has captured Kitty Cat and taken her far, far away! He wants the incredible Magic Bag of Tricks from Felix. If Felix can't rescue his girlfriend, who knows what the Professor will do?\n\nFelix World 1-1\n\nAfter you jump over the tree, smack your opponent, and jump over the platform in the air, for yet another head. As you go over the bridge, collect all of the four heads, and follow strait down to the right.\n\nOnce you reach the spring on the floor, jump OVER it, and grab the head to the right of it. Now go back to the spring... When you are over the spring, hold down the A button to jump real high... Be very careful when you land on the platform to your right! There will be an enemy there, so make sure you don't let it hurt you. Keep on going... Now, once you see this group of heads all lined up vertically, just jump down that same axis, and keep the A button help down, so the spring on the floor will throw you back up there for more heads. Grab the M bottles (if you haven't been collecting all of the heads on your way, then you might not get any M bottles here), and keep on rolling.");

		getActionBar().setDisplayHomeAsUpEnabled(true);

		adViewContainer = findViewById(R.id.adViewContainer);
		adView = new AdView(this);
		// The banner takes the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adRequest = new AdRequest.Builder().build();

		// give the remote config time to supply the banner unit id
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// An empty id means the config has not supplied a unit, so the ad view is never
				// attached.
				if (!MainActivity.banner2.equals("")) {
					adView.setAdUnitId(MainActivity.banner2);
					adView.loadAd(adRequest);
					adViewContainer.addView(adView);
				}
			}
		}, 1000);

	}

	@Override
	protected void onDestroy() {
		// A null token drops every pending post, so the delayed code cannot load an ad into a view
		// destroyed just below.
		handler.removeCallbacksAndMessages(null);
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
	    // The back key is swallowed, so it never closes the screen.
	    return;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            // The up button is the only exit; super is still called after finish.
	            finish();
	            break;
	    }
	    return super.onOptionsItemSelected(item);
	}
}
