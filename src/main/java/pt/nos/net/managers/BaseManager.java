/*
 * Holds the current fragment as a ScreenValidator when it implements that interface; other
 * fragments leave the earlier value unchanged.
 */
package pt.nos.net.managers;

import android.support.v4.app.Fragment;

import pt.nos.net.services.base.ScreenValidator;

public class BaseManager {
    private ScreenValidator screenValidator;

    public void setCurrFragment(Fragment f){
        if(f instanceof ScreenValidator){
            this.screenValidator = (ScreenValidator)f;
        }
    }
}
