/*
 * Wraps an InputConnection so content an input method commits, such as an image URI, is turned
 * into a ClipData insertion and offered to the editor held by EditorHolder. If read permission was
 * requested, it is granted first and the content info travels in the extras. If the editor takes
 * all the content, the commit succeeds. Otherwise, or if the permission request fails, the call
 * goes to the wrapped connection with its original arguments.
 */
package input;

import editor.EditorHolder;

import viewcompat.ContentInserter;
import viewcompat.InsertionInfo;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final EditorHolder callback;

    public ContentInputConnection(InputConnection inputConnection, EditorHolder editorHolder) {
        // Passing false makes the wrapper's target changeable after construction.
        super(inputConnection, false);
        this.callback = editorHolder;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat;
        if (inputContentInfo == null) {
            inputContentInfoCompat = null;
        } else {
            inputContentInfoCompat = new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoCompatApi25Impl(inputContentInfo));
        }
        EditorHolder editorHolder = this.callback;
        Bundle bundle2;
        // Flag 1 asks for read permission on the content URI before it is handed over.
        if ((i & 1) != 0) {
            try {
                inputContentInfoCompat.platform.info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // When the grant fails, the wrapped connection gets the untouched request instead
                // of the editor.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = inputContentInfoCompat.platform.info;
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                // The caller's bundle is copied so adding the content info extra does not change
                // it.
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            bundle2 = bundle;
        }
        InputContentInfoCompat.InputContentInfoCompatApi25Impl platform = inputContentInfoCompat.platform;
        ClipData clipData = new ClipData(platform.info.getDescription(), new ClipData.Item(platform.info.getContentUri()));
        InsertionInfo.Builder builder;
        // From API 31 the platform builder is used. Older versions set the clip and source fields
        // on a compat builder directly, and both paths use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new InsertionInfo.PlatformBuilder(clipData, 2);
        } else {
            InsertionInfo.CompatBuilder compatBuilder = new InsertionInfo.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(platform.info.getLinkUri());
        builder.setExtras(bundle2);
        InsertionInfo insertion = builder.build();
        // A null remainder means the editor consumed all of the content.
        if (ContentInserter.insert((AppCompatEditText) editorHolder.editText, insertion) == null) {
            return true;
        }
        // The fallback receives the original flags and bundle, not the copy with the added extra.
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
