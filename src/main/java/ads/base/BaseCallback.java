/*
 * Empty abstract base that lets callbacks be typed as an AdListener.
 */
package ads.base;

import ads.response.AdListener;

public abstract class BaseCallback extends AdListener {
}
