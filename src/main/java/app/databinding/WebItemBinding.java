/*
 * Holds typed references to a back image, a ProgressBar, a text view and a WebView of an inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebItemBinding
    extends ViewDataBinding
{
    public final ProgressBar progressBar;
    public final AppCompatTextView textView;
    public final WebView webView;
    public final AppCompatImageView ivBack;

    /**
     * The imageView parameter is stored only as ivBack; this class has no field named imageView.
     */
    public WebItemBinding(DataBindingComponent component, View rootView, AppCompatImageView imageView, ProgressBar progressBar, AppCompatTextView textView, WebView webView) {
        super(component, rootView, 0);
        this.ivBack = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }
}
