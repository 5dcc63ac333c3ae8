/*
 * Adds the help WebView field to the base fragment bindings, and on unbind clears that field
 * before the base class clears its own.
 */
package pt.nos.net.fragments.faqs;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;

public class FaqsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FaqsFragment target;

    public FaqsFragment_ViewBinding(FaqsFragment target, View source) {
        // The base binding runs first, so inherited fields are bound before the WebView.
        super(target, source);
        this.target = target;

        target.helpFaqsWebview = Utils.findRequiredViewAsType(source, R.id.help_faqs_webview, "field 'helpFaqsWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        FaqsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpFaqsWebview = null;

        super.unbind();
    }
}
