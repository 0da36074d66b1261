/*
 * Saves a Bitmap as a PNG in the app's private storage and reads one back as a Bitmap, both
 * through the Context's private file streams.
 */
package isy.hina.yakiniku.mld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * LocalDataUtils<br>
 * ローカルストレージ上のファイル操作をサポートします
 *
 */
public class LocalDataManage {
	/**
	 * PNGをローカルストレージ上へ保存する。作業用にコピーしたビットマップは必ず解放する
	 * @param filename ファイル名
	 * @param image ビットマップイメージ
	 * @param c コンテキスト
	 * @throws IOException 
	 */
	public static final boolean savePngLocalStorage(String filename,Bitmap image,Context c) throws IOException {
		OutputStream os = null;
		Bitmap imageTmp=null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			os = c.openFileOutput(filename, Context.MODE_PRIVATE);
			// Works on a mutable ARGB_8888 copy, so the caller's bitmap is left unchanged; the
			// finally block recycles the copy.
			imageTmp=image.copy(Bitmap.Config.ARGB_8888, true);
			// PNG is lossless, so the quality value 100 has no effect. The result is whether
			// compression succeeded, and MODE_PRIVATE overwrites an existing file.
			return imageTmp.compress(Bitmap.CompressFormat.PNG, 100, os);
		} finally {
			if(imageTmp!=null)imageTmp.recycle();
			// Errors while closing are swallowed, so only open or write failures reach the caller.
			try{ if(os!=null) os.close(); } catch(Exception e){}
		}
	}
	
	/**
	 * ローカルストレージからビットマップ画像を読み込む
	 * @param filename ファイル名
	 * @param c コンテキスト
	 * @return ロードしたビットマップイメージ
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static final Bitmap loadBitmapLocalStorage(String filename,Context c)
	throws IOException, FileNotFoundException {
		InputStream is = null;
		try {
			is = c.openFileInput(filename);
			// A missing file throws FileNotFoundException from openFileInput. Data that cannot be
			// decoded returns null instead.
			return BitmapFactory.decodeStream(is);
		} finally {
			try{ if(is!=null) is.close(); } catch(Exception e){}
		}
	}
}
