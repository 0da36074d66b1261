/*
 * Holds the score and a stomach gauge that starts full at 100 out of MAXstomach.
 */
package isy.hina.yakiniku.mld;

public class GameStatusClass {
	public int point = 0;
	public float MAXstomach = 100;
	public float stomach = 100;
	
	public GameStatusClass() {
		this.point=0;
	}
	
	//ゲージの値を0からMAXstomachの範囲に収める
	public void gagesetup() {
		// With MAXstomach 100, a stomach of -5 becomes 0 and 130 becomes 100.
		if (stomach < 0)
			stomach = 0;
		if (stomach >= MAXstomach)
			stomach = MAXstomach;
	}
}
