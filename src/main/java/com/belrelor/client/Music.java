/*
 * Wraps one looping MediaPlayer: play reuses it for the same resource and replaces it for a new
 * one, and does nothing while Control.isPlayMusic is false.
 */
package com.belrelor.client;

import android.media.MediaPlayer;

public class Music
{
	private int curPlayMusicResId;
	private MediaPlayer player;

	public void play(int resId)
	{
		if (Control.isPlayMusic)
		{
			if (player != null)
			{
				// If the same track is already playing, play returns early; if it is paused, play
				// falls through and restarts it.
				if (resId == curPlayMusicResId)
				{
					if (player.isPlaying())
					{
						return;
					}
				}
				else
				{
					player.release();
					player = null;
				}
			}
			if (player == null)
			{
				player = MediaPlayer.create(GameApp.app, resId);
				player.setLooping(true);// 设置循环
			}
			player.start();
			curPlayMusicResId = resId;
		}
	}

	public void stop()
	{
		if (player != null)
		{
			player.stop();
			// A stopped player can't start again unprepared, so the next play creates a new one.
			release();
		}
	}

	public void onPause()
	{
		if (player != null)
		{
			player.pause();
		}
	}

	public void onResume()
	{
		// Resumes only while music is still enabled.
		if (player != null && Control.isPlayMusic)
		{
			player.start();
		}
	}

	public void release()
	{
		if (player != null)
		{
			player.release();
			player = null;
		}
	}
}
