/*
 * Form field that shows a signal quality bar, a percentage label and a quality label under the
 * shared header. initView inflates the quality layout into the header container and binds the
 * three views from there with ButterKnife. The setProgress methods then fill all three: one
 * derives both labels from the number, the other takes caller text and an animate flag. A static
 * mapping turns a percentage into a quality string resource.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosProgressBar;
import pt.nos.net.utils.views.NosTextView;

public class NosVerticalFormNosProgressBar extends NosVerticalFormView {

  /**
   * Filled by the generated binder through an optional lookup, so it can be null when the id is
   * not found.
   */
  @BindView(R.id.qualityProgressBar)
  NosProgressBar qualityProgressBar;

  @BindView(R.id.qualityPercentage)
  NosTextView qualityPercentage;

  @BindView(R.id.qualityDetail)
  NosTextView qualityDetail;

  private String fieldText;

  private View signalQualityView;

  private NosTextView nosTextView;

  private boolean startedTiming = false;

  public NosVerticalFormNosProgressBar(Context context) {
    super(context);
  }

  public NosVerticalFormNosProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosVerticalFormNosProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NosVerticalFormNosProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  // Maps a quality percentage to its label; negative values mean no signal.
  public static int getQualityStringRes(int quality) {
    // Boundaries are inclusive: 40 gives weak, 41 to 60 reasonable, 61 to 80 good, and 81 or more
    // very good. For example, 55 fails the 40 test and passes the 60 test, so it gives reasonable.
    return quality >= 0 ? quality <= 40 ? R.string.wifi_site_survey_quality_weak
        : quality <= 60 ? R.string.wifi_site_survey_quality_reasonable
            : quality <= 80 ? R.string.wifi_site_survey_quality_good : R.string.wifi_site_survey_quality_very_good
        : R.string.wifi_site_survey_quality_none;
  }

  @Override
  protected void initAttributes(AttributeSet attrs) {
    super.initAttributes(attrs);

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosVerticalFormTextView);
      fieldText = typedArray.getString(0);
    }
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService
        (Context.LAYOUT_INFLATER_SERVICE);

    // Inflated without a parent, so the next line supplies the layout params and adds it at index
    // 0, ahead of any other content.
    signalQualityView = inflater.inflate(R.layout.element_signal_quality, null);

    headerContentContainer.addView(signalQualityView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // Binding against the container finds the quality views inside the inflated layout.
    ButterKnife.bind(this, headerContentContainer);
  }

  public boolean progressFinished() {
    // An unbound bar counts as finished, so callers waiting on it are not blocked.
    return qualityProgressBar == null || qualityProgressBar.progressFinished();
  }

  public void setProgress(int progress) {
    qualityProgressBar.setProgress(progress);
    // Both labels come from the same number: 75 shows "75%" and, through getQualityStringRes, the
    // good label.
    qualityPercentage.setText(progress + "%");
    qualityDetail.setText(getQualityStringRes(progress));
  }

  public void setProgress(int progress, String stringProgress, String detailText) {
    setProgress(progress, stringProgress, detailText, true);
  }

  public void setProgress(int progress, String stringProgress, String detailText, boolean animate) {
    qualityProgressBar.setProgress(progress, animate);
    // A null string keeps the label's current text, so callers can update only the bar.
    if (stringProgress != null) {
      qualityPercentage.setText(stringProgress);
    }

    if (detailText != null) {
      qualityDetail.setText(detailText);
    }
  }

  public boolean startedTiming() {
    return startedTiming;
  }
}
