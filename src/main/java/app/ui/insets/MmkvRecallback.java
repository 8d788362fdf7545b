package app.ui.insets;

import com.tencent.mmkv.MMKV;

/**
 * Loads MMKV's native library by name when MMKV initializes.
 */
public final class MmkvRecallback implements MMKV.LibLoader {
    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
