/*
 * Empty public class with no fields or methods.
 */
package isy.hina.yakiniku.mld;

public class TSCArrayClass {

}
