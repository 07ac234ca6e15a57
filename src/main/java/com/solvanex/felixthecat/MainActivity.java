/*
 * Holds ad settings in public static strings that start empty, and offers one options-menu item
 * that opens HelpActivity.
 */
package com.solvanex.felixthecat;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.solvanex.felixthecat.activity.HelpActivity;

public class MainActivity extends Activity {

	public static String active = "";
	public static String inters1 = "";
	public static String banner1 = "";
	public static String inters2 = "";
	public static String banner2 = "";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.about_app);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any selected item opens HelpActivity, because the menu holds only the one item added
		// above.
		startActivity(new Intent(this, HelpActivity.class));
		return true;
	}
}
