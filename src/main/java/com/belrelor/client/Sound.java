/*
 * Wraps a SoundPool that loads nine clips at construction, each mapped from a byte constant to its
 * pool sound ID. Playback volume is curVolume / maxVulume, so both setters must be called before
 * sounds are audible. A negative current volume makes play return -1 and makes stop, pause and
 * resume do nothing. After release the pool is not reused.
 */
package com.belrelor.client;

import android.media.AudioManager;
import android.media.SoundPool;

import com.ty.baby.R;

import java.util.HashMap;

public class Sound {
	
	public static final byte BEAT = 0;
	public static final byte ATTACK = 1;
	public static final byte FREEZE = 2;
	public static final byte SHOOT1 = 3;
	public static final byte BIG1 = 4;
	public static final byte BIG2 = 5;
	public static final byte BIG3 = 6;
	public static final byte BIG4 = 7;
	public static final byte SHOOT2 = 8;
	
	private SoundPool soundPool;
	private float maxVulume;
	private float curVolume;
	private HashMap<Integer, Integer> soundMap;
	
	public Sound(){
		init();
	}// of Constructor

	public void init() {
		soundMap = new HashMap<Integer, Integer>();
		// The pool allows up to 10 simultaneous streams on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		loadAll();
	}// of init()
	
	private void loadAll(){
		load(BEAT, R.raw.beat);
		load(ATTACK, R.raw.attack);
		load(FREEZE, R.raw.freeze);
		load(SHOOT1, R.raw.shoot);
		load(SHOOT2, R.raw.shoot1);
		load(BIG1, R.raw.big1);
		load(BIG2, R.raw.big2);
		load(BIG3, R.raw.big3);
		load(BIG4, R.raw.big4);
		
	}// of loadAll()
	
	private void load(int id, int resId){
		int sid = soundPool.load(GameApp.app, resId, 1);
		soundMap.put(id, sid);
	}// of load()
	
	/**
	 * Returns 0 without playing when Control.isPlaySound is off. For example, volume 5 of 15 plays
	 * at 0.33 on both channels, once, at normal rate.
	 */
	public int playSound(int type){
		int id = 0;
		if(Control.isPlaySound){
			if(curVolume < 0){
				id = -1;
				return id;
			}// of if
			float curVol = curVolume / maxVulume;
			id =soundPool.play(soundMap.get(type),
					curVol, curVol, 1, 0, 1f);
			return id;
		}//if
		return id;
	}// of playSound()
	/**
	 * This variant ignores Control.isPlaySound. The loop value goes straight to SoundPool, where
	 * -1 repeats forever and n repeats n extra times.
	 */
	public int playSound(int type, int loop){
		int id;
		if(curVolume < 0){
			id = -1;
			return id;
		}// of if
		float curVol = curVolume / maxVulume;
		id = soundPool.play(soundMap.get(type), 
				curVol, curVol, 1, loop, 1f);
		return id;
	}// of playSound()
	
	public void stopSound(int soundId){
		if(curVolume < 0){
			return;
		}// of if
		soundPool.stop(soundId);
	}// of stopSound()
	
	public void pauseSound(int soundId){
		if(curVolume < 0){
			return;
		}// of if
		soundPool.pause(soundId);
	}// of pauseSound()
	
	public void resumeSound(int soundId){
		if(curVolume < 0){
			return;
		}// of if
		soundPool.resume(soundId);
	}// of resumeSound()
	
	public void release(){
		soundPool.release();
	}// of release()
	
	public void setCurrentVolume(float volume){
		this.curVolume = volume;
	}// of setCurrentVolume()
	
	public void setMaxVolume(float volume){
		this.maxVulume = volume;
	}// of setMaxVolume()

}// of Sound
