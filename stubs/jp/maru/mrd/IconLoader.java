/* Stand-in for the icon ad loader, written for this project: it loads and shows nothing. */
package jp.maru.mrd;

public class IconLoader<T> {

	public void startLoading() {
	}

	public void stopLoading() {
	}
}
