/*
 * Connection levels; LogUtil.statusOf only ever yields the first four.
 */
package logging;

public enum ConnectionStatus {
    LEVEL_START,
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT
}
