/*
 * Plays effects through one SoundPool of up to 20 streams and looping music through one
 * MediaPlayer, both read from app assets. An init method must run first to create the pool, the
 * name-to-sample map and the load counter. PlaySound loads unknown names on demand and plays only
 * when no loads are pending. After Destroy, init must run again.
 */
package com.syrira.christmasrace;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class Sfx {
	
	private static SoundPool mSoundPool;
	private static OnLoadPlayer mOnLoadPlayer;
	private static HashMap<String, Integer> soundPoolMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;
	
	private static MediaPlayer music;
	private static int mMusicRes;
	private static float mVolume;

	public static boolean SFXOn;
	public static boolean MusicOn;
	public static final float SfxVolume = 0.8f;

	public static void InitSounds(Context theContext) {
		Log.v("Frogger2", "Init sounds");
		mContext = theContext;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<String, Integer>();
		mOnLoadPlayer = new OnLoadPlayer(mAudioManager);
		mSoundPool.setOnLoadCompleteListener(mOnLoadPlayer);
	}

	public static void InitSoundsWithoutMusic(Context theContext) {
		mContext = theContext;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<String, Integer>();
		mOnLoadPlayer = new OnLoadPlayer(mAudioManager);
		mSoundPool.setOnLoadCompleteListener(mOnLoadPlayer);
		// Unlike InitSounds, this also sets SFXOn; neither sets MusicOn.
		SFXOn = true;
	}

    public final static void PlayMusic(String musicRes) {
       // Built once, so a later call with another asset name just resumes the current music; on
       // failure the player is released and cleared so the next call retries.
       if (music == null) {
        	try {
                AssetFileDescriptor afd = mContext.getAssets().openFd(musicRes);
                music = new MediaPlayer();
                music.setDataSource(afd.getFileDescriptor(),
                                    afd.getStartOffset(), afd.getLength());
                afd.close();
                music.prepare();
                music.setLooping(true);
                music.start();
                music.setVolume(0.6f, 0.6f);
            } catch (Exception e) {
                e.printStackTrace();
                if (music != null) {
                    music.release();
                    music = null;
                }
            }
        }

        if (music != null && !music.isPlaying()) {
            music.start();
        }
    }
    
    public final static void stopMusic(boolean stopping) {
           if (music != null)  {
               // true pauses, keeping the position; false resumes.
               if (stopping && music.isPlaying()) {
                   music.pause();
               } else if (!stopping && !music.isPlaying()) {
                   music.start();
               }
           }
    }

	public static void LoadSound(String fileName) {
		if (soundPoolMap.get(fileName) == null) {
			try {
				Log.v("Frogger2", "Loading sound " + fileName);
				AssetFileDescriptor afd = mContext.getAssets().openFd(fileName);
				// A failed load returns 0, which is still stored and skipped by PlaySound, so that
				// name is never retried; if openFd throws, nothing is stored and the next
				// PlaySound retries.
				int SoundID = mSoundPool.load(afd, 1);

				mOnLoadPlayer.waitingLoadCount++;
				soundPoolMap.put(fileName, SoundID);
				afd.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// A sound that is not loaded yet is only queued for loading; nothing plays until all loads finish.
	public static int PlaySound(String theFileName, float gain, float pitch, boolean loop) {
		
			Log.v("Frogger2", "playing sound " + theFileName);
			if(soundPoolMap.get(theFileName) == null) {
				LoadSound(theFileName);
			} else if(mOnLoadPlayer.waitingLoadCount == 0) {
				int SoundID = soundPoolMap.get(theFileName);
				if (SoundID != 0) {
				int priority = 1;
				// gain sets both channels; loop gives -1 to repeat until stopped or 0 to play
				// once; returns play's stream id, else 0 when nothing plays.
				return mSoundPool.play(SoundID, gain, gain, priority, loop ? -1 : 0, pitch);
				}
			}
		
		return 0;
	}
	
	public static void Destroy() {
		Log.v("Frogger2", "Destroy sounds");
		mSoundPool.release();
		// soundPoolMap keeps its old ids until the next init replaces it.
		mSoundPool = null;
		
		if (music != null) {
			music.release();
			music = null;
		}
	}
}
