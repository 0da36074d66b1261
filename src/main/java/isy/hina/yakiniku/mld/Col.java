/*
 * Hit tests of the scene's pointer position pos against rectangles. All of them use strict bounds,
 * so a point exactly on an edge misses.
 */
package isy.hina.yakiniku.mld;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;

public class Col {

	public static boolean hitcheck(KeyListenScene sc,RectangularShape s) {
		POS p = sc.pos;
		// The shape's coordinates are taken relative to the camera's corner, found as its centre
		// minus half the camera size. With the camera centred at (400, 240) on an 800 by 480 view,
		// the shift is zero.
		float[] tf = {s.getX()+sc.mycam.getCenterX()-sc.ma.CAMERA_WIDTH/2,s.getY()+sc.mycam.getCenterY()-sc.ma.CAMERA_HEIGHT/2};
		if (p.x > tf[0] && p.x < tf[0] + s.getWidth() && p.y > tf[1] && p.y < tf[1] + s.getHeight())
			return true;
		return false;
	}
	public static boolean hitcheck_nocam(KeyListenScene sc,RectangularShape s) {
		POS p = sc.pos;
		float[] tf = {s.getX(),s.getY()};
		if (p.x > tf[0] && p.x < tf[0] + s.getWidth() && p.y > tf[1] && p.y < tf[1] + s.getHeight())
			return true;
		return false;
	}
	public static boolean hitcheck_parent(KeyListenScene sc,RectangularShape s,IEntity ie) {
		POS p = sc.pos;
		float[] tf = {s.getX()+sc.mycam.getCenterX()-sc.ma.CAMERA_WIDTH/2,s.getY()+sc.mycam.getCenterY()-sc.ma.CAMERA_HEIGHT/2};
		tf[0]+=ie.getX();
		tf[1]+=ie.getY();
		if (p.x > tf[0] && p.x < tf[0] + s.getWidth() && p.y > tf[1] && p.y < tf[1] + s.getHeight())
			return true;
		return false;
	}
	
	public static boolean hitcheck_pos(POS p,RectangularShape s) {
		if (p.x > s.getX() && p.x < s.getX() + s.getWidth() && p.y > s.getY() && p.y < s.getY() + s.getHeight())
			return true;
		return false;
	}
	public static boolean hitcheck_pos(POS p,RectangularShape s,int h) {
		// h widens the rectangle by h on every side, so with h = 5 a point 4 units left of the
		// shape still hits.
		if (p.x+h > s.getX() && p.x-h < s.getX() + s.getWidth() && p.y+h > s.getY() && p.y-h < s.getY() + s.getHeight())
			return true;
		return false;
		
		
	}

}
