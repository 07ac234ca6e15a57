/*
 * Starts the app's push notifications and, on a background thread, fetches a JSON config from a
 * URL and copies its flag and ad unit ids into static fields of MainActivity. The fetch is not
 * awaited, so screens that read those fields may run before they are filled. A failed fetch or
 * malformed JSON leaves the fields as they were.
 */
package com.solvanex.felixthecat;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThisApplication extends Application {

	@Override
    public void onCreate() {
        super.onCreate();
        // Runs asynchronously, so initialisation continues before the config arrives.
        new GetConfig().execute();
        // Notifications received while the app is in the foreground are shown as system
        // notifications.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).init();
    }

    /**
     * The inner task holds the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
	private class GetConfig extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
		@Override
        protected Void doInBackground(Void... params) {

            HttpHandler sh = new HttpHandler();

            // A "config.url" system property, if set, replaces the built-in address.
            String url = System.getProperty("config.url", "https://jasonbase.com/things/p14A.json");
            String jsonStr = sh.makeServiceCall(url);

            // A null response is treated as a failed fetch and changes nothing.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // The flag is stored whatever its value, before it is checked.
                    MainActivity.active = jsonObj.getString("active");

                    // Only the exact string "yes" updates the ad ids; any other value keeps the
                    // earlier ones.
                    if (jsonObj.getString("active").equals("yes")) {

                        JSONArray ads = jsonObj.getJSONArray("ads");

                        // All four ids come from the first element of "ads"; if a key is missing,
                        // the JSONException is caught, and ids assigned before it keep their new
                        // values.
                        MainActivity.inters1 = ads.getJSONObject(0).getString("inters1");
                        MainActivity.banner1 = ads.getJSONObject(0).getString("banner1");
                        MainActivity.inters2 = ads.getJSONObject(0).getString("inters2");
                        MainActivity.banner2 = ads.getJSONObject(0).getString("banner2");

                    }

                } catch (final JSONException e) {
                    // malformed config: keep the current values
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

	}
}
