/*
 * Outcome callbacks for LogoutManager, one for each result.
 */
package pt.nos.net.managers.logout.interfaces;

public interface OnLogoutListener {
    void onLogoutFailed(Error error);
    void onLogoutSuccess();
}
