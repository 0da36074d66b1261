/*
 * Counts the data rows of an asset CSV under data/, skipping the first line as a header. A header
 * plus three rows gives 3, and an empty file gives 0. On an I/O error the stack trace is printed
 * and the rows counted so far are returned, which is 0 if the file cannot be opened.
 */
package isy.hina.yakiniku.mld;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadCSVclass {

	public static int readCSVsLines(MultiSceneActivity ma, String csvname) {
		InputStream stream_in;
		//获取AssetManager
		AssetManager as = ma.getResources().getAssets();
		int lines = 0;
		try {
			//csvを開く
			stream_in = as.open("data/" + csvname + ".csv");
			//AssetsのInputStream取得
			BufferedReader br = new BufferedReader(new InputStreamReader(stream_in, "UTF-8"));//文字コードをUTF-8へ
			String line = null;
			boolean skip = true;
			// 先頭行を除いた行数を数える
			while ((line = br.readLine()) != null) {
				if (skip) {
					skip = false;
				} else {
					lines++;
				}
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}

}
