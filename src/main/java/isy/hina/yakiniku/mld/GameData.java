/*
 * Loads shared game resources once at construction: four fonts from one TTF asset, each in its own
 * texture atlas, and the sound effects. The sounds are stored in an array indexed by SOUNDSENUM
 * ordinal. playse and setVol read that array, so its slots must be filled before either runs. The
 * two CSV readers walk their asset files line by line after a header row.
 */
package isy.hina.yakiniku.mld;

import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class GameData {
	public boolean onTitle;

	public Font font_22;
	public Font font_24;
	public Font font_big;
	public Font font_s;
	/**
	 * Sized to the number of SOUNDSENUM constants, so each constant's ordinal is a valid slot.
	 */
	public Sound[] sounds = new Sound[SOUNDSENUM.values().length];

	public GameData(MultiSceneActivity ma) {




		ITexture FontTexture22 =  new BitmapTextureAtlas(ma.getTextureManager(),1024, 1024, TextureOptions.BILINEAR);
		font_22 = FontFactory.createFromAsset(ma.getFontManager(), FontTexture22, ma.getAssets(), "font/keifont.ttf",22, true, Color.WHITE);

		// Loading makes the font's atlas available for drawing; each font below repeats this
		// create-then-load step.
		font_22.load();

		ITexture FontTexture24 =  new BitmapTextureAtlas(ma.getTextureManager(),1024, 1024, TextureOptions.BILINEAR);
		font_24 = FontFactory.createFromAsset(ma.getFontManager(), FontTexture24, ma.getAssets(), "font/keifont.ttf",24, true, Color.WHITE);
		font_24.load();

		ITexture FontTexturebig =  new BitmapTextureAtlas(ma.getTextureManager(),512, 512, TextureOptions.BILINEAR);
		font_big = FontFactory.createFromAsset(ma.getFontManager(), FontTexturebig, ma.getAssets(), "font/keifont.ttf",46, true, Color.WHITE);
		font_big.load();

		ITexture FontTextureS =  new BitmapTextureAtlas(ma.getTextureManager(),512, 512, TextureOptions.BILINEAR);
		// A 30-point white font with a 1-pixel black outline.
		font_s = FontFactory.createStrokeFromAsset(ma.getFontManager(), FontTextureS,ma.getAssets(), "font/keifont.ttf",30, true,Color.WHITE,1,Color.BLACK);
		font_s.load();
		// Glyphs for the digits, the listed characters and a space are rendered into the atlas now
		// rather than at their first use.
		font_s.prepareLetters("0123456789\u679a\u596a\u53d6 ".toCharArray());






		//サウンドの用意はここでする
		try {
			// Each sound goes to its constant's ordinal, so the order of these lines does not
			// matter. An exception stops the sequence and is printed, leaving that entry and the
			// ones after it null.
			sounds[SOUNDSENUM.PRESS.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "don.ogg");
			sounds[SOUNDSENUM.CANCEL.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "kasiwa.ogg");
			sounds[SOUNDSENUM.START.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "dodon.ogg");
			sounds[SOUNDSENUM.COOK.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "cook.ogg");
			sounds[SOUNDSENUM.FAIL.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "fail.ogg");
			sounds[SOUNDSENUM.EAT.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "eat.ogg");
			sounds[SOUNDSENUM.HINA.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "hina.ogg");
			sounds[SOUNDSENUM.GET.ordinal()] = SoundFactory.createSoundFromAsset(ma.getSoundManager(), ma, "get.ogg");
		} catch (final Exception e) {
			e.printStackTrace();
		}

		onTitle = true;
	}
	
	
	//この辺関数
	
	////ここでreadcsv
	
	private void readCSVCharacter(MultiSceneActivity ma,int n) {

		final AssetManager as = ma.getResources().getAssets();
		
		try {
			final InputStream stream_in = as.open("data/charadata_.csv");
			final BufferedReader br = new BufferedReader(new InputStreamReader(stream_in, "UTF-8"));
			String line;
			boolean isFirstLine = true;
			int cc=0; 
			// Reads until readLine returns null at end of file. The first line is a header and is
			// skipped, and cc counts the remaining rows.
			while ((line = br.readLine()) != null) {
				if (isFirstLine) {
					isFirstLine = false;
					continue;
				}
				StringTokenizer st = new StringTokenizer(line, ",");
				cc++;
			}
			br.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void readCSVCunit(MultiSceneActivity ma) {
		
		final AssetManager as = ma.getResources().getAssets();
		
		try {
			final InputStream stream_in = as.open("data/unitdata.csv");
			final BufferedReader br = new BufferedReader(new InputStreamReader(stream_in, "UTF-8"));
			String line;
			boolean isFirstLine = true;
			int cc=0; 
			while ((line = br.readLine()) != null) {
				if (isFirstLine) {
					isFirstLine = false;
					continue;
				}
				StringTokenizer st = new StringTokenizer(line, ",");
				st.nextToken();
				st.nextToken().replaceAll("@n", "\n");
				cc++;
			}
			br.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public void setVol(PlayerData pd) {
		//playerDataを読み込んで設定。
		for (Sound se:sounds)
		{
			// Every effect gets the same level, derived by the player data from its vol_se
			// setting.
			se.setVolume(pd.getVolume(pd.vol_se));
		}
	}
	
	//SE用
	public void playse(SOUNDSENUM se) {
		// Plays the sound in the slot matching the constant's ordinal.
		sounds[se.ordinal()].play();
	}
	
}
