/*
 * Wraps one mutable boolean in an object that several holders can share and change.
 */
package isy.hina.yakiniku.mld;

public class OneBoolean {
    public boolean flag;

    public OneBoolean(boolean b) {
        flag = b;
    }
}
