/*
 * Shows one checkbox per connected host and reports or restores which hosts are checked.
 * setConnectedHostList rebuilds the boxes and pairs each with its host in a CheckBoxHelper.
 * getCheckedConnectedHosts and setCheckedBasedOnList then work only through that helper list, so
 * they see only hosts from the latest setConnectedHostList call. The container field is filled by
 * ButterKnife.bind in initView, which must run before any list is set.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.utils.helpers.CheckBoxHelper;

public class NosCheckList extends LinearLayout {

    @BindView(R.id.list_container)
    LinearLayout listContainer;

    private Context context;
    private LayoutInflater inflater;
    private View view;

    /**
     * Kept in the same order as the checkboxes added to the container; each helper's parent object
     * is the ConnectedHost it represents.
     */
    private List<CheckBoxHelper> checkBoxHelperList = new ArrayList<>();

    public NosCheckList(Context context) {
        super(context);
        initView(context);
    }

    public NosCheckList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(attrs);
    }

    public NosCheckList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(attrs);
    }

    public NosCheckList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        getContext().getAssets();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NosCheckList);
            ta.recycle();
        }
    }

    public boolean constainsObjects() {
        return checkBoxHelperList != null && checkBoxHelperList.size() > 0;
    }

    public List<ConnectedHost> getCheckedConnectedHosts() {
        List<ConnectedHost> list = new ArrayList<>();
        if (checkBoxHelperList != null) {
            for (CheckBoxHelper cbh : checkBoxHelperList) {
                if (cbh.getCheckBox().isChecked()) {
                    // The cast holds because setConnectedHostList stores only ConnectedHost
                    // objects as parents.
                    list.add((ConnectedHost) cbh.getParentObject());
                }
            }
        }
        return list;
    }

    protected void initView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.element_check_list, this);
        ButterKnife.bind(this);
    }

    public void setCheckedBasedOnList(List<ConnectedHost> connectedHosts) {
        // Clearing every box first makes the call replace the selection rather than add to it.
        for (CheckBoxHelper cbh : checkBoxHelperList) {
            cbh.getCheckBox().setChecked(false);
        }
        for (ConnectedHost ch : connectedHosts) {
            for (CheckBoxHelper cbh : checkBoxHelperList) {
                // Hosts match by MAC, ignoring letter case; hosts absent from the shown list check
                // nothing, and an empty list leaves every box unchecked.
                if (ch.getMac().equalsIgnoreCase(((ConnectedHost) cbh.getParentObject()).getMac())) {
                    cbh.getCheckBox().setChecked(true);
                }
            }
        }
    }

    public void setConnectedHostList(List<ConnectedHost> list) {
        // Both the helpers and the views are cleared so that old boxes and their state do not
        // remain beside the new ones.
        checkBoxHelperList.clear();
        listContainer.removeAllViews();
        for (ConnectedHost ch : list) {
            CheckBox cb = new CheckBox(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            cb.setLayoutParams(params);
            // The label is the hostname, so two hosts with the same name get identically labelled
            // boxes.
            cb.setText(ch.getHostname());
            listContainer.addView(cb);
            checkBoxHelperList.add(new CheckBoxHelper(ch, cb));
        }
    }
}
