/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package ads.response;

public interface Marker {
}
