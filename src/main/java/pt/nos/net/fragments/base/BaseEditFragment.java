package pt.nos.net.fragments.base;

/**
 * Description: Base Fragment for Editing items
 */
public abstract class BaseEditFragment extends BaseFragment {

}
