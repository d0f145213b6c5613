/*
 * Empty abstract type with no members or behaviour of its own.
 */
package ads.mediaview;

public abstract class MediaDelegate {
}
