/*
 * Generated ButterKnife binder for the signal quality form field. The superclass binder first
 * fills the header fields from the same source. This binder then looks up the bar and the two
 * labels as optional views, which leave a field null instead of failing. unbind clears these three
 * fields before handing off to the superclass, which clears the header fields.
 */
package pt.nos.net.utils.views.form;

import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosProgressBar;
import pt.nos.net.utils.views.NosTextView;

public class NosVerticalFormNosProgressBar_ViewBinding extends NosVerticalFormView_ViewBinding {
  /**
   * Kept apart from the superclass's private target so each binder can check and clear its own
   * reference.
   */
  private NosVerticalFormNosProgressBar target;

  public NosVerticalFormNosProgressBar_ViewBinding(NosVerticalFormNosProgressBar target) {
    this(target, target);
  }

  public NosVerticalFormNosProgressBar_ViewBinding(NosVerticalFormNosProgressBar target, View source) {
    super(target, source);

    this.target = target;

    target.qualityProgressBar = Utils.findOptionalViewAsType(source, R.id.qualityProgressBar, "field 'qualityProgressBar'", NosProgressBar.class);
    target.qualityPercentage = Utils.findOptionalViewAsType(source, R.id.qualityPercentage, "field 'qualityPercentage'", NosTextView.class);
    target.qualityDetail = Utils.findOptionalViewAsType(source, R.id.qualityDetail, "field 'qualityDetail'", NosTextView.class);
  }

  @Override
  public void unbind() {
    NosVerticalFormNosProgressBar target = this.target;
    // Guards against a double unbind of this binder. The superclass has its own guard as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityProgressBar = null;
    target.qualityPercentage = null;
    target.qualityDetail = null;

    super.unbind();
  }
}
