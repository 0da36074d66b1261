/*
 * Mutable pair of float coordinates, set by the constructor or by set.
 */
package isy.hina.yakiniku.mld;

public class POS{
	float x,y;

	public POS(float tx,float ty){
		x = tx;
		y = ty;
	}

	public void set(float tx, float ty) {
		x = tx;
		y = ty;
	}
}
