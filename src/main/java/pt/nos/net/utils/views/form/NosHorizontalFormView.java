/*
 * Base for the form rows: it inflates a layout with a header text and an empty content container,
 * then binds both through ButterKnife. Each constructor that gets attributes calls initAttributes
 * before initView, so values read from XML are ready when the views are built. Subclasses override
 * both hooks and must call super first, then add their control to
 * headerHorizontalContentContainer.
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

public abstract class NosHorizontalFormView extends LinearLayout {

  private View view;
  private Context context;
  private LayoutInflater inflater;

  private String headerText;

  /**
   * Subclasses add their control here; it is only set after ButterKnife.bind in initView.
   */
  @BindView(R.id.headerHorizontalContentContainer)
  protected LinearLayout headerHorizontalContentContainer;

  @BindView(R.id.headerHorizontalContentText)
  NosTextView headerHorizontalContentText;


  /**
   * Without attributes initAttributes is skipped, so headerText stays null and the header keeps
   * whatever the inflated layout holds.
   */
  public NosHorizontalFormView(Context context) {
    super(context);
    initView(context);
  }

  public NosHorizontalFormView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both hooks run from the constructor, before any subclass field initializer runs.
    initAttributes(attrs);
    initView(context);
  }

  public NosHorizontalFormView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs);
    initView(context);
  }

  public NosHorizontalFormView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    initAttributes(attrs);
    initView(context);
  }

  protected void initAttributes(AttributeSet attrs){

    if (attrs != null) {

      TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.NosHorizontalFormView);
      headerText = styledAttributes.getString(0);
      styledAttributes.recycle();
    }
  }

  /**
   * Overrides must call super first, since the container they add to does not exist until the
   * layout is inflated and bound.
   */
  protected void initView(Context context) {

    this.context = context;

    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as the root attaches the inflated layout as this view's child.
    view = inflater.inflate(R.layout.element_header_horizontal_content_view, this);

    ButterKnife.bind(this, view);

    setHeaderText(headerText);
  }

  /**
   * Only true does anything. It gives the header text and the container width 0 and weight 1.0
   * each, so they split the row's width evenly, and sets the same minimum height on the row and on
   * both parts; false leaves the layout as it is.
   */
  public void makeExpandable(boolean expandable)
  {
    if(expandable)
    {
      this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      this.setMinimumHeight((int)getResources().getDimension(R.dimen.nos_horizontal_form_view_min_height));
      headerHorizontalContentText.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
      headerHorizontalContentText.setMinimumHeight((int)getResources().getDimension(R.dimen.nos_horizontal_form_view_min_height));
      headerHorizontalContentContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
      headerHorizontalContentContainer.setMinimumHeight((int)getResources().getDimension(R.dimen.nos_horizontal_form_view_min_height));
    }
  }

  /**
   * Null is ignored, which is what keeps the layout's default when no header attribute was given.
   */
  public void setHeaderText(String headerText) {

    if (headerText != null) {
      headerHorizontalContentText.setText(headerText);
    }
  }

  public void setHeaderTextRes(int headerTextRes) {

    headerHorizontalContentText.setText(headerTextRes);
  }
}
