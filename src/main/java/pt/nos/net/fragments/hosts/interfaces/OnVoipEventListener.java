/*
 * Callback contract run when a single voice line is tapped.
 */
package pt.nos.net.fragments.hosts.interfaces;

import pt.nos.net.model.routermanager.services.VoiceLine;

public interface OnVoipEventListener {
    void onVoiceLineClick(VoiceLine voiceLine);
}
