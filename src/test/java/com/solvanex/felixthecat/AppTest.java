/*
 * Robolectric tests that serve a sample config JSON from a local HTTP server and let the app fetch
 * it on startup. They then check the ad ids stored in MainActivity, the OneSignal setup, the menu
 * and the help screen. Each test first waits for that fetch, and fetch swaps the served body and
 * URL to replay a startup, restoring both afterwards.
 */
package com.solvanex.felixthecat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;
import com.solvanex.felixthecat.activity.HelpActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static final String SAMPLE = "yes inters-1 banner-1 inters-2 banner-2";
	static byte[] sample;
	/**
	 * Volatile because the server's handler thread reads it while test threads replace it.
	 */
	static volatile byte[] body;

	// The app's config server, unless -Dconfig.url names another.
	@BeforeClass
	public static void serve() throws Exception {
		body = sample = Files.readAllBytes(Paths.get("stubs/jasonbase/things/p14A.json"));
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		http.start();
		System.setProperty("config.url", System.getProperty("config.url", "http://127.0.0.1:" + http.getAddress().getPort()));
	}

	// Waits for the config fetch on AsyncTask's serial executor.
	@Before
	public void awaitConfig() throws Exception {
		// The serial executor runs one task at a time, so this empty task runs only after the
		// queued fetch. get therefore returns once the fetch is done, or throws after 10 seconds.
		FutureTask<Void> done = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(done);
		done.get(10, TimeUnit.SECONDS);
	}

	static String ids() {
		return MainActivity.active + " " + MainActivity.inters1 + " " + MainActivity.banner1 + " "
				+ MainActivity.inters2 + " " + MainActivity.banner2;
	}

	// Fetches the config again from url, then serves the sample again.
	void fetch(String url, String json) throws Exception {
		// setProperty returns the previous value, which is restored below.
		String start = System.setProperty("config.url", url);
		body = json.getBytes();
		// Running the Application's onCreate again starts a new config fetch.
		RuntimeEnvironment.getApplication().onCreate();
		awaitConfig();
		System.setProperty("config.url", start);
		body = sample;
	}

	@Test
	public void start() {
		assertEquals(SAMPLE, ids());
		assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.inFocusDisplayOption);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("About app", menu.getItem(0).getTitle());
		main.onOptionsItemSelected(menu.getItem(0));
		assertEquals(HelpActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void configOtherThanActiveKeepsAdIds() throws Exception {
		String url = System.getProperty("config.url");
		// A cut-off JSON body and a refused connection on port 1 must both leave all five ids as
		// the sample set them.
		fetch(url, "{\"active\":");
		fetch("http://127.0.0.1:1", "");
		assertEquals(SAMPLE, ids());
		// A valid config changes active, while an ads entry with no fields leaves the ad ids
		// unchanged.
		fetch(url, "{\"active\":\"no\",\"ads\":[{}]}");
		assertEquals(SAMPLE.replace("yes", "no"), ids());
	}

	@Test
	public void helpShowsWalkthroughAndOnlyUpCloses() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		assertEquals("About app", help.getTitle());
		TextView text = help.findViewById(R.id.textView);
		assertTrue(text.getText().toString().startsWith("Felix the Cat"));
		// Back must not finish the screen; only the Up (home) item does.
		help.onBackPressed();
		assertFalse(help.isFinishing());
		shadowOf(help).clickMenuItem(android.R.id.home);
		assertTrue(help.isFinishing());
	}

	@Test
	public void helpBannerComesAfter1000msWithBanner2() {
		for (String banner2 : new String[] {"unit", ""}) {
			MainActivity.banner2 = banner2;
			ViewGroup ads = Robolectric.buildActivity(HelpActivity.class).create().get().findViewById(R.id.adViewContainer);
			// At 999 ms the container is still empty. One more millisecond brings the banner,
			// which is an AdView only when banner2 is non-empty.
			shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
			assertEquals(0, ads.getChildCount());
			shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
			assertEquals(banner2.isEmpty(), !(ads.getChildAt(0) instanceof AdView));
		}
	}
}
