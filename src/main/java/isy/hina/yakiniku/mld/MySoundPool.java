/*
 * Loads a fixed number of sound effects from the "sfx/" assets into a SoundPool, plays them by
 * index at the player's sound-effect volume, and frees them all with release.
 */
package isy.hina.yakiniku.mld;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * SoundPoolの登録・開放用のクラスです。
 * 登録可能な数を宣言し、各シーン上に置いておきます。
 * 遅延時間が短い・ロードがすぐ済む代わりにメモリを圧迫します
 * 
 */
public class MySoundPool {
	private int soundnum;
	public AssetFileDescriptor[] afd;
	private SoundPool sp;
	private PlayerData pd;
	public MySoundPool(int soundnum,PlayerData pd) {
		this.soundnum = soundnum;
		sp=new SoundPool(this.soundnum, AudioManager.STREAM_MUSIC, 0);
		afd=new AssetFileDescriptor[this.soundnum];
		this.pd=pd;
	}
	
	/**
	 * names needs at least soundnum entries, listed in the order their index will be used by play.
	 */
	public void load(MultiSceneActivity ma,String[] names) {		//全ての効果音をロードできるように番号が振られているということ
		AssetManager as=ma.getResources().getAssets();
		for(int i=0;i<soundnum;i++) {
			try {
				afd[i]=as.openFd("sfx/"+names[i]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		for(int i=0;i<soundnum;i++) {
			sp.load(afd[i], 1);
			// SoundPool keeps its own copy of the descriptor, so ours is closed once loaded.
			try {
				if(afd[i]!=null)afd[i].close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	
	/**
	 * Index n plays sound ID n+1, the ID the pool gives the (n+1)th load; the volume is read from
	 * the player settings on each play.
	 */
	public void play(int n) {							//音声の再生
		sp.play(n+1, pd.getVolume(pd.vol_se),pd.getVolume(pd.vol_se), 0, 0,1);
	}
	
	/**
	 * Unloads IDs 1 to soundnum, then releases the pool; the object cannot play afterwards.
	 */
	public void release() {
		for(int i=0;i<soundnum;i++) {
			sp.unload(i+1);
		}
		sp.release();
	}
}
