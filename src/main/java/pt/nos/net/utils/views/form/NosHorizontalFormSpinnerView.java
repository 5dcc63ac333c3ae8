/*
 * Shows a drop-down list of items of type T in the content area of a header row. setData builds a
 * NosArrayAdapter over the list and keeps the current choice when possible, by matching items
 * through toString. The selection getters read the Spinner directly.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.adapters.customViews.NosArrayAdapter;

public class NosHorizontalFormSpinnerView<T> extends NosHorizontalFormView {

  private Spinner spinnerControl;

  /**
   * Passed on to NosArrayAdapter with the data; this class only stores it.
   */
  private int hidingItemIndex;
  private ArrayList<T> data;

  public NosHorizontalFormSpinnerView(Context context) {
    super(context);
  }

  public NosHorizontalFormSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosHorizontalFormSpinnerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NosHorizontalFormSpinnerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  public T getCurrentSelectedItem() {
    // Unchecked cast: it holds only while the adapter set by setData is the Spinner's adapter.
    return (T) spinnerControl.getSelectedItem();
  }

  public int getCurrentSelectedItemPosition() {
    return spinnerControl.getSelectedItemPosition();
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);
    spinnerControl = new Spinner(context);
    spinnerControl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    headerHorizontalContentContainer.addView(spinnerControl);
  }

  public void setData(ArrayList<T> data, int hidingItemIndex) {

    this.data = data;
    this.hidingItemIndex = hidingItemIndex;

    // Read before the adapter is replaced, because the new adapter brings its own selection.
    Object selectedItem = spinnerControl.getSelectedItem();
    NosArrayAdapter<T> adapter = new NosArrayAdapter<>(getContext(), R.layout.custom_spinner_item_layout, R.id.customText, data, hidingItemIndex);
    adapter.setDropDownViewResource(R.layout.custom_spinner_item_layout);
    spinnerControl.setAdapter(adapter);

    // A prior choice is kept only if an item with the same toString text is in the new list. For
    // example, if "B" was selected and the new list is A, B, C, position 1 is chosen.
    if (selectedItem != null) {
      setSelectedItem((T) selectedItem);
    }
  }

  /**
   * Enables or disables only the Spinner and does not call super, so the row's own enabled flag is
   * left as it was.
   */
  @Override
  public void setEnabled(boolean isEnabled) {
    spinnerControl.setEnabled(isEnabled);
  }

  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
    spinnerControl.setOnItemSelectedListener(listener);
  }

  /**
   * The index is a position in the current adapter.
   */
  public void setSelectedItem(int index) {
    spinnerControl.setSelection(index);
  }

  /**
   * Compares items by toString instead of equals. The loop does not stop at the first match, so if
   * two items share a text the last one is selected; a null item, or no match, leaves the
   * selection unchanged.
   */
  public void setSelectedItem(T item) {
    NosArrayAdapter<T> adapter = (NosArrayAdapter<T>) spinnerControl.getAdapter();
      for(int i = 0; i<spinnerControl.getCount();i++){
          T adapterItem=adapter.getItem(i);
          if(adapterItem!=null && item!=null && adapterItem.toString().equals(item.toString()))
          spinnerControl.setSelection(i);
      }

  }
}
