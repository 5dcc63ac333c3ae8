/*
 * Form field that puts an Android Spinner under the shared header and exposes its selection as
 * items of type T. initView creates the spinner, and setData must supply an adapter before the
 * selection getters return items. Selection changes reach callers through the listener they
 * register.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import pt.nos.net.R;

public class NosVerticalFormSpinnerView<T> extends NosVerticalFormView {

  private Spinner spinnerControl;
  private ArrayList<T> data;

  public NosVerticalFormSpinnerView(Context context) {
    super(context);
  }

  public NosVerticalFormSpinnerView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public NosVerticalFormSpinnerView(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NosVerticalFormSpinnerView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public T getCurrentSelectedItem() {
    // The cast is unchecked, so a list of another type passed to setData fails only where the
    // caller uses the result. With no adapter or no selection, Spinner returns null here.
    return (T) spinnerControl.getSelectedItem();
  }

  public int getCurrentSelectedItemPosition() {
    // Spinner gives AdapterView.INVALID_POSITION (-1) when nothing is selected.
    return spinnerControl.getSelectedItemPosition();
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);

    spinnerControl = new Spinner(context);
    spinnerControl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    headerContentContainer.addView(spinnerControl);
  }

  /**
   * Each call builds a new adapter from list and replaces the old one. The same item layout is
   * used for the closed spinner and its dropdown rows, and the position passed in is then
   * selected.
   */
  public void setData(ArrayList list, int selectedItemPosition) {
    ArrayAdapter<T> dataAdapter = new ArrayAdapter<T>(getContext(), R.layout
        .custom_spinner_item_layout, list);
    dataAdapter.setDropDownViewResource(R.layout.custom_spinner_item_layout);
    spinnerControl.setAdapter(dataAdapter);
    spinnerControl.setSelection(selectedItemPosition);
  }

  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
    spinnerControl.setOnItemSelectedListener(listener);
  }

  public void setSelectedItem(int position) {
    spinnerControl.setSelection(position);
  }
}
