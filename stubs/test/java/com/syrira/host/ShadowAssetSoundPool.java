// Host stand-in: Robolectric's SoundPool has no load(AssetFileDescriptor, int); here such a load
// gets a sound id and reports itself complete through the main looper, as the platform does.
package com.syrira.host;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {
	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		String path = afd.toString();
		int soundId = load(path, priority);
		// Always succeeds; the platform reports failures with nonzero status.
		new Handler(Looper.getMainLooper()).post(() -> notifyPathLoaded(path, true));
		return soundId;
	}
}
