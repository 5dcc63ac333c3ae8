/*
 * Butter Knife binder for VoipDetailFragment: the constructor finds the five bound views in the
 * inflated layout and assigns them to the fragment, throwing when one is missing or of another
 * type. unbind sets them back to null.
 */
package pt.nos.net.fragments.hosts;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class VoipDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoipDetailFragment target;

  /**
   * The base binder runs first, so the base fragment's views are bound before this fragment's own
   * views.
   */
  public VoipDetailFragment_ViewBinding(VoipDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.voiceDeviceName = Utils.findRequiredViewAsType(source, R.id.voice_device_name, "field 'voiceDeviceName'", NosHorizontalFormTextView.class);
    target.voipImageView = Utils.findRequiredViewAsType(source, R.id.voip_image_view, "field 'voipImageView'", ImageView.class);
    target.voipNumberTextView = Utils.findRequiredViewAsType(source, R.id.voip_number_text_view, "field 'voipNumberTextView'", NosTextView.class);
    target.voipStatusTextView = Utils.findRequiredViewAsType(source, R.id.voip_status_text_view, "field 'voipStatusTextView'", NosTextView.class);
    target.telefoneStatusIconImageView = Utils.findRequiredViewAsType(source, R.id.telefone_status_icon_image_view, "field 'telefoneStatusIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoipDetailFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceDeviceName = null;
    target.voipImageView = null;
    target.voipNumberTextView = null;
    target.voipStatusTextView = null;
    target.telefoneStatusIconImageView = null;

    // Base bindings are released last, after this fragment's own fields.
    super.unbind();
  }
}
