/*
 * Build helper run by Maven (exec-maven-plugin, generate-sources phase) as a
 * single-file Java program:  java buildtools/AndroidPrep.java key=value ...
 *
 * What it does, with Debian's aapt (v1) and framework-res.apk:
 *  1. unpacks every AAR listed (by maven-dependency-plugin:build-classpath) into target/aar/NAME/
 *  2. copies the classes of each AAR's classes.jar and libs/*.jar into target/classes
 *     (test-only AARs, e.g. androidx.test:monitor, into target/test-classes)
 *  3. patches AAR values XML that aapt v1 rejects (see fixValues)
 *  4. runs aapt package once: app res first, then AAR res (dependency order) as overlays,
 *     R.java for the manifest package plus every AAR package and any extra packages,
 *     and writes target/aapt/resources.ap_ (binary resources + manifest + assets)
 *  5. "jetifies" AARs still compiled against the old support library (e.g.
 *     io.github.scwang90:refresh-layout-kernel:2.1.0): android/support/... names in class files
 *     and res XML are rewritten to androidx/... with the type map shipped in
 *     com.android.tools.build.jetifier:jetifier-core (default.generated.config)
 *  6. writes com/android/tools/test_config.properties into target/test-classes
 *     so Robolectric (binary resources mode) loads the app's resources.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static: JETIFIER_TYPES is set once near the start of main, and UNMAPPED fills up
 * during jetifying and is reported at the end. Any jetifyString or copyClasses call made before
 * JETIFIER_TYPES is loaded leaves its input unchanged.
 */
public class AndroidPrep {
    /**
     * This value is the first field of every .stamp, so changing it makes the next build re-unpack
     * and re-patch every AAR.
     */
    static final String STAMP_VERSION = "5";
    /**
     * While this map is empty, jetifyString returns its input as is and copyClasses never
     * jetifies, which is the case when no jetifier= argument is given.
     */
    static Map<String, String> JETIFIER_TYPES = Collections.emptyMap();
    /**
     * This is the format given to a framework attr that has been turned into a local android_NAME
     * attr, so the attr accepts any of these value types.
     */
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (String a : args) {
            // The split is at the first '=' only, so a value may itself contain '='. For example
            // "res=a=b" gives key res and value "a=b". If a key is repeated, the later one wins.
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
            o.put(a.substring(0, i), a.substring(i + 1));
        }
        Path target = Paths.get(req(o, "target"));
        Path manifest = Paths.get(req(o, "manifest"));
        List<Path> appRes = new ArrayList<>();
        // Listed res directories that do not exist are silently dropped, and the remaining ones
        // keep their listed order.
        for (String r : splitList(req(o, "res"), ",")) if (Files.isDirectory(Paths.get(r))) appRes.add(Paths.get(r));
        List<String> appAssets = splitList(o.getOrDefault("assets", "src/main/assets"), ",");
        Path framework = Paths.get(o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        String aapt = o.getOrDefault("aapt", "aapt");
        Path classesDir = Paths.get(req(o, "classes"));
        Path testClassesDir = Paths.get(req(o, "testClasses"));
        List<String> extraPackages = splitList(o.getOrDefault("extraPackages", ""), ",");
        String jetifierJar = o.get("jetifier");
        // This has to run before any AAR is unpacked or copied, because both steps call
        // jetifyString.
        if (jetifierJar != null) JETIFIER_TYPES = loadJetifierTypes(Paths.get(jetifierJar));

        List<Path> mainAars = readAarList(Paths.get(req(o, "aarsMain")));
        List<Path> testAars = readAarList(Paths.get(req(o, "aarsTest")));
        // An AAR that appears in both lists is handled only as a main AAR. The match uses Path
        // equality, so both lists must spell the path the same way.
        testAars.removeAll(mainAars);

        // fail exits the JVM, so nothing below runs without framework-res.
        if (!Files.isRegularFile(framework))
            fail("missing " + framework + " (apt-get install -y aapt android-framework-res)");

        // The framework attr names are needed before unpacking, because fixValues uses them on
        // every values XML file.
        Set<String> frameworkAttrs = frameworkAttrs(aapt, framework);
        Path aarRoot = target.resolve("aar");
        Files.createDirectories(classesDir);
        Files.createDirectories(testClassesDir);

        List<Path> resDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>(extraPackages);
        Path mergedAssets = target.resolve("aapt/assets");
        // The merged assets directory is rebuilt on every run, so assets from an AAR that was
        // removed do not linger.
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);

        // Entries in this set keep directory names distinct when two AARs share a file name. The
        // name depends on list order, so reordering can swap directories and force a re-unpack
        // through the stamp.
        Set<String> usedNames = new HashSet<>();
        for (Path aar : mainAars) {
            Path dir = aarRoot.resolve(uniqueName(aar, usedNames));
            unpackIfNeeded(aar, dir, frameworkAttrs);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Classes are read straight from the .aar file, not from the unpacked directory. A
            // null package (no manifest, or no package attribute) still allows jetifying.
            copyClasses(aar, classesDir, mayJetify(pkg));
            Path res = dir.resolve("res");
            // Res directories are collected in mainAars order and later passed to aapt in that
            // order.
            if (hasFiles(res)) resDirs.add(res);
            // R class only where the library actually has symbols (its classes reference pkg.R)
            if (pkg != null && Files.isRegularFile(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
                packages.add(pkg);
            Path assets = dir.resolve("assets");
            // Because overwrite is false, the first AAR to supply an asset path keeps it over
            // later AARs.
            if (hasFiles(assets)) copyTree(assets, mergedAssets, false);
        }
        for (Path aar : testAars) {
            copyClasses(aar, testClassesDir, false);
        }
        // The dirs are copied in reverse with overwrite on, so the dir copied last wins. For
        // assets=[a,b], b is copied first and then a replaces any shared file. App assets also
        // replace AAR assets of the same path.
        for (int i = appAssets.size() - 1; i >= 0; i--) { // app wins, the first listed last
            Path a = Paths.get(appAssets.get(i));
            if (hasFiles(a)) copyTree(a, mergedAssets, true);
        }

        // ---- aapt package ----
        Path gen = target.resolve("generated-sources/aapt");
        // The generated sources are wiped so that an R.java for a package that is no longer listed
        // does not survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("aapt/resources.ap_");
        Files.createDirectories(apk.getParent());
        String manifestPkg = manifestPackage(manifest);
        // aapt already writes R for the manifest package through -J, so that package is taken out
        // of the extra list. The manifest must declare a package: a null one reaches
        // Properties.setProperty below, which throws NullPointerException on null.
        packages.remove(manifestPkg);

        // -f overwrites existing output, -m writes R.java under package directories inside -J, and
        // --auto-add-overlay lets later -S dirs add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-I", framework.toString(),
                "-J", gen.toString(),
                "-F", apk.toString()));
        // The app res dirs are placed before the AAR res dirs on the command line.
        for (Path r : appRes) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (hasFiles(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
        // aapt takes the extra R packages as one colon-separated list.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // A non-zero exit from aapt ends the build through fail inside run.
        run(cmd);

        // ---- Robolectric build-system config (read by DefaultManifestFactory) ----
        // 4.18.1 reads exactly these three keys; assets are served from the apk (aapt -A above).
        Path cfg = testClassesDir.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        // All three paths are stored as absolute paths, so they do not depend on the working
        // directory of the test run.
        p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_custom_package", manifestPkg);
        try (OutputStream out = Files.newOutputStream(cfg)) { p.store(out, "generated by buildtools/AndroidPrep.java"); }

        // These names are collected by mapType while class files are rewritten.
        if (!UNMAPPED.isEmpty()) System.out.println("[AndroidPrep] jetifier: no androidx mapping for " + UNMAPPED);
        System.out.println("[AndroidPrep] " + mainAars.size() + " AARs (+" + testAars.size() + " test-only), "
                + resDirs.size() + " res dirs, R packages: " + manifestPkg + " " + packages);
    }

    // ------------------------------------------------------------------------------------------
    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    /**
     * The separator is quoted, so it is matched literally. Blank pieces are dropped and the others
     * are trimmed, so " a, ,b " gives [a, b], and "" gives an empty list.
     */
    static List<String> splitList(String s, String sep) {
        List<String> r = new ArrayList<>();
        for (String x : s.split(Pattern.quote(sep))) if (!x.isBlank()) r.add(x.trim());
        return r;
    }

    /**
     * A missing list file yields an empty list, not an error. Classpath entries that are not .aar
     * files are ignored. The returned list is mutable, which main relies on when it calls
     * removeAll.
     */
    static List<Path> readAarList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        String s = Files.readString(f).trim();
        for (String x : s.split(Pattern.quote(File.pathSeparator)))
            if (x.endsWith(".aar")) r.add(Paths.get(x));
        return r;
    }

    static String uniqueName(Path aar, Set<String> used) {
        String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
        String n = base;
        // Set.add returns false for a name already taken, so the second "core.aar" becomes
        // "core-2" and a third becomes "core-3".
        for (int i = 2; !used.add(n); i++) n = base + "-" + i;
        return n;
    }

    static boolean hasFiles(Path d) throws IOException {
        // A directory that holds only empty subdirectories counts as having no files.
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unpackIfNeeded(Path aar, Path dir, Set<String> fwAttrs) throws IOException {
        Path stamp = dir.resolve(".stamp");
        // The stamp combines the version, absolute path, size and modification time, so a change
        // to any of them triggers a fresh unpack.
        String want = STAMP_VERSION + " " + aar.toAbsolutePath() + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, for example through "..", is skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path res = dir.resolve("res");
        // The same rule as copyClasses decides whether res XML gets support-library names
        // rewritten.
        boolean jet = mayJetify(manifestPackage(dir.resolve("AndroidManifest.xml")));
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                // The walk is collected into a list first, so every file is known before any is
                // rewritten.
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String in = Files.readString(f, StandardCharsets.UTF_8);
                    String fixed = jet ? jetifyString(in) : in;
                    // Only files in values* folders, such as values or values-v21, go through
                    // fixValues. Layouts and other XML are only jetified.
                    if (f.getParent().getFileName().toString().startsWith("values"))
                        fixed = fixValues(fixed, fwAttrs, f);
                    // A file is written only when its content actually changed.
                    if (!fixed.equals(in)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
        // The stamp is written last, so an interrupted unpack leaves no stamp and is redone on the
        // next run.
        Files.writeString(stamp, want);
    }

    /**
     * This matches only a self-closing or empty <id> whose first attribute is name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*?/?>");
    static final Pattern NAME_ANDROID = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * DOTALL lets an item span lines. The lazy .*? stops at the first </item>.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    /** aapt v1 (Android 10) vs. AARs built by aapt2 for newer platforms. */
    static String fixValues(String xml, Set<String> fwAttrs, Path file) {
        // (a) <id name="x"/> shorthand (aapt2 only)  ->  <item type="id" name="x"/>
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // (b) references to framework attrs must not carry format= (aapt v1: "already defined");
        // (c) framework attrs newer than framework-res (e.g. android:lStar, API 31) become a local
        //     attr "android_NAME": the generated styleable index is still called Foo_android_NAME,
        //     so library code compiled against it keeps linking (the value is just never set).
        Matcher m = ATTR_TAG.matcher(xml);
        // quoteReplacement keeps any '$' or '\' in a tag from being read as a group reference.
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            Matcher n = NAME_ANDROID.matcher(tag);
            if (n.find()) {
                String attr = n.group(1);
                if (fwAttrs.contains(attr)) {
                    // A known framework attr only loses format=. Both branches strip format=, and
                    // attrs whose name has no android: prefix pass through unchanged.
                    tag = FORMAT.matcher(tag).replaceAll("");
                } else {
                    // For example, <attr name="android:lStar" format="float"/> first becomes <attr
                    // name="android:lStar"/>, then <attr name="android_lStar"
                    // format="reference|...|fraction"/>.
                    tag = FORMAT.matcher(tag).replaceAll("");
                    tag = tag.replace("name=\"android:" + attr + "\"",
                            "name=\"android_" + attr + "\" format=\"" + ANY_FORMAT + "\"");
                    System.out.println("[AndroidPrep] " + file + ": android:" + attr + " unknown to framework-res, declared as local attr android_" + attr);
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // (d) style items setting framework attrs unknown to framework-res: dropped
        Matcher s = STYLE_ITEM.matcher(xml);
        // This pass runs over every values file, not only styles: any <item name="android:X"> with
        // an unknown X is replaced by an XML comment.
        sb = new StringBuilder();
        while (s.find()) {
            String attr = s.group(1);
            String rep = s.group();
            if (!fwAttrs.contains(attr)) {
                rep = "<!-- dropped by AndroidPrep: android:" + attr + " -->";
                System.out.println("[AndroidPrep] " + file + ": dropped style item android:" + attr);
            }
            s.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    /** classes.jar + libs/*.jar of an AAR -> outDir; jetified when it references mapped support-library types. */
    static void copyClasses(Path aar, Path outDir, boolean mayJetify) throws IOException {
        // Entries are keyed by name. If a class appears in both classes.jar and a libs jar, the
        // jar read later supplies the bytes.
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                // Jars in subfolders of libs/ also match.
                if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                try (ZipInputStream jar = new ZipInputStream(new BufferedInputStream(zf.getInputStream(e)))) {
                    for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                        String jn = je.getName();
                        // Signature files and the jar manifest are skipped because they describe
                        // the packed jar, not loose, possibly rewritten classes.
                        if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.endsWith("module-info.class")
                                || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                        files.put(jn, jar.readAllBytes());
                    }
                }
            }
        }
        // Like Jetifier: only libraries that use support-library types that have an androidx mapping
        // (androidx.core itself keeps e.g. android.support.v4.os.ResultReceiver on purpose).
        boolean jetify = false;
        if (mayJetify && !JETIFIER_TYPES.isEmpty()) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                if (!f.getKey().endsWith(".class") || !mentionsSupport(f.getValue())) continue;
                // ISO-8859-1 maps each byte to exactly one char, so the regex scans the raw class
                // bytes.
                Matcher m = SUPPORT_SLASH.matcher(new String(f.getValue(), StandardCharsets.ISO_8859_1));
                while (m.find() && !jetify) {
                    String t = m.group();
                    int d = t.indexOf('$');
                    // Only the outer class is looked up. For example,
                    // android/support/v4/app/Fragment$SavedState is checked as
                    // android/support/v4/app/Fragment. The first mapped name found switches
                    // jetifying on for the whole AAR.
                    jetify = JETIFIER_TYPES.containsKey(d > 0 ? t.substring(0, d) : t);
                }
                if (jetify) break;
            }
            if (jetify) System.out.println("[AndroidPrep] jetifying " + aar.getFileName());
        }
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            Path out = outDir.resolve(f.getKey()).normalize();
            // This is the same guard as in unpackIfNeeded against entry names that escape outDir.
            if (!out.startsWith(outDir)) continue;
            Files.createDirectories(out.getParent());
            byte[] bytes = f.getValue();
            // Only class files that mention support names are rewritten. Other entries are copied
            // byte for byte.
            if (jetify && f.getKey().endsWith(".class") && mentionsSupport(bytes))
                bytes = remapConstantPool(bytes, AndroidPrep::jetifyString);
            Files.write(out, bytes);
        }
    }

    /** androidx / material already use the new names: never jetify them (like Jetifier). */
    static boolean mayJetify(String pkg) {
        // A null package, meaning no manifest or no package attribute, counts as jetifiable.
        return pkg == null || !(pkg.startsWith("androidx.") || pkg.startsWith("com.google.android.material"));
    }

    /**
     * The lazy [^>]*? with DOTALL finds package= anywhere in the first <manifest start tag, even
     * across lines.
     */
    static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static String manifestPackage(Path m) throws IOException {
        if (!Files.isRegularFile(m)) return null;
        Matcher x = PKG.matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static Set<String> frameworkAttrs(String aapt, Path framework) throws Exception {
        Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Set<String> r = new HashSet<>();
        Pattern p = Pattern.compile("android:attr/([A-Za-z0-9_]+)");
        // stdout is read to its end before waitFor, so a full pipe cannot block aapt.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = br.readLine()) != null; ) {
                Matcher m = p.matcher(line);
                if (m.find()) r.add(m.group(1));
            }
        }
        // Both a non-zero exit and an empty attr set stop the build.
        if (pr.waitFor() != 0 || r.isEmpty()) fail("could not list attrs of " + framework + " with " + aapt);
        return r;
    }

    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // When overwrite is false, files already present are kept. REPLACE_EXISTING only
                // matters when overwrite is true.
                if (overwrite || !Files.exists(out)) Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // In reverse order, a child path sorts before its parent, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so the process cannot stall
        // on a full pipe.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(out);
            fail("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
        }
        // aapt prints nothing useful on success except warnings; keep them visible
        for (String line : out.split("\n")) if (line.toLowerCase().contains("error")) System.err.println(line);
    }

    // ---------------------------------------------------------------- jetifier-lite
    static final Pattern SUPPORT_SLASH = Pattern.compile("(?:android/support|android/arch)/[A-Za-z0-9_/$]+");
    /**
     * The dotted form is what appears in class names inside XML, for example a view tag in a
     * layout.
     */
    static final Pattern SUPPORT_DOT = Pattern.compile("(?:android\\.support|android\\.arch)\\.[A-Za-z0-9_.$]+");
    static final Pattern MAP_ENTRY = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"");
    /**
     * A TreeSet keeps the unmapped report sorted and free of duplicates.
     */
    static final Set<String> UNMAPPED = new TreeSet<>();

    /** The "map" -> "types" section of jetifier-core's default.generated.config. */
    static Map<String, String> loadJetifierTypes(Path jar) throws IOException {
        String cfg;
        try (ZipFile z = new ZipFile(jar.toFile())) {
            ZipEntry e = z.getEntry("default.generated.config");
            if (e == null) throw new IOException("no default.generated.config in " + jar);
            cfg = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        }
        int start = cfg.indexOf("\"map\"");
        // The config must contain "map" before "proGuardMap". Otherwise substring throws. Every
        // quoted "a":"b" pair between the two markers becomes an entry, and a later duplicate
        // replaces an earlier one.
        int end = cfg.indexOf("\"proGuardMap\"", start);
        Map<String, String> r = new HashMap<>();
        Matcher m = MAP_ENTRY.matcher(cfg.substring(start, end));
        while (m.find()) r.put(m.group(1), m.group(2));
        return r;
    }

    static String mapType(String t) {
        String v = JETIFIER_TYPES.get(t);
        if (v != null) return v;
        int d = t.indexOf('$');
        // An inner class maps through its outer class. For example,
        // android/support/v7/widget/RecyclerView$Adapter gets the mapped RecyclerView name plus
        // "$Adapter".
        if (d > 0 && (v = JETIFIER_TYPES.get(t.substring(0, d))) != null) return v + t.substring(d);
        // A name ending in "/" is a package prefix and is left as is without being reported.
        if (t.endsWith("/")) return t;               // bare package prefix
        UNMAPPED.add(t);
        return t;
    }

    static String jetifyString(String s) {
        // This quick check skips both regex passes for text with no support or arch names.
        if (JETIFIER_TYPES.isEmpty() || !(s.contains("android/support") || s.contains("android.support")
                || s.contains("android/arch") || s.contains("android.arch"))) return s;
        Matcher m = SUPPORT_SLASH.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(mapType(m.group())));
        m.appendTail(sb);
        m = SUPPORT_DOT.matcher(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        while (m.find()) {
            String slashed = m.group().replace('.', '/');
            // The dotted form uses only an exact lookup, so dotted inner classes and unknown names
            // stay unchanged and are not added to UNMAPPED.
            String mapped = JETIFIER_TYPES.containsKey(slashed) ? JETIFIER_TYPES.get(slashed).replace('/', '.') : m.group();
            m.appendReplacement(sb2, Matcher.quoteReplacement(mapped));
        }
        m.appendTail(sb2);
        return sb2.toString();
    }

    static boolean mentionsSupport(byte[] b) {
        String s = new String(b, StandardCharsets.ISO_8859_1);
        // Only these three markers are checked, so a class whose only mention is a dotted
        // android.arch name is not rewritten.
        return s.contains("android/support/") || s.contains("android/arch/") || s.contains("android.support.");
    }

    /** Rewrites every CONSTANT_Utf8 of a class file; the rest of the file is index-based and is copied as is. */
    static byte[] remapConstantPool(byte[] b, java.util.function.UnaryOperator<String> f) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 512);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());                 // magic
        out.writeShort(in.readUnsignedShort());     // minor
        out.writeShort(in.readUnsignedShort());     // major
        int n = in.readUnsignedShort();
        out.writeShort(n);
        // Pool indexes run from 1 to n-1.
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the class-file modified UTF-8 with a u2 length prefix,
                // so a name may change length. writeUTF throws if the result exceeds 65535 bytes.
                case 1: out.writeUTF(f.apply(in.readUTF())); break;                 // Utf8 (modified UTF-8)
                case 3: case 4: out.writeInt(in.readInt()); break;                   // Integer, Float
                // Long and Double take two pool slots, so the extra i++ keeps later indexes
                // aligned.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;            // Long, Double: 2 slots
                // Class, String, MethodType, Module and Package each hold one u2 index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // Fieldref, Methodref, InterfaceMethodref, NameAndType, Dynamic and InvokeDynamic
                // each hold two u2 indexes (4 bytes).
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // MethodHandle holds a u1 kind and a u2 reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Fields, methods and attributes refer to the pool only by index, so copying them
        // unchanged keeps them valid.
        in.transferTo(out);
        out.flush();
        return bo.toByteArray();
    }

    static void fail(String msg) {
        System.err.println("[AndroidPrep] ERROR: " + msg);
        // Exiting with status 1 gives the calling Maven exec a non-zero result, and no code after
        // a fail call runs.
        System.exit(1);
    }
}
