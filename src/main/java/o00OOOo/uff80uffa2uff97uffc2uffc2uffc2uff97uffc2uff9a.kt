package o00OOOo

/** A cached value of the first kind. */
class uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a
