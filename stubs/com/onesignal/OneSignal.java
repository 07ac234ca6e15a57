// Stand-in for OneSignal's push SDK: keeps the display option asked for, sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

	public enum OSInFocusDisplayOption { Notification }

	public static OSInFocusDisplayOption inFocusDisplayOption;

	private OSInFocusDisplayOption option;

	public static OneSignal startInit(Context context) {
		return new OneSignal();
	}

	public OneSignal inFocusDisplaying(OSInFocusDisplayOption option) {
		this.option = option;
		return this;
	}

	public void init() {
		// Only stores the option; OneSignal's init starts the SDK.
		inFocusDisplayOption = option;
	}
}
