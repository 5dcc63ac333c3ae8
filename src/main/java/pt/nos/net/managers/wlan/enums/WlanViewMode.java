/*
 * Four view states as plain constants, with no fields or methods of their own.
 */
package pt.nos.net.managers.wlan.enums;

public enum WlanViewMode {
    MANY_DIFFERENT,
    ONE,
    MANY_EQUALS,
    EMPTY
}
