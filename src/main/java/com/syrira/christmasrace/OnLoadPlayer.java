/*
 * Counts SoundPool loads still pending: Sfx adds one per load it starts, and each completion,
 * successful or not, removes one.
 */
package com.syrira.christmasrace;

import android.media.AudioManager;
import android.media.SoundPool;

class OnLoadPlayer implements SoundPool.OnLoadCompleteListener
{
    public int waitingLoadCount = 0;
    AudioManager mAudioManager;
    
    public OnLoadPlayer(AudioManager mAudioManager) {
        this.mAudioManager = mAudioManager;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)  {
         waitingLoadCount--;
    }
}
