package isy.hina.yakiniku.mld;

/**
 * Sound effect identifiers that the scenes pass to gd.playse.
 */
public enum SOUNDSENUM {
	PRESS,CANCEL,START,COOK,FAIL,EAT,HINA,GET;
}
