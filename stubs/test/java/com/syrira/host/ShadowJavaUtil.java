// Stand-in for the native game library frogactivity (the game itself is not rebuilt): the game's
// giveReward only logs that the reward arrived.
package com.syrira.host;

import android.util.Log;

import com.syrira.christmasrace.JavaUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JavaUtil.class)
public class ShadowJavaUtil {
	@Implementation
	protected static void giveReward() {
		Log.v("frogactivity", "giveReward");
	}
}
