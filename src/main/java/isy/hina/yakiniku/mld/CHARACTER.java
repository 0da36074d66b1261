/*
 * Lists the player and the three other characters as enum constants.
 */
package isy.hina.yakiniku.mld;

public enum CHARACTER {
	PLAYER,
	HINA,
	NITORI,
	SUIKA,
	
}
