/*
 * Fixed set of fifteen constants, with ordinals following the declaration order.
 */
package isy.hina.yakiniku.mld;

public enum ZTAGS{
	BACK,PLATE,FOODS,MOVEFOOD,TRAY,NIKUONE,TONG,SMOKE,BATSU,FACE,GAGEMINUS,GAGES,POINT,RECTG,MASSAGES
	;


}
