/*
 * Builds an Extras whose map starts with every entry of another Extras.
 */
package app.extras

class ExtrasCopy(initialExtras: Extras) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }
}
