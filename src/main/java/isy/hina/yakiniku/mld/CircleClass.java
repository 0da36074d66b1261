/*
 * Mutable circle with centre px, py and radius rad; the int constructor widens its arguments to
 * float.
 */
package isy.hina.yakiniku.mld;

public class CircleClass {
	public float px,py;
	public float rad;

	
	public CircleClass() {
		px =0;
		py=0;
		rad=0;
	}
	public CircleClass(int ppx, int ppy, int r) {
		px=ppx;
		py=ppy;
		rad=r;
	}
	
	public CircleClass(float ppx, float ppy, float r) {
		px=ppx;
		py=ppy;
		rad=r;
	}
	public void set(float ppx, float ppy, float r) {
		px=ppx;
		py=ppy;
		rad=r;
	}

}
