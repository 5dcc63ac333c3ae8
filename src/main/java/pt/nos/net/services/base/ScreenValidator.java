package pt.nos.net.services.base;

import java.io.Serializable;

/**
 * Serializable so it can be stored with the state of the screen that owns it.
 */
public interface ScreenValidator extends Serializable {

    /**
     * Validates the current Activity/Fragment is still active on
     * BackStack
     * @return True if the current Component is alive
     */
    boolean isScreenAvailable();
}
