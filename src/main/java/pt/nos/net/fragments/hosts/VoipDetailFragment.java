/*
 * Shows one voice line passed in the arguments: its name, phone number, link state text and a
 * status icon. onCreate reads the line, onStart uses its number as the toolbar title, and
 * onViewCreatedEvent copies it into the bound views. Nothing is fetched or refreshed here.
 */
package pt.nos.net.fragments.hosts;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class VoipDetailFragment extends BaseFragment {
    public static final String VOIP_DETAIL_FRAGMENT_VOICE_LINE_BUNDLE_KEY = "VOIP_DETAIL_FRAGMENT_VOICE_LINE_BUNDLE_KEY";

    @BindView(R.id.voip_image_view)
    ImageView voipImageView;
    @BindView(R.id.voip_number_text_view)
    NosTextView voipNumberTextView;
    @BindView(R.id.voip_status_text_view)
    NosTextView voipStatusTextView;
    @BindView(R.id.voice_device_name)
    NosHorizontalFormTextView voiceDeviceName;
    @BindView(R.id.telefone_status_icon_image_view)
    ImageView telefoneStatusIconImageView;

    private VoiceLine voiceLine;

    /**
     * An UP status shows the green icon and any other status shows the grey one; a null status
     * leaves the icon as the layout defines it.
     */
    private void processData(VoiceLine voiceLine) {
        voiceDeviceName.setFieldText(voiceLine.getName());
        voipNumberTextView.setText(voiceLine.getPhoneNumber());
        voipStatusTextView.setText(voiceLine.getLinkStateStringDisplay(getContext()));
        if (voiceLine.getStatus() != null) {
            switch (voiceLine.getStatus()) {
                case UP:
                    telefoneStatusIconImageView.setImageResource(R.drawable.green);
                    break;
                default:
                    telefoneStatusIconImageView.setImageResource(R.drawable.grey);
                    break;
            }
        }
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_voip_detail;
    }

    /**
     * The line must be in the arguments, because onStart and processData read it without a null
     * check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            voiceLine = (VoiceLine) bundle.getSerializable(VOIP_DETAIL_FRAGMENT_VOICE_LINE_BUNDLE_KEY);
        }
    }

    /**
     * The title is assigned before super.onStart, so the base class already sees it when that call
     * runs.
     */
    @Override
    public void onStart() {
        actionBarTitle = voiceLine.getPhoneNumber();
        super.onStart();
    }

    @Override
    protected void onViewCreatedEvent() {
        processData(voiceLine);
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.DEVICE_DETAIL_VOICE;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

}
