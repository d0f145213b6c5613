package Oooo00o

/** Told when a load finished. */
interface uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 {
    fun onAdLoaded()
}
