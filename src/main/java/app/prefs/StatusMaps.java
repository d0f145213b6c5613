/*
 * Builds two int lookup arrays, sized by the lengths of the arrays returned by OooO(5) and
 * OooO(7). Each index from 1 upward holds its own value, and index 0 stays 0. Every store sits in
 * its own try block that catches NoSuchFieldError, so a failed store leaves that slot at 0.
 */
package app.prefs;

public abstract class StatusMaps {
	public static final int[] stateMap;
	public static final int[] codeMap;

	static {
		stateMap = new int[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO(5).length];
		try {
			stateMap[1] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[2] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[3] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			stateMap[4] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		codeMap = new int[androidx.fragment.app.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3.OooO(7).length];
		try {
			codeMap[1] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			codeMap[2] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			codeMap[3] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			codeMap[4] = 4;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			codeMap[5] = 5;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			codeMap[6] = 6;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
