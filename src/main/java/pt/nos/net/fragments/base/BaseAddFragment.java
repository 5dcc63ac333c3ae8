package pt.nos.net.fragments.base;

/**
 * Description: Base Fragment for Adding items
 */
public abstract class BaseAddFragment extends BaseFragment {

}
