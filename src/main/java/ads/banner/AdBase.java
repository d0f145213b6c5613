/*
 * Abstract base that gives each ad listener subclass a shared loaded-ad callback field.
 */
package ads.banner;

import ads.listener2.AdLoadedListener;

public abstract class AdBase {
    public AdLoadedListener adapter;
}
