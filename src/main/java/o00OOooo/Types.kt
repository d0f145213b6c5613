package o00OOooo

import com.google.android.gms.ads.OnUserEarnedRewardListener

/** A rewarded show: OooO0OO is told when the reward is earned. */
class uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a(@JvmField val OooO0OO: OnUserEarnedRewardListener)

/** A cached value of the second kind (kind 8). */
class uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2
