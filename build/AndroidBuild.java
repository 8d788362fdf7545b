/*
 * Turns AAR dependencies into plain class directories, an aapt-built resource package and
 * generated R sources. main sets the static base and target paths first, and every later step
 * reads them. resources fills publicFramework from aapt's dump of the framework APK before any res
 * is rewritten, because fixStyleables, dropFrameworkRefsInValues and dropFrameworkAttributes keep
 * only the android: references listed there. Two kinds of stamp let a repeat run skip unpacking
 * and res rewriting when their inputs match the last run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
 * 1. unpacks the classes of each AAR that copy-dependencies left in target/aar into
 *    target/classes (test-only AARs into target/test-classes);
 * 2. copies each AAR's res/ with the rewrites Debian's aapt needs, packages them with
 *    src/main/res into target/resources.ap_ and writes R for the app, for `app` and for
 *    every library package;
 * 3. writes the test_config.properties that Robolectric reads.
 * Usage: java build/AndroidBuild.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidBuild {
    /**
     * Package whose R is read back after aapt runs. Library R classes extend its nested classes,
     * and a library that declares this same package gets no R of its own.
     */
    static final String APP = "com.synerix.talk.now.android";
    static Path base, target;
    static String frameworkRes;
    /**
     * Entries of the form "type/name", such as "attr/textColor", read from the framework APK.
     * Every rewrite consults this set to decide whether to keep or drop an android: reference.
     */
    static final Set<String> publicFramework = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // args[0] and args[1] are both required; with fewer arguments main throws
        // ArrayIndexOutOfBoundsException.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        frameworkRes = args[1];
        List<Path> mainAars = list(target.resolve("aar/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // Test AARs whose file name also appears under main are dropped, so each AAR is unpacked
        // into one directory only.
        List<Path> testAars = list(target.resolve("aar/test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        extract(mainAars, target.resolve("classes"), "main");
        extract(testAars, target.resolve("test-classes"), "test");
        // Only main AARs reach this step, so test-only AARs add classes but no res, assets or R.
        resources(mainAars);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The paths are absolute because base was made absolute.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list, so a build with no AARs of one kind still
        // runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting keeps the stamp text and the order of aapt's -S and -A arguments the same
            // from run to run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String stem(Path aar) {
        String n = aar.getFileName().toString();
        // Drops the last four characters, the ".aar" suffix that list guarantees; for example,
        // "core-1.0.aar" gives "core-1.0".
        return n.substring(0, n.length() - 4);
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR once (a stamp lists what was unpacked). */
    static void extract(List<Path> aars, Path out, String kind) throws IOException {
        // One stamp per kind under target/aar holds the newline-joined stems of the AARs last
        // unpacked.
        Path stamp = target.resolve("aar/." + kind + "-extracted");
        String names = aars.stream().map(AndroidBuild::stem).collect(Collectors.joining("\n"));
        // Skips only when the output directory exists and the stamp text equals the current stem
        // list exactly, so adding, removing or renaming any AAR reruns the whole unpack.
        if (Files.exists(stamp) && Files.exists(out) && Files.readString(stamp).equals(names)) return;
        Files.createDirectories(out);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Unpacks classes.jar and any jar under libs/; the other entries of the AAR
                    // are not copied here.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            unjar(jar, out, stem(aar));
                        }
                    }
                }
            }
        }
        // Written only after every AAR is unpacked, so an exception midway leaves the old stamp
        // and the next run repeats the work.
        Files.writeString(stamp, names);
    }

    static void unjar(ZipInputStream jar, Path out, String owner) throws IOException {
        // Reads the nested jar's entries straight from the outer zip stream, with no temporary
        // file.
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Multi-release variants and module descriptors are skipped, so only the base class
            // files land in the flat directory.
            if (e.isDirectory() || n.startsWith("META-INF/versions/") || n.endsWith("module-info.class")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                // substring(9) strips "META-INF/", and the AAR stem is prefixed so same-named
                // module files from different AARs don't overwrite each other. For example,
                // META-INF/x.kotlin_module from core-1.0 becomes
                // META-INF/core-1.0_x.kotlin_module.
                n = "META-INF/" + owner + "_" + n.substring(9);
            }
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            // A later AAR in sorted order overwrites a file at the same path from an earlier one.
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- resources

    static void resources(List<Path> aars) throws Exception {
        // Must run before copyFixedRes, whose rewrites read publicFramework.
        readPublicFramework();
        Path fixed = target.resolve("aar-res");
        Path stamp = fixed.resolve(".helper");
        // The rewritten res under target/aar-res is keyed to this script's modification time. When
        // the script is edited, the whole tree is wiped, so the new rewrite rules apply to every
        // AAR.
        String helper = Files.getLastModifiedTime(base.resolve("build/AndroidBuild.java")).toString();
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(helper)) {
            deleteTree(fixed);
            Files.createDirectories(fixed);
            Files.writeString(stamp, helper);
        }
        // A TreeMap, so library R files are written in package order; two AARs with the same
        // package merge their R.txt lines into one set.
        Map<String, Set<String>> symbolsByPackage = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                ZipEntry rtxt = zip.getEntry("R.txt");
                // An AAR without a manifest or an R.txt adds no symbols, res or assets.
                if (manifest == null || rtxt == null) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) continue;
                Set<String> symbols = symbolsByPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                for (String line : new String(zip.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    // The TreeSet removes duplicates, so a symbol listed by two AARs of one
                    // package is kept once.
                    if (!line.isBlank()) symbols.add(line.trim());
                }
                Path res = fixed.resolve(stem(aar)).resolve("res");
                if (!Files.exists(res)) copyFixedRes(zip, res);
                // copyFixedRes creates no directory for an AAR with no res/ entries, so that AAR
                // passes no -S to aapt.
                if (Files.isDirectory(res)) resDirs.add(res);
                Path assets = fixed.resolve(stem(aar)).resolve("assets");
                if (!Files.exists(assets)) copyAssets(zip, assets);
                if (Files.isDirectory(assets)) assetDirs.add(assets);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        // Cleared each run so R files of packages no longer present don't linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes each R into package folders under gen, and --extra-packages app makes aapt
        // also emit an R for package app.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--extra-packages", "app",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // Listed before any AAR res; aapt gives earlier -S directories precedence on a duplicate,
        // so the app's own resources win.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        for (Path a : assetDirs) cmd.addAll(List.of("-A", a.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit from aapt stops the build before any R is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = gen.resolve(APP.replace('.', '/')).resolve("R.java");
        // Removes final from the app R's nested classes so the library R classes written below can
        // extend them.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        Map<String, Set<String>> have = new HashMap<>();
        String type = null;
        // Collects the field names aapt generated for each nested type class. type stays null
        // until the first nested class line, so fields outside any nested class are ignored.
        for (String line : r.split("\n")) {
            Matcher c = Pattern.compile("public static class (\\w+)").matcher(line);
            Matcher f = Pattern.compile("public static final int(\\[\\])? (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && type != null) have.computeIfAbsent(type, k -> new HashSet<>()).add(f.group(2));
        }
        for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) {
            // The app's own package is skipped because aapt already wrote its R.
            if (!e.getKey().equals(APP)) writeLibraryR(gen, e.getKey(), e.getValue(), have);
        }
    }

    /** A library R whose classes extend the app R's, plus placeholders for symbols aapt dropped. */
    static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, Set<String>> have) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            // R.txt lines look like "int string app_name 0x7f0a0001". The limit of 4 keeps the
            // value and anything after it as one part, and lines with fewer than three parts are
            // skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            String type = parts[1], name = parts[2];
            // The builder is created before the skip below, so a type whose symbols all exist in
            // the app R still gets an empty class that extends the app's class.
            StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
            // Symbols already in the app R are inherited through extends, so only missing ones get
            // fields here.
            if (have.getOrDefault(type, Set.of()).contains(name)) continue;
            if (parts[0].equals("int[]")) {
                // A missing array becomes empty and a missing int becomes 0, so code that refers
                // to them still compiles.
                sb.append("    public static final int[] ").append(name).append(" = {};\n");
            } else {
                String value = "0";
                // For example, the styleable index View_android_textColor is set to the app R's
                // View_textColor when that field exists, and to 0 otherwise. The value 9 is the
                // length of "_android_", and at > 0 leaves out names that begin with it.
                int at = name.indexOf("_android_");
                if (type.equals("styleable") && at > 0) {
                    String alt = name.substring(0, at) + "_" + name.substring(at + 9);
                    if (have.getOrDefault(type, Set.of()).contains(alt)) value = APP + ".R.styleable." + alt;
                }
                sb.append("    public static final int ").append(name).append(" = ").append(value).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey());
            // Only types the app R has get extends; any other type stands alone.
            if (have.containsKey(t.getKey())) out.append(" extends ").append(APP).append(".R.").append(t.getKey());
            out.append(" {\n").append(t.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static void readPublicFramework() throws Exception {
        // The set is filled once, so a later call returns at once.
        if (!publicFramework.isEmpty()) return;
        // stderr is merged into stdout so reading one stream drains both.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        // Records, as "type/name", each spec line that carries exactly this flags value.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+): flags=0x40000000");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) publicFramework.add(m.group(1) + "/" + m.group(2));
            }
        }
        // The exit code is checked only after the output has been read to its end.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
    }

    /**
     * Captures the number after a trailing -v in a res folder name; for example, "values-v30"
     * gives 30.
     */
    static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)$");

    /** The AAR's assets/ (libphonenumber's metadata is read from there). */
    static void copyAssets(ZipFile zip, Path assets) throws IOException {
        for (ZipEntry e : Collections.list(zip.entries())) {
            if (!e.getName().startsWith("assets/") || e.isDirectory()) continue;
            // substring(7) strips "assets/" and keeps any subfolders.
            Path p = assets.resolve(e.getName().substring(7));
            Files.createDirectories(p.getParent());
            Files.write(p, zip.getInputStream(e).readAllBytes());
        }
    }

    static void copyFixedRes(ZipFile zip, Path res) throws IOException {
        Map<String, String> files = new TreeMap<>();
        for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = n.split("/");
            // Only entries of the form res/folder/file are kept; deeper paths are skipped.
            if (parts.length != 3) continue;
            Matcher v = QUALIFIED_V.matcher(parts[1]);
            // Folders qualified for level 30 and above are left out; for example, values-v31 is
            // skipped and values-v29 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            byte[] data = zip.getInputStream(e).readAllBytes();
            // Non-XML files are copied unchanged. XML is held in memory under "folder/file",
            // because macros from all files must be collected before any is inlined.
            if (!n.endsWith(".xml")) {
                Path p = res.resolve(parts[1]).resolve(parts[2]);
                Files.createDirectories(p.getParent());
                Files.write(p, data);
            } else {
                files.put(parts[1] + "/" + parts[2], new String(data, StandardCharsets.UTF_8));
            }
        }
        // macros: collect, delete, inline
        Map<String, String> macros = new HashMap<>();
        // A macro may be used in a different file from the one that defines it.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        for (Map.Entry<String, String> f : files.entrySet()) {
            Matcher m = macro.matcher(f.getValue());
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            f.setValue(m.replaceAll(""));
        }
        for (Map.Entry<String, String> f : files.entrySet()) {
            String s = f.getValue();
            // Up to three passes resolve macros whose values contain more @macro/ references, and
            // an unknown name becomes an empty string.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "")));
                m.appendTail(sb);
                s = sb.toString();
            }
            boolean values = f.getKey().startsWith("values");
            if (values) {
                // id elements become id items. A dimen ending in % becomes a fraction item; for
                // example, a dimen w of 50% turns into a fraction item w with the value 50%.
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = fixStyleables(s);
                s = dropFrameworkRefsInValues(s);
            } else {
                // A plain @id/ reference becomes @+id/, so an id that is only referred to is still
                // created.
                if (f.getKey().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
                s = dropFrameworkAttributes(s);
            }
            Path p = res.resolve(f.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, s);
        }
    }

    static String fixStyleables(String s) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // Matches each attr in the block, whether self-closing or with a body.
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                String repl = a.group();
                // A repeated name within one block is removed and the first is kept. An android:
                // attr is cut down to a bare reference when the framework lists it, and is dropped
                // otherwise.
                if (!seen.add(name)) repl = "";
                else if (name.startsWith("android:")) {
                    repl = publicFramework.contains("attr/" + name.substring(8))
                            ? "<attr name=\"" + name + "\"/>" : "";
                }
                a.appendReplacement(b, Matcher.quoteReplacement(repl));
            }
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean unknownFrameworkRef(String text) {
        // Matches @android:type/name and ?android:name references; without a type, as in
        // ?android:colorAccent, the type is taken as attr.
        Matcher r = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)").matcher(text);
        while (r.find()) {
            String type = r.group(1) == null ? "attr" : r.group(1);
            // Returns true at the first reference the framework does not list; text with no
            // android: reference gives false.
            if (!publicFramework.contains(type + "/" + r.group(2))) return true;
        }
        return false;
    }

    static String dropFrameworkRefsInValues(String s) {
        // First pass: items named android:x, either with a body or self-closing.
        Matcher m = Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>|<item\\s+name=\"android:(\\w+)\"[^>]*/>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attr = m.group(1) != null ? m.group(1) : m.group(2);
            String repl = m.group();
            // Dropped when the framework lists no attr named x, or when the item refers to an
            // unlisted framework resource.
            if (!publicFramework.contains("attr/" + attr) || unknownFrameworkRef(repl)) repl = "";
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        s = sb.toString();
        // Second pass: any remaining item with a plain-text body is dropped if its text refers to
        // an unlisted framework resource.
        m = Pattern.compile("(?s)<item\\s+name=\"[^\"]+\"[^>]*>[^<]*</item>").matcher(s);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(unknownFrameworkRef(m.group()) ? "" : m.group()));
        m.appendTail(sb);
        return sb.toString();
    }

    static String dropFrameworkAttributes(String s) {
        // The leading whitespace is part of the match, so a dropped attribute leaves no gap
        // behind.
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"([^\"]*)\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean drop = !publicFramework.contains("attr/" + m.group(1)) || unknownFrameworkRef(m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order each child path sorts before its parent, so directories are already
            // empty when they are deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
