/*
 * Mutable pair of floats a and b, both zero by default.
 */
package isy.hina.yakiniku.mld;

public class Val2F {
	/*
	 * 値とタグの集合
	 */

	public float a;


	public float b;

	public Val2F(){
		a = 0; b = 0;
	}
	
	public Val2F(float f,float s){
		 a = f;
		 b = s;
	}

}
