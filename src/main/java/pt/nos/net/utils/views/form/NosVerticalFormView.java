/*
 * Abstract base for the vertical form fields: a LinearLayout that inflates a header layout with a
 * title text and a content container. Subclasses override initAttributes and initView, and both
 * run inside this constructor, before any subclass field initializers. Subclasses add their own
 * widget to headerContentContainer once super.initView returns.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public abstract class NosVerticalFormView extends LinearLayout {

  protected View view;
  @BindView(R.id.headerContentText)
  protected NosTextView headerContentText;
  @BindView(R.id.headerContentContainer)
  protected LinearLayout headerContentContainer;
  private Context context;
  private LayoutInflater inflater;
  private String headerText;

  public NosVerticalFormView(Context context) {
    super(context);
    // The context-only constructor has no attributes, so it skips initAttributes and leaves
    // headerText null.
    initView(context);
  }

  public NosVerticalFormView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
    initView(context);
  }

  public NosVerticalFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
    initView(context);
  }

  public NosVerticalFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initAttributes(attrs);
    initView(context);
  }

  protected void initAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosVerticalFormView);
      headerText = typedArray.getString(0);
    }
  }

  protected void initView(Context context) {
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as the root attaches the inflated layout to this view.
    view = inflater.inflate(R.layout.element_header_vertical_content_view, this);
    // ButterKnife picks the binder for the runtime class of this, so a subclass's generated binder
    // runs here as well.
    ButterKnife.bind(this, view);
    setHeaderText(headerText);
  }

  public void setHeaderText(String headerContentText) {
    // Null leaves the header text as the layout defines it.
    if (headerContentText != null) {
      this.headerContentText.setText(headerContentText);
    }
  }
}
