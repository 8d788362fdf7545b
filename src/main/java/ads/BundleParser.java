package ads;

import android.os.Bundle;
import android.util.Log;

import app.billing.Product;
import app.billing.ProductKeys;
import app.billing.RemoteProduct;

import util.Checks;

import java.util.regex.Pattern;

public final class BundleParser implements Product.Factory {
    /**
     * Logs str followed by the bundle's text at warning level, with str2 as the tag.
     */
    public static void logBundle(Bundle bundle, String str, String str2) {
        Log.w(str2, str + bundle);
    }

    public static boolean matchesPattern(String str, String str2) {
        // Compiles the pattern on every call, and the whole of str2 must match.
        return Pattern.compile(str).matcher(str2).matches();
    }

    @Override
    public final Product fromBundle(Bundle bundle) {
        // Throws unless the type key holds 1. A missing key reads as -1 and fails.
        Checks.checkArgument(bundle.getInt(ProductKeys.KEY_TYPE, -1) == 1);
        float f = bundle.getFloat(RemoteProduct.KEY_PRICE, -1.0f);
        // -1 is the missing-price default, so a bundle without a price gives the no-argument
        // product.
        if (f == -1.0f) {
            return new RemoteProduct();
        }
        return new RemoteProduct(f);
    }
}
