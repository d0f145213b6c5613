/*
 * Maps a key, given its value, to a new string.
 */
package app.prefs;

public interface KeyTransformer
{
  String transform(String key, String value);
}
