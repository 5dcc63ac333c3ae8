/*
 * Supplies the drawable resource id used as the icon for a VoIP phone device.
 */
package pt.nos.net.managers.services;

import pt.nos.net.R;
import pt.nos.net.managers.BaseManager;

public class ServicesManager extends BaseManager {

    public static int getVoipDrawable(){
        return R.drawable.device_phone;
    }
}
