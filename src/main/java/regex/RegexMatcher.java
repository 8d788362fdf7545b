/*
 * Tests text against a PatternSpec's regex, with compiled patterns taken from a shared
 * PatternCache.
 */
package regex;

import metadata.PatternSpec;

import java.util.regex.Matcher;

public final class RegexMatcher {

    /**
     * Must be set to a PatternCache before matches is called.
     */
    public Object patternCache;

    public RegexMatcher() {
    }

    public boolean matches(CharSequence charSequence, PatternSpec patternSpec) {
        // An empty pattern always gives false. Otherwise the whole text must match: pattern "12"
        // against "123" passes lookingAt but fails matches.
        if (patternSpec.pattern.length() != 0) {
            Matcher matcher = ((PatternCache) this.patternCache).getPattern(patternSpec.pattern).matcher(charSequence);
            if (matcher.lookingAt()) {
                return matcher.matches();
            }
        }
        return false;
    }
}
