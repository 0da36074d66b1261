/*
 * Holds a texture region together with a number and a name, all empty by default.
 */
package isy.hina.yakiniku.mld;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * テクスチャリージョンと番号・名前を保持するクラスです
 *
 */
public class MyTextureRegion {
	public TextureRegion tr;
	public int num;				//未設定時は-1
	public String s;
	public MyTextureRegion(){
		num=-1;
		s="";
		tr=null;
	}
}
