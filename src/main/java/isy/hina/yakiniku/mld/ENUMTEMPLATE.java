/*
 * Enum of three constants with no fields or methods.
 */
package isy.hina.yakiniku.mld;

public enum ENUMTEMPLATE {
	ONE,
	TWO,
	THREE,
	
	
}
