/*
 * Holds a shared java.util.logging Logger named "okio.Okio".
 */
package garvonor;

import java.util.logging.Logger;

public final class Okio {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
