/*
 * Mutable pair of ints a and b, both zero by default.
 */
package isy.hina.yakiniku.mld;

public class Val2 {
	/*
	 * 値とタグの集合
	 */

	public int a;


	public int b;

	public Val2(){
		a = 0; b = 0;
	}


	public Val2(int f,int s){
		a = f;
		b = s;
	}


}
