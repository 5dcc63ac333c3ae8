/*
 * Callback contract through which one resolved list of welcome-screen messages is handed back to
 * the caller.
 */
package pt.nos.net.managers.welcomeMessages;

import java.util.List;

import pt.nos.net.services.generic.entities.WelcomeScreenMessage;

public interface OnWelcomeMessagesListener {
    void onWelcomeMessagesReceived(List<WelcomeScreenMessage> welcomeScreenMessages);
}
